/*
 * Holds a three-level region tree as plain data: provinces, each with a list of cities, each city
 * with a list of districts. Every level implements IPickerViewData and returns its name as the
 * picker text, so the objects at each level can be handed to a linked picker as they are. Nothing
 * here checks the data, and any list is null when the source leaves it out.
 */
package com.obnoria.cloudbusiness.app.common;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * The province / city / district tree. Codes are the region codes sent to the server;
 * names are what the pickers show.
 */
public class RegionBean implements Serializable {
    /**
     * Top of the tree, and null when absent, so callers must check it before looping over it.
     */
    private List<DynamicBean> dynamic;

    public List<DynamicBean> getDynamic() {
        return dynamic;
    }

    public void setDynamic(List<DynamicBean> dynamic) {
        this.dynamic = dynamic;
    }

    /**
     * A province.
     */
    public static class DynamicBean implements Serializable, IPickerViewData {
        /**
         * The code is a String, so leading zeros are kept and comparisons must use equals, not ==.
         */
        private String code;
        private String name;
        /**
         * The next level down, which may be null. Code that walks from a province to its districts
         * has to check both this list and each city's list.
         */
        private List<CityBean> city;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        public static class CityBean implements Serializable, IPickerViewData {
            private String code;
            private String name;
            /**
             * The lowest level: DistrictBean holds no further list.
             */
            private List<DistrictBean> district;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<DistrictBean> getDistrict() {
                return district;
            }

            public void setDistrict(List<DistrictBean> district) {
                this.district = district;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }

            public static class DistrictBean implements Serializable, IPickerViewData {
                private String code;
                private String name;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                @Override
                public String getPickerViewText() {
                    return name;
                }
            }
        }
    }
}

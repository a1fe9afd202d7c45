/*
 * Describes shop units under one charge company. Each unit carries rent figures, project,
 * building, unit and floor data, and a cost-settings object. The beans use Gson field mapping:
 * FixedBean renames one field with @SerializedName, and the other fields rely on matching their
 * key names exactly. Every class shown implements Serializable. Members are plain getters and
 * setters with no computation, and lists are returned as stored, null until set.
 */
package com.obnoria.cloudbusiness.work.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShopHouseDetail implements Serializable {

    /**
     * charge_company_id is an int on the outer object but a String on each ShopListBean. Matching
     * the two needs a conversion; for example, Integer.toString(12) gives "12".
     */
    private int charge_company_id;
    private List<ShopListBean> shop_list;

    public int getCharge_company_id() {
        return charge_company_id;
    }

    public void setCharge_company_id(int charge_company_id) {
        this.charge_company_id = charge_company_id;
    }

    public List<ShopListBean> getShop_list() {
        return shop_list;
    }

    public void setShop_list(List<ShopListBean> shop_list) {
        this.shop_list = shop_list;
    }

    public static class ShopListBean implements Serializable {
        private String charge_company_id;
        /**
         * total_rent, min_rent and build_size are float, which keeps about seven significant
         * digits. A rent of 1234567.89 is stored as 1234567.875, so sums and equality tests can
         * drift.
         */
        private float total_rent;
        private float min_rent;

        private int project_id;
        private String build_name;
        private String unit_name;


        public String getCharge_company_id() {
            return charge_company_id;
        }

        public void setCharge_company_id(String charge_company_id) {
            this.charge_company_id = charge_company_id;
        }

        public float getTotal_rent() {
            return total_rent;
        }

        public void setTotal_rent(float total_rent) {
            this.total_rent = total_rent;
        }

        public float getMin_rent() {
            return min_rent;
        }

        public void setMin_rent(float min_rent) {
            this.min_rent = min_rent;
        }

        public int getProject_id() {
            return project_id;
        }

        public void setProject_id(int project_id) {
            this.project_id = project_id;
        }

        public String getBuild_name() {
            return build_name;
        }

        public void setBuild_name(String build_name) {
            this.build_name = build_name;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        private String name;
        private int floor_num;
        private int shop_id;
        private int build_id;
        private int unit_id;
        private float build_size;
        /**
         * is_rent is an int flag. An absent value reads 0, and this class defines no other allowed
         * values.
         */
        private int is_rent;
        /**
         * Holds a CostSetListBean from IntentDetail.ShopDetailListBean, and its getter and setter
         * use that same type, so callers must supply and expect that class.
         */
        private IntentDetail.ShopDetailListBean.CostSetListBean cost_set_list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getFloor_num() {
            return floor_num;
        }

        public void setFloor_num(int floor_num) {
            this.floor_num = floor_num;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public int getBuild_id() {
            return build_id;
        }

        public void setBuild_id(int build_id) {
            this.build_id = build_id;
        }

        public int getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(int unit_id) {
            this.unit_id = unit_id;
        }

        public float getBuild_size() {
            return build_size;
        }

        public void setBuild_size(float build_size) {
            this.build_size = build_size;
        }

        public int getIs_rent() {
            return is_rent;
        }

        public void setIs_rent(int is_rent) {
            this.is_rent = is_rent;
        }

        public IntentDetail.ShopDetailListBean.CostSetListBean getCost_set_list() {
            return cost_set_list;
        }

        public void setCost_set_list(IntentDetail.ShopDetailListBean.CostSetListBean cost_set_list) {
            this.cost_set_list = cost_set_list;
        }

        /**
         * Wraps the fixed list of FixedBean entries. getFixed returns that list as stored, or null
         * if it was never set.
         */
        public static class CostSetListBean implements Serializable {
            private List<FixedBean> fixed;

            public List<FixedBean> getFixed() {
                return fixed;
            }

            public void setFixed(List<FixedBean> fixed) {
                this.fixed = fixed;
            }

            public static class FixedBean implements Serializable {
                private int is_fixed;

                public int getIs_fixed() {
                    return is_fixed;
                }

                public void setIs_fixed(int is_fixed) {
                    this.is_fixed = is_fixed;
                }

                public String getNameX() {
                    return nameX;
                }

                public void setNameX(String nameX) {
                    this.nameX = nameX;
                }

                @SerializedName("name") private String nameX;
                /**
                 * formula, fixed_type, config_id and is_execute are int codes whose meanings this
                 * class does not define, and param is kept as a raw String.
                 */
                private int formula;
                private int fixed_type;
                private String param;
                private int config_id;
                private int is_execute;

                public int getFormula() {
                    return formula;
                }

                public void setFormula(int formula) {
                    this.formula = formula;
                }

                public int getFixed_type() {
                    return fixed_type;
                }

                public void setFixed_type(int fixed_type) {
                    this.fixed_type = fixed_type;
                }

                public String getParam() {
                    return param;
                }

                public void setParam(String param) {
                    this.param = param;
                }

                public int getConfig_id() {
                    return config_id;
                }

                public void setConfig_id(int config_id) {
                    this.config_id = config_id;
                }

                public int getIs_execute() {
                    return is_execute;
                }

                public void setIs_execute(int is_execute) {
                    this.is_execute = is_execute;
                }
            }
        }
    }
}

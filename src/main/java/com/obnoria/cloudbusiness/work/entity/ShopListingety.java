/*
 * Models a batch as three nested levels: the batch holds a list of BuildBean, and each building
 * holds a list of UnitListBean. Every level carries an int id and a text name, none of them offers
 * picker text, and all three classes are Serializable.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One batch of the house tab with its buildings. A building without units is opened
 * as a whole.
 */
public class ShopListingety implements Serializable {
    private int batch_id;
    private String batch_name;
    /**
     * Null until setBuild, so a batch without buildings may give null or an empty list, and code
     * reading it has to handle both.
     */
    private List<BuildBean> build;

    public int getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(int batch_id) {
        this.batch_id = batch_id;
    }

    public String getBatch_name() {
        return batch_name;
    }

    public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
    }

    public List<BuildBean> getBuild() {
        return build;
    }

    public void setBuild(List<BuildBean> build) {
        this.build = build;
    }

    public static class BuildBean implements Serializable {
        private int build_id;
        private String build_name;
        /**
         * Null or empty for a building without units; code reading units has to check both before
         * indexing, since get(0) on an empty list throws IndexOutOfBoundsException.
         */
        private List<UnitListBean> unitList;

        public int getBuild_id() {
            return build_id;
        }

        public void setBuild_id(int build_id) {
            this.build_id = build_id;
        }

        public String getBuild_name() {
            return build_name;
        }

        public void setBuild_name(String build_name) {
            this.build_name = build_name;
        }

        public List<UnitListBean> getUnitList() {
            return unitList;
        }

        public void setUnitList(List<UnitListBean> unitList) {
            this.unitList = unitList;
        }

        public static class UnitListBean implements Serializable {
            private int unit_id;
            /**
             * A unit carries two int ids, unit_id and build_unit_id, each 0 when unset; they are
             * separate fields and neither is derived from the other.
             */
            private int build_unit_id;
            private String unit_name;

            public int getUnit_id() {
                return unit_id;
            }

            public void setUnit_id(int unit_id) {
                this.unit_id = unit_id;
            }

            public int getBuild_unit_id() {
                return build_unit_id;
            }

            public void setBuild_unit_id(int build_unit_id) {
                this.build_unit_id = build_unit_id;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }
        }
    }
}

/*
 * Holds a batch and its buildings as a two-level tree, batch to buildings to units, in plain
 * fields whose getters return the stored references.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One batch of a project with its buildings.
 */
public class BuildListEntity implements Serializable {

    /**
     * batch_id is text, as are the building and unit ids, so ids are matched with equals.
     */
    private String batch_id;
    private String batch_name;
    /**
     * The getter hands back the stored list itself, so adding or removing buildings through it
     * changes this entity.
     */
    private List<BuildListBean> buildList;

    public String getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public String getBatch_name() {
        return batch_name;
    }

    public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
    }

    public List<BuildListBean> getBuildList() {
        return buildList;
    }

    public void setBuildList(List<BuildListBean> buildList) {
        this.buildList = buildList;
    }

    /**
     * A building. unitList is empty when the building has no units.
     */
    public static class BuildListBean implements Serializable {

        private String build_id;
        private String build_name;
        /**
         * Until setUnitList is called this is null, not empty, so a reader must handle both null
         * and an empty list before iterating.
         */
        private List<UnitListBean> unitList;

        public String getBuild_id() {
            return build_id;
        }

        public void setBuild_id(String build_id) {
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

        /**
         * One unit of a building: its id and name as text, with no link back to the building that
         * holds it.
         */
        public static class UnitListBean implements Serializable {

            private String unit_id;
            private String unit_name;

            public String getUnit_id() {
                return unit_id;
            }

            public void setUnit_id(String unit_id) {
                this.unit_id = unit_id;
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

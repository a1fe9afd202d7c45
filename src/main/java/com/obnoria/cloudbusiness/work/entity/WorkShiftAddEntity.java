/*
 * Groups two nested holders. company pairs a company_id with a sort value, and person adds an
 * agent_id to the same two fields.
 */
package com.obnoria.cloudbusiness.work.entity;

public class WorkShiftAddEntity {

    /**
     * Static nested, so it can be created without an outer instance. sort is a string, so ordering
     * by it is textual unless parsed: "10" sorts before "2".
     */
    public static class company {
        private String company_id;
        private String sort;

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
    /**
     * Like company but with an agent_id. All three values are strings and stay null until set.
     */
    public static class person {
        /**
         * agent_id : 180
         * company_id : 180
         * sort : 1
         */
        private String agent_id;
        private String company_id;
        private String sort;

        public String getAgent_id() {
            return agent_id;
        }

        public void setAgent_id(String agent_id) {
            this.agent_id = agent_id;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}

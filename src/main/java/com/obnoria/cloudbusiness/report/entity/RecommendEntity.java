/*
 * Wraps one page of client records. Each record is a flat set of display fields: name, sex code,
 * phone, broker, rule type, company and creation time. The wrapper holds only the list, with no
 * total or page number, so paging can only go by the list's size.
 */
package com.obnoria.cloudbusiness.report.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of reported clients; the screens treat a page of fewer than 15 as the last.
 */
public class RecommendEntity implements Serializable {
    /**
     * Null when the source leaves it out, so a size check for paging must test for null first.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * sex: 1 male, 2 female, anything else unknown.
     */
    public static class Data implements Serializable {
        private String name;
        /**
         * Stored as a raw int, so an absent value reads as 0, which is neither 1 nor 2.
         */
        private int sex;
        /**
         * Kept as text, so formatting and leading zeros are kept as sent.
         */
        private String tel;
        private String broker_name;
        private String rule_type;
        private String company_name;
        /**
         * Unparsed text. Sorting by it as a string matches time order only if every value has the
         * same fixed-width format.
         */
        private String create_time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getBroker_name() {
            return broker_name;
        }

        public void setBroker_name(String broker_name) {
            this.broker_name = broker_name;
        }

        public String getRule_type() {
            return rule_type;
        }

        public void setRule_type(String rule_type) {
            this.rule_type = rule_type;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}

/*
 * Carries one page of client group rows plus the overall match count, as plain fields with no
 * logic. The count and the list are set separately, so total need not equal data.size(). For
 * example, with 45 matches and pages of 20, the first page has total 45 and 20 rows. DataBean is a
 * static nested class, and CompanyListBean in the same package also declares a DataBean, so code
 * that uses both must qualify them.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of callers or visitors. total counts all matches; data holds this page.
 */
public class ComeListEntity implements Serializable {

    /**
     * Stays 0 when never set, which reads the same as no matches.
     */
    private int total;
    /**
     * Stored and returned by reference, so changing the list obtained from getData changes this
     * page's rows.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A client group row. sex is "1" male, anything else female. time_limit is the next follow-up
     * time as yyyy-MM-dd HH:mm:ss, empty when none is set.
     */
    public static class DataBean implements Serializable {

        /**
         * group_id is the only int. advicer_id and every other field are text, passed on as
         * received with no parsing or checks.
         */
        private int group_id;
        private String advicer_id;
        private String name;
        private String level;
        private String sex;
        private String tel;
        private String current_state;
        private String agent_name;
        private String client_num;
        private String create_time;
        /**
         * Besides the empty value for no follow-up, this is null when never set, so a reader
         * parsing the timestamp must guard against both.
         */
        private String time_limit;

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getAdvicer_id() {
            return advicer_id;
        }

        public void setAdvicer_id(String advicer_id) {
            this.advicer_id = advicer_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getCurrent_state() {
            return current_state;
        }

        public void setCurrent_state(String current_state) {
            this.current_state = current_state;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public String getClient_num() {
            return client_num;
        }

        public void setClient_num(String client_num) {
            this.client_num = client_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getTime_limit() {
            return time_limit;
        }

        public void setTime_limit(String time_limit) {
            this.time_limit = time_limit;
        }
    }
}

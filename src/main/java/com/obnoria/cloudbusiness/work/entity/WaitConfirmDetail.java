/*
 * Holds one recommended client's record as a plain bean: ids, broker and project details, the
 * client's contact data, follow-up counters and a deadline, plus a nested phone-check record and a
 * list of sign entries. Every accessor only reads or writes its own field, with no checks, parsing
 * or defaults beyond Java's, so a missing number reads as 0 and a missing object or string reads
 * as null. The class and its nested TelCheckInfoBean both implement Serializable, which Java
 * serialization needs of every object it reaches.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a recommendation waiting for confirmation. timeLimit is the deadline in
 * epoch seconds; sign is null until a confirmation has started.
 */
public class WaitConfirmDetail implements Serializable {
    /**
     * client_id and project_id are ints, so an absent id reads as 0 and cannot be told apart from
     * a real id of 0.
     */
    private int client_id;
    private int project_id;
    /**
     * create_time and visit_time are kept as the text received; nothing here parses or validates
     * them, so any date math has to parse them first.
     */
    private String create_time;
    private String recommend_type;
    private String broker_name;
    private String broker_tel;
    private String project_name;
    private String province_name;
    private String city_name;
    private String district_name;
    private String absolute_address;
    private String name;
    /**
     * sex is an int here but a String in the rotation entities, so code handling both must compare
     * differently, e.g. sex == 1 here against "1".equals(sex) there.
     */
    private int sex;
    private String tel;
    private String client_comment;
    private String comsulatent_advicer;
    private int consulatent_advicer_id;
    /**
     * is_deal and recommend_check are ints with no enum or range check; any value set is stored as
     * is, and an absent one reads 0.
     */
    private int is_deal;
    private int recommend_check;
    /**
     * Because timeLimit is a long, it converts to milliseconds with timeLimit * 1000L without
     * overflow; an int past 2,147,483 seconds would overflow once multiplied by 1000.
     */
    private long timeLimit;
    private int visit_num;
    private String visit_time;
    private int tel_complete_state;
    /**
     * yunsuan_id and yunsuan_url are stored as given; an absent id reads 0 and an absent url null,
     * so check the url before loading it.
     */
    private int yunsuan_id;
    private String yunsuan_url;
    /**
     * sign is a List whose element type must also be serializable for a non-empty list to survive
     * Java serialization of this object.
     */
    private List<SignBean> sign;
    private TelCheckInfoBean tel_check_info;

    public int getClient_id() {
        return client_id;
    }

    public void setClient_id(int client_id) {
        this.client_id = client_id;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getRecommend_type() {
        return recommend_type;
    }

    public void setRecommend_type(String recommend_type) {
        this.recommend_type = recommend_type;
    }

    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public String getBroker_tel() {
        return broker_tel;
    }

    public void setBroker_tel(String broker_tel) {
        this.broker_tel = broker_tel;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getAbsolute_address() {
        return absolute_address;
    }

    public void setAbsolute_address(String absolute_address) {
        this.absolute_address = absolute_address;
    }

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

    public String getClient_comment() {
        return client_comment;
    }

    public void setClient_comment(String client_comment) {
        this.client_comment = client_comment;
    }

    public String getComsulatent_advicer() {
        return comsulatent_advicer;
    }

    public void setComsulatent_advicer(String comsulatent_advicer) {
        this.comsulatent_advicer = comsulatent_advicer;
    }

    public int getConsulatent_advicer_id() {
        return consulatent_advicer_id;
    }

    public void setConsulatent_advicer_id(int consulatent_advicer_id) {
        this.consulatent_advicer_id = consulatent_advicer_id;
    }

    public int getIs_deal() {
        return is_deal;
    }

    public void setIs_deal(int is_deal) {
        this.is_deal = is_deal;
    }

    public int getRecommend_check() {
        return recommend_check;
    }

    public void setRecommend_check(int recommend_check) {
        this.recommend_check = recommend_check;
    }

    public long getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(long timeLimit) {
        this.timeLimit = timeLimit;
    }

    public int getVisit_num() {
        return visit_num;
    }

    public void setVisit_num(int visit_num) {
        this.visit_num = visit_num;
    }

    public String getVisit_time() {
        return visit_time;
    }

    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }

    public int getTel_complete_state() {
        return tel_complete_state;
    }

    public void setTel_complete_state(int tel_complete_state) {
        this.tel_complete_state = tel_complete_state;
    }

    public int getYunsuan_id() {
        return yunsuan_id;
    }

    public void setYunsuan_id(int yunsuan_id) {
        this.yunsuan_id = yunsuan_id;
    }

    public String getYunsuan_url() {
        return yunsuan_url;
    }

    public void setYunsuan_url(String yunsuan_url) {
        this.yunsuan_url = yunsuan_url;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing entries through it changes
     * this object.
     */
    public List<SignBean> getSign() {
        return sign;
    }

    /**
     * Stores the caller's list reference; later changes the caller makes to that list show up
     * here.
     */
    public void setSign(List<SignBean> sign) {
        this.sign = sign;
    }

    public TelCheckInfoBean getTel_check_info() {
        return tel_check_info;
    }

    public void setTel_check_info(TelCheckInfoBean tel_check_info) {
        this.tel_check_info = tel_check_info;
    }

    /**
     * Who confirmed the phone check, and when.
     */
    public static class TelCheckInfoBean implements Serializable {
        /**
         * Each of the three confirmation fields is a String, the time included, and each stays
         * null until set.
         */
        private String confirmed_agent_name;
        private String confirmed_agent_tel;
        private String confirmed_time;

        public String getConfirmed_agent_name() {
            return confirmed_agent_name;
        }

        public void setConfirmed_agent_name(String confirmed_agent_name) {
            this.confirmed_agent_name = confirmed_agent_name;
        }

        public String getConfirmed_agent_tel() {
            return confirmed_agent_tel;
        }

        public void setConfirmed_agent_tel(String confirmed_agent_tel) {
            this.confirmed_agent_tel = confirmed_agent_tel;
        }

        public String getConfirmed_time() {
            return confirmed_time;
        }

        public void setConfirmed_time(String confirmed_time) {
            this.confirmed_time = confirmed_time;
        }
    }
}

/*
 * Plain fields for one invalid recommendation, plus two nested parts: the sign list and the
 * phone-check confirmation in TelCheckInfoBean. Nothing is computed: each getter returns its field
 * as stored and each setter overwrites it, so unset Strings and lists read null and unset ints
 * read 0.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of an invalid recommendation, as its detail screen shows it: the invalidation
 * and who made it, the recommendation, the client, the phone check and the visit
 * confirmation.
 */
public class NHPrecommendInvalidDetail implements Serializable {
    /**
     * Same name and int type as client_id in the NHPrecommendInvalid list rows, the one key the
     * two classes share.
     */
    private int client_id;
    /**
     * Held as a String here, whereas IntentDetail keeps its disabled_state as an int, so the two
     * cannot be compared without conversion.
     */
    private String disabled_state;
    /**
     * Reason and time are plain text with no parsing.
     */
    private String disabled_reason;
    private String disabled_time;
    /**
     * butter_name and butter_tel form one name and phone pair, separate from broker_name and
     * broker_tel below; nothing links the two pairs.
     */
    private String butter_name;
    private String butter_tel;
    private String recommend_time;
    /**
     * Text rather than a code, so it can be shown directly but cannot be switched on as a number.
     */
    private String recommend_type;
    private String broker_name;
    private String broker_tel;
    private String project_name;
    /**
     * The region names and absolute_address are separate strings; joining them into one address
     * line is left to the reader, and none is checked against the others.
     */
    private String province_name;
    private String city_name;
    private String district_name;
    private String absolute_address;
    private String name;
    /**
     * Primitive int, so an unset value reads 0 and cannot be told apart from a code of 0; no
     * mapping to text is done here.
     */
    private int sex;
    /**
     * Sits with name and sex; a separate field from broker_tel, butter_tel and
     * confirmed_agent_tel.
     */
    private String tel;
    /**
     * A single String, unlike IntentDetail's advicer_list, so this record carries the adviser as
     * one text value rather than as a list with shares.
     */
    private String comsulatent_advicer;
    private String client_comment;
    /**
     * visit_num is an int count, while visit_time is a single String field whatever the count is,
     * so a count of 3 comes with one time value, not three.
     */
    private int visit_num;
    private String visit_time;
    /**
     * Null until set; the getter returns this list itself, so changes made through it reach this
     * object.
     */
    private List<SignBean> sign;
    /**
     * Null until set, so reading a confirmer name needs a null check on this field first.
     */
    private TelCheckInfoBean tel_check_info;

    public int getClient_id() {
        return client_id;
    }

    public void setClient_id(int client_id) {
        this.client_id = client_id;
    }

    public String getDisabled_state() {
        return disabled_state;
    }

    public void setDisabled_state(String disabled_state) {
        this.disabled_state = disabled_state;
    }

    public String getDisabled_reason() {
        return disabled_reason;
    }

    public void setDisabled_reason(String disabled_reason) {
        this.disabled_reason = disabled_reason;
    }

    public String getDisabled_time() {
        return disabled_time;
    }

    public void setDisabled_time(String disabled_time) {
        this.disabled_time = disabled_time;
    }

    public String getButter_name() {
        return butter_name;
    }

    public void setButter_name(String butter_name) {
        this.butter_name = butter_name;
    }

    public String getButter_tel() {
        return butter_tel;
    }

    public void setButter_tel(String butter_tel) {
        this.butter_tel = butter_tel;
    }

    public String getRecommend_time() {
        return recommend_time;
    }

    public void setRecommend_time(String recommend_time) {
        this.recommend_time = recommend_time;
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

    public String getComsulatent_advicer() {
        return comsulatent_advicer;
    }

    public void setComsulatent_advicer(String comsulatent_advicer) {
        this.comsulatent_advicer = comsulatent_advicer;
    }

    public String getClient_comment() {
        return client_comment;
    }

    public void setClient_comment(String client_comment) {
        this.client_comment = client_comment;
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

    public List<SignBean> getSign() {
        return sign;
    }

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
         * Name, phone and time of the confirmation, all held as text with no check on the phone or
         * time format.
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

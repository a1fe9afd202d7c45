/*
 * Serializable record for the detail view of one pending phone confirmation: broker, project,
 * client and confirmation deadline, set field by field and returned unchanged by the getters.
 * Nothing is computed or checked here, and each int or long field reads 0 whenever the data left
 * it unset.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * Detail of a phone confirmation. timeLimit is the deadline in epoch seconds.
 */
public class TelConfimDetail implements Serializable {
    private int client_id;
    private String create_time;
    private String recommend_type;
    private String broker_name;
    private String broker_tel;
    private String project_name;
    private String absolute_address;
    private String name;
    private int sex;
    private String tel;
    private String client_comment;
    private String copy_content;
    /**
     * An int flag with no range enforced, so the setter keeps any value it receives.
     */
    private int is_deal;
    /**
     * Also present on TelConfim, as an int in both classes, so the two can be compared directly.
     */
    private int recommend_check;
    /**
     * Held in seconds, whereas System.currentTimeMillis returns milliseconds, so divide that by
     * 1000 or multiply this by 1000L before comparing. For example, with timeLimit 1,000,600 and a
     * current time of 1,000,000 s, 600 s remain. A long also holds values above the int limit of
     * 2,147,483,647, and an unset deadline reads 0.
     */
    private long timeLimit;

    public int getClient_id() {
        return client_id;
    }

    public void setClient_id(int client_id) {
        this.client_id = client_id;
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

    public String getCopy_content() {
        return copy_content;
    }

    public void setCopy_content(String copy_content) {
        this.copy_content = copy_content;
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
}

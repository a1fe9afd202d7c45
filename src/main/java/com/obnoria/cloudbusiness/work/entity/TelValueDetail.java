/*
 * Serializable record for the detail of a number confirmed as visitable, joining the
 * recommendation, broker, client and confirming-agent fields. Setters store values and getters
 * return them as given, with no checks or derivation. The first eleven fields repeat those of
 * TelConfimDetail. In place of copy_content, is_deal, recommend_check and timeLimit it carries
 * current_state and the three confirmed_ fields.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * Detail of a number confirmed as visitable: the recommendation, the client and who
 * confirmed it.
 */
public class TelValueDetail implements Serializable {
    private int client_id;
    private String create_time;
    private String recommend_type;
    private String broker_name;
    private String broker_tel;
    private String project_name;
    private String absolute_address;
    private String name;
    /**
     * An int sex defaults to 0 when unset, unlike Visit.DataBean, where sex is a String and an
     * unset value is null.
     */
    private int sex;
    private String tel;
    private String client_comment;
    private String current_state;
    /**
     * Kept apart from broker_name and broker_tel, and nothing here links or checks the two pairs
     * against each other.
     */
    private String confirmed_agent_name;
    private String confirmed_agent_tel;
    /**
     * Unparsed text, unlike TelConfimDetail's numeric timeLimit, so any time comparison needs
     * parsing first.
     */
    private String confirmed_time;

    /**
     * Accessor names keep the underscores, so getClient_id reports the property client_id.
     * Renaming an accessor changes the property that reflection-based tools see.
     */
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

    public String getCurrent_state() {
        return current_state;
    }

    public void setCurrent_state(String current_state) {
        this.current_state = current_state;
    }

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

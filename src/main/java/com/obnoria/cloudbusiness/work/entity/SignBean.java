/*
 * Holds one confirmation step as six String fields with getter and setter pairs; it has no ids and
 * no int codes, so everything a step carries is text, and each field is null until set.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * One step of the visit confirmation: the group that signs, the agent, the state and
 * the comment left with it.
 */
public class SignBean implements Serializable {
    private String group_name;
    /**
     * The state arrives as its name, not as a code, so it can't be compared with the int state
     * codes that RowDetail and SubDetail hold.
     */
    private String state_name;
    private String sign_agent_name;
    private String sign_agent_tel;
    /**
     * Kept as text and not parsed here, so ordering steps by time needs a parse first or has to
     * rely on the text's own order.
     */
    private String create_time;
    private String comment;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public String getSign_agent_name() {
        return sign_agent_name;
    }

    public void setSign_agent_name(String sign_agent_name) {
        this.sign_agent_name = sign_agent_name;
    }

    public String getSign_agent_tel() {
        return sign_agent_tel;
    }

    public void setSign_agent_tel(String sign_agent_tel) {
        this.sign_agent_tel = sign_agent_tel;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}

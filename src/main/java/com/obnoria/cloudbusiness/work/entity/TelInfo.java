/*
 * Flat Serializable record for a phone number within one project, holding group, client and agent
 * names, set and read field by field with no logic.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * What a phone number is known as within one project: the client group it belongs to,
 * its client and agent.
 */
public class TelInfo implements Serializable {
    /**
     * Defaults to 0 when unset. Visit.DataBean carries a group_id int too.
     */
    private int group_id;
    private String name;
    private String tel;
    private String agent_name;
    /**
     * Free text stored as given, a String here as in the TelValue and Visit rows.
     */
    private String current_state;

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getCurrent_state() {
        return current_state;
    }

    public void setCurrent_state(String current_state) {
        this.current_state = current_state;
    }
}

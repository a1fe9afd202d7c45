package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * The agent who signs the next confirmation step of a client, as sign/nextAgent returns
 * it. agent_id is what sign/value takes back.
 */
public class Sign implements Serializable {
    private int agent_id;
    private String agent_name;
    private String agent_tel;
    private String group_name;

    public int getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(int agent_id) {
        this.agent_id = agent_id;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getAgent_tel() {
        return agent_tel;
    }

    public void setAgent_tel(String agent_tel) {
        this.agent_tel = agent_tel;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
}

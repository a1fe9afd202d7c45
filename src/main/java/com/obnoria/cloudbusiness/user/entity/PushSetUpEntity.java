/*
 * Holds a set of push settings as six int fields with plain getters and setters and no other
 * logic.
 */
package com.obnoria.cloudbusiness.user.entity;

public class PushSetUpEntity {

    /**
     * Every field is a primitive int, so a value that is never set reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int config_id;
    private int agent_id;
    private int follow;
    private int check_push;
    private int confirm;
    private int data;

    public int getConfig_id() {
        return config_id;
    }

    public void setConfig_id(int config_id) {
        this.config_id = config_id;
    }

    public int getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(int agent_id) {
        this.agent_id = agent_id;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getCheck_push() {
        return check_push;
    }

    public void setCheck_push(int check_push) {
        this.check_push = check_push;
    }

    public int getConfirm() {
        return confirm;
    }

    public void setConfirm(int confirm) {
        this.confirm = confirm;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}

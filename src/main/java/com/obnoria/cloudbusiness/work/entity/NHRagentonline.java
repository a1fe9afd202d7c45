/*
 * Holds one recommendation awaiting its visit as flat serializable data: ids for the client,
 * project and advicer, display text, and status flags. The flags come in two shapes: need_confirm
 * is text, while recommend_check and tel_complete_state are ints, so each is compared in its own
 * way. Accessors only store and return values.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * A recommendation still waiting for its visit. need_confirm "1" means the visit must be
 * confirmed as valid or invalid; recommend_check 0 means no deadline applies.
 */
public class NHRagentonline implements Serializable {
    private int client_id;
    private int project_id;
    private String name;
    private String tel;
    private String project_name;
    private String absolute_address;
    /**
     * timsLimit is kept as the text received; nothing here turns it into a time, so a countdown
     * has to parse it first.
     */
    private String timsLimit;
    /**
     * Being a String, it is checked with "1".equals(need_confirm), which is also false when the
     * field is null; comparing with == tests identity, not text.
     */
    private String need_confirm;
    /**
     * Starts at 0, which by the rule above means no deadline, so an instance whose value was never
     * set behaves as having none.
     */
    private int recommend_check;
    private int consulatent_advicer_id;
    private int tel_complete_state;
    /**
     * yunsuan_id and yunsuan_url are stored separately; setting one does not change the other.
     */
    private int yunsuan_id;
    private String yunsuan_url;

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

    public String getTimsLimit() {
        return timsLimit;
    }

    public void setTimsLimit(String timsLimit) {
        this.timsLimit = timsLimit;
    }

    public String getNeed_confirm() {
        return need_confirm;
    }

    public void setNeed_confirm(String need_confirm) {
        this.need_confirm = need_confirm;
    }

    public int getRecommend_check() {
        return recommend_check;
    }

    public void setRecommend_check(int recommend_check) {
        this.recommend_check = recommend_check;
    }

    public int getConsulatent_advicer_id() {
        return consulatent_advicer_id;
    }

    public void setConsulatent_advicer_id(int consulatent_advicer_id) {
        this.consulatent_advicer_id = consulatent_advicer_id;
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
}

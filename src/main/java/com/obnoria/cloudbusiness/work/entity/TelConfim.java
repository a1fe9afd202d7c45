/*
 * Flat Serializable record for a recommendation whose phone number awaits confirmation, written
 * and read only through its setters and getters with no checks.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * A recommendation whose phone number waits for confirmation. recommend_check 0 means
 * no deadline applies.
 */
public class TelConfim implements Serializable {
    private int client_id;
    private String name;
    /**
     * sex is an int here and reads 0 when unset, while Visit.DataBean carries sex as a String, so
     * values moved between them need converting.
     */
    private int sex;
    private String tel;
    private String project_name;
    private String absolute_address;
    /**
     * Held as a String, unlike the long timeLimit in TelConfimDetail. The bean property name
     * derived from getTimsLimit is timsLimit, spelled as the field.
     */
    private String timsLimit;
    /**
     * Defaults to 0 when never set, which reads the same as an explicit 0.
     */
    private int recommend_check;

    public int getClient_id() {
        return client_id;
    }

    public void setClient_id(int client_id) {
        this.client_id = client_id;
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

    public int getRecommend_check() {
        return recommend_check;
    }

    public void setRecommend_check(int recommend_check) {
        this.recommend_check = recommend_check;
    }
}

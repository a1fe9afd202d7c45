/*
 * Carries the per-field flags of the column-config answer (CommonServce.getColumnConfig) as plain
 * ints, each with a getter and a setter. A field that the JSON leaves out stays 0, which the
 * 1-means-required rule reads as optional. The class itself checks no values.
 */
package com.obnoria.cloudbusiness.app.common;

import java.io.Serializable;

/**
 * Which customer fields a project requires: 1 means required, anything else optional.
 */
public class ColumnConfigEntity implements Serializable {
    /**
     * Flag for the customer's name; the other six fields follow the same 1-or-anything-else rule.
     */
    private int name;
    private int tel;
    private int sex;
    private int birth;
    private int address;
    private int source;
    private int mail;

    public int getName() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }

    public int getTel() {
        return tel;
    }

    public void setTel(int tel) {
        this.tel = tel;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getBirth() {
        return birth;
    }

    public void setBirth(int birth) {
        this.birth = birth;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getMail() {
        return mail;
    }

    public void setMail(int mail) {
        this.mail = mail;
    }
}

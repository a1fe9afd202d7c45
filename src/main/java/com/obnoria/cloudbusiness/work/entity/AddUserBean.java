/*
 * Carries one visitor's entered details as mutable fields, each getter returning exactly what its
 * setter last stored, with no checking or conversion.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * A visitor being registered, sent to the server as JSON. tel may hold several numbers joined with
 * commas. sex is 1 male, 2 female, 0 not chosen.
 */
public class AddUserBean implements Serializable {

    private String name;
    /**
     * Kept as one String, so a reader that wants single numbers splits on commas: "111,222" yields
     * two entries.
     */
    private String tel;
    /**
     * An int, so a bean whose setSex is never called reads 0, the not-chosen value; any other int
     * is stored as given.
     */
    private int sex;
    /**
     * card_type is text, not an enum, so any value set is kept.
     */
    private String card_type;
    private String card_num;
    private String address;
    private String mail_code;
    /**
     * Stored as free text; no date format is checked here.
     */
    private String birth;
    private String comment;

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMail_code() {
        return mail_code;
    }

    public void setMail_code(String mail_code) {
        this.mail_code = mail_code;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}

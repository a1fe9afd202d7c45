/*
 * Holds one right holder's details plus a list-selection flag, as plain fields that getters return
 * exactly as stored.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * A right holder of a deal. sex is "1" male or "2" female; beneficiary_type 1 is the main holder;
 * property is the ownership share in percent. selected is only used by the list that shows the
 * holders.
 */
public class BeneficiaryBean implements Serializable {

    /**
     * beneficiary_id and group_id are ints, so an unset id reads 0 rather than null.
     */
    private int beneficiary_id;
    private int group_id;
    private String name;
    /**
     * sex is text here, so it is compared with "1" or "2" as strings, not as an int the way
     * AddUserBean stores it.
     */
    private String sex;
    private String tel;
    private String card_type;
    private String card_num;
    private String birth;
    private String address;
    private String mail_code;
    /**
     * The share is text; "50" must be parsed to 50 before shares can be added, and parsing null
     * throws.
     */
    private String property;
    /**
     * Defaults to 0 when not set, which is not 1, so an unfilled holder is never read as the main
     * holder.
     */
    private int beneficiary_type;
    /**
     * Defaults to false, so each holder starts unselected; it is an ordinary field, so Java
     * serialization carries it along with the rest.
     */
    private boolean selected;

    public int getBeneficiary_id() {
        return beneficiary_id;
    }

    public void setBeneficiary_id(int beneficiary_id) {
        this.beneficiary_id = beneficiary_id;
    }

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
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

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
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

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public int getBeneficiary_type() {
        return beneficiary_type;
    }

    public void setBeneficiary_type(int beneficiary_type) {
        this.beneficiary_type = beneficiary_type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

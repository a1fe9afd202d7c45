/*
 * Holds the profile as plain values: account, name, phone, a sex code, birth date, a self
 * description, the head image path and three region codes. Nothing is validated. Birth is a string
 * as given, and head_img is a path that MainUserFragment appends to Constants.BASE_URL to load the
 * avatar. Being Serializable, the whole object can be written to and read from the cache in one
 * piece.
 */
package com.obnoria.cloudbusiness.user.entity;

import java.io.Serializable;

/**
 * The agent's profile, cached by UserManager. sex: 0 unset, 1 male, 2 female.
 * province, city and district are region codes.
 */
public class UserInfoBean implements Serializable {
    private String account;
    private String name;
    private String tel;
    /**
     * An int defaults to 0, so a profile whose sex was never set reads as unset rather than as
     * male or female.
     */
    private int sex;
    private String birth;
    private String slef_desc;
    private String head_img;
    /**
     * The codes are stored as strings with no lookup. Turning them into place names, and keeping
     * city and district consistent with province, is left to the code that uses them.
     */
    private String province;
    private String city;
    private String district;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getSlef_desc() {
        return slef_desc;
    }

    public void setSlef_desc(String slef_desc) {
        this.slef_desc = slef_desc;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}

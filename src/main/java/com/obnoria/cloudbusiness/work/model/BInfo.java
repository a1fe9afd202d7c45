/*
 * Carries the fields of one merchant entry as a plain bean whose accessors only read and write
 * their own field. Apart from business_id, every value is a String held exactly as set, so no
 * trimming, number parsing or range check happens here.
 */
package com.obnoria.cloudbusiness.work.model;

import java.io.Serializable;

/**
 * The merchant part of a lease or deposit submission, sent to the server as JSON.
 */
public class BInfo implements Serializable {

    /**
     * business_id is an int, so an unset id reads 0, the Java default, and cannot be told apart
     * from an explicit 0.
     */
    private int business_id;
    private String business_type;
    private String business_name;
    private String business_name_short;
    private String contact;
    private String contact_tel;
    /**
     * province, city and district are separate Strings with no check that they agree with each
     * other or with address.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * lease_size and lease_money are Strings, so text such as "12.50" stays as typed with no
     * rounding; a caller doing math must parse them and handle bad input.
     */
    private String lease_size;
    private String lease_money;
    /**
     * format_list, source_list and resource_list are single Strings, not Java lists; any joining
     * of several values into one text is done by the caller.
     */
    private String format_list;
    private String source_list;
    private String resource_list;
    /**
     * comment may be null or empty; nothing here requires it.
     */
    private String comment;

    public int getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getBusiness_name_short() {
        return business_name_short;
    }

    public void setBusiness_name_short(String business_name_short) {
        this.business_name_short = business_name_short;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLease_size() {
        return lease_size;
    }

    public void setLease_size(String lease_size) {
        this.lease_size = lease_size;
    }

    public String getLease_money() {
        return lease_money;
    }

    public void setLease_money(String lease_money) {
        this.lease_money = lease_money;
    }

    public String getFormat_list() {
        return format_list;
    }

    public void setFormat_list(String format_list) {
        this.format_list = format_list;
    }

    public String getSource_list() {
        return source_list;
    }

    public void setSource_list(String source_list) {
        this.source_list = source_list;
    }

    public String getResource_list() {
        return resource_list;
    }

    public void setResource_list(String resource_list) {
        this.resource_list = resource_list;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}

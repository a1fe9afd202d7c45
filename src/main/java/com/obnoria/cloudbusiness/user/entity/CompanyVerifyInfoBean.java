/*
 * Carries one verification record: an auth id, the numeric state, the company's id and name, the
 * department and post names, the role ids with their display text, and two time strings. Every
 * field is a plain value with a getter and a setter. Nothing is checked or parsed, so the state
 * range and the role string format depend only on the data put in.
 */
package com.obnoria.cloudbusiness.user.entity;

import java.io.Serializable;

/**
 * One company verification record. state: 0 under review, 1 passed, 2 rejected.
 */
public class CompanyVerifyInfoBean implements Serializable {
    private int auth_id;
    /**
     * An int defaults to 0, so a record whose state was never set reads as under review.
     */
    private int state;
    private String company_id;
    private String company_name;
    private String department_name;
    private String post_name;
    /**
     * The role ids held there, comma-separated (e.g. "3,7"); role_name is their text.
    */
    private String role;
    private String role_name;
    /**
     * Both times are kept as strings exactly as set; any parsing, formatting or comparison is left
     * to the reader.
     */
    private String create_time;
    private String entry_time;

    public int getAuth_id() {
        return auth_id;
    }

    public void setAuth_id(int auth_id) {
        this.auth_id = auth_id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getPost_name() {
        return post_name;
    }

    public void setPost_name(String post_name) {
        this.post_name = post_name;
    }

    public String getRole() {
        return role;
    }

    /**
     * Stored as given. Splitting "3,7" on commas into "3" and "7" is up to whoever reads it.
     */
    public void setRole(String role) {
        this.role = role;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }
}

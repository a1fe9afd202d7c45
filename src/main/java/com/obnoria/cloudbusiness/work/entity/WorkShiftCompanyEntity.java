/*
 * Carries one company's identity, contact data and logo, plus a local selected flag, for use in a
 * pick list.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * A company that can take part in the duty rotation. selected is only the pick state
 * on the device.
 */
public class WorkShiftCompanyEntity implements Serializable {
    /**
     * company_id is a String, as in PersonBean and WorkShiftPeopleEntity, so compare ids with
     * equals, not ==.
     */
    private String company_id;
    private String company_name;
    private String contact;
    private String contact_tel;
    private String logo;
    /**
     * selected starts false, the Java default, and changes only through setSelected, so a reused
     * object keeps its last pick.
     */
    private boolean selected;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

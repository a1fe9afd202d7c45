/*
 * Holds one person for a rotation pick list: ids, company, contact data, String codes for sex and
 * state, and a local selected flag.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * A person of a rotation company. sex "1" is male, "2" female; state "0" is resting.
 * duty_agent_id is null until the person is in a saved rotation.
 */
public class WorkShiftPeopleEntity implements Serializable {
    private String agent_id;
    private String duty_agent_id;
    /**
     * Each person carries its own company_id and company_name, so a flat list of people still
     * shows which company each one belongs to.
     */
    private String company_id;
    private String company_name;
    private String name;
    private String tel;
    /**
     * sex and state are Strings, so test them with equals, as in "0".equals(state); == would
     * compare references.
     */
    private String sex;
    private String state;
    /**
     * selected defaults to false, the Java default, and changes only through setSelected, so a
     * freshly built object is never pre-selected.
     */
    private boolean selected;

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getDuty_agent_id() {
        return duty_agent_id;
    }

    public void setDuty_agent_id(String duty_agent_id) {
        this.duty_agent_id = duty_agent_id;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

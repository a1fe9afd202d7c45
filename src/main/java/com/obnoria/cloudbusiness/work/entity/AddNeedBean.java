package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * One answered intent question, sent to the server as JSON. config_id names the question and
 * property_id the property type it belongs to; value holds the text and value_id the chosen option
 * ids (comma-joined, "0" for typed input).
 */
public class AddNeedBean implements Serializable {

    private String property_id;
    private String config_id;
    private String value;
    private String value_id;

    public String getProperty_id() {
        return property_id;
    }

    public void setProperty_id(String property_id) {
        this.property_id = property_id;
    }

    public String getConfig_id() {
        return config_id;
    }

    public void setConfig_id(String config_id) {
        this.config_id = config_id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue_id() {
        return value_id;
    }

    public void setValue_id(String value_id) {
        this.value_id = value_id;
    }
}

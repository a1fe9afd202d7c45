/*
 * Holds one brand row as text fields plus a choice flag, returned exactly as stored.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * A brand (resource) of a project, with its format name. is_check marks it as chosen in a list.
 */
public class Brand implements Serializable {

    /**
     * resource_id is text, so ids are compared with equals, not ==.
     */
    private String resource_id;
    private String resource_name;
    private String format_name;
    /**
     * Defaults to false, so every Brand starts unchosen until setIs_check(true); the getter keeps
     * the field name and so reads isIs_check.
     */
    private boolean is_check;

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public String getFormat_name() {
        return format_name;
    }

    public void setFormat_name(String format_name) {
        this.format_name = format_name;
    }

    public boolean isIs_check() {
        return is_check;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }
}

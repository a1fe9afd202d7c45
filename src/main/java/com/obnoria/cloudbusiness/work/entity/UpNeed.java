/*
 * Holds the same three strings as ToNeed plus a need_id, set by one constructor and exposed
 * through plain getters and setters.
 */
package com.obnoria.cloudbusiness.work.entity;

public class UpNeed {
    private String need_id;
    private String defined_id;
    private String option_list;
    private String value;

    public String getNeed_id() {
        return need_id;
    }

    public void setNeed_id(String need_id) {
        this.need_id = need_id;
    }

    public String getDefined_id() {
        return defined_id;
    }

    public void setDefined_id(String defined_id) {
        this.defined_id = defined_id;
    }

    public String getOption_list() {
        return option_list;
    }

    public void setOption_list(String option_list) {
        this.option_list = option_list;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * need_id is the last parameter although it is the first field. All four parameters are
     * Strings, so callers must keep this order, because a swap compiles without error.
     */
    public UpNeed(String defined_id, String option_list, String value, String need_id) {
        this.defined_id = defined_id;
        this.need_id = need_id;
        this.option_list = option_list;
        this.value = value;
    }
}

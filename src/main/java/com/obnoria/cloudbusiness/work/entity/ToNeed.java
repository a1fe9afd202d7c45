/*
 * Bundles a defined_id, an option_list and a value, all strings, which the constructor sets
 * together and the setters can change.
 */
package com.obnoria.cloudbusiness.work.entity;

public class ToNeed {
    private String defined_id;
    private String option_list;
    private String value;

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
     * The three parameters are all Strings, so passing them in the wrong order still compiles and
     * stores each value under the wrong field.
     */
    public ToNeed(String defined_id, String option_list, String value) {
        this.defined_id = defined_id;
        this.option_list = option_list;
        this.value = value;
    }
}

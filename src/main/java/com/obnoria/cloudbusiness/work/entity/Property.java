/*
 * Holds one fee stage as eleven String fields, each read and written through a getter and setter
 * pair named after the field, such as getTotal_cost. No field is checked or converted on set, so a
 * stage keeps whatever text it is given, and every field is null until set. Since every field is a
 * String, a whole stage serializes as it is.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * One fee stage of a lease contract (property fee or another fee). Amounts and dates
 * are text; callers parse total_cost when they add stages up.
 */
public class Property implements Serializable {
    private String name;
    /**
     * Unlike RowDetail.config_id and SubDetail ids such as free_id, which are ints, this id is a
     * String, so comparing it with those needs a conversion first.
     */
    private String config_id;
    private String config_name;
    /**
     * Start and end of the charged period are plain text; nothing here checks their format or that
     * the start comes before the end.
     */
    private String cost_start_time;
    private String cost_end_time;
    /**
     * unit_cost, quantity and total_cost are separate texts: total_cost is not computed from the
     * other two here, so changing unit_cost or quantity leaves it as it was.
     */
    private String unit_cost;
    private String quantity;
    /**
     * A caller that parses this with Double.parseDouble gets a NullPointerException on an unset
     * (null) value and a NumberFormatException on empty or non-numeric text.
     */
    private String total_cost;
    private String pay_time;
    private String remind_time;
    private String comment;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConfig_id() {
        return config_id;
    }

    public void setConfig_id(String config_id) {
        this.config_id = config_id;
    }

    public String getConfig_name() {
        return config_name;
    }

    public void setConfig_name(String config_name) {
        this.config_name = config_name;
    }

    public String getCost_start_time() {
        return cost_start_time;
    }

    public void setCost_start_time(String cost_start_time) {
        this.cost_start_time = cost_start_time;
    }

    public String getCost_end_time() {
        return cost_end_time;
    }

    public void setCost_end_time(String cost_end_time) {
        this.cost_end_time = cost_end_time;
    }

    public String getUnit_cost() {
        return unit_cost;
    }

    public void setUnit_cost(String unit_cost) {
        this.unit_cost = unit_cost;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTotal_cost() {
        return total_cost;
    }

    public void setTotal_cost(String total_cost) {
        this.total_cost = total_cost;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getRemind_time() {
        return remind_time;
    }

    public void setRemind_time(String remind_time) {
        this.remind_time = remind_time;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}

/*
 * Holds one stage record: stage number, start and end times, free-month count and free period, pay
 * and remind times, comment, unit and total rent, free rent, two id fields and a check flag. Only
 * unit_rent is a float; every other field is a String, so numbers and dates are parsed by whoever
 * uses them. The class has only getters, setters and a single default value, the one on free_rent.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

public class Stage implements Serializable{

    private String stage_num;
    private String stage_start_time;
    private String stage_end_time;
    private String free_month_num;
    private String free_start_time;
    private String free_end_time;
    private String pay_time;
    private String remind_time;
    private String comment;
    /**
     * unit_rent is a float, but total_rent, free_rent and free_month_num are Strings. Mixing them
     * in arithmetic needs Float.parseFloat, which throws on null or non-numeric text.
     */
    private float unit_rent;
    private String total_rent;
    /**
     * statge_id and stage_id are two separate fields, each with its own getter and setter. Setting
     * one leaves the other unchanged.
     */
    private String statge_id;
    private String create_time;
    private String stage_id;
    /**
     * isCheck is a String, not a boolean, and this class places no limit on the values it holds.
     */
    private String isCheck;
    /**
     * free_rent starts as "0" rather than null, so Float.parseFloat(getFree_rent()) on a new Stage
     * returns 0.0 instead of throwing. Calling setFree_rent(null) removes that guarantee.
     */
    private String free_rent="0";
    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public String getStage_id() {
        return stage_id;
    }

    public void setStage_id(String stage_id) {
        this.stage_id = stage_id;
    }


    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatge_id() {
        return statge_id;
    }

    public void setStatge_id(String statge_id) {
        this.statge_id = statge_id;
    }


    public float getUnit_rent() {
        return unit_rent;
    }

    public void setUnit_rent(float unit_rent) {
        this.unit_rent = unit_rent;
    }

    public String getTotal_rent() {
        return total_rent;
    }

    public void setTotal_rent(String total_rent) {
        this.total_rent = total_rent;
    }


    public String getFree_rent() {
        return free_rent;
    }

    public void setFree_rent(String free_rent) {
        this.free_rent = free_rent;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getStage_num() {
        return stage_num;
    }

    public void setStage_num(String stage_num) {
        this.stage_num = stage_num;
    }

    public String getFree_month_num() {
        return free_month_num;
    }

    public void setFree_month_num(String free_month_num) {
        this.free_month_num = free_month_num;
    }

    public String getStage_start_time() {
        return stage_start_time;
    }

    public void setStage_start_time(String stage_start_time) {
        this.stage_start_time = stage_start_time;
    }

    public String getStage_end_time() {
        return stage_end_time;
    }

    public void setStage_end_time(String stage_end_time) {
        this.stage_end_time = stage_end_time;
    }

    public String getFree_start_time() {
        return free_start_time;
    }

    public void setFree_start_time(String free_start_time) {
        this.free_start_time = free_start_time;
    }

    public String getFree_end_time() {
        return free_end_time;
    }

    public void setFree_end_time(String free_end_time) {
        this.free_end_time = free_end_time;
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
}

/*
 * Holds one rent stage: its rent amounts, stage number and free-rent months, the start and end
 * times of the stage and of its free period, and pay, reminder and creation times. Each field is a
 * private value with a plain getter and setter and no checks, so a bean can be filled one field at
 * a time. It implements Serializable, so an instance can be passed where Java serialization is
 * used.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

public class StageListBean implements Serializable {

    /**
     * stage_id : 1
     * unit_rent : 0.10
     * total_rent : 20
     * free_rent : 10000
     * comment : 命名
     * stage_num : 1
     * free_month_num : 6
     * stage_start_time : 2017-1-01 10:01:01
     * stage_end_time : 2021-12-31 23:59:59
     * free_start_time : 2017-01-01 10:00:01
     * free_end_time : 2017-06-30 23:59:59
     * pay_time : 六月底
     * remind_time : 提前5天
     * create_time : 2017-12-01 11:11:01
     */

    private int stage_id;
    /**
     * Only unit_rent is a float, so it holds a rate such as 0.10 only approximately. The other
     * amounts below are strings and must be parsed before any arithmetic.
     */
    private float unit_rent;
    /**
     * Kept as text, so a value arrives and leaves unchanged and is never rounded. An empty or
     * non-numeric string is stored as given.
     */
    private String total_rent;
    private String free_rent;
    private String comment;
    /**
     * stage_num and free_month_num are ints, so they read as 0 when never set, whereas the string
     * fields read as null.
     */
    private int stage_num;
    private int free_month_num;
    /**
     * All six time fields are unparsed strings. Nothing here checks their format or that a start
     * comes before its end, so callers must parse them before comparing.
     */
    private String stage_start_time;
    private String stage_end_time;
    private String free_start_time;
    private String free_end_time;
    private String pay_time;
    private String remind_time;
    private String create_time;

    public int getStage_id() {
        return stage_id;
    }

    public void setStage_id(int stage_id) {
        this.stage_id = stage_id;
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

    public int getStage_num() {
        return stage_num;
    }

    public void setStage_num(int stage_num) {
        this.stage_num = stage_num;
    }

    public int getFree_month_num() {
        return free_month_num;
    }

    public void setFree_month_num(int free_month_num) {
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}

/*
 * Holds the server's answer to a phone number check as plain fields with getters and setters and
 * no logic of its own. Every field is a primitive or a String, so Java serialization of an
 * instance needs no other types. No serialVersionUID is declared, so the JVM computes one from the
 * class shape, and adding or removing a field changes it.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * Result of the phone number check when a visitor is added. is_main 1 means the number already
 * belongs to a group; the main_ and subsidiary_ fields describe the two groups involved.
 */
public class CheckInfo implements Serializable {

    /**
     * An int, so an instance that was never given a value reads 0, which is not the value 1 that
     * marks a number already held by a group.
     */
    private int is_main;
    private int main_group_id;
    private String main_name;
    private String main_create_time;
    /**
     * Both group ids are ints and read 0 when absent; the names and create times stay text and are
     * never parsed here.
     */
    private int subsidiary_group_id;
    private String subsidiary_name;
    private String subsidiary_create_time;

    public int getIs_main() {
        return is_main;
    }

    public void setIs_main(int is_main) {
        this.is_main = is_main;
    }

    public int getMain_group_id() {
        return main_group_id;
    }

    public void setMain_group_id(int main_group_id) {
        this.main_group_id = main_group_id;
    }

    public String getMain_name() {
        return main_name;
    }

    public void setMain_name(String main_name) {
        this.main_name = main_name;
    }

    public String getMain_create_time() {
        return main_create_time;
    }

    public void setMain_create_time(String main_create_time) {
        this.main_create_time = main_create_time;
    }

    public int getSubsidiary_group_id() {
        return subsidiary_group_id;
    }

    public void setSubsidiary_group_id(int subsidiary_group_id) {
        this.subsidiary_group_id = subsidiary_group_id;
    }

    public String getSubsidiary_name() {
        return subsidiary_name;
    }

    public void setSubsidiary_name(String subsidiary_name) {
        this.subsidiary_name = subsidiary_name;
    }

    public String getSubsidiary_create_time() {
        return subsidiary_create_time;
    }

    public void setSubsidiary_create_time(String subsidiary_create_time) {
        this.subsidiary_create_time = subsidiary_create_time;
    }
}

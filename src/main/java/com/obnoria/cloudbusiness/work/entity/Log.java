/*
 * Holds one visit log entry as a serializable pair of visit id and update time, with plain getters
 * and setters.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * A visit log entry awaiting registration.
 */
public class Log implements Serializable {

    /**
     * Primitive int, so an unset id reads 0.
     */
    private int visit_id;
    private String update_time;

    public int getVisit_id() {
        return visit_id;
    }

    public void setVisit_id(int visit_id) {
        this.visit_id = visit_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}

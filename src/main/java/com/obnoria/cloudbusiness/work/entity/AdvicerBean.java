/*
 * Holds one adviser's credit on a deal as four text fields, stored and returned unchanged.
 */
package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * An adviser credited with a deal. property is the adviser's share in percent, as text.
 */
public class AdvicerBean implements Serializable {

    private String advicer;
    private String name;
    /**
     * Text, so totals need parsing: "60" and "40" parse to 60 and 40, summing to 100, while null
     * or empty text makes Double.parseDouble throw.
     */
    private String property;
    private String comment;

    public String getAdvicer() {
        return advicer;
    }

    public void setAdvicer(String advicer) {
        this.advicer = advicer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}

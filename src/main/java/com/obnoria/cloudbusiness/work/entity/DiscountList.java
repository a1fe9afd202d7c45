package com.obnoria.cloudbusiness.work.entity;

import java.io.Serializable;

/**
 * A discount plan: its name, its way of discounting and the discount amount.
 */
public class DiscountList implements Serializable {

    private String name;
    private String type;
    private String num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}

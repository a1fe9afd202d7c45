package com.obnoria.cloudbusiness.work.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * A rent-free option: its name and the number of free months.
 */
public class RentFreeEty implements Serializable, IPickerViewData {
    private int free_id;
    private String free_name;
    private int month_num;

    public int getFree_id() {
        return free_id;
    }

    public void setFree_id(int free_id) {
        this.free_id = free_id;
    }

    public String getFree_name() {
        return free_name;
    }

    public void setFree_name(String free_name) {
        this.free_name = free_name;
    }

    public int getMonth_num() {
        return month_num;
    }

    public void setMonth_num(int month_num) {
        this.month_num = month_num;
    }

    /**
     * Shown as name and months, e.g. "开业免租(3个月)", the same text the lease screens
     * build when they show a saved choice.
     */
    @Override
    public String getPickerViewText() {
        return free_name + "(" + month_num + "个月)";
    }
}

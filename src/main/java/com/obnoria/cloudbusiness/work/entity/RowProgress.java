/*
 * Holds an approval flow's id, name and check type, and offers the name to a picker through
 * getPickerViewText.
 */
package com.obnoria.cloudbusiness.work.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * An approval flow, offered in a picker by its name. check_type 1 is free, 2 fixed,
 * 3 mixed.
 */
public class RowProgress implements Serializable, IPickerViewData {
    private int progress_id;
    private String progress_name;
    /**
     * Kept as an int; nothing here rejects values outside the three listed codes.
     */
    private int check_type;

    /**
     * This is the only constructor, so the class has no no-argument constructor and every instance
     * is built with all three values at once; the setters can still change them later.
     */
    public RowProgress(int progress_id, String progress_name, int check_type) {
        this.progress_id = progress_id;
        this.progress_name = progress_name;
        this.check_type = check_type;
    }

    public int getProgress_id() {
        return progress_id;
    }

    public void setProgress_id(int progress_id) {
        this.progress_id = progress_id;
    }

    public String getProgress_name() {
        return progress_name;
    }

    public void setProgress_name(String progress_name) {
        this.progress_name = progress_name;
    }

    public int getCheck_type() {
        return check_type;
    }

    public void setCheck_type(int check_type) {
        this.check_type = check_type;
    }

    @Override
    public String getPickerViewText() {
        return progress_name;
    }
}

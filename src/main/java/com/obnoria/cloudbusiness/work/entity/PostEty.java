/*
 * Pairs a post id with its name and, through IPickerViewData, gives the picker the name as the
 * text to show.
 */
package com.obnoria.cloudbusiness.work.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * A contact's post, offered in a picker by its name.
 */
public class PostEty implements Serializable, IPickerViewData {
    private int post_id;
    private String post_name;

    public int getPost_id() {
        return post_id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public String getPost_name() {
        return post_name;
    }

    public void setPost_name(String post_name) {
        this.post_name = post_name;
    }

    /**
     * Returns null when post_name was never set, so the picker then has no text for this entry.
     */
    @Override
    public String getPickerViewText() {
        return post_name;
    }
}

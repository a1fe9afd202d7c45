/*
 * A post row that also serves as a picker item. getPickerViewText returns post_name, so the picker
 * shows the name while post_id identifies the chosen post.
 */
package com.obnoria.cloudbusiness.work.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * A post (station) of a department; its name is the picker text.
 */
public class CompanyStationBean implements Serializable, IPickerViewData {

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

    @Override
    public String getPickerViewText() {
        // Null when post_name was never set.
        return post_name;
    }
}

/*
 * Holds the RowActionEnum action passed to OnRowClickListener.onRowClick; the field is public and
 * mutable.
 */
package com.obnoria.cloudbusiness.utils.widget;

/**
 * 行点击事件，携带对应的动作
 */
public class RowClickEvent {
    public RowActionEnum action;

    public RowClickEvent(RowActionEnum action) {
        this.action = action;
    }
}

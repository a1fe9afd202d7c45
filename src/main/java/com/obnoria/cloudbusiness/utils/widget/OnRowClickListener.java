/*
 * Callback that receives a single RowClickEvent when a row is clicked.
 */
package com.obnoria.cloudbusiness.utils.widget;

/**
 * 只需要传递一个单独的事件即可
 */
public interface OnRowClickListener {
    void onRowClick(RowClickEvent event);
}

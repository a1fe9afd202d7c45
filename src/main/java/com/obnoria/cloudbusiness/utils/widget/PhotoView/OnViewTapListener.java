package com.obnoria.cloudbusiness.utils.widget.PhotoView;

import android.view.View;

/**
 * Receives a plain View, whereas the photo tap callbacks receive an ImageView.
 */
public interface OnViewTapListener {

    /**
     * 当用户点击了一个位置（而不是照片）时，返回视图
     * 
     * @param view
     * @param x
     * @param y
     */
    void onViewTap(View view, float x, float y);
}

package com.obnoria.cloudbusiness.utils.widget.PhotoView;

import android.widget.ImageView;

/**
 * y follows the same percentage rule as x, along the vertical axis.
 */
public interface OnPhotoTapListener {

    /**
     * 点击照片的一个区域时执行回调
     * 
     * @param view        按住图片时，都会返回视图
     * @param x           触摸事件相对于其所附着的视图的Display原点，的百分比位置
     * @param y           
     */
    void onPhotoTap(ImageView view, float x, float y);
}

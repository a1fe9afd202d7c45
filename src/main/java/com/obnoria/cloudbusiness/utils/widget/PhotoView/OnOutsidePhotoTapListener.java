/*
 * Interface for a callback that receives the ImageView when a tap lands outside the photo.
 */
package com.obnoria.cloudbusiness.utils.widget.PhotoView;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    /**
     * 当顶部不是照片的区域被点击时，将执行回调
     * 
     * @param imageView
     */
    void onOutsidePhotoTap(ImageView imageView);
}

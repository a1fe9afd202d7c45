package com.obnoria.cloudbusiness.utils.widget.PhotoView;

import android.graphics.RectF;

/**
 * 当图片矩阵更改时回调
 */
public interface OnMatrixChangedListener {

    /**
     * 当图片矩阵改变时调用回调函数
     *
     * @param rect 表示图片更改后的边界
     */
    void onMatrixChanged(RectF rect);

}

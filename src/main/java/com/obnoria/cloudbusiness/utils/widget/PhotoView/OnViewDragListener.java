package com.obnoria.cloudbusiness.utils.widget.PhotoView;

/**
 * Same signature as OnGestureListener.onDrag, but public and usable outside this package.
 */
public interface OnViewDragListener {

    /**
     * 表示视图在view上拖动时被调用
     * 
     * @param dx 在视图中水平移动分量
     * @param dy 在视图中垂直移动分量
     */
    void onDrag(float dx, float dy);
}

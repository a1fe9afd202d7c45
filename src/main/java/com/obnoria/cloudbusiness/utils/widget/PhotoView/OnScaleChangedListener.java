package com.obnoria.cloudbusiness.utils.widget.PhotoView;

/**
 * When ImageView changes scale, a callback
 */
public interface OnScaleChangedListener {

    /**
     * Callback method when zooming is performed
     * 
     * @param scaleFactor  Scale factor
     * @param focusX       Double finger focus on the x-axis
     * @param focusY       Double finger focus on the y-axis
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}

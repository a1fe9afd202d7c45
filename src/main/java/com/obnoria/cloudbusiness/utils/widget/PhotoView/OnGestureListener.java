package com.obnoria.cloudbusiness.utils.widget.PhotoView;

/**
 * Package-private, so only types in this PhotoView package can implement or call it. Its onDrag
 * has the same signature as OnViewDragListener, but the two are separate types.
 */
interface OnGestureListener {

    /**
     * One-finger swipe events: distance moved in the x direction and in the y direction relative to the last position
     *
     * @param dx
     * @param dy
     */

    void onDrag(float dx, float dy);

    /**
     * Double-finger swipe events: the average speed of x direction and y direction
     *
     * @param startX      the focus on the X-axis at the beginning of the scaling event
     * @param startY      the focus on the Y axis at the beginning of the scaling event
     * @param velocityX   x-axis swipe speed
     * @param velocityY   swipe speed on the y-axis
     */

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    /**
     * @param scaleFactor the magnitude of the scaling, the range of scaleFactor may be very large
     * @param focusX      double finger focus on the x-axis
     * @param focusY      double finger focus on the y-axis
     */

    void onScale(float scaleFactor, float focusX, float focusY);

}

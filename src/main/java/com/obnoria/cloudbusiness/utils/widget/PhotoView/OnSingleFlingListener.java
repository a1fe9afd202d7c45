package com.obnoria.cloudbusiness.utils.widget.PhotoView;

import android.view.MotionEvent;

/**
 * Callback when the user performs a swipe gesture on the ImageView
 */
public interface OnSingleFlingListener {

    /**
     * Called when the user flings the view
     * 
     * @param e1         Absolute event position of the first ACTION_DOWN event
     * @param e2         Absolute event position of the last ACTION_UP event
     * @param velocityX  The speed of the movement on the X-axis
     * @param velocityY  The speed of the movement on the y-axis
     * @return True if the listener has consumed the event, false otherwise.
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                    float velocityY);
}

/*
 * Horizontal scroll view that takes over a touch gesture as soon as one move step is more vertical
 * than horizontal. It keeps the previous event's coordinates between calls so that each step can
 * be measured.
 */
package com.obnoria.cloudbusiness.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {

    private float mLastXIntercept = 0;
    private float mLastYIntercept = 0;

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        boolean intercepted = false;
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Lets the base class record the down event, but its return value is dropped, so a
                // down is never intercepted here.
                super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mLastXIntercept;
                float deltaY = y - mLastYIntercept;
                // Compares only this step against the previous event: moving from (10,10) to
                // (13,20) gives |3| < |10|, so the gesture is intercepted.
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    //拦截
                    intercepted = true;
                }
                break;
            case MotionEvent.ACTION_UP:

                break;
            default:
                break;

        }
        // Updated on every action, including down, so the first move of a gesture is measured from
        // its down point.
        mLastXIntercept = x;
        mLastYIntercept = y;
        return intercepted;
    }
}

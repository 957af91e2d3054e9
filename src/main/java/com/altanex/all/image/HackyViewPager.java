/*
 * Behaves as a plain ViewPager except that an IllegalArgumentException thrown while deciding
 * whether to intercept a touch is swallowed.
 */
package com.altanex.all.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable photos. A pinch that lifts fingers while the pager is intercepting can
 * make ViewPager throw "pointerIndex out of range"; such an event is not intercepted instead.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child view, so the gesture carries on;
            // exceptions of any other type are not caught.
            return false;
        }
    }
}

/*
 * Animation that sets a view's LayoutParams.width on each frame to startSize plus sizeDelta times
 * the interpolated time, reaching endSize at time 1.
 */
package com.altanex.all.utils.animation.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class WidthExpandAnimation extends Animation {
    private View view;
    private int sizeDelta, startSize;

    public WidthExpandAnimation(View view, int startSize, int endSize) {
        this.view = view;
        this.startSize = startSize;
        this.sizeDelta = endSize - startSize;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // For example, 0 to 320 at time 0.75 gives 240. The cast drops any fraction, and
        // setLayoutParams triggers a relayout on each frame.
        params.width = (int) (startSize + sizeDelta * interpolatedTime);
        view.setLayoutParams(params);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}

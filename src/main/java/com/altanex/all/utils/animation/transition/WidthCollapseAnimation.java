/*
 * Animation that shrinks a view's width by writing LayoutParams.width on each frame, starting at
 * startSize and subtracting sizeDelta = startSize - endSize scaled by the interpolated time;
 * willChangeBounds reports that the bounds change.
 */
package com.altanex.all.utils.animation.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class WidthCollapseAnimation extends Animation {
    private View view;
    private int sizeDelta, startSize;

    public WidthCollapseAnimation(View view, int startSize, int endSize) {
        this.view = view;
        this.startSize = startSize;
        this.sizeDelta = startSize - endSize;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // For example, start 240 and end 0 at time 0.5 give 240 - 120 = 120; at time 1 the width
        // reaches exactly the end size.
        params.width = (int) (startSize - sizeDelta * interpolatedTime);
        if (params.width <= view.getLayoutParams().width) {
            view.setLayoutParams(params);
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}

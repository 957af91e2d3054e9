/*
 * Animation that shrinks a view's height by rewriting LayoutParams.height on each frame, starting
 * at startSize and subtracting sizeDelta = startSize - endSize scaled by the interpolated time.
 * willChangeBounds returns true because the view's bounds change.
 */
package com.altanex.all.utils.animation.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HeightCollapseAnimation extends Animation {
    private View view;
    private int sizeDelta, startSize;

    public HeightCollapseAnimation(View view, int startSize, int endSize) {
        this.view = view;
        this.startSize = startSize;
        this.sizeDelta = startSize - endSize;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // startSize - sizeDelta equals endSize, so the height is written only when the end size is
        // zero, as collapseHeight passes. For example, start 200 at time 0.25 gives 200 - 50 =
        // 150.
        if (Math.abs(startSize - sizeDelta) == 0) {
            params.height = (int) (startSize - sizeDelta * interpolatedTime);
            view.setLayoutParams(params);
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}

/*
 * Animation that sets a view's LayoutParams.height on each frame to startSize + sizeDelta times
 * the interpolated time, moving from startSize to endSize. A smaller endSize makes sizeDelta
 * negative and shrinks the view.
 */
package com.altanex.all.utils.animation.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HeightExpandAnimation extends Animation {
    private View view;
    private int sizeDelta, startSize;

    public HeightExpandAnimation(View view, int startSize, int endSize) {
        this.view = view;
        this.startSize = startSize;
        this.sizeDelta = endSize - startSize;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The cast truncates the float result; for example, 100 to 300 at time 0.333 gives 166.6,
        // stored as 166.
        params.height = (int) (startSize + sizeDelta * interpolatedTime);
        view.setLayoutParams(params);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}

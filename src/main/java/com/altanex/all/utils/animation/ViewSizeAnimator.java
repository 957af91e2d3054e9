/*
 * Static helpers that animate a view's width or height between its current size and a target. Each
 * one starts one of the four transition animations with the given duration in milliseconds and an
 * ease-in-ease-out curve. Every helper makes the view VISIBLE as its animation starts; of the
 * collapse helpers, only collapseWidth sets it INVISIBLE when the animation ends. The start size
 * comes from getWidth or getHeight at call time, so a view that has not been laid out yet starts
 * from zero.
 */
package com.altanex.all.utils.animation;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;

import com.altanex.all.utils.animation.transition.HeightCollapseAnimation;
import com.altanex.all.utils.animation.transition.WidthCollapseAnimation;
import com.altanex.all.utils.animation.transition.HeightExpandAnimation;
import com.altanex.all.utils.animation.transition.WidthExpandAnimation;

public class ViewSizeAnimator {
    /**
     * Grows the width from the current width to targetWidth. For example, 100 to 300 passes 200 at
     * the halfway time, because this interpolator gives 0.5 at 0.5.
     */
    public static void expandWidth(final View v, int targetWidth, int duration) {
        Animation a = new WidthExpandAnimation(v, v.getWidth(), targetWidth);
        a.setDuration(duration);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(a);
    }

    /**
     * Same as expandWidth but for height. A targetHeight smaller than the current height shrinks
     * the view, since the delta becomes negative.
     */
    public static void expandHeight(final View v, int targetHeight, int duration) {
        Animation a = new HeightExpandAnimation(v, v.getHeight(), targetHeight);
        a.setDuration(duration);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(a);
    }

    public static void collapseWidth(final View v, int duration) {
        // The end size is fixed at 0, so the width shrinks to zero and the listener then sets the
        // view INVISIBLE.
        Animation a = new WidthCollapseAnimation(v, v.getWidth(), 0);
        a.setDuration(duration);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(a);
    }

    public static void collapseHeight(final View v, int duration) {
        // Collapses the height to 0. Unlike collapseWidth, nothing changes visibility at the end,
        // so the view stays VISIBLE at zero height.
        Animation a = new HeightCollapseAnimation(v, v.getHeight(), 0);
        a.setDuration(duration);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(a);
    }

}

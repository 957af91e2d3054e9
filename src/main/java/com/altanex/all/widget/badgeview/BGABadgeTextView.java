/*
 * TextView that hands its badge to a BadgePainter. The show and hide calls set the painter's state
 * and invalidate the view. onDraw paints the badge after the text, so it sits on top.
 */
package com.altanex.all.widget.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that can show a red dot or a short text badge in its top-right corner.
 */
public class BGABadgeTextView extends TextView {
    private final BadgePainter badge = new BadgePainter(this);

    public BGABadgeTextView(Context context) {
        super(context);
    }

    public BGABadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showCirclePointBadge() {
        badge.showPoint();
    }

    public void showTextBadge(String badgeText) {
        // A null or empty text draws the dot instead of a label.
        badge.showText(badgeText);
    }

    public void hiddenBadge() {
        badge.hide();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        badge.draw(canvas);
    }
}

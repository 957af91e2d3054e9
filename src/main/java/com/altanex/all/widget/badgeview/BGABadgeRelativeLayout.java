/*
 * RelativeLayout that hands a red dot badge to a BadgePainter bound to itself. The show and hide
 * methods change the painter's state and request a redraw. dispatchDraw paints the dot after the
 * children.
 */
package com.altanex.all.widget.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that can show a red dot over its top-right corner, above its children.
 */
public class BGABadgeRelativeLayout extends RelativeLayout {
    private final BadgePainter badge = new BadgePainter(this);

    public BGABadgeRelativeLayout(Context context) {
        super(context);
    }

    public BGABadgeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showCirclePointBadge() {
        badge.showPoint();
    }

    public void hiddenBadge() {
        badge.hide();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Painting after super puts the dot above the children. dispatchDraw runs even when a
        // ViewGroup skips onDraw.
        super.dispatchDraw(canvas);
        badge.draw(canvas);
    }
}

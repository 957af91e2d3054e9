/*
 * Holds the badge state of one view and paints it. The show and hide calls change that state and
 * invalidate the view, and the view calls draw from its own drawing pass. A non-empty text selects
 * the label; otherwise a dot is drawn.
 */
package com.altanex.all.widget.badgeview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws the red badge of the badge views in their top-right corner: a small dot, or a rounded
 * label holding the badge text.
 */
class BadgePainter {
    private final View view;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showing;
    private String text;

    BadgePainter(View view) {
        this.view = view;
        float density = view.getResources().getDisplayMetrics().density;
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        // Text size is 10 dp, fixed from the density at construction.
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    void showPoint() {
        showing = true;
        text = null;
        view.invalidate();
    }

    void showText(String badgeText) {
        showing = true;
        text = badgeText;
        view.invalidate();
    }

    void hide() {
        showing = false;
        view.invalidate();
    }

    void draw(Canvas canvas) {
        if (!showing) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        // The badge's right edge sits half the right padding in from the view's right side, and
        // its top sits half the top padding down. With zero padding it touches the corner.
        float right = view.getWidth() - view.getPaddingRight() / 2f;
        float top = view.getPaddingTop() / 2f;
        if (text == null || text.length() == 0) {
            // The dot is a circle of radius 4 dp whose bounding box touches that corner. At
            // density 2 that means radius 8 px, centred 8 px left of and 8 px below the corner.
            float radius = 4 * density;
            canvas.drawCircle(right - radius, top + radius, radius, badgePaint);
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Label height is the font's ascent-to-descent span plus 2 dp. Width is the text width
        // plus 6 dp, but never less than the height, so short text gives a circle and longer text
        // a pill.
        float height = metrics.descent - metrics.ascent + 2 * density;
        float width = Math.max(height, textPaint.measureText(text) + 6 * density);
        canvas.drawRoundRect(right - width, top, right, top + height, height / 2, height / 2, badgePaint);
        // Since the paint centres text, x is the label's middle. The text box starts 1 dp below
        // the top, splitting the 2 dp extra height, and subtracting the negative ascent puts the
        // baseline below it.
        canvas.drawText(text, right - width / 2, top + density - metrics.ascent, textPaint);
    }
}

/*
 * Draws a round avatar either as the image CircleImageView renders or, when no drawable is set, as
 * a circle filled with fillPaint with the text centred on it. setText and setImageDrawable clear
 * each other, so onDraw only has to check getDrawable. The fill starts transparent, so until
 * setFillColorResource is called a text avatar shows white text on nothing.
 */
package com.altanex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Round avatar that shows either an image or a short text (e.g. the first character of a name) in
 * white on a filled circle. Whichever was set last is shown.
 */
public class CircleTextImageView extends CircleImageView {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;

    public CircleTextImageView(Context context) {
        super(context);
        init();
    }

    public CircleTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        fillPaint.setColor(Color.TRANSPARENT);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text;
        if (getDrawable() != null) {
            // Passing null keeps the new text, since only a non-null drawable clears it in the
            // override below.
            setImageDrawable(null);
        }
        invalidate();
    }

    public void setFillColorResource(int colorRes) {
        fillPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable != null) {
            text = null;
        }
        super.setImageDrawable(drawable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != null) {
            super.onDraw(canvas);
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(cx, cy, radius, fillPaint);
        if (text != null && text.length() > 0) {
            // Text size equals the radius, so the glyphs scale with the view.
            textPaint.setTextSize(radius);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // The baseline moves down by half of ascent plus descent: with ascent -38 and descent
            // 10 it sits 14 px below cy, which centres the glyph box vertically.
            canvas.drawText(text, cx, cy - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
    }
}

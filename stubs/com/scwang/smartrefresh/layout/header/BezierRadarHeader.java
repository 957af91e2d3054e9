/*
 * Stand-in for SmartRefreshLayout 1.x (header.BezierRadarHeader): a plain view, filled with the
 * primary colour, with a dot in the accent colour in its middle.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class BezierRadarHeader extends View implements RefreshHeader {
    private final Paint accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BezierRadarHeader(Context context) {
        super(context);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
    }

    // Accepted for the caller; this stand-in draws no drag effect.
    public BezierRadarHeader setEnableHorizontalDrag(boolean enable) {
        return this;
    }

    public BezierRadarHeader setAccentColorId(int colorId) {
        accentPaint.setColor(ContextCompat.getColor(getContext(), colorId));
        invalidate();
        return this;
    }

    public BezierRadarHeader setPrimaryColorId(int colorId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only a still dot is drawn here, unlike the library's header, which draws a bezier wave
        // and a radar animation.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getHeight() / 6f, accentPaint);
    }
}

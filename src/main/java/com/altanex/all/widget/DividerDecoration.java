/*
 * An item decoration for a one-directional list that reserves room after each item and paints a
 * one-pixel line from the theme's list divider drawable. The orientation picks the axis. Vertical
 * lists get a line under each child across the inner width, and horizontal lists get a line to the
 * right of each child across the inner height. Offsets and padding shorten the line at its ends,
 * and enableFirst can skip the first attached child.
 */
package com.altanex.all.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;
    private float density = 1.0F;
    /**
     * The platform's list divider attribute, resolved against the context's theme in the
     * constructor.
     */
    private static final int[] ATTRS = new int[]{ android.R.attr.listDivider };
    private Drawable mDivider;
    private int mOrientation;
    private boolean enableFirst;
    /**
     * padding trims both ends of the line, startOffset only the start and endOffset only the end.
     */
    private int startOffset, endOffset, padding = 0;

    public DividerDecoration(Context context, int orientation) {
        this(context, orientation, true, 0, 0);
    }

    public DividerDecoration(Context context, int orientation, boolean enableFirst, int startOffset, int endOffset) {
        this(context, orientation, enableFirst, startOffset, endOffset, 0);
    }

    public DividerDecoration(Context context, int orientation, int startOffset, int endOffset) {
        this(context, orientation, true, startOffset, endOffset);
    }

    /**
     * Every other constructor ends here; the shorter forms default enableFirst to true and the
     * offsets and padding to 0. Orientation is validated last and throws IllegalArgumentException
     * for any value other than 0 or 1.
     */
    public DividerDecoration(Context context, int orientation, boolean enableFirst, int startOffset, int endOffset, int padding) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        this.mDivider = styledAttributes.getDrawable(0);
        this.enableFirst = enableFirst;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.padding = padding;
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        this.density = dm.density;
        styledAttributes.recycle();
        setOrientation(orientation);
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop() + startOffset + padding;
        // Example: height 800, no parent padding, startOffset 10, endOffset 20 and padding 4 give
        // top 14 and bottom 776.
        final int bottom = parent.getHeight() - parent.getPaddingBottom() - endOffset - padding;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Index 0 is the first child currently attached, not necessarily adapter position 0.
            // After scrolling, the skipped line belongs to whichever item is at the start.
            if (i == 0 && !enableFirst ) {
                continue;
            }
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            // Lines are one pixel wide whatever the drawable's intrinsic width. Only the space
            // reserved in getItemOffsets uses that width.
            final int right = left + 1;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft() + startOffset + padding;
        final int right = parent.getWidth() - parent.getPaddingRight() - endOffset - padding;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (i == 0 && !enableFirst) {
                continue;
            }
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just under the child's bottom margin, inside the gap that
            // getItemOffsets reserved.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + 1;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    public Drawable getDivider() {
        return mDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            // Every item, the last one included, gets this space. A drawable with no intrinsic
            // size reports -1 here.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Replacing the drawable changes both what is painted and the gap that getItemOffsets
     * reserves.
     */
    public void setDivider(Drawable divider) {
        mDivider = divider;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }
}

/*
 * Spaces and divides the items of a LinearLayoutManager list in either orientation. setItemOffsets
 * gives every item a leading gap along the scroll axis and gaps on both sides across it, plus a
 * trailing gap for the final adapter item. When a divider color is set, drawDecoration paints the
 * divider into the gap after each visible child except the last one on screen.
 */
package com.altanex.all.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearSpacingDecoration extends BaseSpacingDecoration {
    public LinearSpacingDecoration(int horizontalSpacing, int verticalSpacing, int backgroundColor) {
        super(horizontalSpacing, verticalSpacing, backgroundColor);
    }

    @Override
    public void drawDecoration(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The cast means this decoration works only with a LinearLayoutManager or a subclass of
        // it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (divider == null || layoutManager.getChildCount() == 0) return;
        final int childCount = parent.getChildCount();
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL  ) {
            // Stopping before the last child skips the line below the last visible item.
            for (int i = 0; i < childCount - 1; i++) {
                View view = parent.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                // 分隔线距离top的距离
                float top = (layoutManager.getTopDecorationHeight(view) + 1 - verticalSpacing) / 2;
                int left = layoutManager.getLeftDecorationWidth(view);
                // Both ends are inset by the left decoration width, so the line matches the item
                // width when the left and right offsets are equal.
                int right = parent.getWidth() - layoutManager.getLeftDecorationWidth(view);
                int topDistance = (int) (view.getBottom() + top);
                int bottomDistance = topDistance + verticalSpacing;
                divider.setBounds(left, topDistance, right, bottomDistance);
                divider.draw(c);
            }
        } else {
            for (int i = 0; i < childCount - 1; i++) {
                View view = parent.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                float left = (layoutManager.getLeftDecorationWidth(view) + 1 - horizontalSpacing) / 2;
                int leftDistance = (int) (view.getRight() + left);
                int right = leftDistance + horizontalSpacing;

                int top = layoutManager.getTopDecorationHeight(view);
                int bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(view);
                divider.setBounds(leftDistance, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    @Override
    public void setItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (linearLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // Only the final adapter item gets a trailing gap, since every other trailing gap is
            // already the next item's leading offset.
            if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                outRect.bottom = verticalSpacing;
            }
            outRect.top = verticalSpacing;
            outRect.left = outRect.right = horizontalSpacing;
        } else {
            if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                outRect.right = horizontalSpacing;
            }
            outRect.top=outRect.bottom=verticalSpacing;
            outRect.left=horizontalSpacing;
        }
    }
}

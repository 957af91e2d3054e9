/*
 * Reserves spacing around the items of a StaggeredGridLayoutManager using the grid rules. In a
 * vertical layout every item gets left and bottom spacing, the first row also gets top spacing and
 * the last column also right spacing; a horizontal layout swaps the roles. It paints nothing, so
 * the gaps show whatever lies behind the items.
 */
package com.altanex.all.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredSpacingDecoration extends BaseSpacingDecoration {
    public StaggeredSpacingDecoration(int horizontalSpacing, int verticalSpacing, int backgroundColor) {
        super(horizontalSpacing, verticalSpacing, backgroundColor);
    }

    @Override
    void setItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();

        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        int position = parent.getChildAdapterPosition(view);

        int spanCount = staggeredGridLayoutManager.getSpanCount();

        // A full-span item is treated as covering every span. For example, a full-span item at
        // position 0 with 2 spans gives 0 + 2 - 1 < 2 and counts as first row.
        int spanSize = lp.isFullSpan() ? staggeredGridLayoutManager.getSpanCount() : 1;

        if (staggeredGridLayoutManager.getOrientation()==StaggeredGridLayoutManager.VERTICAL){
            // Uses the adapter position alone, so an item counts as first row only when its
            // position plus its width still fits within spanCount.
            if (position + spanSize - 1 < spanCount) {// 如果是第一行
                outRect.top = verticalSpacing;
            }

            if ((lp.getSpanIndex() + spanSize == spanCount)) {// 如果是最右列
                outRect.right = horizontalSpacing;
            }

            outRect.bottom = verticalSpacing;

            outRect.left = horizontalSpacing;
        }else {
            // 如果是第一列
            if (position + spanSize - 1 < spanCount) {
                outRect.left = horizontalSpacing;
            }

            // 如果是最下行
            if ((lp.getSpanIndex() + spanSize == spanCount)) {
                outRect.bottom = verticalSpacing;
            }

            outRect.right = horizontalSpacing;

            outRect.top = verticalSpacing;
        }


    }

    @Override
    void drawDecoration(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }
}

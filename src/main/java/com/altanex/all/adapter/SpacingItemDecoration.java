/*
 * A public ItemDecoration that picks a layout-specific spacing strategy on first use and forwards
 * offset and drawing calls to it. A GridLayoutManager gets the grid strategy, a
 * StaggeredGridLayoutManager the staggered one, and any other manager the linear one.
 */
package com.altanex.all.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private BaseSpacingDecoration delegate;
    private int horizontalSpacing;//分割线宽度
    private int verticalSpacing;
    /**
     * Left at 0 by the two-argument constructor, which leaves the strategies without a divider, so
     * only gaps are reserved.
     */
    private int backgroundColor;//背景颜色

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing, int backgroundColor) {
        this(horizontalSpacing, verticalSpacing);
        this.backgroundColor = backgroundColor;
    }

    private BaseSpacingDecoration createDecoration(RecyclerView.LayoutManager layoutManager) {
        // The grid test comes first because GridLayoutManager extends LinearLayoutManager.
        if (layoutManager instanceof GridLayoutManager) {
            return new GridSpacingDecoration(horizontalSpacing, verticalSpacing, backgroundColor);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return new StaggeredSpacingDecoration(horizontalSpacing, verticalSpacing, backgroundColor);
        } else {
            return new LinearSpacingDecoration(horizontalSpacing, verticalSpacing, backgroundColor);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The strategy is built once from the manager present at the first call and kept
        // afterwards, even if the layout manager is later replaced.
        if (delegate == null) {
            delegate = createDecoration(parent.getLayoutManager());
        }
        delegate.setItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (delegate == null) {
            delegate = createDecoration(parent.getLayoutManager());
        }
        delegate.drawDecoration(c, parent, state);
        super.onDraw(c, parent, state);
    }

}

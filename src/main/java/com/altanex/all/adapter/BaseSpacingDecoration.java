/*
 * Holds the spacing sizes and optional divider shared by the grid, linear and staggered
 * decorations, which SpacingItemDecoration selects and then calls for offsets and drawing.
 */
package com.altanex.all.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSpacingDecoration {
    protected Drawable divider;//分割线背景
    protected int horizontalSpacing;//分割线宽度
    protected int verticalSpacing;

    public BaseSpacingDecoration(int horizontalSpacing, int verticalSpacing, int backgroundColor) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        // A color of 0 leaves divider null, and the grid and linear draw methods then return
        // without painting, so only the gaps remain.
        if (backgroundColor != 0) {
            divider = new ColorDrawable(backgroundColor);
        }
    }

    // 为条目设置间隔
    abstract void setItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    // 绘制间隔.目前StaggeredGridLayoutManager 没有draw
    abstract void drawDecoration(Canvas c, RecyclerView parent, RecyclerView.State state);

}

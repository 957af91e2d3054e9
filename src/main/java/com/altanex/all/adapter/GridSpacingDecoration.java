/*
 * Reserves and paints gaps for a GridLayoutManager in either orientation. In a vertical grid,
 * setItemOffsets gives every item left and bottom spacing, the first row also top spacing and the
 * last column also right spacing; a horizontal grid swaps rows and columns. When a divider color
 * is set, drawDecoration fills those gaps. It paints one full-width line above each later row,
 * starting from that row's leftmost item, and a short segment to the right of each item outside
 * the last column; the horizontal branch mirrors this.
 */
package com.altanex.all.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends BaseSpacingDecoration {
    public GridSpacingDecoration(int horizontalSpacing, int verticalSpacing, int backgroundColor) {
        super(horizontalSpacing, verticalSpacing, backgroundColor);
    }

    @Override
    public void drawDecoration(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // Both methods cast the layout manager, so this decoration needs a RecyclerView driven by
        // a GridLayoutManager.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();

        GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();

        if (divider == null || gridLayoutManager.getChildCount() == 0)
            return;

        final int spanCount = gridLayoutManager.getSpanCount();

        final int childCount = parent.getChildCount();

        //如果是竖直的
        if (gridLayoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

                int childPosition = parent.getChildAdapterPosition(child);

                int spanSize = spanSizeLookup.getSpanSize(childPosition);// 获取占的列数

                int spanIndex = spanSizeLookup.getSpanIndex(childPosition, gridLayoutManager.getSpanCount());// 获取所在的列位置

                // 分隔线相对装饰区域的偏移
                float horizontalDetal = (gridLayoutManager.getLeftDecorationWidth(child) + 1 - horizontalSpacing) / 2;

                float verticalDetal = (gridLayoutManager.getBottomDecorationHeight(child) + 1 - verticalSpacing) / 2;

                // True only for items whose span ends within the first row, the same test
                // setItemOffsets uses. With 3 spans, position 2 of size 1 gives 3 <= 3 and counts
                // as first row, while position 3 gives 4 and does not.
                boolean nextSpanSize = (childPosition + spanSize) <= gridLayoutManager.getSpanCount();

                // 不是首行并且是最左边的，则画整行上方的分隔线
                if (!nextSpanSize && spanIndex == 0) {
                    int left = gridLayoutManager.getLeftDecorationWidth(child);
                    int right = parent.getWidth() - gridLayoutManager.getLeftDecorationWidth(child);
                    // The line sits in the gap just above the child. With a zero offset and
                    // verticalSpacing 10, a child at top 100 gets a band from 90 to 100, the space
                    // left by the previous row's bottom offset.
                    int top = (int) (child.getTop() - verticalDetal) - verticalSpacing;
                    int bottom = top + verticalSpacing;

                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }

                //如果不是最右边就画右面
                if (!(spanIndex + spanSize == spanCount)) {
                    // Starts at the child's right edge and covers the next item's left offset,
                    // since only the last column reserves right spacing.
                    int left = (int) (child.getRight() + horizontalDetal);
                    int right = left + horizontalSpacing;
                    int top = child.getTop();
                    // 不是首行时向上延伸到上一行的间隔
                    if (childPosition + spanSize - 1 >= spanCount) {
                        top = (int) (top - verticalDetal);
                    }
                    int bottom = (int) (child.getBottom() + verticalDetal);
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        } else {//水平排列
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

                int childPosition = parent.getChildAdapterPosition(child);

                int spanSize = spanSizeLookup.getSpanSize(childPosition);// 获取占的行数

                int spanIndex = spanSizeLookup.getSpanIndex(childPosition, gridLayoutManager.getSpanCount());// 获取所在的行位置

                // 分隔线相对装饰区域的偏移
                float horizontalDetal = (gridLayoutManager.getRightDecorationWidth(child) + 1 - horizontalSpacing) / 2;

                float verticalDetal = (gridLayoutManager.getTopDecorationHeight(child) + 1 - verticalSpacing) / 2;

                boolean nextSpanSize = (childPosition + spanSize) <= gridLayoutManager.getSpanCount();

                // 不是首列并且是最上边的，则画整列左侧的分隔线
                if (!nextSpanSize && spanIndex == 0) {
                    int left = (int) (child.getLeft() - horizontalDetal) - horizontalSpacing;
                    int right = left + horizontalSpacing;
                    int top = gridLayoutManager.getTopDecorationHeight(child);
                    int bottom = parent.getHeight() - gridLayoutManager.getTopDecorationHeight(child);
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }

                //如果不是最下边就画下面
                if (!(spanIndex + spanSize == spanCount)) {
                    // This segment fills the gap below the child, which the next item's top offset
                    // provides.
                    int left = child.getLeft();
                    // 不是首列时向左延伸到上一列的间隔
                    if (childPosition + spanSize - 1 >= spanCount) {
                        left = (int) (left - horizontalDetal);
                    }
                    // The right bound uses the horizontal offset; top and bottom use the vertical
                    // offset and spacing.
                    int right = (int) (child.getRight() + horizontalDetal);
                    int top = (int) (child.getBottom() + verticalDetal);
                    int bottom = top + verticalSpacing;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        }
    }

    @Override
    public void setItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();

        GridLayoutManager.LayoutParams gridLayoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        int childPosition = parent.getChildAdapterPosition(view);

        int spanCount = gridLayoutManager.getSpanCount();

        // 注意：ItemDecoration的offset会影响Item的位置
        if (gridLayoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            //如果childPosition + gridLayoutParams.getSpanSize() - 1 < spanCount 说明当前行为顶行
            if (childPosition + gridLayoutParams.getSpanSize() - 1 < spanCount) {
                outRect.top = verticalSpacing;
            }
            // An item whose span ends at spanCount is in the last column. For example, with 3
            // spans, index 1 and size 2 end at 3 and get right spacing.
            if ((gridLayoutParams.getSpanIndex() + gridLayoutParams.getSpanSize() == spanCount)) {
                outRect.right = horizontalSpacing;
            }

            // Every item reserves left and bottom spacing, so each gap between columns or rows is
            // exactly one spacing wide.
            outRect.bottom = verticalSpacing;

            outRect.left = horizontalSpacing;
        } else {

            //如果childPosition + gridLayoutParams.getSpanSize() - 1 < spanCount 说明当前列为首列
            if (childPosition + gridLayoutParams.getSpanSize() - 1 < spanCount) {
                outRect.left = horizontalSpacing;
            }
            // In a horizontal grid the spans run down the screen, so a span ending at spanCount
            // marks the bottom row.
            if ((gridLayoutParams.getSpanIndex() + gridLayoutParams.getSpanSize() == spanCount)) {
                outRect.bottom = verticalSpacing;
            }

            outRect.right = horizontalSpacing;

            outRect.top = verticalSpacing;
        }
    }
}

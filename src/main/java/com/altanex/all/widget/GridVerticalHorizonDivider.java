/*
 * Spaces out and draws grid lines for a RecyclerView laid out by a GridLayoutManager.
 * getItemOffsets gives every cell a top and left gap and adds a closing gap on the last column and
 * the last row, so the outer edges get the same spacing as the inner gaps. onDraw paints lines
 * into those gaps: one long line per row, or per column when scrolling sideways, plus short
 * separators between neighbouring cells. Both methods find the last row from the total item count
 * and the span count, and reckon columns as position modulo span count.
 */
package com.altanex.all.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridVerticalHorizonDivider extends RecyclerView.ItemDecoration {
    /**
     * Stays null when the colour passed in is 0. In that case only spacing is applied and onDraw
     * draws nothing.
     */
    protected Drawable mDivider;
    /**
     * topBottom is the gap and line thickness between rows, and leftRight is the same between
     * columns, both in pixels.
     */
    private int topBottom, leftRight;

    public GridVerticalHorizonDivider(int topBottom, int leftRight, int color) {
        this.topBottom = topBottom;
        this.leftRight = leftRight;
        if (color != 0)
            this.mDivider = new ColorDrawable(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // The parent must use a GridLayoutManager, because any other manager fails this cast.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int childCount = layoutManager.getItemCount();
        // The number of items in an incomplete final row; 0 means the last row is full. Example:
        // 10 items with span 4 give 2.
        int extra = childCount % layoutManager.getSpanCount();
        int childPosition = parent.getChildAdapterPosition(view);



        // StaggeredGridLayoutManager.VERTICAL has the same value as a grid's vertical orientation.
        if (layoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
            // Marks the last row. With 10 items and span 4, extra is 2 and positions above 7 (8
            // and 9) get a bottom gap. With 8 items, extra is 0 and positions 4 to 7 qualify.
            if (extra == 0 && childPosition > childCount - layoutManager.getSpanCount() - 1) {
                outRect.bottom = topBottom;
            } else if (extra != 0 && childPosition > childCount - extra - 1) {
                outRect.bottom = topBottom;
            }

            // The last column (positions 3, 7 and so on for span 4) gets a right gap that closes
            // the row edge.
            if ((childPosition + 1) % layoutManager.getSpanCount() == 0) {
                outRect.right = leftRight;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
        } else {
            // Horizontal scrolling swaps the axes. The final group of positions closes with a
            // right gap, and each span-th item closes with a bottom gap.
            if (extra == 0 && childPosition > childCount - layoutManager.getSpanCount() - 1) {
                outRect.right = leftRight;
            } else if (extra != 0 && childPosition > childCount - extra - 1) {
                outRect.right = leftRight;
            }

            if ((childPosition + 1) % layoutManager.getSpanCount() == 0) {
                outRect.bottom = topBottom;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        // There is nothing to draw without a colour or without attached children.
        if (mDivider == null || layoutManager.getChildCount() == 0) {
            return;
        }
        int childCount = layoutManager.getItemCount();
        int extra = childCount % layoutManager.getSpanCount();

        int left = 0, top = 0, right = 0, bottom = 0, position = 0;
        RecyclerView.LayoutParams params;
        int childCounts = parent.getChildCount();


        if (layoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
            /**
             * 处理竖直滚动
             */

            for (int i = 0; i < childCounts; i++) {
                final View child = parent.getChildAt(i);
                params = (RecyclerView.LayoutParams) child.getLayoutParams();

                position = parent.getChildAdapterPosition(child);

                // Centres the line inside whatever left space is reserved for the child. With only
                // this decoration that width equals leftRight and the result is 0. Example: a left
                // decoration of 12 and leftRight of 4 give 4. The integer division happens before
                // the float conversion.
                float dividerLeft = (layoutManager.getLeftDecorationWidth(child) - leftRight) / 2;
                float dividerTop = (layoutManager.getTopDecorationHeight(child) - topBottom) / 2;

                boolean isLastRow = false;
                // The same last-row test as in getItemOffsets, used here to stop lines from
                // running past the final row.
                if (extra == 0) {
                    isLastRow = position > childCount - layoutManager.getSpanCount() - 1;
                } else if (position > childCount - extra - 1) {
                    isLastRow = true;
                }

                // Drawn once per row, from its first-column child, as a line across the whole
                // width under that row. With a span count of 1 the remainder is never 1, so no
                // such line is drawn.
                if ((position + 1) % layoutManager.getSpanCount() == 1 && !isLastRow) {
                    left = layoutManager.getLeftDecorationWidth(child);
                    right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                    top = (int) (child.getBottom() + params.bottomMargin + dividerTop);
                    bottom = top + topBottom;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }

                boolean ifLeftDivider = false;
                boolean ifBottomDivider = false;
                // A separator goes right of a cell in two cases: the cell is not in the last
                // column and there are more items than columns, or it is not the last item and
                // there are fewer. When the item count equals the span count, neither case
                // applies. Example: span 4 and 3 items give separators after positions 0 and 1.
                if (childCount > layoutManager.getSpanCount() && (position + 1) % layoutManager.getSpanCount() != 0) {
                    ifLeftDivider = true;
                }
                if (childCount < layoutManager.getSpanCount() && (position + 1) != childCount) {
                    ifBottomDivider = true;
                }

                if (ifLeftDivider || ifBottomDivider) {
                    left = (int) (child.getRight() + params.rightMargin + dividerLeft);
                    right = left + leftRight;
                    top = child.getTop() + params.topMargin;
                    // In rows after the first, the line extends up through the row gap; in rows
                    // before the last, it extends down. Vertical and horizontal lines therefore
                    // join.
                    if (position > layoutManager.getSpanCount() - 1) {
                        top = (int) (top - dividerTop);
                    }
                    bottom = child.getBottom() - params.bottomMargin;
                    if (!isLastRow) {
                        bottom = (int) (bottom + dividerTop);
                    }
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        } else {
            /**
             * 处理水平滚动
             */
            for (int i = 0; i < childCounts; i++) {
                final View child = parent.getChildAt(i);
                params = (RecyclerView.LayoutParams) child.getLayoutParams();
                position = parent.getChildAdapterPosition(child);

                float dividerLeft = (layoutManager.getLeftDecorationWidth(child) - leftRight) / 2;
                float dividerTop = (layoutManager.getTopDecorationHeight(child) - topBottom) / 2;

                boolean isLastRow = false;
                if (extra == 0) {
                    isLastRow = position > childCount - layoutManager.getSpanCount() - 1;
                } else if (position > childCount - extra - 1) {
                    isLastRow = true;
                }

                // When scrolling sideways, the first child of each group draws a full-height line
                // to the right of its column, except in the final group.
                if ((position + 1) % layoutManager.getSpanCount() == 1 && !isLastRow) {
                    left = (int) (child.getRight() + params.rightMargin + dividerLeft);
                    right = left + leftRight;
                    top = layoutManager.getTopDecorationHeight(child);
                    bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }

                boolean ifLeftDivider = false;
                boolean ifBottomDivider = false;
                // Same rules as the vertical branch with the axes swapped. The separator runs
                // under the cell and is stretched left and right into the column gaps.
                if (childCount > layoutManager.getSpanCount() && (position + 1) % layoutManager.getSpanCount() != 0) {
                    ifLeftDivider = true;
                }
                if (childCount < layoutManager.getSpanCount() && (position + 1) != childCount) {
                    ifBottomDivider = true;
                }

                if (ifLeftDivider || ifBottomDivider) {
                    left = child.getLeft() + params.leftMargin;
                    if (position > layoutManager.getSpanCount() - 1) {
                        left = (int) (left - dividerLeft);
                    }
                    right = child.getRight() - params.rightMargin;
                    if (!isLastRow) {
                        right = (int) (right + dividerLeft);
                    }
                    top = (int) (child.getBottom() + params.bottomMargin + dividerTop);
                    bottom = top + topBottom;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }


        }

    }
}

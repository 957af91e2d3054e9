/*
 * Compound view with a title over a RecyclerView grid of CheckBoxEntity cells that shares one list
 * with its adapter. init reads the styled attributes, inflates the layout into itself and wires
 * the grid. initData refills the shared list. Taps handled by the adapter change the flags in that
 * same list, so getSeleted reads the current choice without any callback.
 */
package com.altanex.all.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.CheckBoxEntity;
import com.altanex.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选一: a title over a grid of options of which one can be selected. Reads the same attributes
 * as CheckBoxTitleGridView (column count, title, title colour and size).
 */
public class MultCheckBoxSelectOneView extends LinearLayout {
    /**
     * The adapter holds this same list instance. It is therefore refilled in place and never
     * replaced, or the adapter would keep showing the old list.
     */
    private final List<CheckBoxEntity> data = new ArrayList<>();
    private TextView tv_title;
    private MultiCheckBoxSeletedOneItemAdapter adapter;

    public MultCheckBoxSelectOneView(Context context) {
        super(context);
        init(context, null);
    }

    public MultCheckBoxSelectOneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultCheckBoxSelectOneView);
        // Defaults when an attribute is absent: 4 columns, a black title and text size 12. A
        // missing title string gives an empty title.
        int columnCount = a.getInteger(0, 4);
        String title = a.getString(2);
        int titleColor = a.getColor(3, Color.BLACK);
        float titleTextSize = a.getFloat(4, 12);
        a.recycle();

        // Inflated with this view as parent and attached, so the title and grid become this view's
        // children.
        View layout = LayoutInflater.from(context).inflate(R.layout.view_check_boxs, this, true);
        tv_title = layout.findViewById(R.id.tv_title);
        tv_title.setTextColor(titleColor);
        tv_title.setTextSize(titleTextSize);
        tv_title.setText(title);

        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);
        adapter = new MultiCheckBoxSeletedOneItemAdapter(context, data);
        recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 5 dp gaps between cells and around the outside of the grid.
        recyclerView.addItemDecoration(new AdvGridVerticalHorizonSpace(
                ScreenUtils.dpToPxInt(context, 5), ScreenUtils.dpToPxInt(context, 5), true));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The entities are shown as given, with their own selected flags; the caller's list positions
     * are the positions the listener gets.
     */
    public void initData(String title, List<CheckBoxEntity> entities) {
        tv_title.setText(title);
        // The entity objects themselves are kept, not copied, so taps change the selected flags on
        // the caller's objects. A null list throws here.
        data.clear();
        data.addAll(entities);
        adapter.notifyDataSetChanged();
    }

    /**
     * The selected option, or null when none is.
     */
    public CheckBoxEntity getSeleted() {
        // Returns the first entity whose flag is true, and a null flag counts as unselected.
        // Because initData accepts several flagged entities, the earliest one in list order wins.
        for (CheckBoxEntity entity : data) {
            if (entity.getSelected() != null && entity.getSelected()) {
                return entity;
            }
        }
        return null;
    }

    /**
     * The listener gets the position only after the adapter has already moved the selection.
     */
    public void setListener(MultiCheckBoxSeletedOneItemAdapter.ItemOperationListener listener) {
        adapter.setItemOperationListener(listener);
    }
}

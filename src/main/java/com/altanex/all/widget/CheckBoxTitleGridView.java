/*
 * A titled grid of checkable items whose selection rules depend on a mode read from XML
 * attributes. Mode 0 keeps exactly one item selected. Any other value lets several items be
 * selected next to a special "全部" item that stands for all of them. init inflates the layout,
 * builds a grid with the column count from the attributes and registers this view as the adapter's
 * click listener. Each tap arrives in onItemClick, which rewrites the selected flags on the shared
 * data list, refreshes the adapter and then passes the position to the optional outer listener;
 * getSeleted reads the result back from that same list.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import com.app.all.R;
import com.altanex.dao.entity.CheckBoxEntity;
import com.altanex.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选一
 * 一行多列并且显示标题
 * <p>
 * 处理模式，目前有两种：
 * （1）单选
 * <p>
 * （2）多选
 */
public class CheckBoxTitleGridView extends LinearLayout implements CheckBoxGridItemAdapter.ItemOperationListener {

    /**
     * Grid column count. It defaults to 4 and is replaced by the styled attribute at index 0 in
     * init.
     */
    private int columeCount = 4;
    /**
     * 0 means single selection. Any other value runs the multi-select branches in onItemClick and
     * getSeleted.
     */
    private int mode = 0;

    /**
     * This same list instance is handed to the adapter in init. Afterwards it is only cleared and
     * refilled, never reassigned.
     */
    private List<CheckBoxEntity> data = new ArrayList<CheckBoxEntity>();
    private TextView tv_title;
    private RecyclerView recyclerView;
    private CheckBoxGridItemAdapter adapter;
    private int mTitleColor;
    /**
     * Told about each tap after the selection has been applied. It may stay null.
     */
    private ItemOperationListener operationListener;

    public CheckBoxTitleGridView(Context context) {
        super(context);
        init(context, null, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are read by index within the MultCheckBoxSelectOneView styleable: 0 is the
        // column count, 1 the mode, 2 the title, 3 the title text colour and 4 the title text size
        // as a float.
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.MultCheckBoxSelectOneView, defStyleAttr, 0);

        mTitleColor = a.getColor(3, Color.BLACK);
        columeCount = a.getInteger(0, 4);
        mode = a.getInteger(1, 0);

        float titleTextSize = a.getFloat(4, 12);
        String title = a.getString(2);
        // Recycled only after every value has been copied out, because the array may not be read
        // after recycle.
        a.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.view_check_boxs, this, true);

        tv_title = layout.findViewById(R.id.tv_title);
        tv_title.setTextColor(mTitleColor);
        tv_title.setTextSize(titleTextSize);
        tv_title.setText(title);

        recyclerView = layout.findViewById(R.id.recyclerView);
        adapter = new CheckBoxGridItemAdapter(context, data);
        // The column count is passed as a plain int, so changing columeCount after init does not
        // reach this layout manager.
        GridLayoutManager linearLayoutManager1 = new GridLayoutManager(context, columeCount);
        recyclerView.setLayoutManager(linearLayoutManager1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(
                new AdvGridVerticalHorizonSpace(
                        ScreenUtils.dpToPxInt(context, 5),
                        ScreenUtils.dpToPxInt(context, 5), true));

        // Routes the adapter's item taps into onItemClick below.
        adapter.setItemOperationListener(this);

        recyclerView.setAdapter(adapter);
    }

    public CheckBoxTitleGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CheckBoxTitleGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);

    }

    /**
     * In mode 0 this returns the first selected value, or null when nothing is selected; otherwise
     * it returns a list of all selected values. The "全部" item is left out by title, ignoring case,
     * and a null flag counts as unselected. Example: in multi mode, 全部(on) and A(off) give an
     * empty list.
     */
    public Object getSeleted() {
        if (mode == 0) {
            Optional seleted = Stream.of(data)
                    .filter(item -> !item.getTitle().equalsIgnoreCase("全部")
                            && item.getSelected() != null
                            && item.getSelected()).findFirst();
            if (seleted.isPresent()) {
                return ((CheckBoxEntity) seleted.get()).getValue();
            }
            return null;
        } else {
            return Stream.of(data)
                    .filter(item -> !item.getTitle().equalsIgnoreCase("全部")
                            && item.getSelected() != null
                            && item.getSelected())
                    .map(item -> item.getValue())
                    .toList();


        }
    }

    /**
     * Replaces the title and the whole item list in place, then redraws every row. The new
     * entities keep whatever selected flags they already carry.
     */
    public void initData(String title, List<? extends CheckBoxEntity> dd) {
        tv_title.setText(title);
        data.clear();
        data.addAll(dd);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        // The position comes from the adapter and indexes the shared list, so it must lie within
        // the current data size.
        CheckBoxEntity entity = data.get(position);
        //单选模式
        if (mode == 0) {
            // Tapping an already selected item in single mode changes nothing and skips the
            // adapter refresh, but the outer listener is still called.
            if (entity.getSelected() != null && entity.getSelected()) {
                //当前已经是选中状态，不用处理
            } else {
                //置为所有都是false,然后选择的为true
                for (CheckBoxEntity item : data) {
                    item.setSelected(false);
                }

                entity.setSelected(true);
                adapter.notifyDataSetChanged();
            }
        } else {
            // The "全部" item is recognised by a null value together with the exact title. An item
            // that matches only one of the two is treated as ordinary.
            if (entity.getValue() == null && entity.getTitle().equals("全部")) {
                //点击了全部,置为所有都是false
                for (CheckBoxEntity item : data) {
                    item.setSelected(false);
                }
                entity.setSelected(true);
            } else {
                // Deselecting an ordinary item turns "全部" back on if nothing is left selected.
                // Example: with 全部(off), A(on) and B(off), tapping A sets A off, sum is 0, and 全部
                // becomes selected.
                if (entity.getSelected() != null && entity.getSelected()) {
                    entity.setSelected(false);
                    //如果还有非全部的按钮被选中,不处理;如果所有其他的非全部按钮都不被选中,那则将‘全部’按钮设置为选中
                    int sum = 0;
                    CheckBoxEntity allItem = null;
                    for (CheckBoxEntity item : data) {
                        if (item != null && item.getSelected() != null && item.getSelected()) {
                            sum++;
                        }

                        if (item.getValue() == null && item.getTitle().equals("全部")) {
                            //找出‘全部’按钮
                            allItem = item;
                        }
                    }

                    if (sum == 0 && allItem != null) {
                        allItem.setSelected(true);
                    }
                } else {
                    // Selecting an ordinary item. Only items with a non-null value are counted, so
                    // "全部" never adds to sum.
                    entity.setSelected(true);
                    //如果点击的时候，则判断所有非全部的按钮是否都被选中,如果是，则将所有的按钮置为false(除了全部按钮)
                    int sum = 0;
                    CheckBoxEntity allItem = null;
                    for (CheckBoxEntity item : data) {
                        if (item != null && item.getSelected() != null && item.getSelected() && item.getValue() != null) {
                            sum++;
                        }

                        if (item.getValue() == null && item.getTitle().equals("全部")) {
                            //找出‘全部’按钮
                            allItem = item;
                        }
                    }

                    // Example: five items, one of them "全部". After this tap, sum == 4 means every
                    // ordinary item is on, so they are all replaced by "全部" alone.
                    if (sum == data.size() - 1 && allItem != null) {
                        //所有非全部的按钮都被选中,将所有按钮置为false
                        for (CheckBoxEntity item : data) {
                            item.setSelected(false);
                        }
                        if (allItem != null) {
                            allItem.setSelected(true);
                        }
                    } else {
                        // Otherwise at least one ordinary item is now chosen, so "全部" is switched
                        // off and the two states stay exclusive.
                        if (allItem != null) {
                            allItem.setSelected(false);
                        }
                    }
                }
            }
            // Multi mode refreshes once after whichever branch ran, since each branch may have
            // changed several rows.
            adapter.notifyDataSetChanged();
        }

        // Called for every tap in both modes, after the selection state has been updated.
        if (operationListener != null) {
            operationListener.onItemClick(position);
        }
    }


    /**
     * This is separate from the adapter's interface of the same simple name, which this view
     * implements. This one is for code that uses the view.
     */
    public interface ItemOperationListener {
        void onItemClick(int position);
    }

    public void setOperationListener(ItemOperationListener operationListener) {
        this.operationListener = operationListener;
    }
}

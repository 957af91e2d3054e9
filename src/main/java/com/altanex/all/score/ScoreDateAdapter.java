/*
 * Top level of a three-tier score list: each row shows a date string and hosts a RecyclerView of
 * that date's categories through a CategoryAdapter, which in turn nests a ScoreItemAdapter for
 * each category. The adapter keeps the caller's list of dated entries and builds the child adapter
 * anew on every bind, so changes to the nested data appear when a row is rebound.
 */
package com.altanex.all.score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.UserScoreCategoryDate;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class ScoreDateAdapter extends BaseRecyclerAdapter<ScoreDateAdapter.DateViewHolder> {
    private List<UserScoreCategoryDate> dates;
    private Context context;

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public RecyclerView categoryList;
        /**
         * Only holders from onCreateViewHolder pass true and look up the date text and category
         * list; all others keep both fields null.
         */
        public DateViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                dateText = (TextView) itemView.findViewById(R.id.tv_date);
                categoryList = (RecyclerView)itemView.findViewById(R.id.recyclerView_category);
            }
        }
    }

    public ScoreDateAdapter(Context context, List<UserScoreCategoryDate> datas) {
        this.dates = datas;
        this.context = context;
    }

    public static interface DateItemListener {
        void onItemClick(int pos);
    }

    DateItemListener listener;
    public DateItemListener getItemOperationListener() {
        return listener;
    }

    public void setItemOperationListener(DateItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getAdapterItemCount() {
        // Null data yields zero rows rather than an error.
        return dates!=null?dates.size():0;
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position, boolean isHeader) {

        UserScoreCategoryDate item = dates.get(position);
        // The date is shown exactly as the entity stores it, with no formatting here.
        holder.dateText.setText(item.getScoreDate());

        // Each bind attaches a fresh vertical layout manager and CategoryAdapter, so a recycled
        // row never keeps the categories of the date it showed before; a null category list
        // renders as empty, since CategoryAdapter counts it as zero rows.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        holder.categoryList.setLayoutManager(mLayoutManager);
        CategoryAdapter categoryAdapter = new CategoryAdapter(context, item.getScoreCategories());
        holder.categoryList.setAdapter(categoryAdapter);

        bindItem(holder, position);
    }

    private void bindItem(DateViewHolder holder, final int pos) {
    }

    @Override
    public DateViewHolder getViewHolder(View view) {
        return new DateViewHolder(view, false);
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Uses the date row layout, which must contain tv_date and recyclerView_category for the
        // holder's lookups to find views.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_user_core_item,
                parent, false);
        DateViewHolder vh = new DateViewHolder(view, true);
        return vh;
    }
}

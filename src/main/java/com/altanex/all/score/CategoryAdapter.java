/*
 * Lists the score categories of one entry as rows. Each row shows the category name, the sum of
 * every score in the category divided by ten, and a nested list of its score items run by a
 * ScoreItemAdapter. Each bind builds a fresh layout manager and child adapter for the row's inner
 * RecyclerView. Tapping the sum text shows or hides that inner list.
 */
package com.altanex.all.score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import com.app.all.R;
import com.altanex.dao.entity.UserScore;
import com.altanex.dao.entity.UserScoreCategory;
import com.altanex.dao.entity.UserScoreItem;
import com.altanex.utils.NumberUtils;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class CategoryAdapter extends BaseRecyclerAdapter<CategoryAdapter.CategoryViewHolder> {
    private List<UserScoreCategory> categories;
    private Context context;

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView scoresText;
        public RecyclerView scoreList;
        /**
         * isItem is true only from onCreateViewHolder; a holder made through getViewHolder skips
         * the view lookups, so its three fields stay null.
         */
        public CategoryViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                nameText = (TextView) itemView.findViewById(R.id.tv_category);
                scoresText = (TextView) itemView.findViewById(R.id.tv_category_scores);
                scoreList = (RecyclerView)itemView.findViewById(R.id.recyclerView_score);
            }
        }
    }

    public CategoryAdapter(Context context, List<UserScoreCategory> datas) {
        this.categories = datas;
        this.context = context;
    }

    public static interface CategoryItemListener {
        void onItemClick(int pos);
    }

    CategoryItemListener listener;
    public CategoryItemListener getItemOperationListener() {
        return listener;
    }

    public void setItemOperationListener(CategoryItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getAdapterItemCount() {
        // A null category list counts as empty, so the adapter shows no rows instead of throwing.
        return categories!=null?categories.size():0;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position, boolean isItem) {
        UserScoreCategory item = categories.get(position);
        holder.nameText.setText(item.getCategoryName());
        // total of all user scores in this category
        int totalScore = item.getUserScoreItems()!=null?
                Stream.of(item.getUserScoreItems()).mapToInt(scoreItem ->
                        Stream.of(scoreItem.getUserScores()).mapToInt(score -> score.getScore()).sum())
                        .sum():0;
        // The int sum is cast to float before dividing, so scores 15 and 20 give 35, and 35/10f =
        // 3.5 goes to NumberUtils.formatOne, shown after a plus sign; a category whose item list
        // is null shows the formatted 0.
        holder.scoresText.setText("+" + NumberUtils.formatOne((float)totalScore/10));

        // A new layout manager and child adapter are made on every bind, because a recycled holder
        // may still be showing another category's items; setAdapter replaces the old adapter.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        holder.scoreList.setLayoutManager(mLayoutManager);
        ScoreItemAdapter scoreItemAdapter = new ScoreItemAdapter(context, item.getUserScoreItems());
        holder.scoreList.setAdapter(scoreItemAdapter);

        // Rebinding replaces the click listener, so the toggle always acts on this holder's own
        // inner list.
        bindToggleClick(holder, position);
    }

    private void bindToggleClick(CategoryViewHolder holder, final int pos) {
        holder.scoresText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visibility is changed only here, never in onBindViewHolder, so each tap flips
                // between VISIBLE and GONE starting from whatever state the holder's view already
                // has.
                if   (holder.scoreList.getVisibility() == View.VISIBLE){
                    holder.scoreList.setVisibility(View.GONE);
                } else {
                    holder.scoreList.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public CategoryViewHolder getViewHolder(View view) {
        return new CategoryViewHolder(view, false);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself; the holder
        // then resolves its views because isItem is true.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_user_core_item_category,
                parent, false);
        CategoryViewHolder vh = new CategoryViewHolder(view, true);
        return vh;
    }
}

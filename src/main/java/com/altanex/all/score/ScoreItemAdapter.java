/*
 * Innermost list of the score screens: one row per score item, showing its name and a short
 * summary built from the item's individual scores. Rows carry no nested lists and no click
 * handling; CategoryAdapter creates this adapter with a category's item list.
 */
package com.altanex.all.score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.UserScoreItem;
import com.altanex.utils.NumberUtils;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class ScoreItemAdapter extends BaseRecyclerAdapter<ScoreItemAdapter.ScoreItemViewHolder> {
    private List<UserScoreItem> items;
    private Context context;

    public static class ScoreItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView scoreText;
        /**
         * The two text views are looked up only when isItem is true, as onCreateViewHolder passes;
         * otherwise they stay null.
         */
        public ScoreItemViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                nameText = (TextView) itemView.findViewById(R.id.tv_score_name);
                scoreText = (TextView) itemView.findViewById(R.id.tv_score);
            }
        }
    }

    public ScoreItemAdapter(Context context, List<UserScoreItem> datas) {
        this.items = datas;
        this.context = context;
    }

    public static interface ScoreItemListener {
        void onItemClick(int pos);
    }

    ScoreItemListener listener;
    public ScoreItemListener getItemOperationListener() {
        return listener;
    }

    public void setItemOperationListener(ScoreItemAdapter.ScoreItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getAdapterItemCount() {
        // A null item list gives zero rows.
        return items!=null?items.size():0;
    }

    @Override
    public void onBindViewHolder(ScoreItemViewHolder holder, int position, boolean isHeader) {
        UserScoreItem item = items.get(position);
        // The row title comes from the item's category name field.
        holder.nameText.setText(item.getCategoryName());
        // Shows the first score divided by ten, then x and the number of scores: a first score of
        // 5 with three entries becomes a plus sign, formatOne(0.5), then x3. Each item needs at
        // least one score, since get(0) throws on an empty list.
        holder.scoreText.setText("+" + NumberUtils.formatOne((float)item.getUserScores().get(0).getScore()/10)+"x"+item.getUserScores().size());
        bindItem(holder, position);
    }


    private void bindItem(ScoreItemViewHolder holder, final int pos) {
    }

    @Override
    public ScoreItemViewHolder getViewHolder(View view) {
        return new ScoreItemViewHolder(view, false);
    }

    @Override
    public ScoreItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflates the per-score row layout unattached, so RecyclerView can add it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_user_core_item_category_score,
                parent, false);
        ScoreItemViewHolder vh = new ScoreItemViewHolder(view, true);
        return vh;
    }
}

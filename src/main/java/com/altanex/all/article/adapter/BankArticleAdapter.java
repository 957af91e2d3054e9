/*
 * Binds a list of BankArticle entries into recycler rows, each with a cover image loaded through
 * Glide and a title. In editable mode a row shows a radio selector; otherwise it shows a share
 * button instead. Row clicks and share clicks are passed by position to an optional
 * ItemOperationListener. A radio click clears every selected article, marks the clicked one and
 * redraws the list, so that path leaves one article selected. getSelectedArticle reads that flag
 * back from the same list the caller passed in, which the adapter keeps by reference.
 */
package com.altanex.all.article.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import com.bumptech.glide.Glide;
import com.app.all.R;
import com.altanex.dao.entity.BankArticle;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class BankArticleAdapter extends BaseRecyclerAdapter<BankArticleAdapter.ArticleViewHolder> {
    private List<BankArticle> articles;
    /**
     * Boxed flag that onBindViewHolder unboxes, so it must be non-null before any row is bound.
     */
    private Boolean editable;
    private Context context;
    public interface ItemOperationListener{
        void onItemClick(int position);
        void onShareClick(int position);
    }
    ItemOperationListener operationListener;
    public BankArticleAdapter(Context context, List<BankArticle> data, Boolean editable) {
        articles = data;
        this.editable = editable;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list reports zero rows instead of throwing.
        return articles!=null?articles.size():0;
    }
    public ItemOperationListener getItemOperationListener() {
        return operationListener;
    }
    @Override
    public void onBindViewHolder(ArticleViewHolder holder, final int position, boolean isItem) {
        BankArticle article = articles.get(position);
        Glide.with(context).load(article.getCoverUrl()).into(holder.cover);
        holder.title.setText(article.getTitle());
        // The radio and the share button are never visible together: editable shows only the
        // radio, read-only shows only the share button.
        holder.checkBox.setVisibility(editable?View.VISIBLE:View.GONE);
        holder.shareButton.setVisibility(editable?View.GONE:View.VISIBLE);
        // The checked state is synced only when the radio is visible; a hidden radio keeps
        // whatever state the recycled holder had.
        if(editable)holder.checkBox.setChecked(article.isSelected());
        // Listeners are re-attached on every bind because holders are recycled and each listener
        // captures the position of the row being bound.
        bindItemClicks(holder,position);
    }

    @Override
    public ArticleViewHolder getViewHolder(View view) {
        // Builds a holder with isItem false, so the view lookups are skipped and its view fields
        // stay null.
        return new ArticleViewHolder(view,false);
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i, boolean isItem) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_article_item,viewGroup,false);
        return new ArticleViewHolder(view,true);
    }

    public static class ArticleViewHolder extends RecyclerView.ViewHolder {
        private ImageView cover;
        private TextView title;
        private RadioButton checkBox;
        private Button shareButton;
        private View itemLayout;
        public ArticleViewHolder(View itemView,boolean isItem) {
            super(itemView);
            if(!isItem)return;
            itemLayout = itemView.findViewById(R.id.ll_item);
            cover = itemView.findViewById(R.id.iv);
            title = itemView.findViewById(R.id.tv);
            checkBox = itemView.findViewById(R.id.rb);
            shareButton = itemView.findViewById(R.id.tv_share);
        }
    }
    /**
     * Every listener captures the bound position, and clicks report that index, not the holder's
     * current adapter position.
     */
    private void bindItemClicks(ArticleViewHolder holder,final int position){
    holder.shareButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (operationListener!=null)operationListener.onShareClick(position);
        }
    });
    holder.itemLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (operationListener!=null)operationListener.onItemClick(position);
        }
    });
    holder.checkBox.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // single choice: clear the previous selection first
            Stream.of(articles).filter(article -> article.isSelected()).forEach(article -> {
                article.setSelected(false);
            });
            // After the loop has cleared all flags, only the tapped article is marked, which keeps
            // the choice single.
            articles.get(position).setSelected(true);
            // Redraws every row, not just the tapped one, so the previously selected row rebinds
            // with its radio unchecked.
            notifyDataSetChanged();
        }
    });
    }

    public BankArticle getSelectedArticle() {
        Optional<BankArticle> selected = Stream.of(articles).filter(article -> article.isSelected()).findFirst();
        // Returns the first selected article, or null when none is selected.
        return selected.isPresent()?selected.get():null;
    }

    public void setItemOperationListener(ItemOperationListener listener) {
        this.operationListener = listener;
    }
}

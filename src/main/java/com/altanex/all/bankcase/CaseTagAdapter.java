/*
 * Shows a list of BankCaseTag names as plain text rows in a RecyclerView, using the same create,
 * bind and listener pattern as the bank case list. Rows are inflated in onCreateViewHolder and
 * filled in onBindViewHolder from the list passed to the constructor. A tap on a whole row reports
 * its position to an optional CaseTagClickListener, and with none set the tap is ignored.
 */
package com.altanex.all.bankcase;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.BankCaseTag;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * 案例标签列表的RecyclerView适配器
 */
public class CaseTagAdapter extends BaseRecyclerAdapter<CaseTagAdapter.CaseTagViewHolder> {
    private Context context;
    CaseTagAdapter.CaseTagClickListener listener;
    private List<BankCaseTag> bankCaseTagList;

    public CaseTagAdapter(Context context, List<BankCaseTag> bankCaseTagList) {
        this.bankCaseTagList = bankCaseTagList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(CaseTagAdapter.CaseTagViewHolder holder, int position, boolean isItem) {
        BankCaseTag bankCaseTag = bankCaseTagList.get(position);
        holder.tagText.setText(bankCaseTag.getName());
        // Text and background colours are set again on every bind, so each row shows these colours
        // whatever a recycled view held before.
        holder.tagText.setTextColor(Color.parseColor("#474747"));
        holder.tagText.setBackgroundColor(Color.parseColor("#f6f6f6"));
        // Copied into a final local so the anonymous listener can capture the position this row
        // was bound at.
        final int pos = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // A null list yields zero rows.
        if (bankCaseTagList != null) return bankCaseTagList.size();
        return 0;
    }

    public CaseTagAdapter.CaseTagClickListener getItemOperationListener() {
        return listener;
    }

    @Override
    public CaseTagAdapter.CaseTagViewHolder getViewHolder(View view) {
        // Holders made here skip all view lookups and leave tagText null, which onBindViewHolder
        // would dereference.
        return new CaseTagAdapter.CaseTagViewHolder(view, false);
    }

    @Override
    public CaseTagAdapter.CaseTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_case_tag_item, parent,
                false);
        return new CaseTagAdapter.CaseTagViewHolder(view, true);
    }

    public void setItemOperationListener(CaseTagAdapter.CaseTagClickListener listener) {
        this.listener = listener;
    }

    public interface CaseTagClickListener {
        public void onItemClick(int position);
    }


    public static class CaseTagViewHolder extends RecyclerView.ViewHolder {
        private TextView tagText;

        public CaseTagViewHolder(View itemView, boolean init) {
            super(itemView);
            if (init) {
                tagText = (TextView) itemView.findViewById(R.id.tv);
            }
        }
    }
}

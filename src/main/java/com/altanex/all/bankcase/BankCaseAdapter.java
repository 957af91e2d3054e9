/*
 * Shows a list of BankCase records in a RecyclerView, one row per entry, with a Glide-loaded cover
 * image, the name, the industry name and a share button. The list is kept by reference from the
 * constructor; rows are inflated in onCreateViewHolder and filled in onBindViewHolder. Taps on the
 * share button or on the whole row are passed, with the row's position, to one optional
 * BankCaseClickListener set through setItemOperationListener.
 */
package com.altanex.all.bankcase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.app.all.R;
import com.altanex.dao.entity.BankCase;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * 银行案例列表的RecyclerView适配器
 */
public class BankCaseAdapter extends BaseRecyclerAdapter<BankCaseAdapter.BankCaseViewHolder> {
    private Context context;
    /**
     * May be null; while it is null, taps on rows and share buttons do nothing.
     */
    BankCaseAdapter.BankCaseClickListener listener;
    private List<BankCase> bankCaseList;

    public BankCaseAdapter(Context context, List<BankCase> bankCaseList) {
        this.bankCaseList = bankCaseList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BankCaseAdapter.BankCaseViewHolder holder, int position, boolean isItem) {
        // There is no null or range check here, so position must be below getAdapterItemCount().
        BankCase bankCase = bankCaseList.get(position);
        Glide.with(context).load(bankCase.getCoverUrl()).into(holder.coverImage);
        holder.nameText.setText(bankCase.getName());
        holder.industryText.setText(bankCase.getIndustryName());
        // Both listeners are replaced on each bind, so a recycled holder reports the position of
        // the row it now shows, as captured at bind time.
        bindClickListeners(holder, position);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows.
        if (bankCaseList != null) return bankCaseList.size();
        return 0;
    }

    public BankCaseAdapter.BankCaseClickListener getItemOperationListener() {
        return listener;
    }

    @Override
    public BankCaseAdapter.BankCaseViewHolder getViewHolder(View view) {
        // With init false no view is looked up and every holder field stays null, so a holder made
        // here cannot go through onBindViewHolder, which uses those fields.
        return new BankCaseAdapter.BankCaseViewHolder(view, false);
    }

    @Override
    public BankCaseAdapter.BankCaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_case_item, parent,
                false);
        return new BankCaseAdapter.BankCaseViewHolder(view, true);
    }

    private void bindClickListeners(BankCaseAdapter.BankCaseViewHolder holder, final int position) {
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onShareClick(position);
            }
        });
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(position);
            }
        });
    }

    public void setItemOperationListener(BankCaseAdapter.BankCaseClickListener listener) {
        this.listener = listener;
    }

    public interface BankCaseClickListener {
        public void onShareClick(int position);

        public void onItemClick(int position);
    }


    /**
     * Caches the row's child views, found once when init is true, so binding needs no repeated
     * findViewById calls.
     */
    public static class BankCaseViewHolder extends RecyclerView.ViewHolder {

        private View itemLayout;
        private ImageView coverImage;
        private TextView nameText;
        private TextView industryText;
        private Button shareButton;

        public BankCaseViewHolder(View itemView, boolean init) {
            super(itemView);
            if (init) {
                itemLayout = itemView.findViewById(R.id.ll_item);
                coverImage = (ImageView) itemView.findViewById(R.id.iv);
                nameText = (TextView) itemView.findViewById(R.id.tv);
                industryText = (TextView) itemView.findViewById(R.id.tv_industry);
                shareButton = (Button) itemView.findViewById(R.id.tv_share);
            }
        }

    }
}

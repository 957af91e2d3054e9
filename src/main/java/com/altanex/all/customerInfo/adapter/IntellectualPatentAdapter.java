/*
 * Shows a list of patent records in a RecyclerView, one row per record, through the
 * BaseRecyclerAdapter base class. onCreateViewHolder inflates the patent item layout and builds a
 * holder that looks up eleven labelled value views. onBindViewHolder then copies eleven fields of
 * the record at the bound index into those views. The record list is the caller's own list, read
 * on every count and bind. A click listener can be stored and read back through the getter and
 * setter pair.
 */
package com.altanex.all.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;
import com.altanex.dao.entity.CustomerBaseIntellectualPatent;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class IntellectualPatentAdapter extends BaseRecyclerAdapter<IntellectualPatentAdapter.IntellectualPatentViewHolder> {

    /**
     * The caller's list is kept as the same reference, not copied, so row count and binding follow
     * whatever it holds at the time; it may be null.
     */
    private List<CustomerBaseIntellectualPatent> patentList;
    /**
     * Used only to obtain a LayoutInflater when item views are created.
     */
    private Context context;

    public IntellectualPatentAdapter(Context context, List<CustomerBaseIntellectualPatent> patentList) {
        this.patentList = patentList;
        this.context = context;
    }



    @Override
    public void onBindViewHolder(IntellectualPatentViewHolder patentViewHolder, int i, boolean b) {
        // The index must be below getAdapterItemCount(). The holder must come from
        // onCreateViewHolder, because a holder made by getViewHolder has every view field null and
        // the first set call would throw. The trailing boolean is not read.
        CustomerBaseIntellectualPatent patent = patentList.get(i);
        patentViewHolder.nameView.set(patent.getName());
        patentViewHolder.applyNoView.set(patent.getApplyNo());
        patentViewHolder.applyDateView.set(patent.getApplyDate());
        patentViewHolder.applyUserNameView.set(patent.getApplyUserName());
        patentViewHolder.typeView.set(patent.getType());
        patentViewHolder.mainTypeCodeView.set(patent.getMainTypeCode());
        patentViewHolder.noticeNoView.set(patent.getNoticeNo());
        patentViewHolder.noticeDateView.set(patent.getNoticeDate());
        patentViewHolder.inventorView.set(patent.getInventor());
        patentViewHolder.addressView.set(patent.getAddress());
        patentViewHolder.contentView.set(patent.getContent());
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty, so no rows are shown rather than failing; for example, null
        // gives 0 and a three-record list gives 3.
        return patentList != null ? patentList.size() : 0;
    }

    @Override
    public IntellectualPatentViewHolder getViewHolder(View view) {
        // Passing false skips every findViewById lookup, so this holder's view fields stay null
        // and it must not be passed to onBindViewHolder.
        return new IntellectualPatentViewHolder(view, false);
    }

    @Override
    public IntellectualPatentViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean b) {
        // Inflating with attachToRoot false takes layout params from the parent but leaves adding
        // the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_patent_item_2, parent, false);
        return new IntellectualPatentViewHolder(view, true);
    }

    public static class IntellectualPatentViewHolder extends RecyclerView.ViewHolder{

        private CustomerItemVerticalInfoView nameView;
        private CustomerItemVerticalInfoView applyNoView;
        private CustomerItemVerticalInfoView applyDateView;
        private CustomerItemVerticalInfoView applyUserNameView;
        private CustomerItemVerticalInfoView typeView;
        private CustomerItemVerticalInfoView mainTypeCodeView;
        private CustomerItemVerticalInfoView noticeNoView;
        private CustomerItemVerticalInfoView noticeDateView;
        private CustomerItemVerticalInfoView inventorView;
        private CustomerItemVerticalInfoView addressView;
        private CustomerItemVerticalInfoView contentView;


        /**
         * isRoot decides whether child views are looked up at all. Each id must exist in the
         * inflated layout, otherwise findViewById returns null and that field stays null.
         */
        public IntellectualPatentViewHolder(View itemView, boolean isRoot) {
            super(itemView);
            if(isRoot){
                nameView = itemView.findViewById(R.id.v_name);
                applyNoView = itemView.findViewById(R.id.v_applyNo);
                applyDateView = itemView.findViewById(R.id.v_applyDate);
                applyUserNameView = itemView.findViewById(R.id.v_applyUserName);
                typeView = itemView.findViewById(R.id.v_type);
                mainTypeCodeView = itemView.findViewById(R.id.v_mainTypeCode);
                noticeNoView = itemView.findViewById(R.id.v_noticeNo);
                noticeDateView = itemView.findViewById(R.id.v_noticeDate);
                inventorView = itemView.findViewById(R.id.v_inventor);
                addressView = itemView.findViewById(R.id.v_address);
                contentView = itemView.findViewById(R.id.v_content);
            }
        }
    }

    //item点击事件
    public interface IntellectualPatentItemClickListener{
        void onItemClick(int position);
    }
    /**
     * Null until a listener is supplied through setItemOperationListener.
     */
    IntellectualPatentItemClickListener itemOperationListener;
    public IntellectualPatentItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(IntellectualPatentItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }
}

/*
 * Lists member records in a RecyclerView through BaseRecyclerAdapter, showing each member's name
 * and position. onCreateViewHolder inflates the member item layout and finds the two value views,
 * and onBindViewHolder fills them from the record at the bound index.
 */
package com.altanex.all.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;
import com.altanex.dao.entity.CustomerBaseMember;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class MemberAdapter extends BaseRecyclerAdapter<MemberAdapter.MemberViewHolder> {

    /**
     * Caller's list held by reference; null reads as no rows.
     */
    private List<CustomerBaseMember> memberList;
    private Context context;

    public MemberAdapter(Context context, List<CustomerBaseMember> memberList) {
        this.memberList = memberList;
        this.context = context;
    }



    @Override
    public void onBindViewHolder(MemberViewHolder memberViewHolder, int i, boolean b) {
        // Index must be in range and the holder must come from onCreateViewHolder, or set is
        // called on a null view.
        CustomerBaseMember member = memberList.get(i);
        memberViewHolder.memberNameView.set(member.getMemberName());
        memberViewHolder.positionView.set(member.getPosition());
    }

    @Override
    public int getAdapterItemCount() {
        // For example, null gives 0 and four members give 4.
        return memberList != null ? memberList.size() : 0;
    }

    @Override
    public MemberViewHolder getViewHolder(View view) {
        // false skips both lookups, leaving the two views null.
        return new MemberViewHolder(view, false);
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean b) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_member_item_2, parent, false);
        return new MemberViewHolder(view, true);
    }

    public static class MemberViewHolder extends RecyclerView.ViewHolder{

        private CustomerItemVerticalInfoView memberNameView;
        private CustomerItemVerticalInfoView positionView;

        /**
         * Both views are looked up only when isRoot is true; a missing id leaves its field null.
         */
        public MemberViewHolder(View itemView, boolean isRoot) {
            super(itemView);
            if(isRoot){
                memberNameView = itemView.findViewById(R.id.v_memberName);
                positionView = itemView.findViewById(R.id.v_position);
            }
        }
    }

    //item点击事件
    public interface MemberItemClickListener{
        void onItemClick(int position);
    }
    /**
     * Null until setItemOperationListener supplies a listener.
     */
    MemberItemClickListener itemOperationListener;
    public MemberItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(MemberItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }
}

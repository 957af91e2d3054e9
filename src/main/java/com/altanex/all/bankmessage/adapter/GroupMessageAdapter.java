/*
 * Binds conversation entries into list rows, each showing the latest message date, a "sender:
 * remarks" preview, a name and an avatar. The entry's group type string decides the name and
 * avatar: "chat" uses the other user's name and header image, and "group" uses the group name with
 * the default image. onCreateViewHolder builds holders with their views looked up, while
 * getViewHolder builds holders whose fields stay null. A click anywhere on the row layout is
 * passed by position to the listener set through setItemOperationListener.
 */
package com.altanex.all.bankmessage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.app.all.R;
import com.altanex.dao.entity.BankMessageGroupUser;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GroupMessageAdapter extends BaseRecyclerAdapter<GroupMessageAdapter.BankMessageGroupViewHolder> {

    private Context context;
    private List<BankMessageGroupUser> data;
    BankMessageGroupItemClickListener itemListener;

    public GroupMessageAdapter(Context context, List<BankMessageGroupUser> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BankMessageGroupViewHolder holder, final int position, boolean isItem) {
        // There is no bounds check, so position must be below getAdapterItemCount().
        BankMessageGroupUser bankGroupUser = data.get(position);

        holder.latestMessageDate.setText(bankGroupUser.getGroupLatestMessageDate());
        // String concatenation turns a null part into the text "null". For example, a null sender
        // name with remarks "hi" shows as "null: hi".
        holder.latestMessage.setText(bankGroupUser.getGroupLatestMessageSenderName() + ": " + bankGroupUser.getGroupLatestMessageRemarks());
        // getGroupType() must not be null. For any type other than "chat" or "group", the name and
        // avatar are not set here, so the holder keeps whatever it showed before.
        if (bankGroupUser.getGroupType().equals("chat")) {
            //如果是单聊加载对方的头像跟名字
            holder.groupName.setText(bankGroupUser.getChatUserName());
            // An empty or null header URL loads the default mipmap. A given URL falls back to that
            // same image while loading and on error.
            if (!TextUtils.isEmpty(bankGroupUser.getChatUserHeader())) {
                Glide.with(context)
                        .load(bankGroupUser.getChatUserHeader())
                        .error(R.mipmap.morentouxiang)
                        .placeholder(R.mipmap.morentouxiang)
                        .into(holder.avatar);
            } else {
                Glide.with(context)
                        .load(R.mipmap.morentouxiang)
                        .error(R.mipmap.morentouxiang)
                        .placeholder(R.mipmap.morentouxiang)
                        .into(holder.avatar);
            }
        } else if (bankGroupUser.getGroupType().equals("group")) {
            holder.groupName.setText(bankGroupUser.getGroupName());
            // Group rows always show the default mipmap, with no placeholder or error image set.
            Glide.with(context)
                    .load(R.mipmap.morentouxiang)
                    .into(holder.avatar);
        }
        // Rebinding on each bind keeps a recycled row reporting its current position.
        bindClickListener(holder, position);

    }

    private void bindClickListener(BankMessageGroupViewHolder holder, final int position) {
        // The whole row layout takes the click, not just a single text view.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows.
        return data != null ? data.size() : 0;
    }

    @Override
    public BankMessageGroupViewHolder getViewHolder(View view) {
        // isItem false skips every findViewById, so all view fields stay null and the holder must
        // not be bound.
        return new BankMessageGroupViewHolder(view, false);
    }

    @Override
    public BankMessageGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_message_group_item, parent, false);
        return new BankMessageGroupViewHolder(view, true);
    }

    public static class BankMessageGroupViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatar;
        public TextView groupName, latestMessage, latestMessageDate;
        public View itemLayout;

        public BankMessageGroupViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                itemLayout = itemView.findViewById(R.id.rl_item);
                avatar = (CircleImageView) itemView.findViewById(R.id.iv_head);
                groupName = (TextView) itemView.findViewById(R.id.tv_group_name);
                latestMessage = (TextView) itemView.findViewById(R.id.tv_group_latest_msg);
                latestMessageDate = (TextView) itemView.findViewById(R.id.tv_group_latest_msg_date);
            }
        }
    }

    public interface BankMessageGroupItemClickListener {
        void onItemClick(int position);
    }

    public BankMessageGroupItemClickListener getItemOperationListener() {
        return itemListener;
    }

    public void setItemOperationListener(BankMessageGroupItemClickListener listener) {
        this.itemListener = listener;
    }
}

/*
 * Shows a customer conversation as message rows. Each row has its date, the text of the message's
 * first body, and one of two avatars chosen by whether the current user sent the message. The
 * current user id is read from AppSettings once, in the constructor, and compared with each
 * message's sender id at bind time. Avatars load through Glide, with a default image shown as the
 * placeholder and on error. A tap on a row's text reaches MessageItemListener with the row index.
 */
package com.altanex.all.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.app.AppSettings;
import com.bumptech.glide.Glide;
import com.altanex.dao.entity.BankCustomerMessage;
import com.altanex.dao.entity.MessageBody;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CustomerMessageAdapter extends BaseRecyclerAdapter<CustomerMessageAdapter.CustomerMessageViewHolder> {

    private List<BankCustomerMessage> messages;
    private Context context;
    /**
     * The id is read only once, so a later change to the stored userId does not reach this
     * adapter. A null id makes every message count as sent by someone else, because equals(null)
     * returns false.
     */
    private String currentUserId;

    public CustomerMessageAdapter(Context context, List<BankCustomerMessage> messages) {
        this.messages = messages;
        this.context = context;
        currentUserId = AppSettings.getString("userId");
    }

    @Override
    public int getAdapterItemCount() {
        // A null list is reported as zero rows.
        return messages != null ? messages.size() : 0;
    }

    @Override
    public CustomerMessageViewHolder getViewHolder(View view) {
        // With needLoadView false the lookups are skipped, so the avatar and text fields stay null
        // and this holder must not be bound.
        return new CustomerMessageViewHolder(view, false);
    }

    @Override
    public CustomerMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_message_item, parent, false);
        return new CustomerMessageViewHolder(root, true);
    }

    @Override
    public void onBindViewHolder(CustomerMessageViewHolder holder, final int position, boolean isItem) {
        final BankCustomerMessage message = messages.get(position);
        holder.dateText.setText(message.getMessageDate());
        MessageBody messageBody=null;
        // Each link of the chain is checked before use, so a message with no body or no body list
        // also leaves messageBody null.
        if (message.getMessageBody()!=null&&message.getMessageBody().getBodies()!=null&&!message.getMessageBody().getBodies().isEmpty()) {
            // Only the first body is shown; an empty list leaves no body.
            messageBody = message.getMessageBody().getBodies().get(0);
        }
        // A null messageBody shows an empty string, which also clears the text left by a recycled
        // row.
        holder.contentText.setText(messageBody!=null?messageBody.getMsg():"");
        // Own messages show the left avatar, messages from others the chat partner's avatar
        if (message.getSenderId().equals(currentUserId)){
            // Each branch sets the visibility of both avatars, so a recycled row is reset no
            // matter which branch its previous binding took.
            holder.otherAvatar.setVisibility(View.GONE);
            holder.ownAvatar.setVisibility(View.VISIBLE);
            // A non-empty header is loaded as the image source, with the default avatar shown
            // while it loads and if the load fails. An empty or null header loads the default
            // avatar resource directly.
            if (!TextUtils.isEmpty(message.getSenderHeader())) {
                Glide.with(context).load(message.getSenderHeader()).error(R.mipmap.morentouxiang).placeholder(R.mipmap.morentouxiang).into(holder.ownAvatar);
            }else {
                Glide.with(context).load(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).placeholder(R.mipmap.morentouxiang).into(holder.ownAvatar);
            }
        }else {
            holder.otherAvatar.setVisibility(View.VISIBLE);
            holder.ownAvatar.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(message.getSenderHeader())) {
                Glide.with(context).load(message.getSenderHeader()).error(R.mipmap.morentouxiang).placeholder(R.mipmap.morentouxiang).into(holder.otherAvatar);
            }else {
                Glide.with(context).load(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).placeholder(R.mipmap.morentouxiang).into(holder.otherAvatar);
            }
        }
        // The handler reports the index the row had at bind time.
        bindClickListener(holder, position);
    }

    /**
     * Only the message text gets a handler; the avatars and the date are not made clickable here.
     */
    private void bindClickListener(CustomerMessageViewHolder holder, final int position) {
        holder.contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOperationListener != null) {
                    itemOperationListener.onItemClick(position);
                }
            }
        });
    }

    MessageItemListener itemOperationListener;

    public MessageItemListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(MessageItemListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }


    /**
     * The fields stay null when the holder is built with needLoadView false.
     */
    public static class CustomerMessageViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView ownAvatar;
        public TextView dateText;
        public TextView contentText;
        public CircleImageView otherAvatar;
        public CustomerMessageViewHolder(View itemView, boolean needLoadView) {
            super(itemView);
            if (needLoadView) {
                ownAvatar = (CircleImageView) itemView.findViewById(R.id.iv_head);
                dateText = (TextView) itemView.findViewById(R.id.tv_msg_date);
                contentText = (TextView) itemView.findViewById(R.id.tv_msg);
                otherAvatar = (CircleImageView) itemView.findViewById(R.id.iv_head_chater);
            }
        }
    }

    public interface MessageItemListener {
        void onItemClick(int position);
    }
}

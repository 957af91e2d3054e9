/*
 * Binds a list of bank chat messages into the rows of a refreshable RecyclerView. Each row shows
 * the date, the text of the first message body and one of two avatars, chosen by whether the
 * sender is the logged-in user. That user id is read once from AppSettings in the constructor, so
 * an adapter that already exists does not see a later change of user. onCreateViewHolder inflates
 * the row layout and looks up its views, while getViewHolder wraps a view without any lookups.
 * Clicks on the message text are passed by position to the listener set through
 * setItemOperationListener.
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
import com.altanex.all.app.AppSettings;
import com.altanex.dao.entity.BankMessage;
import com.altanex.dao.entity.Message;
import com.altanex.dao.entity.MessageBody;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BankMessageAdapter extends BaseRecyclerAdapter<BankMessageAdapter.BankMessageViewHolder> {

    private Context context;
    private List<BankMessage> data;
    private String userId;

    public BankMessageAdapter(Context context, List<BankMessage> data) {
        this.data = data;
        this.context = context;
        // Cached once here and compared with every row's sender id during binding.
        this.userId = AppSettings.getString("userId");
    }

    @Override
    public void onBindViewHolder(BankMessageViewHolder holder, final int position, boolean isItem) {
        // There is no bounds check, so position must be below getAdapterItemCount().
        BankMessage bankMessage = data.get(position);

        holder.date.setText(bankMessage.getMessageDate());
        Message message = bankMessage.getMessageBody();
        // Only the first body is shown. A null message or a null or empty body list gives empty
        // text.
        MessageBody messageBody1 = message != null && message.getBodies() != null && !message.getBodies().isEmpty() ? message.getBodies().get(0) : null;
        holder.content.setText(messageBody1 != null ? messageBody1.getMsg() : "");
        // getSenderId() must not be null, because equals is called on it. If the cached userId is
        // null, the comparison is false and the row is drawn as the other party's message.
        if (bankMessage.getSenderId().equals(userId)) {
            //设置本人头像显示，聊天对象的头像隐藏
            holder.chaterAvatar.setVisibility(View.GONE);
            holder.avatar.setVisibility(View.VISIBLE);
            // A null or empty header URL loads the default mipmap directly. When a URL is given,
            // the same image is the placeholder while it loads and the fallback if the load fails.
            if (!TextUtils.isEmpty(bankMessage.getSenderHeader())) {
                Glide.with(context)
                        .load(bankMessage.getSenderHeader())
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
        } else {
            //设置聊天对象头像显示，本人头像隐藏
            holder.chaterAvatar.setVisibility(View.VISIBLE);
            holder.avatar.setVisibility(View.GONE);
            // Same image rules as for the user's own avatar, but applied to the other party's
            // image view.
            if (!TextUtils.isEmpty(bankMessage.getSenderHeader())) {
                Glide.with(context)
                        .load(bankMessage.getSenderHeader())
                        .error(R.mipmap.morentouxiang)
                        .placeholder(R.mipmap.morentouxiang)
                        .into(holder.chaterAvatar);
            } else {
                Glide.with(context)
                        .load(R.mipmap.morentouxiang)
                        .error(R.mipmap.morentouxiang)
                        .placeholder(R.mipmap.morentouxiang)
                        .into(holder.chaterAvatar);
            }
        }
        // The listener is set again on every bind, so a recycled holder reports the position of
        // the row it now shows.
        bindClickListener(holder, position);

    }

    /**
     * Only the message text view takes clicks. The position passed on is the value captured when
     * the row was bound.
     */
    private void bindClickListener(BankMessageViewHolder holder, final int position) {
        holder.content.setOnClickListener(new View.OnClickListener() {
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
        // A null list counts as zero rows rather than failing.
        return data != null ? data.size() : 0;
    }

    @Override
    public BankMessageViewHolder getViewHolder(View view) {
        // The holder is built with isItem false, so none of its view fields are looked up and all
        // stay null. Binding such a holder would fail on those null fields.
        return new BankMessageViewHolder(view, false);
    }

    @Override
    public BankMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_message_item, parent, false);
        return new BankMessageViewHolder(view, true);
    }

    /**
     * The view fields are filled only when isItem is true; otherwise they remain null.
     */
    public static class BankMessageViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatar, chaterAvatar;
        public TextView date, content;

        public BankMessageViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                avatar = (CircleImageView) itemView.findViewById(R.id.iv_head);
                date = (TextView) itemView.findViewById(R.id.tv_msg_date);
                content = (TextView) itemView.findViewById(R.id.tv_msg);
                chaterAvatar = (CircleImageView) itemView.findViewById(R.id.iv_head_chater);
            }
        }
    }

    /**
     * Package-private and may be null, in which case clicks on the message text do nothing.
     */
    BankMessageItemClickListener itemListener;

    public interface BankMessageItemClickListener {
        void onItemClick(int position);
    }

    public BankMessageItemClickListener getItemOperationListener() {
        return itemListener;
    }

    public void setItemOperationListener(BankMessageItemClickListener listener) {
        this.itemListener = listener;
    }

}

/*
 * Shows one row per message with its author, time and content, and a list of its replies built
 * inside the row. The message list is kept by reference from the constructor, so the owner changes
 * it and then notifies the adapter. Only holders from onCreateViewHolder have their views looked
 * up and can be bound. Each bind removes any reply views a recycled row still holds and builds new
 * ones from the message's replies. Taps are passed on by position to the listener, if one is set.
 */
package com.altanex.all.customerdynamic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.ReplysBean;
import com.altanex.dao.entity.RiskCustomerReportMessageBean;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * Binds the messages of a risk report with their replies listed inline; a row tap is reported by
 * position.
 */
public class RiskCustomerMessageAdapter extends BaseRecyclerAdapter<RiskCustomerMessageAdapter.MessageViewHolder> {

    public interface OnItemClickListener {
        /**
         * Receives the position that the row had when it was bound.
         */
        void onItemClick(int postion);
    }

    /**
     * May be null; the adapter then reports zero items.
     */
    private List<RiskCustomerReportMessageBean> messages;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public RiskCustomerMessageAdapter(Context context, List<RiskCustomerReportMessageBean> messages) {
        this.messages = messages;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final MessageViewHolder holder, final int position, boolean isItem) {
        RiskCustomerReportMessageBean message = messages.get(position);
        holder.userName.setText(message.getMessagerName());
        holder.timeText.setText(message.getCreateDate());
        holder.contentText.setText(message.getContent());
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Rows are recycled, so replies left from the message shown there before must go before
        // new ones are added.
        holder.repliesLayout.removeAllViews();
        // A null or empty reply list leaves the reply area empty.
        if (message.getReplys() != null && message.getReplys().size() > 0) {
            for (ReplysBean replysBean : message.getReplys()) {
                holder.repliesLayout.addView(createReplyView(replysBean));
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        return messages != null ? messages.size() : 0;
    }

    @Override
    public MessageViewHolder getViewHolder(View view) {
        // Passing false means the holder looks up none of its views, so all its fields stay null.
        return new MessageViewHolder(view, false);
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the root's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_msg_item, parent, false);
        return new MessageViewHolder(view, true);
    }

    private View createReplyView(ReplysBean reply) {
        // Inflated without a parent; the repliesLayout supplies layout params when the view is
        // added.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_msg_reply_item, null);
        TextView userNameText = view.findViewById(R.id.tv_replier);
        TextView replyContentText = view.findViewById(R.id.tv_content);
        // The replier's name with a colon after it, so a reply shows as the name, a colon, then
        // the text.
        userNameText.setText(reply.getAnswerName() + ":");
        replyContentText.setText(reply.getReplyContent());
        return view;
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        private TextView userName;
        private TextView timeText;
        private TextView contentText;
        private RelativeLayout itemLayout;
        private LinearLayout repliesLayout;

        public MessageViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // When isItem is false the fields stay null.
            if (isItem) {
                repliesLayout = (LinearLayout) itemView.findViewById(R.id.ll_replies);
                itemLayout = (RelativeLayout) itemView.findViewById(R.id.msg_item);
                userName = (TextView) itemView.findViewById(R.id.msg_user_name);
                timeText = (TextView) itemView.findViewById(R.id.msg_time);
                contentText = (TextView) itemView.findViewById(R.id.msg_context);
            }
        }
    }
}

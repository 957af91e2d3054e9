/*
 * Binds message records into a refreshable list, showing sender, date, content and a vertical list
 * of replies under each message. Subviews are looked up only for real item views. Reply rows are
 * inflated fresh on every bind and added into the holder's replies container after it is emptied.
 */
package com.altanex.all.overdue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.OverdueMessageBean;
import com.altanex.dao.entity.ReplysBean;
import com.altanex.dao.utils.TimeUtil;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class OverdueMessageAdapter extends BaseRecyclerAdapter<OverdueMessageAdapter.MessageViewHolder> {

    /**
     * Kept by reference from the caller and read by position.
     */
    private List<OverdueMessageBean> messages;
    private Context context;

    public OverdueMessageAdapter(Context context, List<OverdueMessageBean> messages) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final MessageViewHolder holder, int position, boolean isItem) {
        OverdueMessageBean message = messages.get(position);
        holder.userName.setText(message.getMessagerName());
        // The creation date is formatted with the yyyy-MM-dd pattern.
        holder.timeText.setText(TimeUtil.timeHao2Date(message.getCreateDate(), "yyyy-MM-dd"));
        holder.contentText.setText(message.getContent());
        // Tags the row layout with its bound position so later code holding the view can get the
        // index back.
        holder.itemLayout.setTag(position);
        // Recycled holders still contain the previous message's reply views. Without emptying
        // first, replies would pile up across binds.
        holder.repliesLayout.removeAllViews();
        // A null or empty reply list leaves the container empty.
        if (message.getReplys() != null && message.getReplys().size() > 0) {
            for (ReplysBean replysBean : message.getReplys()) {
                holder.repliesLayout.addView(createReplyView(replysBean));
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Returns 0 for a null list.
        return messages != null ? messages.size() : 0;
    }

    @Override
    public MessageViewHolder getViewHolder(View view) {
        // Passes isItem false, so the holder looks up no subviews and its fields stay null.
        return new MessageViewHolder(view, false);
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_msg_item, parent, false);
        return new MessageViewHolder(view, true);
    }

    private View createReplyView(ReplysBean reply) {
        // Inflated with no parent, so the reply root gets its layout params from addView on the
        // replies container.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_msg_reply_item, null);
        TextView userNameText = view.findViewById(R.id.tv_replier);
        TextView replyContentText = view.findViewById(R.id.tv_content);
        // The replier's name is followed by a colon, so a name Li shows as Li: before the reply
        // text.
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
            // With isItem false, every field remains null.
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

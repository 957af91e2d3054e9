/*
 * Lists SMS templates in a RecyclerView, one row per BankUserSmsTemplate, showing its message
 * text. Each bind attaches two click handlers to the row's views. Tapping the text calls
 * onItemClick and tapping the edit view calls onEditClick, both with the row's position, on the
 * single SmsTemplateListener set through setListener.
 */
package com.altanex.all.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.BankUserSmsTemplate;

import java.util.List;

public class SmsTemplateAdapter extends RecyclerView.Adapter<SmsTemplateAdapter.SmsTemplateViewHolder>{
    private Context context;
    /**
     * Shares the caller's list rather than copying it; null yields zero items.
     */
    private List<BankUserSmsTemplate> templates=null;

    public SmsTemplateAdapter(Context context, final List<BankUserSmsTemplate> templates) {
        this.templates = templates;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return templates == null ? 0 : templates.size();
    }

    @Override
    public void onBindViewHolder(SmsTemplateViewHolder holder,final int position) {
        // Both handlers are replaced on every bind, so a recycled row reports its current position
        // and not the one it held before.
        BankUserSmsTemplate smsTemplate=templates.get(position);
        holder.textView.setText(smsTemplate.getMsgTemplate());
        // 点击回调
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener is read when the tap happens, so one set after binding still gets it;
                // with none set, taps do nothing.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

        holder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEditClick(position);
                }
            }
        });
    }

    /**
     * Each view is found once per inflated row; the fields are public so the adapter reads them
     * directly.
     */
    public static class SmsTemplateViewHolder extends RecyclerView.ViewHolder {
        public View itemLayout;
        public TextView textView;
        public TextView editView;
        public RadioButton radioButton;

        public SmsTemplateViewHolder(View itemView) {
            super(itemView);
            this.itemLayout = itemView.findViewById(R.id.item);
            this.textView = (TextView) itemView.findViewById(R.id.tv);
            this.editView = (TextView) itemView.findViewById(R.id.tv_edit);
            this.radioButton = (RadioButton) itemView.findViewById(R.id.rb);
        }
    }

    @Override
    public SmsTemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself, while the parent
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sms_template_list_item, parent, false);
        SmsTemplateViewHolder holder = new SmsTemplateViewHolder(view);
        return holder;
    }

    public SmsTemplateListener getListener() {
        return listener;
    }

    public void setListener(SmsTemplateListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setListener is called.
     */
    private SmsTemplateListener listener;

    /**
     * Both methods receive the adapter index into the list given to the constructor.
     */
    public interface SmsTemplateListener {
        void onItemClick(int position);
        void onEditClick(int position);
    }
}

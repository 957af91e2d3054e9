/*
 * Lists address entries in a RecyclerView, showing the contact, phone and address of each
 * BankUserLogistics item. Every row is created from one layout and filled in onBindViewHolder. The
 * adapter keeps the caller's list by reference. An optional ItemActionListener gets two separate
 * kinds of tap, both with the row's position: one on the contact area and one on the edit label.
 */
package com.altanex.all.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.BankUserLogistics;

import java.util.List;

public class LogisticsListAdapter extends RecyclerView.Adapter<LogisticsListAdapter.LogisticsViewHolder> {

    private Context context;
    /**
     * Read by getItemCount, which treats null as an empty list.
     */
    private List<BankUserLogistics> logisticsList = null;
    /**
     * May be null; each tap checks it before making a call.
     */
    private ItemActionListener listener;

    public static class LogisticsViewHolder extends RecyclerView.ViewHolder {

        public View rowView;

        public View contactRow;

        public TextView contactText;

        public TextView phoneText;

        public TextView addressText;

        public TextView editText;

        public RadioButton selectRadio;

        public LogisticsViewHolder(View v) {

            super(v);

            rowView = v.findViewById(R.id.item);
            contactRow = v.findViewById(R.id.rl_contact);
            contactText = (TextView) v.findViewById(R.id.tv_contact);
            phoneText = (TextView) v.findViewById(R.id.tv_telphone);
            addressText = (TextView) v.findViewById(R.id.tv_address);
            editText = (TextView) v.findViewById(R.id.tv_edit);
            selectRadio = (RadioButton) v.findViewById(R.id.rb);
        }

    }

    /**
     * Both methods receive the adapter position of the bound row.
     */
    public interface ItemActionListener {
        public void onEditClick(int position);

        public void onItemClick(int position);
    }

    /**
     * 构造
     */
    public LogisticsListAdapter(Context context, List<BankUserLogistics> list) {

        logisticsList = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(LogisticsViewHolder viewHolder, final int position) {

        final BankUserLogistics item = logisticsList.get(position);
        viewHolder.contactText.setText(item.getContact());
        viewHolder.phoneText.setText(item.getTelphone());
        viewHolder.addressText.setText(item.getAddress());

        // Taps are taken on the contact area, not on the whole row, so a tap elsewhere in the row
        // fires nothing here.
        viewHolder.contactRow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (listener != null) {

                    listener.onItemClick(position);
                }
            }
        });

        // The edit label has its own listener and reports through onEditClick, apart from
        // onItemClick.
        viewHolder.editText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (listener != null) {

                    listener.onEditClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return logisticsList != null ? logisticsList.size() : 0;
    }

    @Override
    public LogisticsViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        // With attachToRoot false, RecyclerView adds the view itself while the parent still
        // supplies its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_logistics_list_item,
                viewGroup, false);
        return new LogisticsViewHolder(view);
    }

    public ItemActionListener getListener() {

        return listener;
    }

    public void setListener(ItemActionListener listener) {

        this.listener = listener;
    }
}

/*
 * Lists orders in a RecyclerView. Each row shows the order code, the order date as year-month-day,
 * the total in points and a state label. onBindViewHolder turns the order's state code into that
 * label through formatOrderState. Row taps go with the position to an optional OrderClickListener,
 * and the caller's list is kept by reference.
 */
package com.altanex.all.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.StoreProductOrder;
import com.altanex.utils.DateUtils;

import java.util.List;

public class StoreProductOrderAdapter extends RecyclerView.Adapter<StoreProductOrderAdapter.OrderViewHolder> {

    private Context context;

    private List<StoreProductOrder> orderList = null;

    private OrderClickListener listener;

    public static class OrderViewHolder extends RecyclerView.ViewHolder {

        public View rowView;

        public TextView orderNoText;

        public TextView dateText;

        public TextView stateText;

        public TextView priceText;

        public OrderViewHolder(View v) {

            super(v);

            rowView = v.findViewById(R.id.item);
            orderNoText = (TextView) v.findViewById(R.id.tv_order_no);
            dateText = (TextView) v.findViewById(R.id.tv_order_date);
            stateText = (TextView) v.findViewById(R.id.tv_state);
            priceText = (TextView) v.findViewById(R.id.tv_price);
        }

    }

    public interface OrderClickListener {
        public void onItemClick(int position);
    }

    /**
     * 构造
     */
    public StoreProductOrderAdapter(Context context, List<StoreProductOrder> list) {

        orderList = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(OrderViewHolder viewHolder, final int position) {

        final StoreProductOrder item = orderList.get(position);
        // The order code is shown after the "订单:" label.
        viewHolder.orderNoText.setText("订单:" + item.getOrderCode());
        // The pattern "yyyy-MM-dd" keeps year, month and day and drops any time of day.
        viewHolder.dateText.setText(DateUtils.formatDate(item.getOrderDate(), "yyyy-MM-dd"));
        // The total is followed by the points label; nothing here rounds or formats it, so its
        // string form is shown as is.
        viewHolder.priceText.setText(item.getTotalPrice() + "积分");

        String state = formatOrderState(item.getOrderState());
        viewHolder.stateText.setText(state);

        viewHolder.rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (listener != null) {

                    listener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        return orderList != null ? orderList.size() : 0;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_product_order_list_item,
                viewGroup, false);
        return new OrderViewHolder(view);
    }

    /**
     * Maps the five codes "10" through "50" to their labels. Any other code, null included,
     * returns an empty string, so the state view goes blank instead of throwing.
     */
    private String formatOrderState(String state) {

        // Calling equals on the constant first keeps a null state from throwing.
        if ("10".equals(state)) {

            return "未支付";
        }
        if ("20".equals(state)) {

            return "待发货";
        }
        if ("30".equals(state)) {

            return "待收货";
        }
        if ("40".equals(state)) {

            return "待完成";
        }
        if ("50".equals(state)) {

            return "已完成";
        }

        return "";
    }


    public OrderClickListener getListener() {

        return listener;
    }

    public void setListener(OrderClickListener listener) {

        this.listener = listener;
    }

}

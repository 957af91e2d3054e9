/*
 * Lists the products inside one order in a RecyclerView. Each row shows image, name, price per
 * unit and quantity, read directly from a StoreProductOrderItem. Row taps reach an optional
 * OrderItemClickListener with the position, and the caller's list is kept by reference.
 */
package com.altanex.all.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.app.all.R;
import com.altanex.dao.entity.StoreProductOrderItem;
import com.altanex.utils.NumberUtils;

import java.util.List;

public class StoreProductOrderItemAdapter extends RecyclerView.Adapter<StoreProductOrderItemAdapter.OrderItemViewHolder> {

    private Context context;

    private List<StoreProductOrderItem> itemList = null;

    /**
     * May stay null, in which case taps do nothing.
     */
    private OrderItemClickListener listener;

    public static class OrderItemViewHolder extends RecyclerView.ViewHolder {

        public View rowView;

        public ImageView imageView;

        public TextView nameText;

        public TextView priceText;

        public TextView countText;

        public OrderItemViewHolder(View v) {

            super(v);

            rowView = v.findViewById(R.id.item);
            imageView = (ImageView) v.findViewById(R.id.iv_display);
            nameText = (TextView) v.findViewById(R.id.tv_name);
            priceText = (TextView) v.findViewById(R.id.tv_price);
            countText = (TextView) v.findViewById(R.id.tv_item_count);
        }

    }

    public interface OrderItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * 构造
     */
    public StoreProductOrderItemAdapter(Context context, List<StoreProductOrderItem> list) {

        itemList = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(OrderItemViewHolder viewHolder, final int position) {

        final StoreProductOrderItem item = itemList.get(position);
        // The image and texts come from the order item's own fields, while the cart adapters go
        // through getStoreProductBank.
        Glide.with(context).load(item.getImgDisplay()).into(viewHolder.imageView);
        viewHolder.nameText.setText(item.getProductName());
        viewHolder.priceText.setText(item.getPriceActual() + "积分/" + item.getUnit());
        // The quantity passes through NumberUtils.formatToIntStr before the "X" prefix, whereas
        // the settlement list prints the raw count.
        viewHolder.countText.setText(String.format("X%s", NumberUtils.formatToIntStr(item.getItemCount())));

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

        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        // Inflated with attachToRoot false, so RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_store_product_order_item_item,
                viewGroup, false);
        return new OrderItemViewHolder(view);
    }


    public OrderItemClickListener getListener() {

        return listener;
    }

    public void setListener(OrderItemClickListener listener) {

        this.listener = listener;
    }
}

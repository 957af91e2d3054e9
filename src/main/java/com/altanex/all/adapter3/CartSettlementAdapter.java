/*
 * Shows cart entries for settlement in a RecyclerView, read-only. onCreateViewHolder inflates one
 * row layout, the view holder looks up its child views once, and onBindViewHolder fills them from
 * the product nested in each StoreProductCart. The constructor keeps the caller's list by
 * reference, so later changes to it show only after the caller notifies the adapter. Row taps go
 * to an optional listener, with the row's position, and that listener may be set at any time.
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
import com.altanex.dao.entity.StoreProductCart;
import com.altanex.utils.NumberUtils;

import java.util.List;

public class CartSettlementAdapter extends RecyclerView.Adapter<CartSettlementAdapter.SettlementViewHolder> {

    private Context context;

    /**
     * The caller's list, held as is; a null list gives an item count of zero.
     */
    private List<StoreProductCart> itemList = null;

    /**
     * Optional; while it is null, row taps are ignored.
     */
    private SettlementItemClickListener listener;

    public static class SettlementViewHolder extends RecyclerView.ViewHolder {

        public View rowView;

        public ImageView displayImage;

        public TextView nameText;

        public TextView priceText;

        public TextView stockText;

        public TextView countText;

        public SettlementViewHolder(View v) {

            super(v);

            rowView = v.findViewById(R.id.item);
            displayImage = (ImageView) v.findViewById(R.id.iv_display);
            nameText = (TextView) v.findViewById(R.id.tv_name);
            priceText = (TextView) v.findViewById(R.id.tv_price);
            stockText = (TextView) v.findViewById(R.id.tv_stock);
            countText = (TextView) v.findViewById(R.id.tv_item_count);
        }

    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface SettlementItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * 构造
     */
    public CartSettlementAdapter(Context context, List<StoreProductCart> list) {

        itemList = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SettlementViewHolder viewHolder, final int position) {

        final StoreProductCart item = itemList.get(position);
        // The image and every text come from getStoreProductBank(), so each cart entry must carry
        // its product.
        Glide.with(context).load(item.getStoreProductBank().getImgDisplay()).into(
                viewHolder.displayImage);
        viewHolder.nameText.setText(item.getStoreProductBank().getProductName());
        viewHolder.priceText.setText(item.getStoreProductBank().getPriceActual() + "积分/"
                + item.getStoreProductBank().getUnit());
        // A null remaining stock shows as "0" before the stock suffix, so the label never reads
        // "null".
        viewHolder.stockText.setText(
                (item.getStoreProductBank().getStockRemain() != null ? NumberUtils.formatToIntStr
                        (item.getStoreProductBank().getStockRemain()) : "0") + "件库存");
        // The quantity is shown as "X" followed by the count; for example, a count of 3 gives
        // "X3".
        viewHolder.countText.setText(String.format("X%s", item.getCount()));

        // Each bind sets a new listener, which replaces the one from the row's earlier position
        // when the holder is recycled.
        viewHolder.rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The listener is checked at tap time, so one set after binding still receives
                // taps.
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
    public SettlementViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_store_product_cart_settlement_list_item, viewGroup, false);
        return new SettlementViewHolder(view);
    }


    public SettlementItemClickListener getListener() {

        return listener;
    }

    public void setListener(SettlementItemClickListener listener) {

        this.listener = listener;
    }
}

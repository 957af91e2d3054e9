/*
 * Lists cart entries in a RecyclerView, and each row has a NumberUpDownView for editing the
 * quantity. onBindViewHolder fills the image, name, price and stock from the product nested in
 * each StoreProductCart. It then sets the stepper's count from the entry and its max from the
 * product's remaining stock. Quantity changes and row taps reach an optional CartChangeListener
 * with the row's position. The adapter does not write a new count back into its list, so the
 * listener has to do that if the value should survive a rebind.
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
import com.altanex.all.store.view.NumberUpDownView;
import com.altanex.dao.entity.StoreProductCart;
import com.altanex.utils.NumberUtils;

import java.util.List;

public class StoreProductCartAdapter extends RecyclerView.Adapter<StoreProductCartAdapter.CartViewHolder> {

    private Context context;

    private List<StoreProductCart> cartList = null;

    /**
     * Optional; while it is null, count changes and taps are dropped.
     */
    private CartChangeListener listener;

    public static class CartViewHolder extends RecyclerView.ViewHolder {

        public View rowView;

        public ImageView displayImage;

        public TextView nameText;

        public TextView priceText;

        public TextView stockText;

        public NumberUpDownView countView;

        public CartViewHolder(View v) {

            super(v);

            rowView = v.findViewById(R.id.item);
            displayImage = (ImageView) v.findViewById(R.id.iv_display);
            nameText = (TextView) v.findViewById(R.id.tv_name);
            priceText = (TextView) v.findViewById(R.id.tv_price);
            stockText = (TextView) v.findViewById(R.id.tv_stock);
            countView = (NumberUpDownView) v.findViewById(R.id.v_cart_count);
        }

    }

    public interface CartChangeListener {
        /**
         * Receives the position of the changed row and the new number reported by the stepper.
         */
        public void onCountChanged(int position, int count);

        public void onItemClick(int position);
    }

    /**
     * 构造
     */
    public StoreProductCartAdapter(Context context, List<StoreProductCart> list) {

        cartList = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(CartViewHolder viewHolder, final int position) {

        final StoreProductCart item = cartList.get(position);
        Glide.with(context).load(item.getStoreProductBank().getImgDisplay()).into(
                viewHolder.displayImage);
        viewHolder.nameText.setText(item.getStoreProductBank().getProductName());
        viewHolder.priceText.setText(item.getStoreProductBank().getPriceActual() + "积分/"
                + item.getStoreProductBank().getUnit());
        // A null remaining stock is shown as "0" before the stock suffix.
        viewHolder.stockText.setText(
                (item.getStoreProductBank().getStockRemain() != null ? NumberUtils.formatToIntStr
                        (item.getStoreProductBank().getStockRemain()) : "0") + "件库存");
        // The count comes from the cart entry and the limit from its product; for example, an
        // entry with count 2 and stock 5 gets setCount(2) and setMax(5).
        viewHolder.countView.setCount(item.getCount());
        viewHolder.countView.setMax(item.getStoreProductBank().getStockRemain());

        viewHolder.rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (listener != null) {

                    listener.onItemClick(position);
                }
            }
        });

        // Registered on every bind, which replaces the listener left over from the holder's
        // previous row.
        viewHolder.countView.setNumberChangeListener(new NumberUpDownView.NumberChangeListener() {

            @Override
            public void onNumberChanged(int number) {

                // Checked at change time, so a listener set after binding still gets updates.
                if (listener != null) {

                    listener.onCountChanged(position, number);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return cartList != null ? cartList.size() : 0;
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_store_product_cart_list_item, viewGroup, false);
        return new CartViewHolder(view);
    }


    public CartChangeListener getListener() {

        return listener;
    }

    public void setListener(CartChangeListener listener) {

        this.listener = listener;
    }
}

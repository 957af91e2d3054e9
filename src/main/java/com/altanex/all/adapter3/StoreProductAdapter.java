/*
 * Shows store products in a RecyclerView with image, name, price per unit and remaining stock,
 * plus an add-to-cart label that depends on the signed-in user. The constructor reads the stored
 * "user" JSON from AppSettings once and parses it into a BankUser. From that it fixes
 * scoreEnabled, which onBindViewHolder applies to every row. Taps on the row and on the
 * add-to-cart label go to separate methods of an optional ProductClickListener, with the row's
 * position.
 */
package com.altanex.all.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.app.all.R;
import com.altanex.all.app.AppSettings;
import com.altanex.dao.entity.BankStoreProduct;
import com.altanex.dao.entity.BankUser;
import com.altanex.utils.NumberUtils;

import java.util.List;

public class StoreProductAdapter extends RecyclerView.Adapter<StoreProductAdapter.ProductViewHolder> {

    private Context context;

    private List<BankStoreProduct> productList = null;

    private ProductClickListener listener;

    /**
     * Set only in the constructor, so a change to the user's setting shows up only in a newly
     * created adapter.
     */
    private Boolean scoreEnabled;

    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        public View rowView;

        public ImageView imageView;

        public TextView nameText;

        public TextView priceText;

        public TextView stockText;

        public TextView addToCartText;

        public ProductViewHolder(View v) {

            super(v);

            rowView = v.findViewById(R.id.item);
            imageView = (ImageView) v.findViewById(R.id.iv_display);
            nameText = (TextView) v.findViewById(R.id.tv_name);
            priceText = (TextView) v.findViewById(R.id.tv_price);
            stockText = (TextView) v.findViewById(R.id.tv_stock);
            addToCartText = (TextView) v.findViewById(R.id.tv_add_to_cart);
        }

    }

    public interface ProductClickListener {
        public void onAddToCartClick(int position);

        public void onItemClick(int position);
    }

    /**
     * 构造
     */
    public StoreProductAdapter(Context context, List<BankStoreProduct> list) {

        productList = list;
        this.context = context;

        // Parsing happens once per adapter, and the result is used only for the score flag.
        BankUser user = JSON.parseObject(AppSettings.get("user"), BankUser.class);
        // A null getScoreEnable counts as false, so only an explicit true shows the add-to-cart
        // label.
        if (user.getScoreEnable() != null && user.getScoreEnable()) {

            scoreEnabled = true;
        }
        else {

            scoreEnabled = false;
        }
    }

    @Override
    public void onBindViewHolder(ProductViewHolder viewHolder, final int position) {

        final BankStoreProduct item = productList.get(position);
        Glide.with(context).load(item.getImgDisplay()).into(viewHolder.imageView);
        viewHolder.nameText.setText(item.getProductName());
        // The price text joins getPriceActual, the points label and getUnit; for example, 100 and
        // "box" give "100积分/box".
        viewHolder.priceText.setText(item.getPriceActual() + "积分/" + item.getUnit());
        viewHolder.stockText.setText(
                (item.getStockRemain() != null ? NumberUtils.formatToIntStr(item.getStockRemain
                        ()) : "0") + "件库存");
        // GONE removes the label from the layout, not just from sight, so the row reflows when
        // scoring is off.
        viewHolder.addToCartText.setVisibility(scoreEnabled ? View.VISIBLE : View.GONE);

        viewHolder.rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (listener != null) {

                    listener.onItemClick(position);
                }
            }
        });

        // The listener is attached even when the label is gone; a gone view takes no taps.
        viewHolder.addToCartText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (listener != null) {

                    listener.onAddToCartClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        return productList != null ? productList.size() : 0;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_store_product_list_item,
                viewGroup, false);
        return new ProductViewHolder(view);
    }


    public ProductClickListener getListener() {

        return listener;
    }

    public void setListener(ProductClickListener listener) {

        this.listener = listener;
    }
}

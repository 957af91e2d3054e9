/*
 * Renders loan product cards in one of two modes, chosen once by the selectable flag. In
 * selectable mode each card shows a radio button, and the radios keep exactly one product selected
 * by updating the products' own selected flags and rebinding the whole list. getSelectedProduct
 * reads that choice back. Otherwise each card shows a share button instead. Card and share clicks
 * are forwarded to ProductSelectionListener with the row position.
 */
package com.altanex.all.puhui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import com.bumptech.glide.Glide;
import com.app.all.R;
import com.altanex.dao.entity.PuHuiLoanProduct;
import com.altanex.utils.NumberUtils;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class PuHuiProductAdapter extends BaseRecyclerAdapter<PuHuiProductAdapter.PuHuiProductViewHolder> {

    private List<PuHuiLoanProduct> productList;
    private Context context;
    /**
     * Fixed at construction, it decides per bind whether the radio or the share button is visible,
     * never both.
     */
    private Boolean selectable;

    ProductSelectionListener selectionListener;

    public PuHuiProductAdapter(Context context, List<PuHuiLoanProduct> productList, Boolean selectable) {
        this.productList = productList;
        this.context = context;
        this.selectable = selectable;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero items.
        return productList != null ? productList.size() : 0;
    }

    public ProductSelectionListener getItemOperationListener() {
        return selectionListener;
    }

    @Override
    public PuHuiProductViewHolder getViewHolder(View view) {
        // Holders from here skip all view lookups and have only null fields.
        return new PuHuiProductViewHolder(view, false);
    }

    @Override
    public PuHuiProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pu_hui_product_item, parent, false);
        return new PuHuiProductViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final PuHuiProductViewHolder holder, final int position, boolean isItem) {
        PuHuiLoanProduct product = productList.get(position);

        // Products without an image URL get the placeholder drawable, which also replaces any
        // image left on a recycled holder.
        if (!TextUtils.isEmpty(product.getProductImg())) {
            Glide.with(context).load(product.getProductImg()).into(holder.productImage);
        } else {
            holder.productImage.setImageResource(R.drawable.img_empty);
        }
        holder.selectRadio.setVisibility(selectable ? View.VISIBLE : View.GONE);
        holder.shareButton.setVisibility(selectable ? View.GONE : View.VISIBLE);
        if (selectable) {
            // The radio state comes from the product's stored flag, so selection survives
            // scrolling and rebinding.
            holder.selectRadio.setChecked(product.isSelected());
        }
        holder.productNameView.setText(product.getProductName());
        holder.loanTypeView.setText(product.getLoanTypeName());
        holder.descView.setText("");
        // Amounts are divided by 10000.0 before formatting, so a minimum of 50000 and a maximum of
        // 300000 reach the formatter as 5.0 and 30.0, and the range ends in the 万 unit.
        String loanMoney = NumberUtils.formatToIntStr(product.getLoanMoneyMin() / 10000.0) + "-" + NumberUtils.formatToIntStr(product.getLoanMoneyMax() / 10000.0) + "万";
        holder.loanMoneyView.setText(loanMoney);
        // The base rate is scaled by 100 for display as a percentage, so 0.085 is passed on as
        // about 8.5.
        holder.rateView.setText(NumberUtils.badFormat(product.getAnnualizedRateBase() * 100) + "%");
        holder.durationView.setText(product.getLoanDuration() + "天");
        holder.termView.setText(product.getLoanTermMin() + "-" + product.getLoanTermMax() + "月");

        setClickListeners(holder, position);
    }

    private void setClickListeners(PuHuiProductViewHolder holder, final int position) {
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionListener != null)
                    selectionListener.onItemClick(position);
            }
        });
        holder.selectRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every selected product before marking the clicked one, which keeps at
                // most one product selected. notifyDataSetChanged then rebinds all rows so the
                // other radios redraw unchecked.
                Stream.of(productList).filter(x -> x.isSelected()).forEach(x -> {
                    x.setSelected(false);
                });
                productList.get(position).setSelected(true);
                notifyDataSetChanged();
            }
        });
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share clicks only reach the listener; with none set the tap does nothing.
                if (selectionListener != null)
                    selectionListener.onShareClick(position);
            }
        });
    }

    public static class PuHuiProductViewHolder extends RecyclerView.ViewHolder {
        private View itemLayout;
        private ImageView productImage;
        private TextView productNameView;
        private TextView loanTypeView;
        private TextView descView;
        private Button shareButton;
        private RadioButton selectRadio;
        private TextView loanMoneyView;
        private TextView rateView;
        private TextView durationView;
        private TextView termView;

        /**
         * With bindView false no lookups happen and every view field stays null.
         */
        public PuHuiProductViewHolder(View v, boolean bindView) {
            super(v);
            if (bindView) {
                itemLayout = v.findViewById(R.id.ll_item);
                productImage = (ImageView) v.findViewById(R.id.iv_product_img);
                productNameView = (TextView) v.findViewById(R.id.tv_product_name);
                loanTypeView = (TextView) v.findViewById(R.id.tv_product_loan_type);
                descView = (TextView) v.findViewById(R.id.tv_product_desc);
                shareButton = (Button) v.findViewById(R.id.tv_share);
                loanMoneyView = (TextView) v.findViewById(R.id.tv_loanMoney_amount);
                rateView = (TextView) v.findViewById(R.id.tv_annualizedRateBase);
                durationView = (TextView) v.findViewById(R.id.tv_loanDuration);
                termView = (TextView) v.findViewById(R.id.tv_loanTerm);
                selectRadio = (RadioButton) v.findViewById(R.id.rb);
            }
        }
    }

    public PuHuiLoanProduct getSelectedProduct() {
        // Returns the first product whose flag is set, or null when none is set, for example
        // before any radio has been tapped.
        Optional<PuHuiLoanProduct> selectedProduct = Stream.of(productList).filter(x -> x.isSelected()).findFirst();
        if (selectedProduct.isPresent()) {
            return selectedProduct.get();
        } else {
            return null;
        }
    }

    /**
     * The card and share click handlers read this field when a tap happens, so setting it after
     * binding still takes effect.
     */
    public void setSelectionListener(ProductSelectionListener proSelectionListener) {
        this.selectionListener = proSelectionListener;
    }

    public interface ProductSelectionListener {
        void onItemClick(int position);

        void onShareClick(int position);
    }
}

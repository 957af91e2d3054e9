/*
 * Fills a fixed share-card layout with one loan product's picture, name, loan type, amount range,
 * rate, duration and term. Each constructor inflates the layout into this view and caches its
 * child views; setProduct then formats the product's values into those views and can be called
 * again to show another product.
 */
package com.altanex.all.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.app.all.R;
import com.altanex.dao.entity.PuHuiLoanProduct;
import com.altanex.utils.NumberUtils;

/**
 * 普惠产品分享视图
 */
public class ProductShareView extends LinearLayout {

    private ImageView productImage;
    private TextView productName;
    private TextView loanTypeName;
    private TextView productDesc;
    private Button actionButton;
    private TextView loanMoneyAmount;
    private TextView annualizedRate;
    private TextView loanDuration;
    private TextView loanTerm;

    private PuHuiLoanProduct product;

    /**
     * Kept so setProduct can hand it to Glide.
     */
    private Context context;

    public ProductShareView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public ProductShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public ProductShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        // attachToRoot is true, so the returned view is this layout itself, and the lookups below
        // search its inflated children.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_pu_hui_product_share_view, this, true);
        productImage = contentView.findViewById(R.id.iv_product_img);
        productName = contentView.findViewById(R.id.tv_product_name);
        loanTypeName = contentView.findViewById(R.id.tv_product_loan_type);
        productDesc = contentView.findViewById(R.id.tv_product_desc);
        loanMoneyAmount = contentView.findViewById(R.id.tv_loanMoney_amount);
        annualizedRate = contentView.findViewById(R.id.tv_annualizedRateBase);
        loanDuration = contentView.findViewById(R.id.tv_loanDuration);
        loanTerm = contentView.findViewById(R.id.tv_loanTerm);
    }

    public void setProduct(PuHuiLoanProduct product) {
        this.product = product;
        // A null product is stored, but the views keep whatever they showed before.
        if (this.product == null) return;
        // An empty or null image path shows the placeholder drawable instead of calling Glide.
        if (!TextUtils.isEmpty(this.product.getProductImg())) {
            Glide.with(context).load(this.product.getProductImg()).into(productImage);
        }else{
            productImage.setImageResource(R.drawable.img_empty);
        }
        productName.setText(this.product.getProductName());
        loanTypeName.setText(this.product.getLoanTypeName());
        productDesc.setText("");
        // Amounts are divided by 10000 to express them in 万: for example, min 50000 and max 300000
        // become 5.0 and 30.0 before formatToIntStr and are joined as "<min>-<max>万". Both
        // amounts, and the base rate below, must be non-null, or doubleValue throws.
        loanMoneyAmount.setText(NumberUtils.formatToIntStr(Double.valueOf(product.getLoanMoneyMin().doubleValue() / 10000.0))
                + "-" + NumberUtils.formatToIntStr(Double.valueOf(product.getLoanMoneyMax().doubleValue() / 10000.0)) + "万");
        // The rate is stored as a fraction and scaled by 100 before formatting, so 0.0435 becomes
        // about 4.35, followed by "%".
        annualizedRate.setText(NumberUtils.badFormat(product.getAnnualizedRateBase().doubleValue() * 100.0)+"%");
        loanDuration.setText(product.getLoanDuration() + "天");
        // Term range in months; for example, min 3 and max 12 show as "3-12月".
        loanTerm.setText(product.getLoanTermMin()+"-"+product.getLoanTermMax()+"月");
    }

}

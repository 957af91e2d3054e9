/*
 * Shows a loan product's apply-condition text in a web view and lets the user share the product as
 * a mini-program page. The product and a business card arrive as serializable intent extras and
 * are read in preInitData, which also wires the back and share buttons. Sharing needs both extras;
 * the share path combines the product id with the card's short id. Both the finish and error
 * callbacks from the web view close the dialog through dismisDialog.
 */
package com.altanex.all.product.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.product.view.ProductShareView;
import com.altanex.all.utils.ShareUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.widget.SimpleWebView;
import com.altanex.dao.entity.BankUserBusinessCard;
import com.altanex.dao.entity.PuHuiLoanProduct;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ProductDetailWebViewActivity extends BaseActivity implements SimpleWebView.WebViewListener {
    public static final String TITLE_KEY = "title";
    public static final String URL_KEY = "url";
    /**
     * These two extra keys are static but not final, unlike TITLE_KEY and URL_KEY.
     */
    public static String INTENT_PRODUCT = "Intent_product";
    public static String INTENT_BUSINESS_CARD = "Intent_bussinessCard";
    @BindView(R.id.back) ImageView back;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.simpleWebView) SimpleWebView simpleWebView;
    @BindView(R.id.productShareView) ProductShareView productShareView;
    @BindView(R.id.btn_share) Button btn_share;
    PuHuiLoanProduct product;
    BankUserBusinessCard businessCard;

    private String pageTitle;
    private String pageUrl;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_product_web_view;
    }

    @Override
    protected void preInitData(Bundle bundle) {
        businessCard = (BankUserBusinessCard) getIntent().getSerializableExtra(INTENT_BUSINESS_CARD);
        product = (PuHuiLoanProduct) getIntent().getSerializableExtra(INTENT_PRODUCT);

        // The product is passed along even when it is null, which happens if the extra was absent.
        productShareView.setProduct(product);

        back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The product passed here is the one read from the intent during setup.
                shareProduct(product);
            }
        });
        simpleWebView.setWebViewListener(this);
        simpleWebView.getSetting().setTextZoom(280);
        // When there is no product or its apply condition is empty, nothing is loaded into the web
        // view.
        if (product != null) {
            if (!TextUtils.isEmpty(product.getApplyCondition())) {
                simpleWebView.loadData(product.getApplyCondition());
            }
        }
    }

    /**
     * Does nothing when either the product or the business card is missing.
     */
    private void shareProduct(PuHuiLoanProduct product) {
        if (businessCard == null || product == null) {
            return;
        }
        String sharePageTitle = product.getProductName();
        // For example, product id 12 with short id "ab" gives
        // "pages/product/product?pId=12&us=ab". The values are inserted without encoding.
        String miniPath = "pages/product/product" + "?pId=" + product.getId() + "&us=" + businessCard.getShortId();
        // The callback only shows a toast; it does not change any state.
        ShareUtils.shareMiniProgram(this, product.getProductImg(), "聚客智能名片", sharePageTitle, miniPath, new ShareUtils.OnShareListener() {
            @Override public void onShared(SHARE_MEDIA platform) {
                ToastUtils.show(mContext, "分享成功");
            }
        });
    }

    /**
     * Nothing happens when loading starts.
     */
    @Override public void onStartLoad() {
    }

    @Override public void onFinish() {
        dismisDialog();
    }

    @Override public void onError() {
        dismisDialog();
    }
}

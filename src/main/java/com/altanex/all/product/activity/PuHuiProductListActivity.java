/*
 * Shows a paged, pull-to-refresh list of PuHuiLoanProduct items loaded from the server, and can
 * also act as a picker that returns one chosen product to the caller. preInitData reads the select
 * flag, wires the adapter, the refresh listeners and the stored business card, then sends the
 * first requestProducts. Every request ends in either resp or error; both stop the refresh
 * spinners and close the loading dialog. pageNo is the shared paging state: refresh resets it to
 * 1, and resp advances it only while more pages remain, so the next load-more asks for the
 * following page. Item taps and share taps need a business card; without one they do nothing.
 */
package com.altanex.all.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.app.AppSettings;
import com.altanex.all.puhui.adapter.PuHuiProductAdapter;
import com.altanex.all.utils.ShareUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.puHuiProduct.BankPuHuiProductListVO;
import com.altanex.dao.entity.BankUserBusinessCard;
import com.altanex.dao.entity.PuHuiLoanProduct;
import com.altanex.utils.JSONUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PuHuiProductListActivity extends BaseActivity {

    /**
     * Intent extra key: a caller passes true under it to open the list in select mode, which shows
     * the confirm button and tells the adapter to allow selection.
     */
    public static String intentSelectKey = "Intent_select";
    /**
     * Result extra key under which the chosen product is returned with RESULT_OK.
     */
    public static String puHuiLoanProductKey = "puHuiLoanProduct";

    private PuHuiProductAdapter productAdapter;

    /**
     * Passed to the adapter at creation and changed in place by resp, which then calls
     * notifyDataSetChanged; the item callbacks index into it by adapter position.
     */
    private List<PuHuiLoanProduct> products;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_page_desc)
    TextView tv_page_desc;

    private int pageSize = 10; // 每页大小
    /**
     * Page to request next: starts at 1, is reset to 1 by refresh, and is advanced by resp after a
     * successful page.
     */
    private int pageNo = 1; // 当前页

    /**
     * Page count reported by the last successful response; resp compares pageNo with it to decide
     * whether load-more stays enabled.
     */
    private int totalPage = 1;

    /**
     * Total item count reported by the server, shown in tv_page_desc.
     */
    private int count = 0;

    private Boolean selectMode = false;

    //客户名片信息
    BankUserBusinessCard businessCard;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pu_hui_product_list;
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_confirm:
                // Confirm finishes only when the adapter reports a selection; otherwise a toast
                // asks the user to choose, and the screen stays open.
                PuHuiLoanProduct selectedProduct = this.productAdapter.getSelectedProduct();
                if (selectedProduct == null) {
                    ToastUtils.show(mContext, "请选择产品");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(puHuiLoanProductKey, selectedProduct);
                    this.setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Defaults to false, so a plain launch gives a browse-only list with the confirm button
        // hidden.
        selectMode = intent.getBooleanExtra(intentSelectKey, false);
        tv_confirm.setVisibility(selectMode? View.VISIBLE: View.GONE);

        recyclerView.setHasFixedSize(true);
        products = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        productAdapter = new PuHuiProductAdapter(mContext, products, selectMode);
        recyclerView.setAdapter(productAdapter);
        productAdapter.setSelectionListener(new PuHuiProductAdapter.ProductSelectionListener() {
            @Override
            public void onItemClick(int position) {
                // The detail page needs the business card; if none was stored, or parsing failed,
                // the tap is ignored.
                if (businessCard == null) return;
                PuHuiLoanProduct puHuiLoanProduct = products.get(position);
                Intent webViewIntent = new Intent(mContext, ProductDetailWebViewActivity.class);
                webViewIntent.putExtra(ProductDetailWebViewActivity.INTENT_BUSINESS_CARD, businessCard);
                webViewIntent.putExtra(ProductDetailWebViewActivity.INTENT_PRODUCT, puHuiLoanProduct);
                PuHuiProductListActivity.this.startActivity(webViewIntent);
            }

            @Override
            public void onShareClick(int position) {
                PuHuiLoanProduct puHuiLoanProduct = products.get(position);
                shareProduct(puHuiLoanProduct);
            }
        });

        // 顶部刷新样式
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true)
                .setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        // 底部球球加载样式
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts from page one; resp then clears the list, because pageNo is
                // still 1 when that response arrives.
                pageNo = 1;
                requestProducts();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more sends the current pageNo, which resp has already moved past the last
                // loaded page.
                requestProducts();
            }
        });

        // 获取本地存储的客户名片信息
        try{
            String card = AppSettings.getString(AppSettings.KEY_BUSINESS_CARD);
            // Parse failures are caught below and leave businessCard null, which turns off detail
            // and share actions instead of crashing.
            businessCard = JSON.parseObject(card, BankUserBusinessCard.class);
        }catch (Exception e){
            e.printStackTrace();
        }

        // 初始化载入
        requestProducts();
    }

    @ResponseSuccess(name = "resp")
    void resp(String json) {
        // Stops both the header and footer animations, whichever one triggered the request, so
        // neither keeps spinning after a response.
        finishLoading();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            String msg = "";
            if (code == 0) {
                // Only a first-page response clears the list, so a refresh replaces the items
                // while later pages append to them.
                if (this.pageNo == 1) this.products.clear();
                List<PuHuiLoanProduct> loanProductList = JSONUtil.toBeans(jsonObject.getJSONArray("data"), PuHuiLoanProduct.class);
                this.products.addAll(loanProductList);
                this.productAdapter.notifyDataSetChanged();
                if (this.products.size() == 0){
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }

                this.totalPage = jsonObject.getInt("totalPage");
                this.count = jsonObject.getInt("count");
                // Example with totalPage 3: the first response (pageNo 1) enables load-more and
                // sets pageNo to 2, and the second sets it to 3; the third finds 3 < 3 false and
                // disables load-more, leaving pageNo at 3.
                if (this.pageNo < this.totalPage) {
                    this.refreshLayout.setEnableLoadMore(true);
                    this.pageNo += 1;
                }else{
                    this.refreshLayout.setEnableLoadMore(false);
                }
                this.tv_page_desc.setText(this.count + "");
            } else {
                msg = "";
                ToastUtils.show(mContext, msg);
            }
        } catch (Exception e) {
            // Malformed JSON or missing keys land here; the list is updated before totalPage is
            // read, so a response without totalPage still shows its items but leaves pageNo and
            // load-more unchanged.
            e.printStackTrace();
        }
        // Runs after success and after a caught failure alike, so the loading dialog is closed in
        // both cases.
        dismisDialog();
    }


    @ResponseError(name = "error")
    void error(VolleyError error) {
        // pageNo is left untouched on a network failure, so the next load-more asks for the same
        // page again.
        finishLoading();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    private void finishLoading(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void shareProduct(final PuHuiLoanProduct puHuiProduct) {
        // The share path needs the card's short id, so nothing is shared without a card.
        if (businessCard == null){
            return;
        }
        String title = puHuiProduct.getProductName();
        String description = puHuiProduct.getProductName();
        // Example: product id 42 and shortId "ab12" give "pages/product/product?pId=42&us=ab12".
        String path = "pages/product/product?pId=" + puHuiProduct.getId()
                + "&us=" + businessCard.getShortId();
        ShareUtils.shareMiniProgram(this, puHuiProduct.getProductImg(),
                title, description, path, new ShareUtils.OnShareListener() {
                    @Override
                    public void onShared(SHARE_MEDIA target) {
                        ToastUtils.show(mContext, "分享成功");
                    }
                });
    }

    private void requestProducts() {
        // The dialog opened here is closed by dismisDialog in resp or error.
        showDialog("正在加载...");
        BaseJzyVO vo = new BankPuHuiProductListVO();
        vo.addParameter("pageNo", this.pageNo);
        vo.addParameter("pageSize", this.pageSize);
        // The strings "resp" and "error" must match the name values of the @ResponseSuccess and
        // @ResponseError annotations above; renaming only one side stops the result from being
        // delivered.
        vo.request(this, "resp", "error");
    }
}

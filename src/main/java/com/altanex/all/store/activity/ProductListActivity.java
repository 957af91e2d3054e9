/*
 * Lists store products page by page from the network, lets the user add them to a cart kept as
 * JSON in AppSettings under CART_ITEMS, and shows the user's remaining points and the store's
 * exchanged-stock figures. Requests go through BaseJzyVO objects that name this activity's
 * annotated methods as callbacks, for example "resp" and "error" for the product page. pageNo is
 * the shared paging cursor: refresh resets it to 1, and each successful response advances it while
 * more pages remain. Settlement opens ProductCartListActivity for a result and passes a successful
 * outcome back up by finishing with RESULT_OK.
 */
package com.altanex.all.store.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.adapter3.StoreProductAdapter;
import com.altanex.all.app.AppSettings;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankStoreProductListJzyVO;
import com.altanex.all.vo.bank.BankStoreProductStockJzyVO;
import com.altanex.all.vo.user.UserScoreRankJzyVO;
import com.altanex.all.web.WebViewLoadHtmlActivity;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.dao.entity.BankDict;
import com.altanex.dao.entity.BankStoreProduct;
import com.altanex.dao.entity.BankUser;
import com.altanex.dao.entity.StoreProductCart;
import com.altanex.dao.entity.UserRank;
import com.altanex.utils.JSONUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Bottom bar with the cart label and settlement button; shown only when the stored user has
     * scoring enabled.
     */
    @BindView(R.id.rl_bottom)
    View rl_bottom;
    @BindView(R.id.tv_cart)
    TextView tv_cart;
    @BindView(R.id.tv_settlement)
    TextView tv_settlement;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.rl_score)
    View rl_score;

    @BindView(R.id.tv_order_history)
    TextView tv_order_history;
    @BindView(R.id.tv_score_rule)
    TextView tv_score_rule;

    @BindView(R.id.tv_score_products_count)
    TextView tv_score_products_count;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private StoreProductAdapter adapter;
    private List<BankStoreProduct> products;
    /**
     * Page size sent with every product request.
     */
    private int pageSize = 10;
    /**
     * Next page to request, starting at 1; resp replaces the list when it is 1 and appends
     * otherwise.
     */
    private int pageNo = 1;

    /**
     * Filled from each product response; totalPage decides whether load-more stays on.
     */
    private int totalPage = 1, totalCount = 0;

    /**
     * Exchange-rule entry from the cached dictionaries, or null when none matches; it controls
     * whether the rule link is shown and supplies its HTML.
     */
    BankDict scoreRule;

    /**
     * Ends both the refresh and load-more animations, since either gesture may have started the
     * request.
     */
    private void stopRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Named "error" in loadProducts; on failure pageNo is unchanged, so the next pull asks for the
     * same page again.
     */
    @ResponseError(name = "error")
    void error(VolleyError volleyError) {
        stopRefreshing();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    /**
     * Identifies the cart request in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cart screen returns RESULT_OK after a successful settlement; this screen then
        // reports RESULT_OK and closes too.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.tv_order_history:
                //兑换记录
                startActivity(OrderHistoryListActivity.class);
                break;
            case R.id.tv_score_rule:
                //兑换规则
                if (scoreRule != null) {
                    Intent i = new Intent(mContext, WebViewLoadHtmlActivity.class);
                    i.putExtra("title", "积分兑换说明");
                    i.putExtra("html", scoreRule.getContent());
                    startActivity(i);
                }
                break;
            case R.id.tv_settlement:
                //结算
                try {
                    // Only checks that the stored cart has entries, not their counts; the cart
                    // screen itself refuses to settle when every count is zero.
                    List<StoreProductCart> cartItems = JSONUtil.toBeans(AppSettings.getString(AppSettings.CART_ITEMS), StoreProductCart.class);
                    if (cartItems != null && cartItems.size() != 0) {
                        startActivityForResult(ProductCartListActivity.class, REQUEST_CODE);
                    } else {
                        ToastUtils.show(mContext, "请选择兑换的礼品");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        iv_back.setOnClickListener(this);
        tv_order_history.setOnClickListener(this);
        tv_score_rule.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        products = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerDecoration decoration = new DividerDecoration(this, 1, getResources().getDimensionPixelOffset(R.dimen.divider5), 0);
        recyclerView.addItemDecoration(decoration);

        adapter = new StoreProductAdapter(mContext, products);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new StoreProductAdapter.ProductClickListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onAddToCartClick(int position) {
                //添加到购物车
                try {
                    BankStoreProduct product = products.get(position);
                    // Products with no remaining stock are refused before the cart is read.
                    if (product.getStockRemain() <= 0) {
                        ToastUtils.show(mContext, "添加失败，没有库存，请选择其他礼品");
                        return;
                    }
                    // The cart is reread from storage each time, so changes saved by the cart
                    // screen are kept.
                    List<StoreProductCart> cartItems = JSONUtil.toBeans(AppSettings.getString(AppSettings.CART_ITEMS), StoreProductCart.class);
                    if (cartItems == null) {
                        cartItems = new ArrayList<>();
                    }

                    // Entries match by product id. An existing entry only gets the fresh product
                    // object, so its count stays as it was; a new entry starts at count 1.
                    Optional<StoreProductCart> exists = Stream.of(cartItems).filter(p -> p.getStoreProductBank().getId().equals(product.getId())).findFirst();
                    if (exists.isPresent()) {
                        exists.get().setStoreProductBank(product);
                    } else {
                        StoreProductCart item = new StoreProductCart();
                        item.setCount(1);
                        item.setStoreProductBank(product);
                        cartItems.add(item);
                    }
                    // Saving the whole list back makes the change visible to the cart screen and
                    // to updateCartCount.
                    AppSettings.putString(AppSettings.CART_ITEMS, JSON.toJSONString(cartItems));
                    ToastUtils.show(mContext, "添加成功");
                    updateCartCount();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 so resp clears the list before adding the new page.
                pageNo = 1;
                loadProducts();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more uses the pageNo already advanced by the previous successful response.
                loadProducts();
            }
        });


        tv_settlement.setOnClickListener(this);
        // scoreEnable is a nullable flag, so only an explicit true shows the points bar and order
        // history link and starts the points request.
        BankUser user = JSON.parseObject(AppSettings.getValue("user"), BankUser.class);
        if (user.getScoreEnable() != null && user.getScoreEnable()) {
            rl_bottom.setVisibility(View.VISIBLE);
            rl_score.setVisibility(View.VISIBLE);
            tv_order_history.setVisibility(View.VISIBLE);
            loadScoreRank();
        } else {
            rl_bottom.setVisibility(View.GONE);
            rl_score.setVisibility(View.GONE);
            tv_order_history.setVisibility(View.GONE);
        }

        // Shows the size of the cart stored from earlier visits before any network reply.
        updateCartCount();

        List<BankDict> dicts = AppSettings.getList(AppSettings.BANK_DICTS, BankDict.class);
        if (dicts != null) {
            // Picks the first cached dictionary whose keyType matches bankScoreExchangeRule,
            // ignoring case.
            Optional<BankDict> s = Stream.of(dicts).filter(p -> p.getKeyType().equalsIgnoreCase(BankDict.bankScoreExchangeRule)).findFirst();
            if (s.isPresent()) {
                scoreRule = s.get();
            }
        }
        if (scoreRule != null) {
            tv_score_rule.setVisibility(View.VISIBLE);
        } else {
            tv_score_rule.setVisibility(View.GONE);
        }

        // Starts the first page; pageNo is still 1 here.
        loadProducts();

    }

    /**
     * Named "resp" in loadProducts. A response with code 0 replaces the list when pageNo is 1 and
     * appends otherwise, hides the list view when nothing is loaded, then moves paging forward.
     * With totalPage 3 the cursor goes 1, 2, 3 and load-more is switched off after page 3 arrives.
     * The dialog is dismissed after the try block, so it also closes when parsing fails.
     */
    @ResponseSuccess(name = "resp")
    void resp(String r) {
        stopRefreshing();
        try {
            JSONObject j = new JSONObject(r);
            if (j.getInt("code") == 0) {
                if (pageNo == 1)
                    products.clear();
                products.addAll(JSONUtil.toBeans(j.getJSONArray("data"), BankStoreProduct.class));
                adapter.notifyDataSetChanged();

                if (products.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);

                }

                totalPage = j.getInt("totalPage");
                totalCount = j.getInt("count");

                // pageNo advances only while it is below totalPage, so on the last page it stays
                // put and load-more is disabled.
                if (pageNo < totalPage) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo += 1;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                ToastUtils.show(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismisDialog();
    }

    /**
     * Failures of the stock request are ignored and the count label keeps its last text.
     */
    @ResponseError(name = "errorStockData")
    void errorStockData(VolleyError volleyError) {

    }

    /**
     * Named "respStockData" in loadStock; stock 100 with stockRemain 40 puts 60 and 100 into the
     * label.
     */
    @ResponseSuccess(name = "respStockData")
    void respStockData(String r) {
        try {
            JSONObject j = new JSONObject(r);
            if (j.getInt("code") == 0) {
                int s = j.getJSONObject("data").getInt("stock");
                int s2 = j.getJSONObject("data").getInt("stockRemain");
                // The label shows the exchanged count (stock minus stockRemain) first, then stock.
                tv_score_products_count.setText(String.format("已兑换商品%s/%s件", s - s2, s));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Named "respUserScoreRank" in loadScoreRank. The data object is cached under USER_RANK, where
     * the cart screen reads it, and then parsed back from that cache. Remaining points are score
     * minus scoreConsumed divided by 10, so 1250 and 250 show 100.0.
     */
    @ResponseSuccess(name = "respUserScoreRank")
    void respUserScoreRank(String r) {
        try {
            com.alibaba.fastjson.JSONObject obj = JSON.parseObject(r);
            if (obj.getInteger("code") == 0) {

                AppSettings.putString(AppSettings.USER_RANK, JSON.toJSONString(obj.getJSONObject("data")));

                UserRank re = JSON.parseObject(AppSettings.getString(AppSettings.USER_RANK), UserRank.class);
                if (re != null) {
                    int s = re.getScore() - re.getScoreConsumed();
                    tv_score.setText(String.format("%s", s / 10.0));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed points request leaves tv_score unchanged.
     */
    @ResponseError(name = "errorUserScoreRank")
    void errorUserScoreRank(VolleyError volleyError) {
    }

    /**
     * Each page load, including refresh and load-more, also refreshes the stock figures; the
     * loading dialog is closed by resp or error.
     */
    private void loadProducts() {
        showDialog("正在加载...");
        loadStock();
        BaseJzyVO vo = new BankStoreProductListJzyVO();
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        vo.request(this, "resp", "error");
    }

    private void loadStock() {
        BaseJzyVO vo2 = new BankStoreProductStockJzyVO();
        vo2.request(this, "respStockData", "errorStockData");
    }

    private void loadScoreRank() {
        BaseJzyVO vo = new UserScoreRankJzyVO();
        vo.request(this, "respUserScoreRank", "errorUserScoreRank");
    }

    /**
     * Shows the number of cart entries, not the sum of their counts. When toBeans returns null for
     * the stored cart, an empty list is stored in its place so later reads find a list.
     */
    public void updateCartCount() {
        try {
            List<StoreProductCart> cartItems = JSONUtil.toBeans(AppSettings.getString(AppSettings.CART_ITEMS), StoreProductCart.class);
            if (cartItems == null) {
                cartItems = new ArrayList<>();
                AppSettings.putString(AppSettings.CART_ITEMS, JSON.toJSONString(cartItems));
            }
            tv_cart.setText(String.format("%s个商品", cartItems.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_product_list;
    }

}

/*
 * Shows a paged, pull-to-refresh list of bank brochures fetched from the server. In select mode it
 * also lets the user pick one and return it to the caller as a result. preInitData wires the list,
 * adapter and refresh layout, then loadBrochures sends a request for page pageNo, and the reply
 * arrives in resp or error. The brochures list is shared with the adapter, so resp changes it in
 * place and notifies the adapter instead of replacing it. pageNo always holds the next page to
 * fetch: a refresh resets it to 1, and resp advances it only while more pages remain.
 */
package com.altanex.all.brochure.activity;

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

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.brochure.adapter.BankBrochureAdapter;
import com.altanex.all.image.ImagesActivity;
import com.altanex.all.utils.ShareUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankBrochureListVO;
import com.altanex.dao.entity.BankBrochure;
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

public class BrochureActivity extends BaseActivity {

    /**
     * Intent extra key under which the chosen BankBrochure is returned together with RESULT_OK.
     */
    public static String EXTRA_BANK_BROCHURE = "bankBrochure";
    /**
     * Boolean intent extra. When true, the confirm button is shown and the adapter is built in
     * select mode; it defaults to false.
     */
    public static String EXTRA_SELECT = "Intent_select";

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

    private BankBrochureAdapter adapter;
    /**
     * Backing list handed to the adapter at construction. It must stay the same object, because
     * the adapter reads it directly and is only told to refresh.
     */
    private List<BankBrochure> brochures;
    /**
     * Page size sent with every request.
     */
    private int pageSize = 10;
    /**
     * 1-based page number that the next loadBrochures call requests.
     */
    private int pageNo = 1;
    /**
     * Last page number reported by the server in the latest successful reply.
     */
    private int totalPage = 1;
    /**
     * Total item count from the server, shown as text in tv_page_desc.
     */
    private int count = 0;
    private Boolean selectMode = false;

    /**
     * Network failure callback. It stops both spinners and closes the loading dialog, so the
     * screen is not left waiting; pageNo is unchanged, so the same page is requested again on
     * retry.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        finishLoading();
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    @ResponseSuccess(name = "resp")
    void resp(String jbo) {
        // Spinners are stopped before parsing, so they end even if parsing throws.
        finishLoading();
        try {
            JSONObject json = new JSONObject(jbo);
            if (0 == json.getInt("code")) {

                // Page 1 means a first load or a pull-to-refresh, so old items are dropped; later
                // pages append to what is already shown.
                if (pageNo == 1) {
                    brochures.clear();
                }

                brochures.addAll(JSONUtil.toBeans(json.getJSONArray("data"), BankBrochure.class));
                adapter.notifyDataSetChanged();
                // An empty result hides the list entirely instead of showing an empty
                // RecyclerView.
                if (brochures.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }

                totalPage = json.getInt("totalPage");
                count = json.getInt("count");

                // Example: totalPage 3 and pageNo 1 enables load-more and sets pageNo to 2. Once
                // page 3 arrives, 3 >= 3 disables load-more and pageNo stays at 3.
                if (pageNo >= totalPage) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                }

                tv_page_desc.setText("" + count);
            } else {
                ToastUtils.showToast(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on every path, including after an exception, so the dialog from loadBrochures is
        // always closed.
        dismisDialog();
    }

    /**
     * Back returns RESULT_CANCELED. Confirm returns the adapter's current selection, and only when
     * one exists.
     */
    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_confirm:
                BankBrochure selectedBrochure = adapter.getSelectedBrochure();
                // With nothing selected, the screen stays open and shows a prompt instead of
                // returning an empty result.
                if (selectedBrochure == null) {
                    ToastUtils.showToast(mContext, "请选择宣传海报");
                    return ;
                }
                Intent intent = new Intent();
                intent.putExtra(EXTRA_BANK_BROCHURE, selectedBrochure);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Order matters here: brochures must exist before the adapter is built on it, and the refresh
     * listeners are attached before the first load starts.
     */
    @Override
    protected void preInitData(Bundle savedInstanceState) {
        selectMode = getIntent().getBooleanExtra(EXTRA_SELECT, false);
        tv_confirm.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        recyclerView.setHasFixedSize(true);
        brochures = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(BrochureActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BankBrochureAdapter(mContext, brochures, selectMode);
        recyclerView.setAdapter(adapter);
        // Positions index brochures directly, so these callbacks rely on the adapter showing items
        // in list order.
        adapter.setItemOperationListener(new BankBrochureAdapter.ItemOperationListener() {
            @Override
            public void onItemClick(int position) {
                BankBrochure brochure = brochures.get(position);
                Intent intent = new Intent(mContext, ImagesActivity.class);
                // Opens the image viewer on a single image: the brochure name goes under "title"
                // and a one-element URL list goes under "urls".
                Bundle bundle = new Bundle();
                bundle.putSerializable("title", brochure.getName());
                List<String> urls = new ArrayList<>();
                urls.add(brochure.getUrl());
                // The cast holds because urls was created as an ArrayList; the cast is needed for
                // putSerializable.
                bundle.putSerializable("urls", (ArrayList<String>) urls);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

            @Override
            public void onShareClick(int position) {
                BankBrochure brochure = brochures.get(position);
                // Shares the brochure image by its URL and name; a success toast appears only when
                // the share callback fires.
                ShareUtils.shareImage(BrochureActivity.this, brochure.getUrl(), brochure.getName(), new ShareUtils.OnShareListener() {
                    @Override
                    public void onShared(SHARE_MEDIA platform) {
                        ToastUtils.showToast(mContext, "分享成功");
                    }
                });
            }
        });

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes resp clear the list before adding the fresh results.
                pageNo = 1;
                loadBrochures();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the pageNo that resp already advanced, so each load-more fetches the
                // following page.
                loadBrochures();
            }
        });

        // First load, for page 1.
        loadBrochures();

    }

    /**
     * Both spinners are ended because the replies do not record whether a refresh or a load-more
     * started the request.
     */
    private void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void loadBrochures() {
        // Every request shows a loading dialog, which resp or error closes.
        showDialog("正在加载...");
        BaseJzyVO vo = new BankBrochureListVO();
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        // The strings match the names in the @ResponseSuccess and @ResponseError annotations on
        // resp and error.
        vo.request(this, "resp", "error");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_brochure;
    }
}

/*
 * Shows a paged list of bank articles loaded from the server, with pull-to-refresh and load-more,
 * and can also let the caller pick one article and hand it back as the activity result.
 * preInitData reads the select flag from the launching intent and builds the adapter over the
 * shared articles list. It then wires the refresh and load-more listeners and fires the first
 * request. requestArticles sends pageNo and pageSize and names resp and error as the callbacks.
 * resp either replaces or extends the list, and it advances pageNo only while pages remain, so
 * pageNo always holds the next page to fetch.
 */
package com.altanex.all.article.activity;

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
import com.altanex.all.article.adapter.BankArticleAdapter;
import com.altanex.all.utils.ShareUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankArticleListVO;
import com.altanex.dao.entity.BankArticle;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class BankArticleActivity extends BaseActivity {

    /**
     * Intent extra a caller sets to true to open the screen in select mode; when the extra is
     * absent the screen only browses.
     */
    public static String selectExtraKey = "Intent_select";

    /**
     * Result extra key under which the confirm button returns the chosen BankArticle.
     */
    public static String articleExtraKey = "bankArticle";

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private BankArticleAdapter adapter;

    /**
     * The adapter holds this same list instance, so it is cleared and appended in place and never
     * reassigned after preInitData.
     */
    private List<BankArticle> articles;

    private int pageSize = 10;

    /**
     * One-based page number sent with the next request; refresh resets it to 1 and resp increments
     * it only when pageNo < totalPage.
     */
    private int pageNo = 1;

    /**
     * Page count reported by the last successful response; it decides whether load-more stays
     * enabled.
     */
    private int totalPage = 1;

    private int totalCount = 0;

    /**
     * 是否选择模式
     */
    private Boolean selectMode = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_article;
    }

    /**
     * Back returns RESULT_CANCELED; confirm returns RESULT_OK with the adapter's selected article,
     * or stays open with a toast when nothing is selected.
     */
    @OnClick({R.id.iv_back,R.id.tv_confirm})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_confirm:
                BankArticle article = adapter.getSelectedArticle();
                if (article == null){
                    ToastUtils.show(mContext,"请选择文章");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra(articleExtraKey,article);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // A missing extra falls back to false, so the confirm button is hidden and the adapter is
        // built in non-select mode.
        selectMode = getIntent().getBooleanExtra(selectExtraKey,false);

        tv_confirm.setVisibility(selectMode? View.VISIBLE:View.GONE);

        recyclerView.setHasFixedSize(true);

        articles = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new BankArticleAdapter(mContext,articles,selectMode);

        recyclerView.setAdapter(adapter);

        adapter.setItemOperationListener(new BankArticleAdapter.ItemOperationListener() {
            @Override
            public void onShareClick(int pos) {
                // pos indexes the shared articles list, so it must match the adapter's position
                // for the same item.
                BankArticle article = articles.get(pos);
                ShareUtils.shareImage(BankArticleActivity.this, article.getCoverUrl(), article.getTitle(), new ShareUtils.OnShareListener() {
                    @Override
                    public void onShared(SHARE_MEDIA share_media) {
                        ToastUtils.show(mContext,"分享成功");
                    }
                });
            }

            @Override
            public void onItemClick(int pos) {
            }
        });

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true)
                .setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        //设置 Footer 为 球脉冲 样式
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext)
                .setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Restarting at page 1 makes resp clear the old items before adding the new ones.
                pageNo = 1;
                requestArticles();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more reuses pageNo, which resp already advanced past the last page it
                // loaded.
                requestArticles();
            }
        });

        // The first load always requests page 1, because pageNo starts at 1.
        requestArticles();
    }

    /**
     * Invoked by the name "resp" with the raw body; it expects JSON with code, data, totalPage and
     * count.
     */
    @ResponseSuccess(name = "resp")
    void resp(String response){
        // Both spinners are stopped because either a refresh or a load-more may have started this
        // request.
        finishLoading();
        try {
            JSONObject object = new JSONObject(response);
            int code = object.getInt("code");
            if (code == 0){
                // Page 1 replaces the list; any later page appends to it.
                if (pageNo == 1){
                    articles.clear();
                }

                JSONArray jsonArray = object.getJSONArray("data");

                articles.addAll(JSONUtil.toBeans(jsonArray,BankArticle.class));
                adapter.notifyDataSetChanged();
                // An empty result hides the RecyclerView completely rather than showing an empty
                // list.
                if (articles.size() == 0){
                    recyclerView.setVisibility(View.GONE);
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                }

                totalPage = object.getInt("totalPage");
                totalCount = object.getInt("count");

                // Example: with totalPage 3, loading page 1 sets pageNo to 2 and keeps load-more
                // on; loading page 3 leaves pageNo at 3 and turns load-more off.
                if (pageNo < totalPage){
                    refreshLayout.setEnableLoadMore(true);
                    pageNo ++;
                }else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }else {
                ToastUtils.show(mContext,"");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Placed after the try so the loading dialog closes whether parsing succeeded or not.
        dismisDialog();
    }

    /**
     * Invoked by the name "error" on a network failure; pageNo is unchanged, so the next pull
     * requests the same page again.
     */
    @ResponseError(name = "error")
    void error(VolleyError error){
        finishLoading();
        dismisDialog();
        ToastUtils.show(mContext,"网络不给力哦");
    }

    private void finishLoading(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void requestArticles(){
        showDialog("正在加载...");
        BaseJzyVO vo = new BankArticleListVO();
        vo.addParameter("pageNo",pageNo);
        vo.addParameter("pageSize",pageSize);
        vo.request(this, "resp", "error");
    }
}

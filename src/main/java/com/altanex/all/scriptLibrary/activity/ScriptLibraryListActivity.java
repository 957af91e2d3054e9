/*
 * Shows the user's script entries in a paged list with pull-to-refresh and load-more, lets an
 * entry be copied to the clipboard or opened for editing, and offers adding a new one. Every load
 * goes through loadScriptList, which requests page pageNo; resp either replaces the list (page 1)
 * or appends to it and advances pageNo while pages remain. Refresh resets pageNo to 1, and a
 * RESULT_OK from the add or edit screen triggers a refresh.
 */
package com.altanex.all.scriptLibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.altanex.all.utils.ClipboardUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.script.adapter.BankScriptAdapter;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.script.BankUserScriptListVO;
import com.altanex.dao.entity.BankUserScriptLibrary;
import com.altanex.utils.JSONUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ScriptLibraryListActivity extends BaseActivity {
    @BindView(R.id.iv_back)        ImageView      iv_back    ;
    @BindView(R.id.tv_add)         TextView       tv_add     ;
    @BindView(R.id.refreshLayout)  SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)   RecyclerView   recyclerView;

    private int pageSize = 10; // 单页请求数
    /**
     * Page the next loadScriptList call requests: reset to 1 by refresh and advanced by resp only
     * while more pages remain.
     */
    private int pageNo = 1; // 当前页码
    private int totalPages = 1; //总页数
    private int totalCount = 0; //总条数

    public static final int REQUEST_CODE_ADD = 100;

    private List<BankUserScriptLibrary> libraries;
    private BankScriptAdapter adapter;

    @ResponseError(name = "error")
    void error(VolleyError volleyError) {
        // Stops both animations because the failing request may have come from either gesture;
        // pageNo is left as it was, so the next load-more asks for the same page again.
        finishRefreshing();
        dismisDialog();
        ToastUtils.showMessage(mContext, "\u7f51\u7edc\u4e0d\u7ed9\u529b\u54e6");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child returning RESULT_OK, whatever the request code, triggers autoRefresh, which
        // runs the refresh listener and reloads from page 1.
        if (resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_add})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.iv_back:
                finish(); break;
            case R.id.tv_add:
                // Opens the editor without an entry, which puts it in create mode.
                startActivityForResult(AddScriptActivity.class, REQUEST_CODE_ADD); break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_script_list;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        recyclerView.setHasFixedSize(true);
        libraries = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BankScriptAdapter(mContext, libraries);
        recyclerView.setAdapter(adapter);
        adapter.setItemOperationListener(new BankScriptAdapter.ItemOperationListener() {
            @Override
            public void onItemClick(int pos) {
                Intent i = new Intent(mContext, AddScriptActivity.class);
                // The clicked entry is passed as a Serializable extra, which puts the editor in
                // edit mode.
                i.putExtra(AddScriptActivity.EXTRA_SCRIPT_LIBRARY, (Serializable) libraries.get(pos));
                startActivityForResult(i, REQUEST_CODE_ADD);
            }

            @Override
            public void onCopyClick(BankUserScriptLibrary scriptLibrary) {
                // Entries with empty content are not copied and show no tip.
                if (!TextUtils.isEmpty(scriptLibrary.getContent())) {
                    ClipboardUtils.copyText(mContext, scriptLibrary.getContent());
                    ToastUtils.showTip(mContext, "\u5df2\u7ecf\u590d\u5236\u5230\u7c98\u8d34\u677f");
                }
            }
        });

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reset before loading so resp treats the reply as page 1 and clears the old
                // items.
                pageNo = 1;
                loadScriptList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the pageNo that the last successful resp already advanced.
                loadScriptList();
            }
        });
        loadScriptList();
    }

    @ResponseSuccess(name = "resp")
    void resp(String resp) {
        // Finished before parsing, so the spinners stop even when the reply is malformed.
        finishRefreshing();
        try {
            JSONObject jsonObject = new JSONObject(resp);
            if (jsonObject.getInt("code") == 0) {
                // Page 1 replaces the list; later pages append to it.
                if (pageNo == 1) {
                    libraries.clear();
                }
                libraries.addAll(JSONUtil.toBeans(jsonObject.getJSONArray("data"), BankUserScriptLibrary.class));
                adapter.notifyDataSetChanged();
                if (libraries.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPages = jsonObject.getInt("totalPage");
                totalCount = jsonObject.getInt("count");
                // Example with totalPage 3: the replies for pages 1 and 2 advance pageNo to 2 and
                // then 3 and keep load-more enabled; the page-3 reply fails 3 < 3, disables
                // load-more and leaves pageNo at 3.
                if (pageNo < totalPages) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo ++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                ToastUtils.showMessage(mContext, "");
            }
        } catch (Exception e) {
            // A malformed reply or a missing key is only logged; the list keeps its previous
            // items.
            e.printStackTrace();
        }
        // Runs on success, server error and parse failure alike, closing the dialog that
        // loadScriptList opened.
        dismisDialog();
    }

    /**
     * Both calls are needed because the same resp and error handlers serve pull-to-refresh and
     * load-more.
     */
    private void finishRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void loadScriptList() {
        // Every load, including refresh and load-more, opens a progress dialog that resp or error
        // closes.
        showDialog("\u6b63\u5728\u52a0\u8f7d...");
        BaseJzyVO baseJzyVO = new BankUserScriptListVO();
        baseJzyVO.addParameter("pageNo", pageNo);
        baseJzyVO.addParameter("pageSize", pageSize);
        baseJzyVO.request(this, "resp", "error");
    }
}

/*
 * Lists the user's SMS templates page by page and lets them pick one, add one or edit one.
 * preInitData wires the views, the pull-to-refresh and load-more listeners and the adapter, then
 * loads page 1. loadTemplates and saveTemplate send requests whose answers arrive in the handlers
 * named in vo.request: resp/error for the list, respSave/errorSave for a save. Paging state lives
 * in pageNo and totalPage: resp decides whether to replace or append and whether more pages
 * remain. A successful save resets to page 1 and reloads, so the list always reflects the server
 * after a change.
 */
package com.altanex.all.sms.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.adapter2.SmsTemplateAdapter;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;
import com.altanex.dao.entity.BankUserSmsTemplate;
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

/**
 * The user's SMS templates. A tap on a template returns it under TEMPLATE_KEY with RESULT_OK;
 * the edit label and the add button save a template's text.
 */
public class SmsTemplateListActivity extends BaseActivity implements SmsTemplateAdapter.SmsTemplateListener {

    /**
     * Extra key under which onItemClick puts the chosen BankUserSmsTemplate in the result Intent;
     * the caller must read it back under this same key.
     */
    public static final String TEMPLATE_KEY = "smsTemplate";

    ImageView iv_back;
    TextView tv_add;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    SmsTemplateAdapter adapter;
    /**
     * The same list object handed to the adapter in preInitData; resp clears and extends it in
     * place rather than assigning a new list, so the adapter keeps seeing it.
     */
    List<BankUserSmsTemplate> templates;
    private int pageSize = 10;
    /**
     * Next page to request, 1-based. Refresh and a successful save set it back to 1; resp advances
     * it only while pages remain.
     */
    private int pageNo = 1;
    private int totalPage = 1;

    /**
     * Sets only the endpoint of the list request; pageNo and pageSize are added per call in
     * loadTemplates.
     */
    static class SmsTemplateListJzyVO extends BaseJzyVO {
        @Override
        protected void setup() {
            setUrl(RequestUrl.sms_template_list);
        }
    }

    /**
     * One endpoint serves both add and edit; saveTemplate tells them apart by whether an id
     * parameter is sent.
     */
    static class SmsTemplateAddJzyVO extends BaseJzyVO {
        @Override
        protected void setup() {
            setUrl(RequestUrl.sms_template_add);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_sms_template_list;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_add = findViewById(R.id.tv_add);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showEditTxtWithTitleDialog(mContext, "新增短信模板", null, null, new DialogUtils.InputConfirmListener() {
                    @Override
                    public void onInputConfirmed(Dialog dialog, String inputTxt) {
                        // A null id makes saveTemplate send no id, so the server adds a new
                        // template.
                        saveTemplate(null, inputTxt);
                        if (dialog != null) dialog.dismiss();
                    }
                });
            }
        });

        templates = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SmsTemplateAdapter(mContext, templates);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before the load makes resp clear the list instead of appending to it.
                pageNo = 1;
                loadTemplates();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: pageNo was already advanced by the previous successful resp, so
                // this fetches the next page.
                loadTemplates();
            }
        });
        loadTemplates();
    }

    @Override
    public void onItemClick(int position) {
        Intent data = new Intent();
        // The position comes from the adapter, which shows this same templates list, so it indexes
        // the tapped item.
        data.putExtra(TEMPLATE_KEY, templates.get(position));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onEditClick(int position) {
        final BankUserSmsTemplate template = templates.get(position);
        DialogUtils.showEditTxtWithTitleDialog(mContext, "编辑短信模板", template.getMsgTemplate(), null, new DialogUtils.InputConfirmListener() {
            @Override
            public void onInputConfirmed(Dialog dialog, String inputTxt) {
                // Passing the template's id makes this an edit of that template rather than a new
                // one.
                saveTemplate(template.getId(), inputTxt);
                if (dialog != null) dialog.dismiss();
            }
        });
    }

    private void loadTemplates() {
        showDialog("正在加载...");
        BaseJzyVO vo = new SmsTemplateListJzyVO();
        // Sends whatever pageNo currently holds; the caller decides between page 1 (refresh, save)
        // and the next page (load more).
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        vo.request(this, "resp", "error");
    }

    /**
     * A null id adds a template; otherwise that template's text is replaced.
     */
    private void saveTemplate(String id, String msgTemplate) {
        showDialog("正在处理...");
        BaseJzyVO vo = new SmsTemplateAddJzyVO();
        if (id != null) {
            // Only an edit carries the id; without it the server treats the call as an add.
            vo.addParameter("id", id);
        }
        vo.addParameter("msgTemplate", msgTemplate);
        vo.request(this, "respSave", "errorSave");
    }

    private void hideRefreshState() {
        // Both spinners are finished because resp and error serve refresh and load more alike and
        // do not know which one started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @ResponseError(name = "error")
    void error(VolleyError e) {
        ToastUtils.show(mContext, "网络不给力哦");
        hideRefreshState();
        dismisDialog();
    }

    @ResponseSuccess(name = "resp")
    void resp(String t) {
        hideRefreshState();
        try {
            JSONObject jO = new JSONObject(t);
            if (jO.getInt("code") == 0) {
                // Example with totalPage 3: page 1 replaces the list and pageNo becomes 2; load
                // more appends page 2 and pageNo becomes 3; page 3 is appended, 3 >= 3 turns load
                // more off and pageNo stays 3.
                if (pageNo == 1) templates.clear();
                templates.addAll(JSONUtil.toBeans(jO.getJSONArray("data"), BankUserSmsTemplate.class));
                adapter.notifyDataSetChanged();
                totalPage = jO.getInt("totalPage");
                if (pageNo >= totalPage) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                }
            } else {
                ToastUtils.show(mContext, jO.optString("msg"));
            }
        } catch (Exception e) {
            // A malformed reply leaves the list and pageNo as they were; the progress dialog is
            // still dismissed below.
            e.printStackTrace();
        }
        dismisDialog();
    }

    @ResponseError(name = "errorSave")
    void errorSave(VolleyError e) {
        ToastUtils.show(mContext, "保存失败");
        dismisDialog();
    }

    @ResponseSuccess(name = "respSave")
    void respSave(String t) {
        dismisDialog();
        try {
            JSONObject jO = new JSONObject(t);
            if (jO.getInt("code") == 0) {
                ToastUtils.show(mContext, "保存成功");
                // Reloads from page 1 so an added or edited template appears in place.
                pageNo = 1;
                loadTemplates();
            } else {
                ToastUtils.show(mContext, "保存失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(mContext, "保存失败");
        }
    }
}

/*
 * Shows monitoring dynamics in a pull-to-refresh list, grouped first by monitor date and then by
 * customer, with paging and a search box that filters by customer name. preInitData wires up the
 * views and starts the first load. Every load goes through loadDynamicList, which reads pageNo and
 * the current search text and sends a request whose reply arrives in resp or error. resp merges
 * each page into the shared groups list that the adapter displays, and it advances pageNo only
 * while more pages remain. For that reason a refresh must reset pageNo to 1 before it loads.
 */
package com.altanex.all.risk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseFragment3;
import com.altanex.all.risk.activity.CustomerMonitorDynamicListActivity;
import com.altanex.all.risk.entity.MonitorQueryParam;
import com.altanex.all.customerdynamic.CustomerDynamicGroupAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.customerDynamic.CustomerDynamicListJzyVO;
import com.altanex.dao.entity.BankCustomerMonitorDynamic;
import com.altanex.dao.entity.CustomerDynamicGroup;
import com.altanex.dao.entity.CustomerDynamicGroupItems;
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

public class FragmentMonitorRiskDynamic extends BaseFragment3 {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_speech)
    ImageView iv_speech;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int pageSize = 10;
    /**
     * The next page to request, starting at 1; resp raises it after a page arrives, and the
     * refresh listener sets it back to 1.
     */
    private int pageNo = 1;
    /**
     * The page total reported by the server; resp compares it with pageNo to decide whether
     * load-more stays enabled.
     */
    private int totalPage = 1;
    /**
     * The total record count from the last successful reply.
     */
    private int count = 0;
    private CustomerDynamicGroupAdapter adapter;
    /**
     * The backing list shared with the adapter; it is created once in preInitData and changed in
     * place, never replaced, so notifyDataSetChanged sees every change.
     */
    private List<CustomerDynamicGroup> groups;

    /**
     * Handles a successful reply to loadDynamicList, which should be JSON with code, data,
     * totalPage and count; code 0 means success.
     */
    @ResponseSuccess(name = "resp")
    void resp(String str) {
        // Ends the spinner first, so it stops even if the parsing below throws.
        finishLoading();

        try {
            JSONObject jb = new JSONObject(str);
            if (jb.getInt("code") == 0) {
                // Clearing only for page 1 makes a refresh replace the list, while a load-more
                // appends to it.
                if (pageNo == 1) groups.clear();
                List<BankCustomerMonitorDynamic> dynamics = JSONUtil.toBeans(jb.getJSONArray("data"),
                        BankCustomerMonitorDynamic.class);

                // 按监控日期分组，同一日期内再按客户分组
                Stream.of(dynamics).forEach(dynamic -> {
                    // When no group has this date yet, starts a new date group holding one
                    // customer item with this single dynamic; dates are matched with equals on the
                    // raw string.
                    if (Stream.of(groups).noneMatch((CustomerDynamicGroup x) -> x.getMonitorDate().equals(dynamic.getMonitorDate()))){
                        CustomerDynamicGroup group = new CustomerDynamicGroup();
                        group.setMonitorDate(dynamic.getMonitorDate());
                        List<CustomerDynamicGroupItems> items = new ArrayList<>();
                        CustomerDynamicGroupItems item = new CustomerDynamicGroupItems();
                        item.setCustomerId(dynamic.getBankCustomer().getId());
                        item.setCustomerName(dynamic.getBankCustomer().getName());
                        item.setCustomerIcon(dynamic.getBankCustomer().getCustomeIcon());
                        item.setAbbreviation(dynamic.getBankCustomer().getAbbreviation());
                        List<BankCustomerMonitorDynamic> itemDynamics = new ArrayList<>();
                        itemDynamics.add(dynamic);
                        item.setBankCustomerMonitorDynamics(itemDynamics);
                        items.add(item);
                        group.setCustomerDynamicGroupItems(items);
                        groups.add(group);
                    }else {
                        // The date group exists, so findFirst().get() cannot fail, because
                        // noneMatch has just returned false.
                        CustomerDynamicGroup group = Stream.of(groups).filter((CustomerDynamicGroup x) -> x.getMonitorDate().equals(dynamic.getMonitorDate())).findFirst().get();
                        // Inside the date group, customers are matched by the id of the dynamic's
                        // bank customer, and an unknown id gets its own item.
                        if (Stream.of(group.getCustomerDynamicGroupItems()).noneMatch((CustomerDynamicGroupItems  y) -> y.getCustomerId().equals(dynamic.getBankCustomer().getId()))){
                            CustomerDynamicGroupItems item = new CustomerDynamicGroupItems();
                            item.setCustomerId(dynamic.getBankCustomer().getId());
                            item.setCustomerName(dynamic.getBankCustomer().getName());
                            item.setCustomerIcon(dynamic.getBankCustomer().getCustomeIcon());
                            item.setAbbreviation(dynamic.getBankCustomer().getAbbreviation());
                            List<BankCustomerMonitorDynamic> itemDynamics = new ArrayList<>();
                            itemDynamics.add(dynamic);
                            item.setBankCustomerMonitorDynamics(itemDynamics);
                            group.getCustomerDynamicGroupItems().add(item);
                        }else {
                            // Same date and same customer, so the dynamic is appended to that
                            // customer's list. For example, (d1,c1),(d1,c2),(d2,c1),(d1,c1) give
                            // group d1 with c1 holding 2 dynamics and c2 holding 1, and group d2
                            // with c1 holding 1. A later page carrying (d2,c1) lands in the
                            // existing d2 group, because groups is not cleared after page 1.
                            Stream.of(group.getCustomerDynamicGroupItems())
                                    .filter((CustomerDynamicGroupItems  y) -> y.getCustomerId()
                                    .equals(dynamic.getBankCustomer().getId())).findFirst().get()
                                    .getBankCustomerMonitorDynamics().add(dynamic);
                        }
                    }
                });

                adapter.notifyDataSetChanged();//刷新列表
                if (groups.size() ==0){// 暂无数据
                    recyclerView.setVisibility(View.GONE);
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                }

                // With totalPage 3, page 1 leaves load-more on and sets pageNo to 2; after page 3,
                // pageNo equals totalPage, so load-more turns off and pageNo stays at 3.
                totalPage = jb.getInt("totalPage");
                count = jb.getInt("count");
                if (pageNo < totalPage) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                ToastUtils.show(mContext, "");
            }
        } catch (Exception e) {
            // A JSON or mapping failure is only logged, and the list keeps what it had before.
            e.printStackTrace();
        }
        // This sits after the try block, so the loading dialog closes whether or not parsing
        // succeeded.
        dismisDialog();
    }

    @ResponseError(name = "error")
    void error(VolleyError e) {
        finishLoading();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    @Override
    protected void preInitData(Bundle mSavedInstanceState) {
        //实时输入
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refreshes, which resets pageNo to 1 and queries with the new text;
                // this includes clearing the box and text appended by onSpeechResult.
                refreshLayout.autoRefresh();
            }
        });
        //输入文字回车搜索
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The search key refreshes only when the box holds text; returning false keeps the
                // editor's default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(et_search.getText()) == false) {
                        refreshLayout.autoRefresh();
                    }
                }
                return false;
            }
        });
        //语音识别
        iv_speech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSpeechInput();
            }
        });

        recyclerView.setHasFixedSize(true);
        groups = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CustomerDynamicGroupAdapter(getActivity(), groups);
        recyclerView.setAdapter(adapter);
        // A customer tap in the adapter yields a MonitorQueryParam, which is passed whole as a
        // Serializable extra to CustomerMonitorDynamicListActivity.
        adapter.setItemOperationListener(new CustomerDynamicGroupAdapter.MonitorQueryListener() {
            @Override
            public void onMonitorQuery(MonitorQueryParam value) {
                Intent intent = new Intent(mContext, CustomerMonitorDynamicListActivity.class);
                intent.putExtra("QUERYPARAM",value);
                startActivity(intent);
            }
        });
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Goes back to the first page so that resp clears groups before adding the new
                // result.
                pageNo = 1;
                loadDynamicList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the pageNo that the previous resp already advanced.
                loadDynamicList();
            }
        });

        loadDynamicList();
    }

    /**
     * Ends both the refresh and the load-more states, because the same handlers serve both
     * gestures.
     */
    private void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 加载客户动态列表
     */
    private void loadDynamicList() {
        showDialog("正在加载...");
        //查询列表
        BaseJzyVO vo = new CustomerDynamicListJzyVO();
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        // The text is trimmed, so a box holding only spaces sends no name filter.
        String searchtext = et_search.getText().toString().trim();
        if (!TextUtils.isEmpty(searchtext))
            vo.addParameter("bankCustomerName", searchtext);
        // These strings name the @ResponseSuccess and @ResponseError handlers above; the names
        // must match for the reply to reach them.
        vo.request(this, "resp", "error");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_monitor_risk_dynamic;
    }

    @Override
    public void onSpeechResult(String text) {
        if (!TextUtils.isEmpty(text)) {
            et_search.setText(et_search.getText().toString() + text);
            et_search.setSelection(et_search.getText().length());
        }
    }
}

/*
 * Shows a paged list of bank customers, fetched with the recommend flag set and with any filter
 * saved in AppSettings, and lets the user toggle each customer's recommend flag. preInitData sets
 * up the list and the refresh layout and registers for EventBus events. It then loads page 1 at
 * once or, if the fragment is not visible yet, marks the load as pending until setUserVisibleHint
 * reports it visible. Every load goes through requestCustomerList, whose reply reaches resp or
 * error by name. resp appends the page and advances pageNo, while filter, type and visibility
 * changes first reset pageNo to 1.
 */
package com.altanex.all.customer.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.AppSettings;
import com.altanex.all.app.BaseFragment;
import com.altanex.all.customer.adapter.NeedVisitCustomerAdapter;
import com.altanex.all.push.CustomerFilterParamChange;
import com.altanex.all.push.CustomerTypeChange;
import com.altanex.all.push.FragmentTopChange;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankCustomerListJzyVO;
import com.altanex.all.vo.bank.BankCustomerRecommondJzyVO;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.utils.JSONUtil;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BankCustomerFollowedListFragment extends BaseFragment {
    @BindView(R.id.tv_page_desc)
    TextView tv_page_desc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * pageNo always holds the next page to request: resp advances it after each page that is not
     * the last, and reloads set it back to 1.
     */
    private int pageSize = 10;
    private int pageNo = 1;
    private int totalPages = 1;
    private int totalCount = 0;

    LinearLayoutManager layoutManager;
    List<BankCustomer> customers;

    BaseRecyclerAdapter adapter;

    public static BankCustomerFollowedListFragment newInstance() {
        BankCustomerFollowedListFragment fragment = new BankCustomerFollowedListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both calls are made because the same reply may end either a pull refresh or a load-more.
     */
    private void finishRefreshAndLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_bank_customer_followed;
    }

    private void requestCustomerList() {
        showDialog("正在加载...");
        BankCustomerListJzyVO vo = new BankCustomerListJzyVO();
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        vo.addParameter("recommend", true);
        // 附加保存的筛选条件
        JSONObject obj = JSON.parseObject(AppSettings.getString(AppSettings.KEY_CUSTOMER_FILTER));
        if (obj != null)
            Stream.of(obj.keySet()).forEach(key -> {
                vo.addParameter(key, obj.get(key));
            });
        // The names tie the reply to the methods annotated with ResponseSuccess name "resp" and
        // ResponseError name "error".
        vo.request(BankCustomerFollowedListFragment.this, "resp", "error");
    }

    @ResponseError(name = "error")
    void error(VolleyError error) {
        // pageNo is left unchanged, so the next load-more asks for the same page again. Finishing
        // the refresh and load stops any spinner still showing.
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
        finishRefreshAndLoad();
    }

    /**
     * Handles errors for the request's "errorRecommend" name.
     */
    @ResponseError(name = "errorRecommend")
    void errorRecommend(VolleyError error){
        // No refresh or load-more is in progress for a recommend toggle, so only the dialog is
        // dismissed.
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register call in preInitData, so events stop once the
        // view is gone.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CustomerFilterParamChange event) {
        pageNo = 1;
        requestCustomerList();
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();

        recyclerView.setHasFixedSize(true);
        customers = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity()); //创建LinearLayoutManager 对象。这里使用 LinearLayoutManager 是线性布局的意思
        recyclerView.setLayoutManager(layoutManager); //给RecyclerView设置布局管理器
        adapter = new NeedVisitCustomerAdapter(mContext, customers);
        //给adapter设置item点击事件的回调
        ((NeedVisitCustomerAdapter) adapter).setItemOperationListener(new NeedVisitCustomerAdapter.OnRecommendClickListener() {
            @Override
            public void onRecommendClick(BankCustomer customer) {
                toggleRecommend(customer);
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        // Pull-to-refresh is turned off here, so the refresh listener set below does not fire
        // unless refresh is enabled again.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNo = 1;

                requestCustomerList();

            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageNo is not reset here, because it already points at the page after the last
                // one loaded.
                requestCustomerList();

            }
        });
        // Defers the first load while the fragment is hidden; setUserVisibleHint runs it once the
        // fragment becomes visible.
        if (!getUserVisibleHint()) {
            pendingLoad = true;
        } else {
            requestCustomerList();
        }

    }

    @ResponseSuccess(name = "resp")
    void resp(String response) {
        try {
            finishRefreshAndLoad();
            org.json.JSONObject jsonObject = new org.json.JSONObject(response);
            if (jsonObject.getInt("code") == 0) {

                // Page 1 replaces the list, so a reload after a filter change does not keep rows
                // from the old filter.
                if (pageNo == 1)
                    customers.clear();

                customers.addAll(JSONUtil.toBeans(jsonObject.getJSONArray("data"),
                        BankCustomer.class));
                totalPages = jsonObject.getInt("totalPage");
                totalCount=jsonObject.getInt("count");
                tv_page_desc.setText(totalCount+"");
                // Example: with totalPage 3, page 1 sets pageNo to 2 and enables load-more, and
                // page 2 sets it to 3. Page 3 then leaves pageNo at 3 and disables load-more.
                if (pageNo < totalPages) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }

            } else {
                ToastUtils.showToast(mContext, jsonObject.getString("msg"));
            }
        } catch (Exception e) {
        }
        // Runs after the try block, so the list is redrawn and the dialog closed even when the
        // reply cannot be parsed.
        adapter.notifyDataSetChanged();
        dismisDialog();
    }

    /**
     * Handles responses for the request's "respRecommend" name.
     */
    @ResponseSuccess(name = "respRecommend")
    void respRecommend(String response) {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(response);
            // Only failure is reported; the customer's recommend value in the list is not changed
            // here.
            if (jsonObject.getInt("code") != 0) {
                ToastUtils.showToast(mContext, "操作失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismisDialog();
    }

    private void toggleRecommend(BankCustomer customer){
        // When bankContractValid returns false, a notice is shown and no request is sent.
        if (!bankContractValid()) {
            ToastUtils.showNotice(mContext, "贵方的服务合同期限已到期，请联系我们商务对接，谢谢谅解！");
            return;
        }
        showDialog("正在处理...");
        BaseJzyVO vo = new BankCustomerRecommondJzyVO();
        vo.addParameter("id", customer.getId());
        // Sends the inverse of the current flag: null or false becomes true, and true becomes
        // false.
        vo.addParameter("recommend", customer.getRecommend()==null||!customer.getRecommend());
        vo.request(BankCustomerFollowedListFragment.this, "respRecommend", "errorRecommend");
    }

    boolean pendingLoad = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // pendingLoad is cleared before loading, so later visibility changes do not reload
            // again.
            if (pendingLoad) {
                pendingLoad = false;
                pageNo = 1;
                requestCustomerList();
            }
        }
    }

    @Subscribe
    public void onEvent(CustomerTypeChange event) {
        pageNo = 1;
        requestCustomerList();
    }

    /**
     * 列表滚动到顶部
     */
    @Subscribe
    public void onEvent(FragmentTopChange event) {
        // Only the visible fragment scrolls, and only when it has rows to scroll to.
        if (getUserVisibleHint()) {

            if (customers != null && customers.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
        }
    }
}

/*
 * Shows the customers recommended for the cached filter, fetched as one list with no paging.
 * preInitData sets up a NeedVisitCustomerAdapter over the shared list, switches off both refresh
 * and load-more, and either loads now or defers through pendingLoad until setUserVisibleHint
 * reports the fragment visible. resp replaces the whole list on each success and flags every row
 * with setAiRecommend(true). A filter change or any customer type change reloads the list, and
 * FragmentTopChange scrolls the visible list to the top. Recommend taps go through toggleRecommend
 * and its own reply handlers.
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
import com.altanex.all.app.BaseFragment;
import com.altanex.all.app.AppSettings;
import com.altanex.all.customer.adapter.NeedVisitCustomerAdapter;
import com.altanex.all.push.CustomerFilterParamChange;
import com.altanex.all.push.CustomerTypeChange;
import com.altanex.all.push.FragmentTopChange;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankCustomerAiRecommendListJzyVO;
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

public class BankCustomerRecommendListFragment extends BaseFragment {
    @BindView(R.id.tv_page_desc)
    TextView tv_page_desc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The one list instance passed to the adapter; resp clears and refills it in place before
     * notifyDataSetChanged.
     */
    List<BankCustomer> customerList;
    BaseRecyclerAdapter adapter;
    LinearLayoutManager layoutManager;


    private int pageSize=10;
    /**
     * Reset to 1 by several paths, but loadRecommendations sends only filter keys.
     */
    private int pageNo=1;
    private int totalPage=1;
    private int totalCount =0;


    public BankCustomerRecommendListFragment() {


    }

    /**
     * The request carries only the cached filter keys, with no page or size parameters. When no
     * filter is stored, it goes out with none.
     */
    private void loadRecommendations(){
        showDialog("正在加载...");
        BankCustomerAiRecommendListJzyVO vo=new BankCustomerAiRecommendListJzyVO();
        JSONObject params= JSON.parseObject(AppSettings.getString(AppSettings.KEY_CUSTOMER_FILTER));
        if (params!=null){
            Stream.of(params.keySet()).forEach(k->{
                vo.addParameter(k,params.get(k));
            });
        }
        vo.request(this,"resp","error");

    }
    /**
     * Arguments are empty, unlike the typed list, which needs a customer type.
     */
    public static BankCustomerRecommendListFragment newInstance() {
        BankCustomerRecommendListFragment fragment = new BankCustomerRecommendListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void finishRefreshAndLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @ResponseError(name="error")
    void error(VolleyError e){
        // Stops the spinners too, so a failed load does not leave them running.
        dismisDialog();
        ToastUtils.showShort(mContext,"网络不给力哦");
        finishRefreshAndLoad();
    }

    @ResponseError(name="errorRecommend")
    void errorRecommend(VolleyError e){
        // The toggle never starts a spinner, so only the dialog is closed.
        dismisDialog();
        ToastUtils.showShort(mContext,"网络不给力哦");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(CustomerFilterParamChange change){
        // The full list is fetched again with the filter now cached in AppSettings.
        pageNo=1;
        loadRecommendations();
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // Balanced by the guarded unregister in onDestroyView.
        EventBus.getDefault().register(this);
        Bundle data= getArguments();
        recyclerView.setHasFixedSize(true);
        customerList=new ArrayList<>();
        layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter routes each recommend tap to toggleRecommend.
        adapter=new NeedVisitCustomerAdapter(mContext,customerList);
        ((NeedVisitCustomerAdapter) adapter).setItemOperationListener(new NeedVisitCustomerAdapter.OnRecommendClickListener() {
            @Override
            public void onRecommendClick(BankCustomer bankCustomer) {
                toggleRecommend(bankCustomer);
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        // Refresh and load-more are both off, since every reply carries the whole list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo=1;
                loadRecommendations();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadRecommendations();
            }
        });

        // Defers the first load while hidden; setUserVisibleHint picks it up.
        if (!getUserVisibleHint()){
            pendingLoad=true;
        }else {
            loadRecommendations();
        }

    }

    @ResponseSuccess(name="resp")
    void resp(String json){
        try {
            finishRefreshAndLoad();
            org.json.JSONObject res=new org.json.JSONObject(json);
            if (res.getInt("code")==0){
                // Every successful reply clears the list first, so rows are never appended. A
                // reply without "data" leaves the list empty and the count at 0.
                customerList.clear();
                if (res.has("data")){
                    customerList.addAll(JSONUtil.toBeans(res.getJSONArray("data"),BankCustomer.class));
                    // Each row is marked as an AI recommendation for the adapter.
                    for (BankCustomer bankCustomer : customerList) {
                        bankCustomer.setAiRecommend(true);
                    }
                }
                // The count is the number of rows received, not a total from the server.
                tv_page_desc.setText(""+customerList.size());
            }else {
                // A failure code shows the server's message and leaves the old rows on screen.
                ToastUtils.showShort(mContext,res.getString("msg"));
            }

        }catch (Exception e){
        }
        // Runs even when parsing threw, because the catch is empty.
        adapter.notifyDataSetChanged();
        dismisDialog();
    }

    @ResponseSuccess(name="respRecommend")
    void respRecommend(String json){
        try {
            org.json.JSONObject res=new org.json.JSONObject(json);
            // Success needs no action; only a failure code is reported to the user.
            if (res.getInt("code")==0){
            }else {
                ToastUtils.showShort(mContext,"操作失败");
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        dismisDialog();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_bank_customer_recommend;
    }

    /**
     * Set by preInitData when the fragment starts hidden; cleared when the deferred load runs.
     */
    boolean pendingLoad=false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A call before preInitData finds the flag false; preInitData then decides for itself.
        if (isVisibleToUser && pendingLoad){
            pendingLoad=false;
            pageNo=1;
            loadRecommendations();
        }
    }


    @Subscribe
    public void onEvent(CustomerTypeChange change){
        // Reloads on any customer type change, without checking which types the event names.
        pageNo=1;
        loadRecommendations();
    }

    /**
     * 切换某个客户为推荐或者移除推荐
     * @param bankCustomer
     */
    private void toggleRecommend(BankCustomer bankCustomer){
        // Blocked with a toast when bankContractValid fails; no request is sent.
        if (!bankContractValid()){
            ToastUtils.showLong(mContext,"贵方的服务合同期限已到期，请联系我们商务对接，谢谢谅解！");
            return;
        }
        showDialog("正在处理...");
        BaseJzyVO vo=new BankCustomerRecommondJzyVO();
        vo.addParameter("id",bankCustomer.getId());
        // Sends the inverse of the current flag, and null counts as false, so null or false sends
        // true.
        vo.addParameter("recommend",bankCustomer.getRecommend() == null ||!bankCustomer.getRecommend());
        vo.request(this,"respRecommend","errorRecommend");
    }
    @Subscribe
    public void onEvent(FragmentTopChange change){
        // Only the visible fragment scrolls, and only when it has rows.
        if (getUserVisibleHint()){
            if (customerList!=null && customerList.size()>0){
                recyclerView.scrollToPosition(0);
            }
        }
    }
}

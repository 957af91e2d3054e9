/*
 * Shows a paged list of bank customers for one customer type, passed in as a serialized
 * BankCustomerType. preInitData registers for EventBus events and picks an adapter by the type's
 * code. It then wires the load-more control and either loads page 1 at once or sets pendingLoad so
 * setUserVisibleHint loads it later. loadCustomers sends the page, the page size, the type id and
 * every key of the cached filter; the reply, routed to resp by name, replaces the list on page 1
 * or appends to it on later pages. EventBus events restart from page 1 when the filter changes,
 * patch or drop a row when a customer changes type, and scroll to the top. Recommend taps go
 * through toggleRecommend, which has its own reply handlers.
 */
package com.altanex.all.customer.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseFragment;
import com.altanex.all.app.AppSettings;
import com.altanex.all.customer.adapter.AuthedBankCustomerAdapter;
import com.altanex.all.customer.adapter.BankCustomerRecycledAdapter;
import com.altanex.all.customer.adapter.BankCustomerVisitedAdapter;
import com.altanex.all.customer.adapter.NeedVisitCustomerAdapter;
import com.altanex.all.push.CustomerFilterParamChange;
import com.altanex.all.push.CustomerTypeChange;
import com.altanex.all.push.FragmentTopChange;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankCustomerListJzyVO;
import com.altanex.all.vo.bank.BankCustomerRecommondJzyVO;
import com.altanex.all.vo.user.UserScoreRankJzyVO;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.BankCustomerType;
import com.altanex.dao.entity.BankUser;
import com.altanex.dao.entity.UserRank;
import com.altanex.utils.JSONUtil;
import com.altanex.utils.NumberUtils;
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
import org.json.JSONObject;

public class BankCustomerListFragment extends BaseFragment {
    @BindView(R.id.tv_page_desc)
    TextView tv_page_desc;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_score_rank)
    TextView tv_score_rank;
    @BindView(R.id.ll_score)
    View ll_score;
    @BindView(R.id.ll_score_rank)
    View ll_score_rank;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The one list instance handed to the adapter; it is cleared and refilled in place, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    List<BankCustomer> customerList;
    /**
     * Rows that resp puts ahead of the server data whenever page 1 arrives; starts empty.
     */
    List<BankCustomer> pinnedCustomers;
    BaseRecyclerAdapter adapter;
    LinearLayoutManager layoutManager;


    private int pageSize=10;
    /**
     * Next page to request. resp advances it after a page arrives while more remain, so load-more
     * asks for the following page; every path that restarts the list sets it back to 1.
     */
    private int pageNo=1;
    /**
     * Page count reported by the server in the last successful reply; resp compares it with pageNo
     * to decide whether load-more stays enabled.
     */
    private int totalPage=1;
    /**
     * Total row count from the server, shown in tv_page_desc rather than the number of rows loaded
     * so far.
     */
    private int totalCount =0;

    /**
     * Set when preInitData runs while the fragment is not visible; setUserVisibleHint clears it
     * and performs the deferred load.
     */
    boolean pendingLoad=false;

    private BankCustomerType customerType;


    public BankCustomerListFragment() {


    }

    /**
     * Does not reset pageNo; callers that want a fresh list set pageNo to 1 first.
     */
    private void reload() {
        loadCustomers();
    }
    /**
     * 用户评分排名
     */
    private void requestScoreRank() {
        // The reply is routed by name to respUserScoreRank and failures to errorUserScoreRank.
        UserScoreRankJzyVO userScoreRankJzyVO = new UserScoreRankJzyVO();
        userScoreRankJzyVO.request(this, "respUserScoreRank", "errorUserScoreRank");
    }

    private void finishRefreshAndLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Reads the rank that respUserScoreRank cached; the stored score is divided by 10 before
     * formatting, e.g. 875 becomes 87.5f. With nothing cached the views keep their text.
     */
    private void showScoreRank(){
        UserRank userRank= JSON.parseObject(AppSettings.getCachedString(AppSettings.KEY_USER_RANK),UserRank.class);

        if (userRank!=null){

            tv_score.setText(""+ NumberUtils.formatOne(userRank.getScore()/10f));
            tv_score_rank.setText(""+userRank.getRank());
        }

    }

    /**
     * Each error handler has its own name; a request routes failures by the name it passes, so a
     * failed list load reaches error and a failed recommend toggle reaches errorRecommend.
     */
    @ResponseError(name="error")
    void error(VolleyError e){
        // Also stops the refresh and load-more spinners, which would otherwise keep spinning after
        // a failed page load.
        dismisDialog();
        ToastUtils.showShort(mContext,"网络不给力哦");
        finishRefreshAndLoad();
    }

    @ResponseError(name="errorRecommend")
    void errorRecommend(VolleyError e){
        // Leaves the spinners alone, because a recommend toggle never starts them.
        dismisDialog();
        ToastUtils.showShort(mContext,"网络不给力哦");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in preInitData; the check skips unregistering a subscriber
        // that was never registered.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(CustomerFilterParamChange change){
        // The new filter is read from AppSettings inside loadCustomers; starting again at page 1
        // makes resp clear the old rows.
        pageNo=1;
        loadCustomers();
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Requires arguments set by newInstance under the same key; every later type check and
        // request uses this value.
        customerType= (BankCustomerType) getArguments().getSerializable("bankCustomerType");
        pinnedCustomers =new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        customerList=new ArrayList<>();
        layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Shows the cached score and rank straight away, using the same divide-by-10 conversion as
        // showScoreRank.
        UserRank userRank= JSON.parseObject(AppSettings.getCachedString(AppSettings.KEY_USER_RANK),UserRank.class);
        if (userRank!=null){
            tv_score.setText(""+ NumberUtils.formatOne(userRank.getScore()/10f));
            tv_score_rank.setText(""+userRank.getRank());
        }

        BankUser bankUser= JSON.parseObject(AppSettings.getString("user"),BankUser.class);

        // Both score panels stay hidden in this list.
        ll_score_rank.setVisibility(View.GONE);
        ll_score.setVisibility(View.GONE);

            // The type code picks the adapter: "10" uses NeedVisitCustomerAdapter; "20" and "30"
            // share BankCustomerVisitedAdapter; "40" uses AuthedBankCustomerAdapter. Each of these
            // routes recommend taps to toggleRecommend. "50" uses BankCustomerRecycledAdapter,
            // which gets no recommend listener.
            if(customerType.getType().equals("10")){
                adapter=new NeedVisitCustomerAdapter(mContext,customerList);
                ((NeedVisitCustomerAdapter) adapter).setItemOperationListener(new NeedVisitCustomerAdapter.OnRecommendClickListener() {
                    @Override
                    public void onRecommendClick(BankCustomer bankCustomer) {
                        toggleRecommend(bankCustomer);
                    }
                });
            }else if(customerType.getType().equals("20")){
                adapter=new BankCustomerVisitedAdapter(mContext,customerList);
                ((BankCustomerVisitedAdapter) adapter).setItemOperationListener(new BankCustomerVisitedAdapter.OnRecommendClickListener() {
                    @Override
                    public void onRecommendClick(BankCustomer bankCustomer) {
                        toggleRecommend(bankCustomer);
                    }
                });
            }else if(customerType.getType().equals("30")){
                adapter=new BankCustomerVisitedAdapter(mContext,customerList);
                ((BankCustomerVisitedAdapter) adapter).setItemOperationListener(new BankCustomerVisitedAdapter.OnRecommendClickListener() {
                    @Override
                    public void onRecommendClick(BankCustomer bankCustomer) {
                        toggleRecommend(bankCustomer);
                    }
                });
            }else if(customerType.getType().equals("40")){
                adapter=new AuthedBankCustomerAdapter(mContext,customerList);
                ((AuthedBankCustomerAdapter) adapter).setItemOperationListener(new AuthedBankCustomerAdapter.OnRecommendListener() {
                    @Override
                    public void onRecommendClick(BankCustomer bankCustomer) {
                        toggleRecommend(bankCustomer);
                    }
                });
            }else if(customerType.getType().equals("50")){
                adapter=new BankCustomerRecycledAdapter(mContext,customerList);
            }

        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        // Pull-to-refresh is switched off; resp turns load-more on or off after each page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts at page 1 so resp replaces the list instead of appending to it.
                pageNo=1;
                reload();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses pageNo as resp last left it, which is already the next page.
                loadCustomers();
            }
        });

        // When the fragment is created hidden, the first load waits until setUserVisibleHint
        // reports it visible.
        if (!getUserVisibleHint()){
            pendingLoad=true;
        }else {
            reload();
        }

    }

    @ResponseSuccess(name="resp")
    void resp(String json){
        try {
            // Spinners stop first, so they end even if parsing below throws.
            finishRefreshAndLoad();
            JSONObject res=new JSONObject(json);
            if (res.getInt("code")==0){
                // Page 1 replaces the list, with any pinned rows first. Later pages only append.
                if (pageNo==1){
                    customerList.clear();
                    if (pinnedCustomers!=null && pinnedCustomers.size()>0){
                        customerList.addAll(0,pinnedCustomers);
                    }
                }
                customerList.addAll(JSONUtil.toBeans(res.getJSONArray("data"),BankCustomer.class));
                totalPage=res.getInt("totalPage");
                totalCount =res.getInt("count");
                tv_page_desc.setText(""+totalCount);

                // Example: totalPage 3. After page 1, pageNo becomes 2 and load-more stays on.
                // When page 3 arrives, 3 is not below 3, so load-more is switched off and pageNo
                // stays at 3.
                if (pageNo<totalPage ){
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                }else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }else {
                // A non-zero code shows the server's msg and leaves the list unchanged.
                ToastUtils.showShort(mContext,res.getString("msg"));
            }

        }catch (Exception e){
        }
        // Reached even when parsing threw, because the catch is empty, so the view and dialog are
        // always updated.
        adapter.notifyDataSetChanged();
        dismisDialog();
    }

    /**
     * Handles the recommend toggle response; a success code needs no action, and only
     * a failure code is reported.
     */
    @ResponseSuccess(name="respRecommend")
    void respRecommend(String json){
        try {
            JSONObject res=new JSONObject(json);
            if (res.getInt("code")==0){
            }else {
                ToastUtils.showShort(mContext,"操作失败");
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs whether the reply parsed or not.
        dismisDialog();
    }
    @ResponseSuccess(name = "respUserScoreRank")
    void respUserScoreRank(final String json) {
        try {
            com.alibaba.fastjson.JSONObject object = JSON.parseObject(json);
            if (object.getInteger("code") == 0) {
                    // Caches the data object as JSON first, because showScoreRank reads the rank
                    // back from that cache.
                    AppSettings.putCachedString(AppSettings.KEY_USER_RANK, JSON.toJSONString(object.getJSONObject("data")));
                    showScoreRank();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures are ignored, so the last cached rank stays on screen.
     */
    @ResponseError(name = "errorUserScoreRank")
    void errorUserScoreRank(VolleyError e) {
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_bank_customer;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The load deferred in preInitData happens on the first visible call. A call before
        // preInitData finds pendingLoad false and does nothing; preInitData then checks visibility
        // itself.
        if (isVisibleToUser && pendingLoad){
            pendingLoad=false;
            pageNo=1;
            loadCustomers();
        }
    }

    private void loadCustomers(){
        // The dialog is closed by resp or error.
        showDialog("正在加载...");

        BankCustomerListJzyVO vo=new BankCustomerListJzyVO();
        vo.addParameter("pageNo",pageNo);
        vo.addParameter("pageSize",pageSize);
        vo.addParameter("customerTypeId",customerType.getId());
        // The filter is a cached JSON object. Each of its keys becomes a request parameter
        // alongside the page and type. When nothing is stored, only those three parameters go out.
        com.alibaba.fastjson.JSONObject params= com.alibaba.fastjson.JSON.parseObject(AppSettings.getString(AppSettings.KEY_CUSTOMER_FILTER));
        if (params!=null){
            Stream.of(params.keySet()).forEach(k->{
                vo.addParameter(k,params.get(k));
            });
        }
        vo.request(this,"resp","error");
    }

    @Subscribe
    public void onEvent(CustomerTypeChange change){
        // Only the list the customer came from touches its rows. It finds the row by id, replaces
        // it if the customer is still of this type, or removes it if the customer moved elsewhere.
        if (change.getFrom().equals(customerType.getId())){
            for (int i = 0; i < customerList.size(); i++) {
                if (customerList.get(i).getId().equals(change.getBankCustomer().getId())){
                    if (change.getBankCustomer().getCustomerTypeId().equals(customerType.getId())){
                        customerList.remove(i);
                        customerList.add(i, change.getBankCustomer());
                    }else {
                        customerList.remove(i);
                    }

                    adapter.notifyDataSetChanged();
                    break;
                }
            }

        }

        // The list a customer moved into reloads from page 1. Example: a move from A to B removes
        // the row in A's list and reloads B's list. An edit that keeps the customer in A only
        // replaces the row in A and triggers no reload.
        if (!change.getFrom().equals(change.getBankCustomer().getCustomerTypeId()) && change.getBankCustomer().getCustomerTypeId().equals(customerType.getId())){
            pageNo=1;
            loadCustomers();
        }
    }

    /**
     * Stores the type under the key preInitData reads; use this instead of the bare constructor.
     */
    public static BankCustomerListFragment newInstance(BankCustomerType bankCustomerType) {
        BankCustomerListFragment fragment = new BankCustomerListFragment();
        Bundle args = new Bundle();
        args.putSerializable("bankCustomerType",bankCustomerType);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 切换某个客户为推荐或者移除推荐
     * @param bankCustomer
     */
    private void toggleRecommend(BankCustomer bankCustomer){
        // bankContractValid comes from BaseFragment. When it fails, the toast is shown and no
        // request is sent.
        if (!bankContractValid()){
            ToastUtils.showLong(mContext,"贵方的服务合同期限已到期，请联系我们商务对接，谢谢谅解！");
            return;
        }

        showDialog("正在处理...");
        BaseJzyVO vo=new BankCustomerRecommondJzyVO();
        vo.addParameter("id",bankCustomer.getId());
        // Sends the opposite of the current flag, and a null flag counts as not recommended.
        // Example: null or false sends true, and true sends false.
        vo.addParameter("recommend",bankCustomer.getRecommend() == null ||!bankCustomer.getRecommend());

        // The local row is not changed here; respRecommend only reports failure codes.
        vo.request(this,"respRecommend","errorRecommend");

    }

    @Subscribe
    public void onEvent(FragmentTopChange change){
        // Only the visible fragment reacts, so one event scrolls only the list on screen; an empty
        // list is skipped.
        if (getUserVisibleHint()){
            if (customerList!=null && customerList.size()>0){
                recyclerView.scrollToPosition(0);
            }
        }
    }


}

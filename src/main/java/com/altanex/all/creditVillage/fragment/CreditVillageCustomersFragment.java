/*
 * Shows a paged list of bank customers near a credit village, which arrives through the fragment's
 * arguments, with pull-to-refresh and load-more. preInitData builds the list, adapter and refresh
 * listeners and then requests the first page. loadCustomers sends the village's position and
 * search distance, and the reply arrives in resp or error, matched by the names passed to request.
 * pageNo is shared state: refresh resets it to 1, resp clears the list only when it is 1, and resp
 * advances it after each page while more pages remain.
 */
package com.altanex.all.creditVillage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseFragment;
import com.altanex.all.customer.activity.BankCustomerDetailActivity;
import com.altanex.all.customer.adapter.NearbyCustomerAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankCustomerNearByListJzyVO;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.CreditVillage;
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

public class CreditVillageCustomersFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_page_desc)
    TextView tv_page_desc;
    /**
     * Read from the arguments in preInitData and dereferenced on every request without a null
     * check.
     */
    private CreditVillage village;
    /**
     * Changed in place by resp and indexed by position in the item click handler.
     */
    private List<BankCustomer> customers;
    private NearbyCustomerAdapter adapter;

    //分页控制
    private int pageSize = 10;//每页显示数量
    /**
     * Holds the page to request next, not the last page shown, because resp advances it after each
     * successful page when more remain.
     */
    private int pageNo = 1;//当前页号
    private int totalPage = 1;//总页数
    private int totalCount = 0;//总数

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_park_customers_list;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        village = (CreditVillage) getArguments().getSerializable("creditVillage");
        recyclerView.setHasFixedSize(true);
        customers = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new NearbyCustomerAdapter(mContext, customers);
        recyclerView.setAdapter(adapter);
        adapter.setItemOperationListener(new NearbyCustomerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position is used directly as an index into customers.
                BankCustomer bankCustomer = customers.get(position);
                Intent intent = new Intent(mContext, BankCustomerDetailActivity.class);
                intent.putExtra("bankCustomer", bankCustomer);
                mContext.startActivity(intent);
            }
        });

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes resp replace the list instead of appending to it.
                pageNo = 1;
                loadCustomers();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more depends on pageNo having been advanced by the previous response.
                loadCustomers();
            }
        });
        // Requests the first page as soon as the view is set up.
        loadCustomers();
    }

    /**
     * Success callback for the request made in loadCustomers. It expects a JSON object with code,
     * data, totalPage and count, and only a code of 0 counts as success.
     */
    @ResponseSuccess(name = "resp")
    void resp(String response) {
        // Both indicators are stopped before parsing, so they end even if parsing throws.
        finishRefreshAndLoadMore();
        try {
            JSONObject object = new JSONObject(response);
            int code = object.getInt("code");
            if (code == 0) {
                if (pageNo == 1) {
                    customers.clear();
                }
                List<BankCustomer> list = JSONUtil.toBeans(object.getJSONArray("data"), BankCustomer.class);
                customers.addAll(list);
                adapter.notifyDataSetChanged();
                if (customers.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage = object.getInt("totalPage");
                totalCount = object.getInt("count");
                // For example, with totalPage 3, the reply for page 1 leaves pageNo at 2 with
                // load-more on; the reply for page 3 keeps pageNo at 3 and turns load-more off.
                if (pageNo < totalPage) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                tv_page_desc.setText("" + totalCount);
            } else {
                ToastUtils.show(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismisDialog();
    }

    /**
     * Error callback for the same request; it stops the indicators and the dialog just as resp
     * does.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        finishRefreshAndLoadMore();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    /**
     * Shows a progress dialog, which resp or error later dismisses, then builds and sends the
     * nearby-customer query.
     */
    private void loadCustomers() {
        showDialog("正在加载");
        BaseJzyVO jzyVO = new BankCustomerNearByListJzyVO();
        // When the village has an area, the search distance is derived from it; for example, an
        // area of 31416 gives sqrt(31416 / π) ≈ 100. Otherwise the string "5000" is sent.
        if (village.getArea() != null) {
            // radius of a circle with the village's area
            double radius = Math.sqrt(village.getArea() / Math.PI);
            jzyVO.addParameter("distance", radius);
        } else {
            jzyVO.addParameter("distance", "5000");
        }
        // This is the page being requested, and resp reads the same field to decide whether to
        // clear the list.
        jzyVO.addParameter("pageNo", pageNo);
        jzyVO.addParameter("pageSize", pageSize);
        jzyVO.addParameter("nearToLat", village.getLat());
        jzyVO.addParameter("nearToLon", village.getLon());
        jzyVO.addParameter("nearToLon", village.getLon());
        jzyVO.addParameter("districtId", village.getDistrict());
        jzyVO.request(this, "resp", "error");
    }

    /**
     * Called on both outcomes, so whichever indicator started the request is stopped.
     */
    private void finishRefreshAndLoadMore() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Stores the village under the key that preInitData reads; a fragment created any other way
     * has no arguments there.
     */
    public static CreditVillageCustomersFragment newInstance(CreditVillage creditVillage) {
        CreditVillageCustomersFragment fragment = new CreditVillageCustomersFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("creditVillage", creditVillage);
        fragment.setArguments(bundle);
        return fragment;
    }
}

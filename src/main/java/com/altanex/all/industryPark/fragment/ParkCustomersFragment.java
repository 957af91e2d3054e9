/*
 * Shows a paged list of bank customers near the industry park passed in through the fragment
 * arguments. preInitData reads the park and connects the RecyclerView to an adapter built on the
 * customers list. It also sets up pull-to-refresh and load-more, then sends the first request.
 * loadCustomers sends the current pageNo and the park's location and names "resp" and "error" as
 * its handlers, matching the names in their annotations. resp replaces the list for page 1 and
 * appends for later pages. It then either advances pageNo or turns load-more off, so pageNo is the
 * state shared by refresh, load-more and resp.
 */
package com.altanex.all.industryPark.fragment;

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
import com.altanex.dao.entity.IndustryPark;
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

public class ParkCustomersFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_page_desc)
    TextView tv_page_desc;//客户总数

    private NearbyCustomerAdapter adapter;
    /**
     * This is the list handed to the adapter at setup; resp clears and extends this same list
     * rather than reassigning it, then calls notifyDataSetChanged.
     */
    private List<BankCustomer> customers;
    private int pageSize = 10;
    /**
     * The page the next request will ask for: refresh resets it to 1, and only a successful resp
     * that leaves more pages increments it.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    /**
     * Total customer count reported by the server, shown in tv_page_desc.
     */
    private int count = 0;
    private IndustryPark park;

    /**
     * Ends both the refresh and the load-more animation and hides the loading dialog; pageNo is
     * left as it was, so a retry asks for the same page again.
     */
    @ResponseError(name = "error")
    void error(VolleyError e) {
        stopRefreshing();
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // getArguments() is null unless the fragment came from newInstance, and every later
        // loadCustomers call dereferences park.
        park = (IndustryPark) getArguments().getSerializable("industryPark");
        recyclerView.setHasFixedSize(true);
        customers = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NearbyCustomerAdapter(mContext, customers);
        recyclerView.setAdapter(adapter);
        adapter.setItemOperationListener(new NearbyCustomerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BankCustomer bankCustomer = customers.get(position);
                Intent intent = new Intent(mContext, BankCustomerDetailActivity.class);
                intent.putExtra("bankCustomer", bankCustomer);
                mContext.startActivity(intent);
            }
        });
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true)
                .setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes resp clear the list before adding, so a refresh
                // replaces the contents instead of appending to them.
                pageNo = 1;
                loadCustomers();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses pageNo as already advanced by the previous successful resp, so this fetches
                // the next unseen page.
                loadCustomers();
            }
        });
        loadCustomers();
    }


    @ResponseSuccess(name = "resp")
    void resp(String $result) {
        // Both animations are stopped before parsing, so they end even if the response is rejected
        // or fails to parse.
        stopRefreshing();
        try {
            //在这里进行解析返回的数据
            JSONObject jsonObject = new JSONObject($result);
            int code = jsonObject.getInt("code");
            if (code == 0) {
                // Page 1 replaces the list; any later page is appended after the rows already
                // shown.
                if (pageNo == 1) {
                    customers.clear();
                }
                customers.addAll(JSONUtil.toBeans(jsonObject.getJSONArray("data"), BankCustomer.class));
                adapter.notifyDataSetChanged();

                // An empty result hides the list entirely rather than showing an empty
                // RecyclerView.
                if (customers.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }

                totalPage = jsonObject.getInt("totalPage");
                count = jsonObject.getInt("count");
                // For example, with totalPage 3 after page 1, load-more stays on and pageNo
                // becomes 2; after page 3, 3 >= 3 turns load-more off and pageNo stays 3. A
                // totalPage of 0 also disables it.
                if (pageNo >= totalPage) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                }
                tv_page_desc.setText(count+"");
            } else {
                ToastUtils.showToast(mContext, "");
            }
        } catch (Exception e) {
            // Parse errors such as a missing key are only printed; the list keeps whatever it held
            // before.
            e.printStackTrace();
        }
        // Reached after success, a non-zero code or a caught exception alike, so the dialog opened
        // by loadCustomers is always dismissed here.
        dismisDialog();
    }

    private void loadCustomers() {
        showDialog("正在加载");
        BaseJzyVO $vo = new BankCustomerNearByListJzyVO();
        if (park.getArea() != null){
            // Treats the park area as a circle and sends its radius, sqrt(area / π); for example,
            // an area of 31416 gives a distance of about 100.
            $vo.addParameter("distance", Math.sqrt(park.getArea()/Math.PI));
        } else {
            // Without an area, a fixed distance is sent instead, here as a string rather than a
            // number.
            $vo.addParameter("distance", "5000");
        }
        $vo.addParameter("pageNo", pageNo);
        $vo.addParameter("pageSize", pageSize);
        $vo.addParameter("nearToLat", park.getLat());
        $vo.addParameter("nearToLon", park.getLon());
        $vo.addParameter("nearToLon", park.getLon());
        $vo.addParameter("districtId", park.getDistrict());
        $vo.request(this, "resp", "error");
    }

    /**
     * Both finish calls are made because the response may answer either a refresh or a load-more
     * gesture.
     */
    private void stopRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_park_customers_list;
    }

    /**
     * Stores the park under "industryPark", the key preInitData reads back, so this is the way to
     * create the fragment.
     */
    public static ParkCustomersFragment newInstance(IndustryPark industryPark) {
        ParkCustomersFragment fragment = new ParkCustomersFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("industryPark", industryPark);
        fragment.setArguments(bundle);
        return fragment;
    }
}

/*
 * Lists the camera devices of one risk customer's bank customer in a three-column grid, fetching
 * them ten per page. Tapping a device opens DeviceOnlineActivity. Pull-to-refresh resets pageNo to
 * 1 and load-more keeps the current pageNo; both call loadDevices. Its reply, resp, either
 * replaces or extends the devices list, which the adapter reads directly. pageNo is advanced only
 * in resp, after a page arrives while more pages remain.
 */
package com.altanex.all.inspection.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.inspection.adapter.DeviceCustomerAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.inspect.CustomerDeviceJzyVO;
import com.altanex.all.widget.AdvGridVerticalHorizonSpace;
import com.altanex.dao.entity.DeviceCameraBankCustomer;
import com.altanex.dao.entity.RiskCustomer;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class RiskCustomerDeviceListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The RiskCustomer passed under this key must have a non-null getBankCustomer(), because
     * loadDevices reads its id.
     */
    public final static String EXTRA_RISK_CUSTOMER = "RISKCUSTOMER";

    RiskCustomer riskCustomer;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private DeviceCustomerAdapter adapter;
    private int pageSize = 10;
    /**
     * 1-based page number sent with the next request. Refresh resets it to 1, and resp advances
     * it.
     */
    private int pageNo = 1;
    private int totalPages = 1;
    private int totalCount = 0;
    /**
     * The same list instance is given to the adapter, so clear and addAll in resp only need
     * notifyDataSetChanged to be shown.
     */
    private List<DeviceCameraBankCustomer> devices;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_risk_cusomter_device_list;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        riskCustomer = (RiskCustomer) getIntent().getSerializableExtra(EXTRA_RISK_CUSTOMER);
        iv_back.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        devices = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new AdvGridVerticalHorizonSpace(0, 0, false));
        adapter = new DeviceCustomerAdapter(mContext, devices);

        recyclerView.setAdapter(adapter);
        // position indexes devices, the list the adapter binds from. The risk customer and the
        // tapped device are passed under DeviceOnlineActivity's own extra keys.
        adapter.setItemOperationListener(new DeviceCustomerAdapter.DeviceItemClickListener() {
            @Override
            public void onItemClick(int position) {
                DeviceCameraBankCustomer device = devices.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable(DeviceOnlineActivity.EXTRA_RISK_CUSTOMER, riskCustomer);
                bundle.putSerializable(DeviceOnlineActivity.EXTRA_DEVICE, device);
                startActivity(DeviceOnlineActivity.class, bundle);
            }
        });

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes resp clear the old items before adding the new ones.
                pageNo = 1;
                loadDevices();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests pageNo as the previous resp left it, that is, the page after the last
                // one loaded.
                loadDevices();

            }
        });
        loadDevices();
    }


    /**
     * Both refresh indicators are finished first, so they stop even if parsing throws. Example
     * with totalPage 3: the first reply (pageNo 1) clears and adds, and pageNo becomes 2. The
     * second reply appends, and pageNo becomes 3. The third reply appends, 3 is not less than 3,
     * and load-more is disabled.
     */
    @ResponseSuccess(name = "resp")
    void resp(String obj) {
        finishRefreshAndLoad();
        try {
            JSONObject jsonObject = new JSONObject(obj);
            int code = jsonObject.getInt("code");
            if (code == 0) {
                // Only page 1 replaces the list. Later pages are appended.
                if (pageNo == 1) {
                    devices.clear();
                }
                JSONArray jobj = jsonObject.getJSONArray("data");
                List<DeviceCameraBankCustomer> list = JSONUtil.toBeans(jobj, DeviceCameraBankCustomer.class);
                devices.addAll(list);
                adapter.notifyDataSetChanged();
                // When the list is empty after the update, the grid is hidden.
                if (devices.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPages = jsonObject.getInt("totalPage");
                totalCount = jsonObject.getInt("count");
                // pageNo is advanced here rather than in loadDevices, so a failed request retries
                // the same page.
                if (pageNo < totalPages) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                ToastUtils.show(mContext, "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        dismisDialog();
    }

    /**
     * Shared by success and error because the same handlers serve the first load, refresh and
     * load-more, and either indicator may be running.
     */
    private void finishRefreshAndLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @ResponseError(name = "error")
    void error(VolleyError error) {
        finishRefreshAndLoad();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }


    /**
     * Sends pageNo, pageSize and the bank customer id. The reply is routed by name to resp or
     * error.
     */
    private void loadDevices() {
        showDialog("正在加载...");
        BaseJzyVO jzyVO = new CustomerDeviceJzyVO();
        jzyVO.addParameter("pageNo", pageNo);
        jzyVO.addParameter("pageSize", pageSize);
        jzyVO.addParameter("bankCustomerId", riskCustomer.getBankCustomer().getId());
        jzyVO.request(this, "resp", "error");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}

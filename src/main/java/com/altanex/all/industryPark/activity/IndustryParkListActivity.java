/*
 * Lists industry parks near the device with paging, pull-to-refresh and a filter panel for name
 * and district. preInitData sets up the list, the refresh callbacks and a location client, then
 * asks for location permission. Once permission is granted, locating starts. The first good fix
 * stores the coordinates and area names, stops locating, and requests page 1 of parks plus the
 * district list. Replies come back through the methods whose annotation names match the strings
 * passed to vo.request. pageNo is shared state: refresh, search and a new fix reset it to 1, and
 * resp advances it only while more pages remain.
 */
package com.altanex.all.industryPark.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.blankj.utilcode.util.PermissionUtils;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.location.LocationClients;
import com.altanex.all.park.adapter.IndustryParkAdapter;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.MapNavigationUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.industryPark.IndustryParkDistrictListVO;
import com.altanex.all.vo.industryPark.IndustryParkListVO;
import com.altanex.all.widget.CheckBoxTitleGridView;
import com.altanex.dao.entity.Area;
import com.altanex.dao.entity.CheckBoxEntity;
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

/**
 * 产业园区列表
 */
public class IndustryParkListActivity extends BaseActivity implements AMapLocationListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_page_desc)
    TextView tv_page_desc;
    @BindView(R.id.ll_search_param)
    View ll_search_param;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.cb_area)
    CheckBoxTitleGridView cb_area;

    @BindView(R.id.btn_confirm)
    View btn_confirm;

    private IndustryParkAdapter adapter;

    /**
     * Number of parks asked for per page request.
     */
    private int pageSize = 10;
    /**
     * Page the next request will fetch, not the last one shown; resp increments it after a
     * successful page.
     */
    private int pageNo = 1;//当前页码
    private int totalPage = 1;//总页码
    private int count = 0;//记录数


    private AMapLocationClient locationClient;
    /**
     * These stay null until the first successful fix; the confirm button can send a list request
     * before that, with null location parameters.
     */
    Double latitude, longitude;
    String province, city, district;
    /**
     * Backing list shared with the adapter and changed in place, so it must not be reassigned
     * after preInitData.
     */
    private List<IndustryPark> parks;
    /**
     * Districts from the server, with an extra leading "all" Area added by respDistrictData.
     */
    private List<Area> districts = new ArrayList<>();

    /**
     * Named "error" to match requestParkList's vo.request call; it stops both refresh animations
     * and closes the loading dialog so the screen is not left spinning.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        finishRefreshing();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    @OnClick({R.id.iv_back, R.id.ll_search_param, R.id.tv_search, R.id.btn_confirm,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The search text toggles the filter panel open or closed.
                if (ll_search_param.getVisibility() == View.VISIBLE) {
                    ll_search_param.setVisibility(View.GONE);
                } else {
                    ll_search_param.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_search_param:
                if (ll_search_param.getVisibility() == View.VISIBLE) {
                    ll_search_param.setVisibility(View.GONE);
                }
                break;
            // Confirm restarts from page 1 so resp replaces the list instead of appending to it.
            case R.id.btn_confirm:
                ll_search_param.setVisibility(View.GONE);
                pageNo = 1;
                requestParkList();
                break;
        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 means a valid fix; otherwise the client is left running and a later
        // update can still succeed.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            ToastUtils.show(mContext, "定位失败");
            return;
        }
        latitude = aMapLocation.getLatitude();
        longitude = aMapLocation.getLongitude();
        province = aMapLocation.getProvince();
        city = aMapLocation.getCity();
        district = aMapLocation.getDistrict();
        String address = aMapLocation.getCity()
                + aMapLocation.getDistrict()
                + aMapLocation.getStreet();
        if (!TextUtils.isEmpty(aMapLocation.getAoiName())) {
            address += aMapLocation.getAoiName();
        } else {
            address += aMapLocation.getPoiName() + "附近";
        }
        // Locating stops after the first good fix, so the list loads once rather than on every
        // update from the continuous client.
        locationClient.stopLocation();

        if (!TextUtils.isEmpty(address)) {

        } else {

        }
        // Both requests use the coordinates and area names stored just above.
        pageNo = 1;
        requestParkList();
        requestDistricts();
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_industry_park;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        recyclerView.setHasFixedSize(true);
        parks = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter reads the same parks list, so resp only needs to notify it after editing the
        // list.
        adapter = new IndustryParkAdapter(mContext, parks);
        recyclerView.setAdapter(adapter);

        adapter.setItemOperationListener(new IndustryParkAdapter.ItemOperationListener() {
            @Override
            public void onDetailClick(int position) {
                Intent intent = new Intent(mContext, IndustryParkDetailsActivity.class);
                // Passes the tapped park as a Serializable extra under the key the details screen
                // reads.
                intent.putExtra(IndustryParkDetailsActivity.INTENT_PARK_KEY,parks.get(position));
                startActivity(intent);
            }

            @Override
            public void onNavigateClick(int position) {
                IndustryPark park = parks.get(position);

                List<String> mapApps = new ArrayList<>();
                mapApps.add("高德");
                mapApps.add("百度");
                mapApps.add("腾讯");
                // which indexes mapApps, and the match is on the label, so reordering the list
                // does not change which map opens.
                DialogUtils.showListChoiceDialog(mContext, "选择打开", mapApps, new DialogUtils.SingleChoiceListener() {
                    @Override
                    public void onChoiceConfirmed(Dialog dialog, int which) {
                        dialog.dismiss();
                        if ("高德".equalsIgnoreCase(mapApps.get(which))) {
                            navigateWithAmap(park);
                        } else if ("百度".equalsIgnoreCase(mapApps.get(which))) {
                            navigateWithBaidu(park);
                        } else if ("腾讯".equalsIgnoreCase(mapApps.get(which))) {
                            navigateWithTencent(park);
                        }
                    }
                });
            }
        });
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        // A pull-down refresh fetches page 1, which replaces the current rows.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                requestParkList();
            }
        });
        // Load-more sends the current pageNo, which resp already advanced; resp enables it only
        // while pages remain.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestParkList();
            }
        });
        // The client reports to this activity and is created before the permission request, so
        // startLocating always has a client.
        locationClient = LocationClients.createClient(this, LocationClients.createContinuousOption(), IndustryParkListActivity.this);
        requestLocationPermission();
    }

    /**
     * Named "resp". Refresh animations stop first, and the exception is caught, so dismisDialog at
     * the end runs even when parsing fails.
     */
    @ResponseSuccess(name = "resp")
    void resp(String json) {
        finishRefreshing();
        try {
            JSONObject respObj = new JSONObject(json);
            if (respObj.getInt("code") == 0) {// 获取成功
                // Page 1 replaces the list, and later pages append to it.
                if (pageNo == 1) {
                    parks.clear();
                }

                List<IndustryPark> newParks = JSONUtil.toBeans(respObj.getJSONArray("data"), IndustryPark.class);
                parks.addAll(newParks);
                adapter.notifyDataSetChanged();

                if (parks.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }

                totalPage = respObj.getInt("totalPage");
                count = respObj.getInt("count");
                // Example: with totalPage 3 and pageNo 1, load-more is enabled and pageNo becomes
                // 2. After page 3 arrives, 3 < 3 is false, so load-more is turned off and pageNo
                // stays 3.
                if (pageNo < totalPage) {//还有下一页数据
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }

                count = respObj.getInt("count");
                tv_page_desc.setText(count + "");
            } else {
                ToastUtils.show(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        dismisDialog();
    }


    /**
     * Named "respDistrictData"; it rebuilds districts from scratch on each success, starting with
     * a name-only "all" Area.
     */
    @ResponseSuccess(name = "respDistrictData")
    void respDistrictData(String json) {
        try {
            JSONObject respObj = new JSONObject(json);
            if (respObj.getInt("code") == 0) {// 获取成功
                districts.clear();
                Area area = new Area();
                area.setName("全部");
                districts.add(area);
                List<Area> newAreas = JSONUtil.toBeans(respObj.getJSONArray("data"), Area.class);
                districts.addAll(newAreas);
                showDistrictFilter();
            } else {
                ToastUtils.show(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void requestLocationPermission() {

        // again(true) asks the system for the permission again, and again(false) gives up, which
        // leads to onDenied.
        PermissionUtils.permission("android.permission-group.LOCATION").rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull ShouldRequest request) {
                DialogUtils.showTwoButtonPromptDialog(mContext, "请开启权限",
                        () -> request.again(false),
                        () -> request.again(true));
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // Locating, and so the first list load, starts only after the permission is
                // granted.
                startLocating();
            }

            @Override
            public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                // If any permission is denied forever, a dialog is shown; otherwise a short prompt
                // asks the user to enable the permission.
                if (!permissionsDeniedForever.isEmpty()) {
                    DialogUtils.showPermissionDeniedDialog(mContext);
                } else {
                    ToastUtils.show(mContext, "请开启权限");
                }
            }
        }).request();
    }

    // UI
    private void finishRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void startLocating() {
        locationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // The client is stopped before it is destroyed, and both happen before super.onDestroy.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    // 高德导航
    private void navigateWithAmap(IndustryPark park) {
        // Nothing opens when the address is empty. The city is put in front unless the address
        // already contains it: city C with address A gives C + A.
        if (!TextUtils.isEmpty(park.getAddress())) {
            String address = null;
            if (park.getAddress().contains(park.getCityName())) {
                address = park.getAddress();
            } else {
                address = park.getCityName() + park.getAddress();
            }
            MapNavigationUtils.openAmap(mContext, park.getLat(), park.getLon(), address);
        }
    }

    //腾讯地图
    private void navigateWithTencent(IndustryPark park) {
        if (!TextUtils.isEmpty(park.getAddress())) {
            String address = null;
            if (park.getAddress().contains(park.getCityName())) {
                address = park.getAddress();
            } else {
                address = park.getCityName() + park.getAddress();
            }
            MapNavigationUtils.openTencentMap(mContext, park.getLat(), park.getLon(), address);
        }
    }

    //百度地图
    private void navigateWithBaidu(IndustryPark park) {
        if (!TextUtils.isEmpty(park.getAddress())) {
            String address = null;
            if (park.getAddress().contains(park.getCityName())) {
                address = park.getAddress();
            } else {
                address = park.getCityName() + park.getAddress();
            }
            MapNavigationUtils.openBaiduMap(mContext, park.getLat(), park.getLon(), address);
        }
    }

    // 网络请求
    private void requestParkList() {
        // This loading dialog is closed in resp or in error.
        showDialog("正在加载...");
        BaseJzyVO vo = new IndustryParkListVO();
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        vo.addParameter("nearToLat", latitude);
        vo.addParameter("nearToLon", longitude);
        vo.addParameter("nearToProvinceName", province);
        vo.addParameter("nearToCityName", city);
        vo.addParameter("nearToDistrictName", district);
        // The name filter is sent only when the field has text, and that text is trimmed.
        if (!TextUtils.isEmpty(et_name.getText()))
            vo.addParameter("name", et_name.getText().toString().trim());
        // A district parameter is added only when the grid reports a selection.
        Object obj = cb_area.getSeleted();
        if (obj != null)
            vo.addParameter("district", obj.toString());

        // "resp" and "error" must match the names in the @ResponseSuccess and @ResponseError
        // annotations.
        vo.request(this, "resp", "error");
    }

    // 网络请求
    private void requestDistricts() {
        // No loading dialog is shown here, and a failure goes to errorDistrictData.
        BaseJzyVO vo = new IndustryParkDistrictListVO();
        vo.addParameter("nearToLat", latitude);
        vo.addParameter("nearToLon", longitude);
        vo.addParameter("nearToProvinceName", province);
        vo.addParameter("nearToCityName", city);
        vo.addParameter("nearToDistrictName", district);
        vo.request(this, "respDistrictData", "errorDistrictData");
    }

    /**
     * Rebuilds the grid with a preselected "all" entry whose value is null, then one unselected
     * entry per district using its name as title and its id as value.
     */
    public void showDistrictFilter() {
        List<CheckBoxEntity> areas = new ArrayList<>();
        CheckBoxEntity all = new CheckBoxEntity(true, "全部", null);
        areas.add(all);
        if (districts != null) {
            Stream.of(districts).forEach(area -> {
                CheckBoxEntity productRecord = new CheckBoxEntity();
                productRecord.setSelected(false);
                productRecord.setTitle(area.getName());
                productRecord.setValue(area.getId());
                areas.add(productRecord);
            });
        }
        cb_area.initData("区域", areas);
    }

    /**
     * A failed district request leaves the filter grid as it was.
     */
    @ResponseError(name = "errorDistrictData")
    void errorDistrictData(VolleyError error) {

    }
}

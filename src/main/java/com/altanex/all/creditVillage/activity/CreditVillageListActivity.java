/*
 * Lists credit villages near the device's position and lets the user narrow them by name, district
 * and town. Nothing loads until the location permission is granted and AMap delivers a fix; that
 * fix starts the first page and the district list, and its coordinates and place names go with
 * every later request. Answers arrive through the named Volley callbacks: resp appends pages and
 * tracks paging, respDistrictData and respTownData fill the two filter grids. pageNo is shared by
 * refresh, load-more, the confirm button and the location callback, and always names the next page
 * to ask for.
 */
package com.altanex.all.creditVillage.activity;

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
import com.altanex.all.creditVillage.CreditVillageAdapter;
import com.altanex.all.location.LocationClients;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.MapNavigationUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.creditVillage.CreditVillageDistrictListVO;
import com.altanex.all.vo.creditVillage.CreditVillageListVO;
import com.altanex.all.vo.creditVillage.CreditVillageTownListVO;
import com.altanex.all.widget.CheckBoxTitleGridView;
import com.altanex.dao.entity.Area;
import com.altanex.dao.entity.CheckBoxEntity;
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

/**
 * 信用村列表: credit villages near the current location, filtered by name, district and town.
 */
public class CreditVillageListActivity extends BaseActivity implements AMapLocationListener {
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
    @BindView(R.id.ll_town)
    View ll_town;
    @BindView(R.id.cb_town)
    CheckBoxTitleGridView cb_town;
    @BindView(R.id.btn_confirm)
    View btn_confirm;

    /**
     * Built over villages in preInitData; every change to that list is followed by
     * notifyDataSetChanged.
     */
    private CreditVillageAdapter adapter;

    private int pageSize = 10;
    /**
     * Page to request next; resp advances it after each page answer, and every full reload resets
     * it to 1.
     */
    private int pageNo = 1;//当前页码
    /**
     * Taken from the last page answer; once pageNo reaches it, load-more is switched off.
     */
    private int totalPage = 1;//总页码
    private int count = 0;//记录数

    private AMapLocationClient locationClient;
    /**
     * Null until the first successful fix; addLocation sends them as they are.
     */
    Double latitude, longitude;
    String province, city, district;
    /**
     * The list handed to the adapter; it is cleared and refilled in place, never replaced, so the
     * adapter keeps seeing it.
     */
    private List<CreditVillage> villages;

    @ResponseError(name = "error")
    void error(VolleyError error) {
        // Both pull indicators and the loading dialog are closed, so the list can be pulled again
        // after a failure.
        finishRefreshing();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    @OnClick({R.id.iv_back, R.id.ll_search_param, R.id.tv_search, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The search icon toggles the filter panel.
                if (ll_search_param.getVisibility() == View.VISIBLE) {
                    ll_search_param.setVisibility(View.GONE);
                } else {
                    ll_search_param.setVisibility(View.VISIBLE);
                }
                break;
            // Tapping the panel area itself only hides it; the filters keep their values until
            // confirm.
            case R.id.ll_search_param:
                if (ll_search_param.getVisibility() == View.VISIBLE) {
                    ll_search_param.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_confirm:
                ll_search_param.setVisibility(View.GONE);
                // The filters take effect only here: the list restarts at page 1 with whatever
                // name, district and town are set.
                pageNo = 1;
                requestVillageList();
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A failed fix shows a toast and returns without stopping the client, so the continuous
        // client keeps trying.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            ToastUtils.show(mContext, "定位失败");
            return;
        }
        latitude = aMapLocation.getLatitude();
        longitude = aMapLocation.getLongitude();
        province = aMapLocation.getProvince();
        city = aMapLocation.getCity();
        district = aMapLocation.getDistrict();
        // Location stops after the first good fix, so the list and district filter load once for
        // that position rather than on every update.
        locationClient.stopLocation();
        pageNo = 1;
        requestVillageList();
        requestDistricts();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_credit_village;
    }

    @Override
    protected void onDestroy() {
        // The client exists only after preInitData; it is stopped and released before the activity
        // goes.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        recyclerView.setHasFixedSize(true);
        villages = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CreditVillageAdapter(mContext, villages);
        recyclerView.setAdapter(adapter);
        // Row positions index villages directly, as the adapter renders that same list.
        adapter.setItemOperationListener(new CreditVillageAdapter.CreditVillageClickListener() {
            @Override
            public void onDetailClick(int position) {
                Intent intent = new Intent(mContext, CreditVillageDetailsActivity.class);
                // CreditVillage goes as a serializable extra, the form
                // CreditVillageDetailsActivity reads back under the same key.
                intent.putExtra(CreditVillageDetailsActivity.INTENT_VILLAGE_KEY, villages.get(position));
                startActivity(intent);
            }

            @Override
            public void onNavClick(int position) {
                CreditVillage village = villages.get(position);
                // The labels double as keys: the chosen index picks a label, and the label picks
                // the map app below.
                List<String> mapApps = new ArrayList<>();
                mapApps.add("高德");
                mapApps.add("百度");
                mapApps.add("腾讯");
                DialogUtils.showListChoiceDialog(mContext, "选择打开", mapApps, new DialogUtils.SingleChoiceListener() {
                    @Override
                    public void onChoiceConfirmed(Dialog dialog, int which) {
                        dialog.dismiss();
                        // With no address nothing opens, though the dialog has already closed.
                        if (TextUtils.isEmpty(village.getAddress())) {
                            return;
                        }
                        // The city name is prefixed when the address lacks it, e.g. city "A市" and
                        // address "B路1号" give "A市B路1号"; an address already containing "A市" is used
                        // as is.
                        String address = village.getAddress().contains(village.getCityName())
                                ? village.getAddress() : village.getCityName() + village.getAddress();
                        if ("高德".equalsIgnoreCase(mapApps.get(which))) {
                            MapNavigationUtils.openAmap(mContext, village.getLat(), village.getLon(), address);
                        } else if ("百度".equalsIgnoreCase(mapApps.get(which))) {
                            MapNavigationUtils.openBaiduMap(mContext, village.getLat(), village.getLon(), address);
                        } else if ("腾讯".equalsIgnoreCase(mapApps.get(which))) {
                            MapNavigationUtils.openTencentMap(mContext, village.getLat(), village.getLon(), address);
                        }
                    }
                });
            }
        });
        // Picking a district loads its towns; "全部" hides the town filter.
        cb_area.setOperationListener(new CheckBoxTitleGridView.ItemOperationListener() {
            @Override
            public void onItemClick(int position) {
                // The "全部" entry carries a null value, so null here means no district is chosen.
                Object districtId = cb_area.getSeleted();
                if (districtId != null) {
                    requestTowns(districtId.toString());
                } else {
                    ll_town.setVisibility(View.GONE);
                    // The town grid is emptied so no town of the former district stays selected.
                    cb_town.initData("乡镇", new ArrayList<CheckBoxEntity>());
                }
            }
        });
        // Towns stay hidden until a district's towns arrive in respTownData.
        ll_town.setVisibility(View.GONE);
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                requestVillageList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: resp has already moved pageNo to the next page.
                requestVillageList();
            }
        });
        // The client is created here but only started once the permission is granted; this
        // activity is its listener.
        locationClient = LocationClients.createClient(this, LocationClients.createContinuousOption(), CreditVillageListActivity.this);
        requestLocationPermission();
    }

    @ResponseSuccess(name = "resp")
    void resp(String json) {
        // Called whatever the code, so a pull always ends.
        finishRefreshing();
        try {
            JSONObject respObj = new JSONObject(json);
            if (respObj.getInt("code") == 0) {
                // Page 1 replaces the list; later pages append to it.
                if (pageNo == 1) {
                    villages.clear();
                }
                villages.addAll(JSONUtil.toBeans(respObj.getJSONArray("data"), CreditVillage.class));
                adapter.notifyDataSetChanged();
                // An empty result hides the list rather than showing blank rows.
                if (villages.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage = respObj.getInt("totalPage");
                // Example with totalPage 3: the answers for pages 1 and 2 leave pageNo at 2 and 3
                // with load-more on; the answer for page 3 turns load-more off and pageNo stays 3.
                if (pageNo < totalPage) {//还有下一页数据
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                count = respObj.getInt("count");
                // The total record count, shown as the page description.
                tv_page_desc.setText(count + "");
            } else {
                ToastUtils.show(mContext, respObj.optString("msg"));
            }
        } catch (Exception e) {
            // A malformed answer is only logged, leaving the list as it was.
            e.printStackTrace();
        }
        // The loading dialog closes on every path, after the parse.
        dismisDialog();
    }

    @ResponseSuccess(name = "respDistrictData")
    void respDistrictData(String json) {
        try {
            JSONObject respObj = new JSONObject(json);
            if (respObj.getInt("code") == 0) {
                // The grid is rebuilt from scratch, so "全部" is selected again after each district
                // load.
                cb_area.initData("区域", toCheckBoxEntities(JSONUtil.toBeans(respObj.getJSONArray("data"), Area.class)));
            } else {
                ToastUtils.show(mContext, respObj.optString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ResponseSuccess(name = "respTownData")
    void respTownData(String json) {
        try {
            JSONObject respObj = new JSONObject(json);
            if (respObj.getInt("code") == 0) {
                cb_town.initData("乡镇", toCheckBoxEntities(JSONUtil.toBeans(respObj.getJSONArray("data"), Area.class)));
                // The town row is shown only once its data is in.
                ll_town.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.show(mContext, respObj.optString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filter load failures leave the filters as they were.
     */
    @ResponseError(name = "errorFilterData")
    void errorFilterData(VolleyError error) {

    }

    private void requestLocationPermission() {
        // Every permission of the location group is asked for at once.
        PermissionUtils.permission("android.permission-group.LOCATION").rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull ShouldRequest request) {
                // The rationale dialog's two actions pass false or true to request.again, ending
                // the request or asking once more.
                DialogUtils.showTwoButtonPromptDialog(mContext, "请开启权限",
                        () -> request.again(false),
                        () -> request.again(true));
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // Starting location here is what eventually loads the page; without a grant the
                // list stays empty.
                locationClient.startLocation();
            }

            @Override
            public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                // A permanent denial leads to the denied-permission dialog, as asking again would
                // not show the system prompt; a plain denial gets a toast.
                if (!permissionsDeniedForever.isEmpty()) {
                    DialogUtils.showPermissionDeniedDialog(mContext);
                } else {
                    ToastUtils.show(mContext, "请开启权限");
                }
            }
        }).request();
    }

    /**
     * Ends both the refresh and the load-more animation, since either one may have started the
     * request.
     */
    private void finishRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * "全部" (no value, selected) first, then one unselected entry per area: name as title, id as
     * value.
     */
    private List<CheckBoxEntity> toCheckBoxEntities(List<Area> areas) {
        List<CheckBoxEntity> entities = new ArrayList<>();
        entities.add(new CheckBoxEntity(true, "全部", null));
        for (Area area : areas) {
            CheckBoxEntity entity = new CheckBoxEntity();
            entity.setSelected(false);
            entity.setTitle(area.getName());
            entity.setValue(area.getId());
            entities.add(entity);
        }
        return entities;
    }

    /**
     * Every request of this screen carries the same five keys from the last fix: the coordinates
     * and the province, city and district names.
     */
    private void addLocation(BaseJzyVO vo) {
        vo.addParameter("nearToLat", latitude);
        vo.addParameter("nearToLon", longitude);
        vo.addParameter("nearToProvinceName", province);
        vo.addParameter("nearToCityName", city);
        vo.addParameter("nearToDistrictName", district);
    }

    private void requestVillageList() {
        // The dialog is closed in resp or error.
        showDialog("正在加载...");
        BaseJzyVO vo = new CreditVillageListVO();
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        addLocation(vo);
        // An empty box adds no name filter; otherwise the text goes trimmed.
        if (!TextUtils.isEmpty(et_name.getText()))
            vo.addParameter("village", et_name.getText().toString().trim());
        Object districtId = cb_area.getSeleted();
        if (districtId != null) {
            vo.addParameter("district", districtId.toString());
            // A town is sent only with its district, so a town left selected never filters alone.
            Object townId = cb_town.getSeleted();
            if (townId != null)
                vo.addParameter("town", townId.toString());
        }
        // "resp" and "error" name the annotated handlers above that receive the answer.
        vo.request(this, "resp", "error");
    }

    private void requestDistricts() {
        BaseJzyVO vo = new CreditVillageDistrictListVO();
        addLocation(vo);
        // Filter failures go to the empty errorFilterData, so no toast or dialog change follows.
        vo.request(this, "respDistrictData", "errorFilterData");
    }

    private void requestTowns(String districtId) {
        BaseJzyVO vo = new CreditVillageTownListVO();
        addLocation(vo);
        // The chosen district's id is the only extra key besides the location.
        vo.addParameter("district", districtId);
        vo.request(this, "respTownData", "errorFilterData");
    }
}

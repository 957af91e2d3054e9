/*
 * Shows a paged list of bank customers near either a given customer or the device's current
 * position. When the start intent carries a customer id, loading begins at once with that id.
 * Otherwise location permission is requested, one location fix is taken, and loading starts from
 * its coordinates. Each load sends the filter map plus page number and size, and the named success
 * callback fills or extends the shared customer list shown by the adapter, advancing pageNo for
 * the next load-more. Choosing filters opens CustomerFilterActivity, whose result replaces the
 * filter map and refreshes from page one.
 */
package com.altanex.all.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.blankj.utilcode.util.PermissionUtils;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.customer.adapter.NearbyCustomerAdapter;
import com.altanex.all.location.LocationClients;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.bank.BankCustomerNearByListJzyVO;
import com.altanex.dao.entity.BankCustomer;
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

public class NearbyBankCustomerActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener {

    /**
     * Intent extra key for the customer id; a non-empty value switches the search from the current
     * location to the area around that customer.
     */
    public final static String EXTRA_NEARBY_CUSTOMER_ID = "nearbycustomerid";
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView( R.id.refreshLayout )
    SmartRefreshLayout refreshLayout;
    @BindView( R.id.recyclerView )
    RecyclerView recyclerView;
    @BindView( R.id.tv_page_desc1 )
    TextView tv_page_desc1;
    @BindView( R.id.tv_page_desc )
    TextView tv_page_desc;

    @BindView(R.id.tv_location)
    TextView tv_location;
    /**
     * Shared with the adapter: resp clears and appends to this same list and then notifies the
     * adapter, so replacing it with a new list would leave the adapter showing the old one.
     */
    private List<BankCustomer> customers;
    private NearbyCustomerAdapter adapter;
    private AMapLocationClient locationClient;
    /**
     * Set when the user cancels the permission explanation dialog; it stops onDenied from asking
     * again.
     */
    private boolean locationPermissionDeclined;

    /**
     * pageNo is the next page to request, not the last one loaded, because resp increments it
     * after each page while more pages remain.
     */
    private int pageSize = 10, pageNo = 1, totalPage = 1, totalCount = 0;
    /**
     * Key/value pairs copied into every request; null until the first load or a filter result, and
     * loadCustomers fills in a default distance of 10000 when it is null.
     */
    JSONObject filterParams;
    public static final int REQUEST_FILTER = 100;
    String customerId = "";

    /**
     * Boxed values that stay null until the first successful fix; they are sent only when no
     * customer id was given.
     */
    Double latitude,longitude;

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        // Only a confirmed result from the filter screen is used; a cancelled one keeps the
        // current filters and list.
        if( requestCode == REQUEST_FILTER && resultCode == RESULT_OK){
            String jsonStr = data.getStringExtra("return_param");
            // The returned JSON replaces filterParams entirely, so the default distance is not
            // added back unless the returned object already has one.
            filterParams = JSON.parseObject(jsonStr);
            // autoRefresh fires the refresh listener, which resets pageNo to 1 and reloads with
            // the new filters.
            refreshLayout.autoRefresh();
        }

    }

    @Override
    public void onClick( View v ) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_filter:
                Intent intent = new Intent( mContext, CustomerFilterActivity.class );
                intent.putExtra( "pagefor", 400 );
                // Started for a result so that onActivityResult receives the chosen filters under
                // REQUEST_FILTER.
                startActivityForResult(intent, REQUEST_FILTER);
                break;
        }

    }

    @Override
    protected void preInitData( Bundle savedInstanceState ) {
        customerId = getIntent().getStringExtra(EXTRA_NEARBY_CUSTOMER_ID);
        iv_back.setOnClickListener(this);
        tv_filter.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        customers = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter gets the same list instance that resp later fills.
        adapter = new NearbyCustomerAdapter( mContext, customers);
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader( new BezierRadarHeader( mContext ).setEnableHorizontalDrag( true )
                .setAccentColorId( R.color.colorAccent )
                .setPrimaryColorId( R.color.white ));
        refreshLayout.setRefreshFooter( new BallPulseFooter( mContext ).setSpinnerStyle( SpinnerStyle.Scale )
                .setAnimatingColor( getResources().getColor( R.color.colorAccent ) ) );
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page one, so resp clears the list before adding the new
                // page.
                pageNo = 1;
                loadCustomers();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( @NonNull RefreshLayout refreshLayout) {
                // Load-more reuses pageNo as the previous resp already advanced it, so it is not
                // incremented here.
                loadCustomers();
            }
        });
        adapter.setItemOperationListener( new NearbyCustomerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes straight into customers, so this relies on the adapter showing
                // this list in order.
                BankCustomer customer = customers.get(position);
                Intent intent = new Intent( mContext, BankCustomerDetailActivity.class );
                intent.putExtra("bankCustomer", customer);
                mContext.startActivity(intent);
            }
        });
        // The client is created here but is started only from onGranted, so it never runs when a
        // customer id is given.
        locationClient = LocationClients.createClient(this, LocationClients.createContinuousOption(), this);

        // With no customer id, the first load waits for a location fix; otherwise the customer id
        // alone anchors the search.
        if (TextUtils.isEmpty(customerId)) {
            requestLocationPermission();
        } else {
            loadCustomers();
        }
        
    }



    //定位
    private void requestLocationPermission() {
        // 定位申请权限
        PermissionUtils.permission("android.permission-group.LOCATION").rationale(shouldRequest -> {
            // Rationale dialog: cancelling marks the request declined and stops it, and confirming
            // continues the request.
            DialogUtils.showTwoButtonPromptDialog(mContext, "请开启权限", new DialogUtils.CancelListener() {
                @Override
                public void onCanceled() {
                    locationPermissionDeclined = true;
                    shouldRequest.again(false);
                }
            }, new DialogUtils.ConfirmListener() {
                @Override
                public void onConfirmed() {
                    shouldRequest.again(true);
                }
            });
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                startLocation();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // A permanent denial shows a settings prompt; a plain denial asks again, unless the
                // explanation dialog was declined.
                if (!permissionsDeniedForever.isEmpty()) {
                    DialogUtils.showPermissionDeniedDialog(mContext);
                    return;
                }
                if (locationPermissionDeclined) {
                    return;
                }
                requestLocationPermission();
            }
        }).request();
    }

    private void finishRefreshing() {
        // Ends both animations because the callers do not track whether the request came from a
        // pull refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 开启定位
     */
    private void startLocation() {
        locationClient.startLocation();
    }

    /**
     * 定位成功回调监听
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // An error code of 0 marks a usable fix; any other callback is ignored, and location keeps
        // running.
        if (location != null && location.getErrorCode() == 0) {
            latitude = location.getLatitude();//定位到的纬度
            longitude = location.getLongitude();//定位到的经度
            // City, district and street are joined directly. The area-of-interest name is then
            // appended, or, when that is empty, the point-of-interest name followed by a nearby
            // suffix.
            String address = location.getCity() + location.getDistrict() + location.getStreet();
            if (!TextUtils.isEmpty(location.getAoiName())) {
                address += location.getAoiName();
            } else {
                address += location.getPoiName() + "附近";
            }
            //定位成功关闭定位
            locationClient.stopLocation();
            if (!TextUtils.isEmpty(address)) {
                tv_location.setVisibility(View.VISIBLE);
                tv_location.setText("当前位置:" + address);
            }
            // Each successful fix triggers one load; because the client was just stopped, no more
            // fixes arrive unless location is started again.
            loadCustomers();
        }
    }

    private void loadCustomers(){
        // The loading dialog is closed in both resp and error, so both reply paths dismiss it.
        showDialog("正在加载...");
        BankCustomerNearByListJzyVO vo = new BankCustomerNearByListJzyVO();
        // Example: on a first load with no filter chosen, filterParams becomes {distance:
        // "10000"}, which resp later shows as 10 km.
        if( this.filterParams == null ){
            this.filterParams = new JSONObject();
            this.filterParams.put("distance", "10000");
        }
        if( this.filterParams != null ){

            // Every filter key is copied into the request unchanged.
            Stream.of( this.filterParams.keySet() ).forEach( filterKey -> {
                vo.addParameter( filterKey, this.filterParams.get( filterKey ) );
            });
        }
        vo.addParameter( "pageNo", pageNo );
        vo.addParameter( "pageSize", pageSize );

        if (!TextUtils.isEmpty(customerId)) {
            vo.addParameter("nearToBankCustomerId", customerId);
        } else {
            vo.addParameter("nearToLat", latitude);
            vo.addParameter("nearToLon", longitude);
        }
        // The two strings name the methods annotated with @ResponseSuccess and @ResponseError
        // below, which receive the reply.
        vo.request( this, "resp","error" );
    }

    @ResponseSuccess(name =  "resp")
    void resp( String jsonStr){
        // The animations stop before parsing, so they end even when the body fails to parse.
        finishRefreshing();
        try {
            org.json.JSONObject response =  new org.json.JSONObject( jsonStr );
            int errCode = response.getInt("code");
            if(errCode == 0){
                // pageNo is still the page just requested, so a value of 1 means this reply
                // replaces the list rather than extending it.
                if( pageNo == 1 ){
                    customers.clear();
                }
                org.json.JSONArray dataArrays = response.getJSONArray( "data");
                List<BankCustomer> beans = JSONUtil.toBeans( dataArrays, BankCustomer.class );
                customers.addAll( beans );
                adapter.notifyDataSetChanged();
                // An empty result hides the list entirely.
                if( customers.size() == 0 ){
                    recyclerView.setVisibility( View.GONE );
                } else {
                    recyclerView.setVisibility( View.VISIBLE );
                }
                totalPage = response.getInt("totalPage");
                totalCount = response.getInt("count");
                // Example: with totalPage 3, pageNo goes 1→2→3 over three replies. At 3 the test
                // fails, load-more is disabled, and pageNo stays 3 until a refresh resets it.
                if( pageNo < totalPage ){
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                tv_page_desc.setText("" + totalCount );
                if( this.filterParams != null  && this.filterParams.containsKey("distance")){
                    // Distance is in metres: the default "10000" becomes 10000.0, divides to 10.0
                    // and truncates to 10 km, while 1500 would show 1.
                    int dis = (int) (this.filterParams.getDouble("distance")/1000);
                    tv_page_desc1.setText("筛选出"+ dis +"公里以内");
                } else {
                    tv_page_desc1.setText("筛选出");
                }
            } else {
                ToastUtils.showToast( mContext, "" );
            }
        } catch ( Exception e ){
            // A parse failure, such as a missing code, data, totalPage or count key, ends here and
            // leaves the rest of the list and labels as they were.
            e.printStackTrace();
        }
        // Runs after the try block, so the dialog closes whether parsing succeeded or not.
        dismisDialog();
    }

    @ResponseError( name =  "error")
    void error( VolleyError volleyError ){
        // On a network error, pageNo and the load-more state are left unchanged, so a retry
        // requests the same page.
        finishRefreshing();
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_nearby_v2;
    }

    @Override
    protected void onDestroy() {
        // Stops and destroys the client before teardown; the null check covers the case where the
        // client was never created.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }
}

/*
 * Shows a live preview of one camera device and lets the user request a snapshot from it.
 * preInitData reads the risk customer and device from the launching intent, wires the back and
 * capture buttons, and at once requests the device's online address. The "resp" handler stores the
 * parsed address in onlineAddress and, depending on its brand package, starts either player_ui
 * (EZUIPlayer) or player_ali (AdvVideoView), hiding the other. Server replies reach the methods
 * annotated @ResponseSuccess or @ResponseError whose names match the strings passed to request.
 * The lifecycle methods pause and restart playback, and aliStopped records that player_ali was
 * stopped in onStop so that onResume can start it again.
 */
package com.altanex.all.inspection.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.player.source.UrlSource;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.ezvizuikit.open.EZUIPlayer;
import com.ezvizuikit.open.c_2;
import com.ezvizuikit.open.d_2;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.inspect.CustomerCaptureDeviceJzyVO;
import com.altanex.all.vo.inspect.DeviceOnlineAddressJzyVO;
import com.altanex.all.widget.AdvVideoView;
import com.altanex.dao.entity.DeviceCameraBankCustomer;
import com.altanex.dao.entity.DeviceOnlineAddress;
import com.altanex.dao.entity.RiskCustomer;
import com.altanex.utils.JSONUtil;

import java.util.Calendar;

import org.json.JSONObject;

public class DeviceOnlineActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys. RiskCustomerDeviceListActivity fills both when it opens this screen, and
     * preInitData reads them back.
     */
    public final static String EXTRA_DEVICE = "DEVICE";
    public final static String EXTRA_RISK_CUSTOMER = "RISKCUSTOMER";
    RiskCustomer riskCustomer;
    /**
     * Needed by both requests: startCapture and loadOnlineAddress each send device.getId().
     */
    DeviceCameraBankCustomer device;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_capture)
    TextView tv_capture;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_device_online;
    }

    @BindView(R.id.player_layout)
    RelativeLayout player_layout;

    @BindView(R.id.player_ui)
    EZUIPlayer player_ui;

    @BindView(R.id.player_ali)
    AdvVideoView player_ali;

    /**
     * Set only in resp. Until the address request succeeds it is null, and both play methods then
     * only switch which player is visible.
     */
    DeviceOnlineAddress onlineAddress;

    /**
     * Set in onStop when the visible player_ali was stopped. onResume clears it and calls
     * playAliVideo, which prepares the same URL from onlineAddress again.
     */
    private boolean aliStopped;

    /**
     * Visibility is switched before the null check, so player_ali is shown even with no address.
     * With an address, the HD preview URL goes into a UrlSource, auto-play is enabled and the
     * player is prepared.
     */
    private void playAliVideo() {
        player_ui.setVisibility(View.GONE);
        player_ali.setVisibility(View.VISIBLE);
        if (onlineAddress != null) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(onlineAddress.getPreviewHdUrl());
            player_ali.optionSetUrlSource(urlSource);
            player_ali.setAutoPlay(true);
            player_ali.optionPrepare();
        }
    }

    /**
     * Hides player_ali and shows player_ui. With an address, it calls static setup on d_2 with the
     * application, a key string and the address's access token, installs a callback, and sets the
     * HD preview URL. It then passes player_layout's width and height as they are at the moment
     * resp runs.
     */
    private void playEzvizVideo() {
        player_ali.setVisibility(View.GONE);
        player_ui.setVisibility(View.VISIBLE);
        if (onlineAddress != null) {

            d_2.a(true);
            d_2.a(getApplication(), "YOUR_EZVIZ_APP_KEY");
            d_2.b(onlineAddress.getAccessToken());
            // Of the callback's methods, only onPrepared and the c_2 overload have bodies. The
            // others do nothing.
            player_ui.setCallBack(new EZUIPlayer.g() {
                @Override
                public void onPrepared() {
                    player_ui.b();
                }

                @Override
                public void a(int i, int i1) {

                }

                @Override
                public void b() {

                }

                @Override
                public void a(c_2 info) {
                    info.a();
                }

                @Override
                public void a(Calendar calendar) {

                }

                @Override
                public void a() {

                }
            });
            player_ui.setUrl(onlineAddress.getPreviewHdUrl());
            player_ui.a(player_layout.getWidth(), player_layout.getHeight());
            player_ui.b();
        }
    }

    /**
     * Builds a black overlay that fills its parent, with an indeterminate ProgressBar using the
     * progress_video_loading drawable centred in it. preInitData gives it to player_ui as its
     * loading view.
     */
    private View createLoadingView() {
        RelativeLayout mLoadingView = new RelativeLayout(this);
        mLoadingView.setBackgroundColor(Color.parseColor("#000000"));
        mLoadingView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ProgressBar loadingBar = new ProgressBar(this);
        loadingBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_video_loading));
        mLoadingView.addView(loadingBar, loadingParams);
        return mLoadingView;
    }

    /**
     * The extras are read first because loadOnlineAddress, called last, needs device. The loading
     * view and ratio are set on player_ui before any playback can start.
     */
    @Override
    protected void preInitData(Bundle savedInstanceState) {
        riskCustomer = (RiskCustomer) getIntent().getSerializableExtra(EXTRA_RISK_CUSTOMER);
        device = (DeviceCameraBankCustomer) getIntent().getSerializableExtra(EXTRA_DEVICE);
        iv_back.setOnClickListener(this);
        player_ui.setLoadingView(createLoadingView());
        // 1.7777778 is 16 divided by 9, as a float.
        player_ui.setRatio(1.7777778f);

        tv_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCapture();
            }
        });
        loadOnlineAddress();
    }


    /**
     * Shows a progress dialog and sends the device id as "id". The reply is routed by name to
     * respCapture or errorCapture.
     */
    private void startCapture() {
        showDialog("正在抓拍...");
        BaseJzyVO jzyVO = new CustomerCaptureDeviceJzyVO();
        jzyVO.addParameter("id", device.getId());
        jzyVO.request(this, "respCapture", "errorCapture");
    }

    /**
     * Expects a JSON body with an integer "code", where 0 means the capture succeeded. Any other
     * code shows a different toast, and parse errors are printed and swallowed.
     */
    @ResponseSuccess(name = "respCapture")
    void respCapture(String obj) {

        try {
            JSONObject jsonObject = new JSONObject(obj);
            int code = jsonObject.getInt("code");
            if (code == 0) {
                ToastUtils.show(mContext, "抓拍成功");
            } else {
                ToastUtils.show(mContext, "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept after the try/catch so the dialog closes even when parsing throws.
        dismisDialog();
    }


    /**
     * Called when the capture request fails at the network level, not for a non-zero code.
     */
    @ResponseError(name = "errorCapture")
    void errorCapture(VolleyError error) {
        dismisDialog();
        ToastUtils.show(mContext, "抓拍失败");
    }

    /**
     * Expects {"code":0,"data":{...}} and maps "data" into DeviceOnlineAddress with
     * JSONUtil.toBean. The brand package is compared case-insensitively, and a package matching
     * neither string starts no player.
     */
    @ResponseSuccess(name = "resp")
    void resp(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            int code = jsonObject.getInt("code");
            if (code == 0) {
                JSONObject jobj = jsonObject.getJSONObject("data");
                onlineAddress = JSONUtil.toBean(jobj, DeviceOnlineAddress.class);
                if (onlineAddress != null) {
                    // the device brand decides which player is used
                    if ("com.hk.ys".equalsIgnoreCase(onlineAddress.getBrandPackage())) {
                        playEzvizVideo();
                    } else if ("com.lt.yc".equalsIgnoreCase(onlineAddress.getBrandPackage())) {
                        playAliVideo();
                    }
                }
            } else {
                ToastUtils.show(mContext, "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after success, a non-zero code or a parse exception, so the loading dialog shown
        // by loadOnlineAddress is always dismissed.
        dismisDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Handles a network failure of the online-address request, which passes "error" as its error
     * handler name.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }


    /**
     * Sends the device id under the key "deviceCameraBankCustomer". A success goes to resp, a
     * failure to error.
     */
    private void loadOnlineAddress() {
        showDialog("正在加载...");
        BaseJzyVO jzyVO = new DeviceOnlineAddressJzyVO();
        jzyVO.addParameter("deviceCameraBankCustomer", device.getId());
        jzyVO.request(this, "resp", "error");
    }

    /**
     * Handles only iv_back. tv_capture has its own anonymous listener set in preInitData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Calls a() on player_ui, and stops player_ali only when the field is non-null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        player_ui.a();
        if (player_ali != null) {
            player_ali.optionStop();
        }
    }

    /**
     * This also runs on the first start, before any address has arrived. aliStopped is false then,
     * so playAliVideo is not called.
     */
    @Override
    protected void onResume() {
        super.onResume();
        player_ui.b();
        if (aliStopped) {
            aliStopped = false;
            playAliVideo();
        }
    }

    /**
     * player_ali counts as visible only after playAliVideo has run. Only in that case is it
     * stopped and aliStopped set, so onResume restarts just the player that was in use.
     */
    @Override
    protected void onStop() {
        super.onStop();
        player_ui.d();
        if (player_ali.getVisibility() == View.VISIBLE) {
            player_ali.optionStop();
            aliStopped = true;
        }
    }
}

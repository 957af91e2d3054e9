/*
 * Plays a live preview of one customer-user device. preInitData reads the device from the intent,
 * gives the EZUIPlayer a loading view and a ratio, then asks the server for the device's online
 * address. The success callback parses the reply into onlineAddress and, by its brand package,
 * shows and starts either the EZUIPlayer or the AdvVideoView while hiding the other. Both play
 * methods depend on onlineAddress, so they only run after a successful reply. The lifecycle
 * overrides call into the players on resume, stop and destroy.
 */
package com.altanex.all.customerUser.activity;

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
import com.altanex.all.vo.customerUser.CustomerUserDeviceOnlineJzyVO;
import com.altanex.all.widget.AdvVideoView;
import com.altanex.dao.entity.BankCustomerUserDevice;
import com.altanex.dao.entity.DeviceOnlineAddress;
import com.altanex.utils.JSONUtil;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * Plays the live stream of one of the customer user's devices. The brand package of the online
 * address picks the EZUIPlayer view or the AdvVideoView.
 */
public class CustomerUserDeviceOnlineActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent key for the BankCustomerUserDevice to show. The extra must be present and
     * Serializable, since preInitData casts it and uses it straight away.
     */
    public final static String EXTRA_DEVICE = "DEVICE";
    BankCustomerUserDevice device;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.player_layout)
    RelativeLayout player_layout;
    @BindView(R.id.player_ui)
    EZUIPlayer player_ui;
    @BindView(R.id.player_ali)
    AdvVideoView player_ali;

    /**
     * Null until the address request succeeds. resp sets it, and both play methods check it before
     * using it.
     */
    DeviceOnlineAddress onlineAddress;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_user_device_online;
    }

    /**
     * Hides the EZUIPlayer, then hands the HD preview URL to the AdvVideoView with auto-play on
     * and prepares it. Visibility is switched even when onlineAddress is null.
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
     * Does the opposite switch: hides the AdvVideoView and shows the EZUIPlayer, then gives it the
     * address's access token, a callback and the HD preview URL.
     */
    private void playEzvizVideo() {
        player_ali.setVisibility(View.GONE);
        player_ui.setVisibility(View.VISIBLE);
        if (onlineAddress != null) {

            // These static calls run again on every playEzvizVideo call, always before the
            // callback and URL are set on player_ui.
            d_2.a(true);
            d_2.a(getApplication(), "YOUR_EZVIZ_APP_KEY");
            d_2.b(onlineAddress.getAccessToken());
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
            // Passes player_layout's current size. getWidth and getHeight return 0 if the layout
            // has not been measured yet.
            player_ui.a(player_layout.getWidth(), player_layout.getHeight());
            player_ui.b();
        }
    }

    /**
     * Builds the view the EZUIPlayer shows while loading: a full-size black RelativeLayout with an
     * indeterminate ProgressBar centred in it, drawn with progress_video_loading.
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

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // The device extra is required: getDeviceCustomerName here and
        // getDeviceCameraBankCustomerId in loadOnlineAddress are called on it with no null check.
        device = (BankCustomerUserDevice) getIntent().getSerializableExtra(EXTRA_DEVICE);
        iv_back.setOnClickListener(this);
        tv_title.setText(device.getDeviceCustomerName());
        // Loading view and ratio are set before any URL exists, so they are already in place if
        // the EZUIPlayer path is chosen later.
        player_ui.setLoadingView(createLoadingView());
        player_ui.setRatio(1.7777778f);
        // The request starts last, after the views are prepared. Its answer arrives in resp or
        // error.
        loadOnlineAddress();
    }

    @ResponseSuccess(name = "resp")
    void resp(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            int code = jsonObject.getInt("code");
            // Code 0 means the data object is mapped to DeviceOnlineAddress. Any other code shows
            // the server's msg as a toast and plays nothing.
            if (code == 0) {
                JSONObject jobj = jsonObject.getJSONObject("data");
                onlineAddress = JSONUtil.toBean(jobj, DeviceOnlineAddress.class);
                if (onlineAddress != null) {
                    // The brand match ignores case. A brand package that matches neither string
                    // leaves both players untouched, and nothing plays.
                    if ("com.hk.ys".equalsIgnoreCase(onlineAddress.getBrandPackage())) {
                        playEzvizVideo();
                    } else if ("com.lt.yc".equalsIgnoreCase(onlineAddress.getBrandPackage())) {
                        playAliVideo();
                    }
                }
            } else {
                ToastUtils.show(mContext, jsonObject.optString("msg"));
            }

        } catch (Exception e) {
            // Parse or mapping failures, such as a missing "code" or "data", are only logged. The
            // dialog is still closed below.
            e.printStackTrace();
        }
        // Outside the try, so the dialog opened in loadOnlineAddress closes on every path through
        // resp.
        dismisDialog();
    }

    @ResponseError(name = "error")
    void error(VolleyError error) {
        // On a network failure, the dialog is closed before the generic network toast.
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    private void loadOnlineAddress() {
        // The dialog stays up until resp or error calls dismisDialog.
        showDialog("正在加载...");
        BaseJzyVO jzyVO = new CustomerUserDeviceOnlineJzyVO();
        // The only parameter sent is the device's getDeviceCameraBankCustomerId value, under the
        // name deviceCameraBankCustomer.
        jzyVO.addParameter("deviceCameraBankCustomer", device.getDeviceCameraBankCustomerId());
        // The two strings name the annotated callbacks resp and error, which receive the answer.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player_ui.a();
        // optionStop runs whether or not the AdvVideoView path was ever chosen; the null check
        // only covers a view that is no longer bound.
        if (player_ali != null) {
            player_ali.optionStop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, which can come before the address request
        // has answered.
        player_ui.b();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs each time the activity stops, matching the call made in onResume.
        player_ui.d();
    }
}

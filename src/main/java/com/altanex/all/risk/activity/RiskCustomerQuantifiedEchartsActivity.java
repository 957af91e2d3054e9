package com.altanex.all.risk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.all.AppConfig;
import com.app.all.R;
import com.altanex.all.app.AppSettings;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.vo.RequestUrl;
import com.altanex.all.widget.SimpleWebView;

/**
 * Quantified charts of one risk customer (its id in EXTRA_REPORT): the server's chart page,
 * opened with the stored token.
 */
public class RiskCustomerQuantifiedEchartsActivity extends BaseActivity implements SimpleWebView.WebViewListener {
    public final static String EXTRA_REPORT = "REPORT";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.simpleWebView)
    SimpleWebView simpleWebView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText("量化分析");
        simpleWebView.setWebViewListener(this);
        String pageUrl = AppConfig.serverUrl + String.format(RequestUrl.risk_customer_quantified_echarts, getIntent().getStringExtra(EXTRA_REPORT),
                AppSettings.getString(AppSettings.KEY_TOKEN_TYPE), AppSettings.getString(AppSettings.KEY_ACCESS_TOKEN));
        showDialog("正在加载，请稍后");
        simpleWebView.loadUrl(pageUrl);
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onFinish() {
        dismisDialog();
    }

    @Override
    public void onError() {
        dismisDialog();
    }
}

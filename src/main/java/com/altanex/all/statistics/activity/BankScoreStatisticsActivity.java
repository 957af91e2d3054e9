package com.altanex.all.statistics.activity;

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
 * Score ranking charts: the server's chart page for the logged-in user, opened with the stored
 * token.
 */
public class BankScoreStatisticsActivity extends BaseActivity implements SimpleWebView.WebViewListener {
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
        tv_title.setText("积分排名");
        simpleWebView.setWebViewListener(this);
        String pageUrl = AppConfig.serverUrl + String.format(RequestUrl.bank_score_analysis,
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

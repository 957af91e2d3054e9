/*
 * Shows a titled web page in a SimpleWebView, with a loading dialog that the view's finish or
 * error callback closes. The title is set in preInitData, and loading runs only when pageUrl is
 * non-empty.
 */
package com.altanex.all.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.widget.SimpleWebView;

public class UserHelpWebActivity extends BaseActivity implements SimpleWebView.WebViewListener {
    public final static String KEY_URL = "url";
    public final static String KEY_TITLE = "title";

    private String pageUrl, pageTitle;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.simpleWebView)
    SimpleWebView simpleWebView;

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registered before any load, so onFinish and onError can close the dialog.
        simpleWebView.setWebViewListener(this);
        pageTitle = "app操作指南";
        pageUrl = "";
        if (!TextUtils.isEmpty(pageTitle)) {
            tv_title.setText(pageTitle);
        }
        if (!TextUtils.isEmpty(pageUrl)) {
            // This dialog is dismissed by onFinish or onError.
            showDialog("正在加载，请稍后");
            simpleWebView.loadUrl(pageUrl);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onFinish() {
        // Called by SimpleWebView when loading ends; closes the loading dialog.
        dismisDialog();
    }

    @Override
    public void onError() {
        dismisDialog();
    }
}

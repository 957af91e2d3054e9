/*
 * Displays a web page in a SimpleWebView under a title bar, taking the title and address from
 * pageTitle() and pageUrl(), which read the KEY_TITLE and KEY_URL intent extras unless overridden.
 * A loading dialog opened just before the load is closed by the web view's finish or error
 * callback, and the back button simply finishes the activity.
 */
package com.altanex.all.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.widget.SimpleWebView;

/**
 * Shows the web page at the "url" extra under the "title" extra.
 */
public class WebViewActivity extends BaseActivity implements SimpleWebView.WebViewListener {
    public final static String KEY_URL = "url";
    public final static String KEY_TITLE = "title";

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
        // The listener is registered before loadUrl so that onFinish and onError, which close the
        // dialog, can be called once loading starts.
        simpleWebView.setWebViewListener(this);
        String pageTitle = pageTitle();
        String pageUrl = pageUrl();
        // A null or empty title leaves whatever text the layout gives tv_title.
        if (!TextUtils.isEmpty(pageTitle)) {
            tv_title.setText(pageTitle);
        }
        // With no address nothing is loaded and no dialog opens, so no callback is needed to close
        // one.
        if (!TextUtils.isEmpty(pageUrl)) {
            showDialog("正在加载，请稍后");
            simpleWebView.loadUrl(pageUrl);
        }
    }

    /** The title shown; the chart pages that extend this screen give their own. */
    protected String pageTitle() {
        return getIntent().getStringExtra(KEY_TITLE);
    }

    /** The address loaded; the chart pages that extend this screen give their own. */
    protected String pageUrl() {
        return getIntent().getStringExtra(KEY_URL);
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onFinish() {
        dismisDialog();
    }

    /**
     * Closing the dialog on error as well as on finish keeps it from staying on screen when a page
     * fails.
     */
    @Override
    public void onError() {
        dismisDialog();
    }
}

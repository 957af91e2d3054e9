/*
 * Screen that shows a page title and an HTML string taken from its starting intent. The layout
 * comes from getContentLayout, and preInitData relies on the view fields already being bound, as
 * WebViewLoadHtmlActivity_ViewBinding does. preInitData then makes the back arrow close the screen
 * and fills the title bar and web view.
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
 * Shows the HTML text of the "html" extra under the "title" extra.
 */
public class WebViewLoadHtmlActivity extends BaseActivity {
    /**
     * Intent extra keys under which callers put the HTML and the title.
     */
    public final static String KEY_HTML = "html";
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
        String pageTitle = getIntent().getStringExtra(KEY_TITLE);
        String html = getIntent().getStringExtra(KEY_HTML);
        // A missing or empty extra is skipped without error. The layout's own title text stays,
        // and the web view stays blank.
        if (!TextUtils.isEmpty(pageTitle)) {
            tv_title.setText(pageTitle);
        }
        if (!TextUtils.isEmpty(html)) {
            simpleWebView.loadData(html);
        }
    }
}

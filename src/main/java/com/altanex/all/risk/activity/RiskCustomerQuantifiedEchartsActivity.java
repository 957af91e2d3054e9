/*
 * Opens a web page of charts for one risk customer inside the shared web view screen. It supplies
 * the page title and a URL built from the server address.
 */
package com.altanex.all.risk.activity;

import com.app.all.AppConfig;
import com.altanex.all.app.AppSettings;
import com.altanex.all.vo.RequestUrl;
import com.altanex.all.web.WebViewActivity;

/**
 * Quantified charts of one risk customer (its id in EXTRA_REPORT): the server's chart page,
 * opened with the stored token.
 */
public class RiskCustomerQuantifiedEchartsActivity extends WebViewActivity {
    public final static String EXTRA_REPORT = "REPORT";

    @Override
    protected String pageTitle() {
        return "量化分析";
    }

    @Override
    protected String pageUrl() {
        // The format fills, in order, the id from EXTRA_REPORT, the stored token type and the
        // access token, so the template's placeholders must follow that order.
        return AppConfig.serverUrl + String.format(RequestUrl.risk_customer_quantified_echarts, getIntent().getStringExtra(EXTRA_REPORT),
                AppSettings.getString(AppSettings.KEY_TOKEN_TYPE), AppSettings.getString(AppSettings.KEY_ACCESS_TOKEN));
    }
}

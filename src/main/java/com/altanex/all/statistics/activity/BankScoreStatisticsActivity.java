/*
 * Opens the server's score-ranking chart page in the web view under a fixed title, building its
 * address from the configured server URL and the stored token.
 */
package com.altanex.all.statistics.activity;

import com.app.all.AppConfig;
import com.altanex.all.app.AppSettings;
import com.altanex.all.vo.RequestUrl;
import com.altanex.all.web.WebViewActivity;

/**
 * Score ranking charts: the server's chart page for the logged-in user, opened with the stored
 * token.
 */
public class BankScoreStatisticsActivity extends WebViewActivity {

    @Override
    protected String pageTitle() {
        return "积分排名";
    }

    @Override
    protected String pageUrl() {
        // The two format arguments are the token type first, then the access token.
        return AppConfig.serverUrl + String.format(RequestUrl.bank_score_analysis,
                AppSettings.getString(AppSettings.KEY_TOKEN_TYPE), AppSettings.getString(AppSettings.KEY_ACCESS_TOKEN));
    }
}

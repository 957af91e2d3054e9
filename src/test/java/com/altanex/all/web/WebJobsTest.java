/*
 * Checks the two web screens. WebViewActivity, reached here from the login screen's policy link,
 * loads the url extra it is started with. WebViewLoadHtmlActivity shows its title extra and loads
 * its html extra as data. Both are inspected through the WebView each places as the first child of
 * simpleWebView.
 */
package com.altanex.all.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.altanex.all.JobTest;
import com.altanex.all.user.activity.LoginActivity;
import com.app.all.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Generic web page, HTML content page. */
public class WebJobsTest extends JobTest {

    /**
     * The WebView is not simpleWebView itself but its first child, so it is fetched from the
     * container and cast.
     */
    private static WebView webView(Activity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(R.id.simpleWebView)).getChildAt(0);
    }

    @Test
    public void policyLinkOfLoginOpensItsPage() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_policy));
        // The started Intent is replayed into a freshly built WebViewActivity, because Robolectric
        // does not launch started activities on its own.
        Intent intent = shadowOf(login.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertTrue(shown(page).contains("用户协议及隐私声明"));
        assertEquals(intent.getStringExtra("url"), shadowOf(webView(page)).getLastLoadedUrl());
    }

    @Test
    public void htmlPageShowsTheGivenText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewLoadHtmlActivity.class);
        intent.putExtra("title", "积分兑换说明");
        intent.putExtra("html", "<p>100积分兑换一份礼品</p>");
        Activity page = Robolectric.buildActivity(WebViewLoadHtmlActivity.class, intent).setup().get();
        assertTrue(shown(page).contains("积分兑换说明"));
        // The html extra reaches loadDataWithBaseURL unchanged.
        assertEquals("<p>100积分兑换一份礼品</p>", shadowOf(webView(page)).getLastLoadDataWithBaseURL().data);
    }
}

/*
 * Checks that the customer statistics screen shows its title, loads the server's chart page into
 * its embedded WebView with the stored token type and access token as query parameters, and closes
 * on back.
 */
package com.altanex.all.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.altanex.all.JobTest;
import com.altanex.all.app.AppSettings;
import com.altanex.all.statistics.activity.BankCustomerStatisticsActivity;
import com.altanex.all.widget.SimpleWebView;
import com.app.all.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The customer statistics report (AI报表), the server's chart page for the logged-in user. */
public class CustomerStatisticsJobsTest extends JobTest {

    @Test
    public void reportOpensTheServersChartPageWithTheStoredToken() throws Exception {
        login();
        Activity activity = Robolectric.buildActivity(BankCustomerStatisticsActivity.class).setup().get();
        assertTrue(shown(activity).contains("AI报表"));
        SimpleWebView page = activity.findViewById(R.id.simpleWebView);
        // SimpleWebView holds its WebView as its first child, and the shadow records the last URL
        // that was loaded.
        WebView web = (WebView) page.getChildAt(0);
        assertEquals(server.url() + "/mobile/fyjf/bank/customer/echarts.html?tokenType=" + AppSettings.getString(AppSettings.KEY_TOKEN_TYPE)
                + "&accessToken=" + AppSettings.getString(AppSettings.KEY_ACCESS_TOKEN), shadowOf(web).getLastLoadedUrl());

        // Back only finishes the activity.
        click(activity.findViewById(R.id.back));
        assertTrue(activity.isFinishing());
    }
}

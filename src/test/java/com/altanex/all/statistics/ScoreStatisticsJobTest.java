/*
 * Checks that the score ranking screen titles itself 积分排名 and loads the server's score chart page
 * with the access token that login() left in the settings.
 */
package com.altanex.all.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.altanex.all.JobTest;
import com.altanex.all.app.AppSettings;
import com.altanex.all.statistics.activity.BankScoreStatisticsActivity;
import com.app.all.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Score ranking statistics (its entries are behind the contract check: started directly). */
public class ScoreStatisticsJobTest extends JobTest {

    @Test
    public void rankingPageOpensTheServerChartWithTheToken() throws Exception {
        login();
        Activity stats = Robolectric.buildActivity(BankScoreStatisticsActivity.class).setup().get();
        assertTrue(shown(stats).contains("积分排名"));
        WebView view = (WebView) ((ViewGroup) stats.findViewById(R.id.simpleWebView)).getChildAt(0);
        // The token type is expected as the literal Bearer, while the access token is read back
        // from the settings.
        assertEquals(server.url() + "/mobile/fyjf/bank/score/echarts.html?tokenType=Bearer&accessToken="
                + AppSettings.get(AppSettings.KEY_ACCESS_TOKEN), shadowOf(view).getLastLoadedUrl());
    }
}

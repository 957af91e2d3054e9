/*
 * Drives the today's-score screen and the score history screen against seeded score records,
 * checking the sums, caps, progress bars, navigation and paging they show. data() supplies the
 * records the shared test server returns. openToday() logs in and waits for the first screen to
 * finish loading, and each test then reads text and views from the running activities. The
 * assertions show stored scores appearing divided by ten, so a record of 5 is shown as 0.5.
 */
package com.altanex.all.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.altanex.all.JobTest;
import com.altanex.all.main.MainActivity;
import com.altanex.all.score.activitiy.VisitSocreActivity;
import com.altanex.all.score.activitiy.VisitSocreDetailActivity;
import com.altanex.all.store.activity.ProductListActivity;
import com.altanex.dao.entity.UserRank;
import com.app.all.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Today's visit score, score history: the logged-in user's scores (today's for the visit score). */
public class ScoreJobsTest extends JobTest {

    @Override
    protected String data() {
        // Builds fifty history records for user u1. Indexes 0 to 29 fall on 2024-05-07 and 30 to
        // 49 on 2024-05-06, with even indexes in the customerVisit category and odd ones in user,
        // so 2024-05-07 holds 15 visit records of 5 each.
        StringBuilder history = new StringBuilder("[");
        for (int i = 0; i < 50; i++) {
            history.append(i > 0 ? "," : "").append("{\"id\":\"h").append(i).append("\",\"userId\":\"u1\",\"scoreDate\":\"2024-05-0").append(i < 30 ? 7 : 6)
                    .append("\",\"scoreCategory\":\"").append(i % 2 == 0 ? "customerVisit" : "user").append("\",\"scoreCategoryName\":\"")
                    .append(i % 2 == 0 ? "客户拜访" : "用户登录").append("\",\"scoreItem\":\"").append(i % 2 == 0 ? "visit" : "login")
                    .append("\",\"scoreItemName\":\"拜访\",\"score\":5}");
        }
        // Today's records are dated with the device clock so that the today screen, which works on
        // the current date, counts them.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Records x1 and x2 belong to u2, so neither may show for the logged-in user; x2 would add
        // 100 to today's visits if it were counted.
        history.append(",{\"id\":\"h50\",\"userId\":\"u1\",\"scoreDate\":\"2024-05-05\",\"scoreCategory\":\"work\",\"scoreCategoryName\":\"工作分享\","
                + "\"scoreItem\":\"winXinShare\",\"scoreItemName\":\"微信分享\",\"score\":10},"
                + "{\"id\":\"x1\",\"userId\":\"u2\",\"scoreDate\":\"2024-05-05\",\"scoreCategory\":\"other\",\"scoreCategoryName\":\"别人的积分\",\"score\":10},"
                + "{\"id\":\"1\",\"userId\":\"u1\",\"scoreDate\":\"" + today + "\",\"scoreCategory\":\"user\",\"scoreItem\":\"login\",\"score\":5},"
                + "{\"id\":\"2\",\"userId\":\"u1\",\"scoreDate\":\"" + today + "\",\"scoreCategory\":\"customerVisit\",\"scoreItem\":\"visit\",\"score\":30},"
                + "{\"id\":\"3\",\"userId\":\"u1\",\"scoreDate\":\"" + today + "\",\"scoreCategory\":\"customerVisit\",\"scoreItem\":\"visitLog\",\"score\":20},"
                + "{\"id\":\"x2\",\"userId\":\"u2\",\"scoreDate\":\"" + today + "\",\"scoreCategory\":\"customerVisit\",\"scoreItem\":\"visit\",\"score\":100}]");
        return "{\"userScore\":" + history + "}";
    }

    private Activity openToday() throws Exception {
        login();
        UserRank rank = new UserRank();
        // A rank score of 125 is expected back as 12.5 on screen.
        rank.setScore(125);
        Intent intent = new Intent().putExtra(VisitSocreActivity.USER_RANK_KEY, rank);
        Activity today = Robolectric.buildActivity(VisitSocreActivity.class, intent).setup().get();
        // The wait ends once u1's records for today are summed: 5 + 30 + 20 = 55 stored, shown as
        // 5.5.
        await(() -> shown(today).contains("今日积分5.5分"));
        return today;
    }

    @Test
    public void todayScoreSumsCategoriesAgainstTheirDailyCaps() throws Exception {
        Activity today = openToday();
        assertTrue(shown(today).contains("12.5"));
        assertTrue(shown(today).contains("已获0.5分/每日上限1分"));
        assertTrue(shown(today).contains("已获5.0分/每日上限20分"));
        // Login has 0.5 of its daily cap of 1, so the bar is at 50.
        assertEquals(50, ((ProgressBar) today.findViewById(R.id.pb_login_score)).getProgress());
        // Visits have 30 + 20 = 50 stored, shown as 5.0 of the cap of 20, giving 25.
        assertEquals(25, ((ProgressBar) today.findViewById(R.id.pb_visit_score)).getProgress());
        // categories with nothing today hide their "+n"
        assertEquals(View.GONE, today.findViewById(R.id.tv_score_market_input).getVisibility());
        assertEquals(View.GONE, today.findViewById(R.id.tv_share_input).getVisibility());
    }

    @Test
    public void todayScreenLeadsToHistoryStoreAndBackToTasks() throws Exception {
        Activity today = openToday();
        click(today.findViewById(R.id.tv_score_detail));
        // Each click must start exactly one activity, since getNextStartedActivity hands back the
        // started intents one at a time in order.
        assertEquals(VisitSocreDetailActivity.class.getName(), shadowOf(today).getNextStartedActivity().getComponent().getClassName());
        click(today.findViewById(R.id.tv_score_to_consume));
        assertEquals(ProductListActivity.class.getName(), shadowOf(today).getNextStartedActivity().getComponent().getClassName());
        click(today.findViewById(R.id.tv_visit_score_input_state));
        Intent main = shadowOf(today).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Going back to the task list reuses the main screen through FLAG_ACTIVITY_CLEAR_TOP and
        // finishes this screen.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(today.isFinishing());
    }

    @Test
    public void historyGroupsByDateThenCategoryAndPages() throws Exception {
        login();
        Activity history = Robolectric.buildActivity(VisitSocreDetailActivity.class).setup().get();
        RecyclerView dates = history.findViewById(R.id.recyclerView);
        // The first page groups into two date rows, 2024-05-07 and 2024-05-06.
        await(() -> dates.getAdapter() != null && dates.getAdapter().getItemCount() == 2);
        String first = shown(dates.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(first.contains("2024-05-07"));
        assertTrue(first.contains("客户拜访"));
        assertTrue(first.contains("用户登录"));
        assertTrue(first.contains("+7.5")); // 15 visits of 0.5 on that day

        dates.scrollBy(0, 100000); // to the end: loads more, with today's scores and none of another user's
        // The next page brings two more date rows.
        await(() -> dates.getAdapter().getItemCount() == 4);
        // Scrolls back first so that position 2 is laid out; findViewHolderForAdapterPosition
        // returns null for a row with no bound view.
        dates.scrollToPosition(2);
        await(() -> dates.findViewHolderForAdapterPosition(2) != null);
        assertTrue(shown(dates.findViewHolderForAdapterPosition(2).itemView).contains("工作分享"));
        // The 2024-05-05 row holds u1's work-share record but not u2's record of the same date.
        assertFalse(shown(dates.findViewHolderForAdapterPosition(2).itemView).contains("别人的积分"));
    }
}

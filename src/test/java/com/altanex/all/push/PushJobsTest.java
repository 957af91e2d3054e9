/*
 * Checks the receiver for custom push messages. A message-received broadcast carries a title, a
 * body and an extra JSON, and the main looper is run so the receiver finishes before the asserts.
 * The msgType and reportId in the extra decide what goes into AppSettings and whether a
 * notification is posted. Tapping that notification must start MainActivity with the same extra.
 */
package com.altanex.all.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.altanex.all.JobTest;
import com.altanex.all.app.AppSettings;
import com.altanex.all.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.api.JPushInterface;

/** Push message receiver. */
public class PushJobsTest extends JobTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Title and message stay fixed; only the extra varies, and a null extra is passed on as is.
     * idleMainLooper lets the broadcast be handled completely before the caller checks any state.
     */
    private static void push(String extra) {
        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_TITLE, "逾期提醒");
        extras.putString(JPushInterface.EXTRA_MESSAGE, "张三的贷款已逾期");
        extras.putString(JPushInterface.EXTRA_EXTRA, extra);
        JPushInterface.sendStandInBroadcast(app(), JPushInterface.ACTION_MESSAGE_RECEIVED, extras);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void customMessageBecomesANotificationWhoseTapOpensTheMainScreen() throws Exception {
        String extra = "{\"msgType\":\"OVERDUE\",\"reportId\":\"12\"}";
        push(extra);
        // An OVERDUE message stores the whole extra under its msgType, and the reportId under
        // msgType followed by reportId, here OVERDUE12.
        assertEquals(extra, AppSettings.get("OVERDUE"));
        assertEquals("12", AppSettings.get("OVERDUE12"));
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("逾期提醒", shadowOf(shown).getContentTitle());
        assertEquals("张三的贷款已逾期", shadowOf(shown).getContentText());
        // from Android 8 a notification shows only in a channel, from 12 its intent must say it is immutable
        assertTrue(notifications().getNotificationChannels().stream().anyMatch(c -> c.getId().equals(shown.getChannelId())));
        assertTrue(shown.contentIntent.isImmutable());

        // Sending the content intent acts as a tap. The start is recorded on the application, and
        // because it is not started from an activity it carries FLAG_ACTIVITY_NEW_TASK.
        shown.contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent main = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(extra, main.getStringExtra(JPushInterface.EXTRA_EXTRA));
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void messageTypeDecidesWhatIsSavedAndShown() {
        // OVERDUEPROGRESS saves only the reportId under OVERDUEPROGRESS7 and posts nothing.
        // BANKCUSOMERVISIT instead stores an empty string under its type and posts one
        // notification.
        push("{\"msgType\":\"OVERDUEPROGRESS\",\"reportId\":\"7\"}");
        assertEquals("7", AppSettings.get("OVERDUEPROGRESS7"));
        assertEquals(0, shadowOf(notifications()).size());

        push("{\"msgType\":\"BANKCUSOMERVISIT\",\"reportId\":\"8\"}");
        assertEquals("", AppSettings.get("BANKCUSOMERVISIT"));
        assertEquals(1, shadowOf(notifications()).size());
    }

    @Test
    public void messageWithoutExtraIsDropped() {
        // Without an extra nothing is posted.
        push(null);
        assertEquals(0, shadowOf(notifications()).size());
    }
}

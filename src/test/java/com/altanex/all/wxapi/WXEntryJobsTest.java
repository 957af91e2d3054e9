package com.altanex.all.wxapi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.altanex.all.JobTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J134 WeChat share callback. */
public class WXEntryJobsTest extends JobTest {

    @Test
    public void callbackScreenStartedFromOutsideRunsAndCloses() {
        Intent intent = new Intent().setComponent(new ComponentName("com.app.all", WXEntryActivity.class.getName()));
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        assertTrue(entry.isFinishing());
    }
}

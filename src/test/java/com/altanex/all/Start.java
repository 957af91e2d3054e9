/*
 * Runs the app from a data file under Robolectric and prints screens instead of asserting. It
 * takes the first user of the file for the default login values, starts StandInServer on the same
 * file, opens LoginActivity, fills and submits the form, then either prints the toast login
 * answered with or builds whichever activity login started and prints it once its fragments exist.
 * The server is stopped in finally on every path, the early return included.
 */
package com.altanex.all;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.altanex.all.user.activity.LoginActivity;
import com.altanex.standin.StandInServer;
import com.app.all.AppConfig;
import com.app.all.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The start command (see README): starts the server stand-in on a data file, opens the launcher
 * under Robolectric, prints what it shows, logs in with an account of that file and prints the
 * main screen. Not part of the test run.
 * Properties: data (default stubs/standin-data.json), account and password (default: the data
 * file's first user), appType (20: the customer-user variant).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Path data = Paths.get(System.getProperty("data", "stubs/standin-data.json"));
        JSONObject user = JSON.parseObject(new String(Files.readAllBytes(data), StandardCharsets.UTF_8))
                .getJSONArray("users").getJSONObject(0);
        StandInServer server = StandInServer.start(data);
        AppConfig.serverUrl = server.url();
        // Integer.getInteger keeps the current appType when the property is absent or not a
        // number.
        AppConfig.appType = Integer.getInteger("appType", AppConfig.appType);
        try {
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            JobTest.await(() -> login.findViewById(R.id.et_account) != null);
            System.out.println("== login screen ==\n" + JobTest.shown(login));

            ((EditText) login.findViewById(R.id.et_account)).setText(System.getProperty("account", user.getString("account")));
            ((EditText) login.findViewById(R.id.et_password)).setText(System.getProperty("password", user.getString("password")));
            // Submitted with performClick directly, without the looper idling that JobTest.click
            // adds.
            login.findViewById(R.id.tv_login).performClick();
            ShadowApplication app = Shadows.shadowOf(login.getApplication());
            // A one-element array lets the lambda keep the intent it took, since
            // getNextStartedActivity hands each intent out only once.
            Intent[] next = new Intent[1];
            // Waiting ends on whichever comes first: a started activity or any toast.
            JobTest.await(() -> (next[0] = app.getNextStartedActivity()) != null || ShadowToast.getLatestToast() != null);
            if (next[0] == null) {
                System.out.println("== login answered ==\n" + ShadowToast.getTextOfLatestToast());
                return;
            }

            // The next activity is built from the started intent's class name and from the intent
            // itself, so it gets the same extras.
            Activity main = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName())
                    .asSubclass(Activity.class), next[0]).setup().get();
            // Printing waits until the main screen has at least one fragment; the cast requires a
            // FragmentActivity.
            JobTest.await(() -> !((FragmentActivity) main).getSupportFragmentManager().getFragments().isEmpty());
            System.out.println("== " + main.getClass().getSimpleName() + " ==\n" + JobTest.shown(main));
        } finally {
            server.stop();
        }
    }
}

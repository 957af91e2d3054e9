/*
 * Base class for Robolectric job tests. Before each test it parses data(), adds a default user,
 * starts StandInServer on those records and points AppConfig at it; after each test it stops the
 * server. Subclasses call login to store a token, drive screens with click, wait for asynchronous
 * answers with await and read what is on screen with shown. Subclass @Before methods run after
 * startServer, so the server already exists when they log in.
 */
package com.altanex.all;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.altanex.all.app.AppSettings;
import com.altanex.all.constants.AppConstants;
import com.altanex.all.vo.RequestUrl;
import com.altanex.standin.StandInServer;
import com.app.all.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs a job against the server stand-in, started on the data that {@link #data()} gives.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    /**
     * login always sends this pair, whatever users data() supplies.
     */
    protected static final String ACCOUNT = "13800000001";
    protected static final String PASSWORD = "123456";

    protected StandInServer server;

    /** The records of this test: one JSON object of collections; users default to one manager. */
    protected String data() {
        return "{}";
    }

    @Before
    public void startServer() throws Exception {
        startServer(data());
    }

    /** Starts the stand-in on these records and points the app at it. */
    protected void startServer(String data) throws Exception {
        JSONObject records = JSON.parseObject(data);
        // Only a missing key adds the default user; an explicit users array, even an empty one, is
        // kept as given.
        if (!records.containsKey("users")) {
            records.put("users", JSON.parseArray("[{\"id\":\"u1\",\"account\":\"" + ACCOUNT
                    + "\",\"password\":\"" + PASSWORD + "\",\"name\":\"张晓明\",\"officeName\":\"城东支行\",\"scoreEnable\":true}]"));
        }
        server = StandInServer.start(new ByteArrayInputStream(records.toJSONString().getBytes(StandardCharsets.UTF_8)));
        // AppConfig is static, so every test sets serverUrl and appType again; otherwise values
        // left by an earlier test or by Start would carry over.
        AppConfig.serverUrl = server.url();
        AppConfig.appType = AppConstants.BANK_USER;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Takes a token from the stand-in and stores it as the login screen does. */
    protected void login() throws Exception {
        JSONObject body = new JSONObject();
        body.put("account", ACCOUNT);
        body.put("password", PASSWORD);
        body.put("grantType", "password");
        // The token request goes straight to the server on its own client, and the token fields
        // are read from the data object of the answer.
        Request request = new Request.Builder().url(server.url() + RequestUrl.auth)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject token = JSON.parseObject(response.body().string()).getJSONObject("data");
            AppSettings.save(AppSettings.KEY_ACCESS_TOKEN, token.getString("accessToken"));
            AppSettings.save(AppSettings.KEY_TOKEN_TYPE, token.getString("tokenType"));
        }
    }

    /**
     * Taps a view as a user does: ButterKnife's click listeners take one tap a frame and are ready
     * again once the main looper has run.
     */
    protected static void click(View view) {
        // Idling first runs work left from earlier steps; idling afterwards runs what the click
        // posted, so the next click is accepted.
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds (answers arrive from okhttp threads). */
    protected static void await(BooleanSupplier condition) {
        // Wall-clock deadline of 10 s, polled every 20 ms; the looper is idled before each check
        // so callbacks posted to the main thread get to run.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt restores the flag and returns without failing, so the condition may
                // not hold afterwards.
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    /** The texts a user sees: every shown TextView's text, in layout order. */
    protected static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    protected static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is GONE or INVISIBLE hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText and Button are TextView subclasses, so their texts count too; each text ends
        // with a newline, so views showing A then B give A, newline, B, newline.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

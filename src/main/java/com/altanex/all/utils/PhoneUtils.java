/*
 * Checks the format of mobile numbers and opens the dialer. callPhone registers a lifecycle
 * listener on the application before it starts the dialer. The listener marks the calling activity
 * as left when it pauses and reports on its next resume. It removes itself at that resume or when
 * the activity is destroyed.
 */
package com.altanex.all.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.regex.Pattern;

public class PhoneUtils {

    /**
     * Mainland mobile numbers: 11 digits starting with 1 and then 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneNumber(String number) {
        // Null gives false. The whole string must match, so "13812345678" passes, while the same
        // digits with a leading space, or a 12-digit string, fail.
        return number != null && MOBILE.matcher(number).matches();
    }

    /**
     * Opens the dialer with the number. The callback runs once the user is back on the calling
     * screen after leaving it for the dialer, i.e. when the call is done.
     */
    public static void callPhone(final Activity activity, String number, final RefreshCallback callback) {
        final Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Set only by a pause of the calling activity, so a resume seen before any pause is
            // ignored.
            private boolean left;

            @Override
            public void onActivityPaused(Activity a) {
                // Compares by identity, so other activities in the app don't count.
                if (a == activity) {
                    left = true;
                }
            }

            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity && left) {
                    // Unregistering before the callback makes it run at most once for each
                    // callPhone.
                    app.unregisterActivityLifecycleCallbacks(this);
                    if (callback != null) {
                        callback.onDone();
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // If the user never returns, this is the only place the listener is removed; until
                // then it keeps a reference to the activity.
                if (a == activity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
        // The number is passed as given; ACTION_DIAL only fills in the dialer, and the user still
        // places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        activity.startActivity(intent);
    }

    /**
     * Invoked from the lifecycle callback on the main thread once the user has come back from the
     * dialer.
     */
    public interface RefreshCallback {
        void onDone();
    }
}

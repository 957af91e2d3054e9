/*
 * Stand-in for the Umeng share SDK (one share): there is no WeChat client here and nothing is sent
 * anywhere. share() keeps the platform and media it was given and reports onStart and then
 * onResult with that platform to the listener on the main thread; with no platform set it reports
 * onError.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

public class ShareAction {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA platform;
    private Object media;
    private String text;
    private UMShareListener listener;

    /**
     * The activity is ignored in this stub, unlike the Umeng SDK, which launches the chosen client
     * from it.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        this.media = min;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (target == null) {
                    listener.onError(null, new IllegalStateException("no platform chosen"));
                    return;
                }
                listener.onStart(target);
                listener.onResult(target);
            }
        });
    }
}

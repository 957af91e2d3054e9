/*
 * Builds Umeng share actions aimed at WeChat: either an image with title text, or a mini-program
 * card whose thumbnail comes from a URL or a bitmap. Both mini-program entry points funnel into
 * shareMin. Every share wraps the caller's listener with callback, which passes on only a finished
 * result.
 */
package com.altanex.all.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

/**
 * Shares to WeChat through Umeng. The listener hears only a finished share.
 */
public class ShareUtils {

    public static void shareImage(Activity activity, String imageUrl, String title, OnShareListener listener) {
        // The title goes as the text beside the image, and the image is loaded from imageUrl.
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withText(title)
                .withMedia(new UMImage(activity, imageUrl))
                .setCallback(callback(listener))
                .share();
    }

    public static void shareMiniProgram(Activity activity, String imageUrl, String title, String description, String path, OnShareListener listener) {
        // The image URL becomes the card's thumbnail; the card opens the mini-program path.
        shareMin(activity, new UMImage(activity, imageUrl), title, description, path, listener);
    }

    /**
     * Same as shareMiniProgram, but the thumbnail comes from an in-memory bitmap, such as one from
     * BitmapUtils.viewToBitmap.
     */
    public static void shareMiniProgramBitmap(Activity activity, Bitmap bitmap, String title, String description, String path, OnShareListener listener) {
        shareMin(activity, new UMImage(activity, bitmap), title, description, path, listener);
    }

    /**
     * UMMin also takes a web page for WeChat versions without mini programs; callers give only the
     * mini-program path, so that path fills both.
     */
    private static void shareMin(Activity activity, UMImage thumb, String title, String description, String path, OnShareListener listener) {
        UMMin min = new UMMin(path);
        min.setThumb(thumb);
        min.setTitle(title);
        min.setDescription(description);
        min.setPath(path);
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(min)
                .setCallback(callback(listener))
                .share();
    }

    /**
     * Start, error and cancel are dropped, so a failed or cancelled share never calls the caller's
     * listener.
     */
    private static UMShareListener callback(final OnShareListener listener) {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // A null listener is allowed and just receives nothing.
                if (listener != null) {
                    listener.onShared(platform);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        };
    }

    /**
     * Receives the platform the share finished on, which is always WEIXIN for the shares built
     * here.
     */
    public interface OnShareListener {
        void onShared(SHARE_MEDIA platform);
    }
}

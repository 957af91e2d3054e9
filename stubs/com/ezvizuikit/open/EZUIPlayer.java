/*
 * Stand-in for the EZVIZ UIKit SDK (camera player view): there is no camera stream or decoder
 * here. The view takes the url it is given; once d_2 has an app key and an access token, setUrl()
 * reports onPrepared, and b() (start) on a prepared player reports b() (playing) and hides the
 * loading view; an empty url or a missing key or token reports a(c_2) (error). d() stops, a()
 * releases. Callbacks come on the main thread. a(width, height) sets the view size; setRatio
 * keeps height = width / ratio when no size is set.
 */
package com.ezvizuikit.open;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Calendar;

public class EZUIPlayer extends FrameLayout {
    private static final int IDLE = 0;
    private static final int PREPARED = 1;
    private static final int PLAYING = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private g callBack;
    private String url;
    private View loadingView;
    private float ratio;
    private int surfaceWidth;
    private int surfaceHeight;
    private int state = IDLE;

    public EZUIPlayer(Context context) {
        super(context);
    }

    public EZUIPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(g callBack) {
        this.callBack = callBack;
    }

    public void setLoadingView(View loadingView) {
        if (this.loadingView != null) {
            removeView(this.loadingView);
        }
        this.loadingView = loadingView;
        addView(loadingView);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setUrl(final String url) {
        this.url = url;
        state = IDLE;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(url)) {
                    fail("no url to play");
                } else if (TextUtils.isEmpty(d_2.appKey) || TextUtils.isEmpty(d_2.accessToken)) {
                    fail("no app key or access token for " + url);
                } else {
                    state = PREPARED;
                    if (callBack != null) {
                        callBack.onPrepared();
                    }
                }
            }
        });
    }

    /** Sets the size of the play surface. */
    public void a(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        requestLayout();
    }

    /** Starts playing a prepared url. */
    public void b() {
        if (state != PREPARED) {
            return;
        }
        state = PLAYING;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Only onPrepared, the playing callback and the error callback are ever called in
                // this stub; the size-change, play-time and finished callbacks never fire, whereas
                // the EZVIZ player reports them from the stream.
                if (state == PLAYING && callBack != null) {
                    callBack.b();
                }
            }
        });
    }

    /** Stops playing; b() starts again. */
    public void d() {
        if (state == PLAYING) {
            state = PREPARED;
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Releases the player: url and callback are dropped. */
    public void a() {
        state = IDLE;
        url = null;
        callBack = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void fail(String message) {
        state = IDLE;
        if (callBack != null) {
            callBack.a(new c_2(message));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (surfaceWidth > 0 && surfaceHeight > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(surfaceWidth, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(surfaceHeight, MeasureSpec.EXACTLY);
        } else if (ratio > 0 && MeasureSpec.getSize(widthMeasureSpec) > 0) {
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Player callback, as the code names it: g. */
    public interface g {
        void onPrepared();

        /** Video size change. */
        void a(int width, int height);

        /** Playing. */
        void b();

        /** Play error. */
        void a(c_2 error);

        /** Play time. */
        void a(Calendar time);

        /** Play finished. */
        void a();
    }
}

/*
 * VideoView that takes its address from a player UrlSource and can start itself once prepared. The
 * source and the auto-play flag are kept in fields. optionPrepare passes the source's address to
 * the VideoView together with a prepared listener that reads the flag.
 */
package com.altanex.all.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.aliyun.player.source.UrlSource;

/**
 * Plays a device's live stream from its address. Set the source, choose auto-play, then prepare;
 * with auto-play on, playback starts as soon as preparation finishes.
 */
public class AdvVideoView extends VideoView {
    private UrlSource urlSource;
    private boolean autoPlay;

    public AdvVideoView(Context context) {
        super(context);
    }

    public AdvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void optionSetUrlSource(UrlSource urlSource) {
        this.urlSource = urlSource;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void optionPrepare() {
        // The flag is read when preparation finishes, not here. A setAutoPlay call made after
        // optionPrepare but before that moment still takes effect.
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (autoPlay) {
                    start();
                }
            }
        });
        // optionSetUrlSource must be called first. Without a source, urlSource is null and this
        // line throws.
        setVideoURI(Uri.parse(urlSource.getUri()));
    }

    public void optionStop() {
        stopPlayback();
    }
}

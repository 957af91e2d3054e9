/*
 * Stand-in for BubbleSeekBar (com.xw.repo): a SeekBar; the app sets and reads its progress.
 */
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * This stub extends SeekBar, unlike the library class, which is a custom View.
 */
public class BubbleSeekBar extends SeekBar {

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Behaves like a plain ScrollView: its fling override forwards the velocity unchanged, and each
 * constructor only calls the matching superclass constructor.
 */
package com.altanex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 自定义ScrollView
 */
public class MyScrollView extends ScrollView {

	@Override
	public void fling(int velocityY) {
		super.fling(velocityY);
	}

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}

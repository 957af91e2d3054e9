/*
 * A GridView that consumes drag moves so it never scrolls itself, and that measures tall enough to
 * lay out all its items inside a scrolling parent.
 */
package com.altanex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 
 * 自定义GridView
 */
public class MyGridView extends GridView {

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Move events are reported as handled and are not passed on. Down and up events still
		// reach GridView, so item taps keep working.
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			return true;// 禁止GridView滚动，移动事件直接被消费
		}
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 使得ScrollView不会截断GridView
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}

/*
 * A ListView that measures tall enough to show every row, so it can sit inside a scrolling parent.
 */
package com.altanex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 
 * 自定义ListView
 */
public class MyListView extends ListView {

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 展开全部内容，使得ScrollView不会截断ListView
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		// MeasureSpec keeps the mode in the top two bits, so the size must fit in the lower bits.
		// Integer.MAX_VALUE >> 2 fits and acts as an effectively unlimited AT_MOST height.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	public MyListView(Context context) {
		super(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}

/*
 * A GridView measured at the full height of its rows rather than the height its parent offers, for
 * nesting inside a scrolling container.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView2 extends GridView {

	

	public NoScrollGridView2(Context context) {
		this(context,null);
	}

	public NoScrollGridView2(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NoScrollGridView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	
	
	/**
	 * 该方法只会影响布局，而无法处理点击事件
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		/**
		 * 测量但非精确测量当前VIEW控件的大小，最大是此VIEW父类给定的大小
		 */
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);

		// AT_MOST with a very large size lets the grid report its whole content height. The shift
		// keeps the size clear of the mode bits.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
	
}

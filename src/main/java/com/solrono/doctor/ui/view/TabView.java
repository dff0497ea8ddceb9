/*
 * A tab label that stores its position in index and caps its measured width at
 * TabRadioGroupIndicator.maxTabWidth.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solrono.doctor.R;

public class TabView extends TextView {

	public int index = 0;
	public TabView(Context context) {
		super(context);
	}
	
	public TabView(Context context, AttributeSet attrs) {
		super(context, attrs, R.style.tab_page_customer_style);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Measures a second time with an exact spec only when the natural width exceeds a positive
		// cap. Example: cap 360 and natural width 500 remeasure at exactly 360.
		if (TabRadioGroupIndicator.maxTabWidth > 0 && getMeasuredWidth() > TabRadioGroupIndicator.maxTabWidth) {
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(TabRadioGroupIndicator.maxTabWidth, MeasureSpec.EXACTLY);
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

    public int getIndex() {
    	return this.index;
    }
}

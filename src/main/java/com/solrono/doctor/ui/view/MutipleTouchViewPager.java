/*
 * A ViewPager that keeps its own touch interception working for multi-pointer events even after a
 * child has asked it not to intercept.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 解决ViewPager多点触控造成的bug
 */
public class MutipleTouchViewPager extends ViewPager {

	private boolean disallowIntercept=false;//如果父一级的向下传递，存储起来环一级一级往上传

	public MutipleTouchViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MutipleTouchViewPager(Context context) {
		super(context);
	}

	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		this.disallowIntercept = disallowIntercept;
		super.requestDisallowInterceptTouchEvent(disallowIntercept);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		//如果检测到多点触控
		if (ev.getPointerCount()>1&&disallowIntercept) {
			// With two or more pointers down, the stored request is lifted for this one dispatch
			// and then set back to true, so the child keeps its claim afterwards.
			requestDisallowInterceptTouchEvent(false);
			boolean handler=  super.dispatchTouchEvent(ev);
			requestDisallowInterceptTouchEvent(true);  
			return handler;
		}else {
			
			return super.dispatchTouchEvent(ev);
		}
	}
}

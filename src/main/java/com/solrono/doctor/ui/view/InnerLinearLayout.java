/*
 * A LinearLayout that, once scrollParent is set, asks that ancestor and those above it not to
 * intercept touches while a gesture is down or moving inside it, and allows interception again on
 * release. With scrollParent null it behaves as a plain LinearLayout.
 */
package com.solrono.doctor.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

@SuppressLint("ClickableViewAccessibility") 
public class InnerLinearLayout extends LinearLayout {
	public ViewGroup scrollParent;
	
	public InnerLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(this.scrollParent == null) return super.onInterceptTouchEvent(ev) ;
		else {
			// Only the parent's flag is toggled; this layout's own intercept result is always the
			// superclass one.
			if(ev.getAction() == MotionEvent.ACTION_DOWN) {
				setParentScrollAble(false);//禁止父View拦截触屏事件
				return super.onInterceptTouchEvent(ev) ;
			} else if(ev.getAction() == MotionEvent.ACTION_UP) {
				setParentScrollAble(true);
			} else if(ev.getAction() == MotionEvent.ACTION_MOVE) {
				setParentScrollAble(false);
			}
			
			return super.onInterceptTouchEvent(ev) ;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(this.scrollParent != null) {
			if(event.getAction() == MotionEvent.ACTION_DOWN) {
				setParentScrollAble(false);
			} else if( event.getAction() == MotionEvent.ACTION_UP) {
				setParentScrollAble(true);
			} else if(event.getAction() == MotionEvent.ACTION_MOVE) {
				setParentScrollAble(false);
			} else {
				setParentScrollAble(true);
			}
		}
		
		return super.onTouchEvent(event);
	}
	
	/**
	 * A true flag lets the parent intercept again, and false blocks it; the request also travels
	 * to the parent's own ancestors.
	 */
	private void setParentScrollAble(boolean flag){
		this.scrollParent.requestDisallowInterceptTouchEvent(!flag);
	}
}

/*
 * Text view nested in a scrolling parent: while parentView is set, down and move stop the parent
 * from intercepting so the text keeps drags, and up or any other action, such as cancel, lets it
 * intercept again; every event still reaches TextView's own handling.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

public class InnerTextView extends TextView {

	public ViewGroup parentView;

	public InnerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (parentView != null) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				setParentScrollAble(false);
				return super.onTouchEvent(event);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				setParentScrollAble(true);
				return super.onTouchEvent(event);
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				setParentScrollAble(false);
				return super.onTouchEvent(event);
			} else
				setParentScrollAble(true);
		}
		return super.onTouchEvent(event);
	}

	private void setParentScrollAble(boolean flag) {
		parentView.requestDisallowInterceptTouchEvent(!flag);
	}
}

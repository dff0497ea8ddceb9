/*
 * A ScrollView that can stop intercepting touches, or can intercept only drags that are mostly
 * vertical. It reports scroll changes, and the offset at finger-up, to a ScrollEventListener.
 * onTouchEvent consumes every event it receives, and onInterceptTouchEvent decides which gestures
 * reach the children untouched.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import unnamed.ScrollEventListener;

public class MyScrollView extends ScrollView {

	// 是否可滑动，默认是可以滑动的，直接返回super的实现
	private boolean canScroll = true;

	//如果是要滑动整个横向拖动，这里要设置true
	private boolean canScrollDirection = false;

	private ScrollEventListener scrollListener;

	private float interceptDownY, interceptDownX, touchDownX, touchDownY;

	private float verticalDistance, horizontalDistance, touchOffsetX, touchOffsetY;

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCanScroll(boolean canScroll) {
		this.canScroll = canScroll;
	}

	public void setCanScrollDirection(boolean canScrollDirection) {
		this.canScrollDirection = canScrollDirection;
	}

	public void setListener(ScrollEventListener listener) {
		this.scrollListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		super.onTouchEvent(ev);
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchOffsetY = 0;
				touchOffsetX = 0;
				touchDownX = ev.getX();
				touchDownY = ev.getY();
				break;

			case MotionEvent.ACTION_MOVE:
				break;

			case MotionEvent.ACTION_UP:
				// setListener must be called before the first touch-up and before any scroll
				// change, since both callbacks use the listener unchecked.
				scrollListener.onScrollStopped(getScrollX(), getScrollY());
				break;
		}
		// Returning true for every action keeps this view the target for the rest of the gesture,
		// including the UP that fires onScrollStopped.
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean superSet = false;
		// With canScroll false this view never intercepts, so the children receive whole gestures.
		if (canScroll) {
			if (canScrollDirection) {
				superSet = super.onInterceptTouchEvent(ev);
			} else {
				//屏蔽横向滑动
				switch (ev.getAction()) {
					case MotionEvent.ACTION_DOWN:
						verticalDistance = horizontalDistance = 0;
						interceptDownX = ev.getX();
						interceptDownY = ev.getY();
						break;

					case MotionEvent.ACTION_MOVE:
						// Each MOVE adds its total distance from the DOWN point, not the step
						// since the last MOVE. For example, a down at (100,100) followed by moves
						// to (110,102) and (120,104) gives horizontal 30 and vertical 6, so the
						// move is not intercepted and super is skipped.
						float moveX = ev.getX(), moveY = ev.getY();
						// 水平滑动或静止是单独处理
						horizontalDistance += Math.abs(moveX - interceptDownX);
						verticalDistance += Math.abs(moveY - interceptDownY);
						//静止或水平滑动就不执行后面的代码
						if (horizontalDistance > verticalDistance)
							return superSet;
						break;
				}

				superSet = super.onInterceptTouchEvent(ev);
			}
		}
		return superSet;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		scrollListener.onScrollChanged(l, t, oldl, oldt);
	}
}

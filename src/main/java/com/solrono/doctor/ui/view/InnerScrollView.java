/*
 * Scroll view meant to be nested inside another scrolling parent, held in parentView, and to share
 * drags with it through requestDisallowInterceptTouchEvent. A down claims the gesture for this
 * view. Each move hands the gesture back to the parent once the content is at its top while
 * dragging down, or at its bottom while dragging up, and an up releases it. A clamp at the bottom
 * edge, seen in onOverScrolled, sets overScrolledToBottom, and the next up reports
 * onScrollToBottom(true) once. overScrollToChild and resetOverScroll share overScrollOffset and
 * are used as a pair.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import unnamed.OnScrollToBottomListener;

/**
 * 用于标识是否已经滑到底部，用于底部一下页的加载 提供overScrollToChild方法拉到某个View的位置,配合resetOverScroll使用
 *
 */
public class InnerScrollView extends ScrollView {
	/**
	 * Distance last passed to overScrollBy by overScrollToChild; resetOverScroll moves back by it
	 * and then zeroes it, so a second reset moves nothing.
	 */
	private int overScrollOffset = 0;
	// 底部的提示高度
	int bottomThreshold = 10;
	private OnScrollToBottomListener scrollToBottomListener;

	public ViewGroup parentView;
 boolean overScrolledToBottom = false;
	public InnerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 重置拉到底部的offset */
	public void resetOverScroll() {
		overScrollBy(0, -overScrollOffset, 0, getScrollY(), 0,
				getScrollRange(), 0, 0, true);
		overScrollOffset = 0;
	}

	/** 滑到某个View 的位置方法，View会呈现在bottomThreshold处 */
	public void overScrollToChild(View bottomTargetView) {
		int scrollBackY = getScrollY();
		int scrollRange = getScrollRange();
		// Offset that puts the child's top bottomThreshold px below the visible top, e.g. top 500,
		// scrollY 100 and threshold 10 give 390 and a target of 490; overScrollBy with zero
		// overscroll keeps the result within 0..scrollRange.
		overScrollOffset = bottomTargetView.getTop() - bottomThreshold
				- scrollBackY;

		overScrollBy(0, overScrollOffset, 0, getScrollY(), 0, scrollRange, 0,
				0, true);
	}

	/** 获取可滚动范围 */
	private int getScrollRange() {
		// Calculate the scrollrange (to know how much space we have)
		int scrollRange = 0;
		if (getChildCount() > 0) {
			View child = getChildAt(0);
			// Floored at 0 so content shorter than the view gives no range, e.g. a child of 1200
			// and a view of 800 give 400.
			scrollRange = Math.max(0, child.getHeight() - getHeight());
		}
		return scrollRange;
	}

	int lastTouchY;
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean b;
		// 如果父视图为空,不需要特殊处理onInterceptTouchEvent
		if (parentView == null)
			b = super.onInterceptTouchEvent(ev);
		// 只有点击时，才把事件分发给子元素，防止子元素一直占有事件。其他事件由父元素处理。
		else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastTouchY = (int) ev.getY();
			setParentScrollAble(false);
			b = super.onInterceptTouchEvent(ev);
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			setParentScrollAble(true);
			b = super.onInterceptTouchEvent(ev);
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			b = super.onInterceptTouchEvent(ev);
		} else
			b = super.onInterceptTouchEvent(ev);
		return b;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean b = false;
		View view = getChildAt(0);

		// Fires only on the up that ends the gesture, then clears the flag so one bottom hit is
		// reported once.
		if (overScrolledToBottom && scrollToBottomListener != null
				&& ev.getAction() == MotionEvent.ACTION_UP) {
			scrollToBottomListener.onScrollToBottom(true);
			overScrolledToBottom = false;
		}
		// 过度滚动处理
		if (parentView != null && ev.getAction() == MotionEvent.ACTION_MOVE) {
			int scrollRange = view.getMeasuredHeight() - getMeasuredHeight();
			int scrollY = getScrollY();
			int currentY = (int) ev.getY();
			Log.i("123", "currentY=" + lastTouchY + "Y=" + currentY);
			// A larger y means the finger moved down, scrolling toward the top; returning false
			// leaves the move unhandled so the parent takes over.
			if (lastTouchY < currentY) {
				if (scrollY <= 0) {
					Log.i("123", "SRC+1");
					setParentScrollAble(true);
					return b;
				} else {
					Log.i("123", "SRC+2");
					setParentScrollAble(false);
				}
			} else if (lastTouchY > currentY) {
				if (scrollY >= scrollRange) {
					Log.i("123", "SRC+3");
					setParentScrollAble(true);
					return b;
				} else {
					Log.i("123", "SRC+4");
					setParentScrollAble(false);
				}
			}
			// Updated only for moves this view keeps, since both edge cases return above.
			lastTouchY = currentY;
		}
		b = super.onTouchEvent(ev);
		return b;
	}

	// 设置父元素是否可以拦截子元素的onTouchEvent()
	private void setParentScrollAble(boolean flag) {
		parentView.requestDisallowInterceptTouchEvent(!flag);
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
			boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		// Only a clamp at the bottom edge (nonzero scrollY) sets the flag.
		if (clampedY && scrollY != 0 && scrollToBottomListener != null)
			overScrolledToBottom = true;
	}

	public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
		scrollToBottomListener = listener;
	}

}

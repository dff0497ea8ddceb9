/*
 * A ListView whose rows are SlideDeleteView items that slide sideways to reveal hidden buttons,
 * with one row remembered as openedItem. On ACTION_DOWN, onInterceptTouchEvent picks the row under
 * the finger and closes a previously open row when the touch lands outside the hidden area. It
 * takes over the gesture once the finger moves more than SWIPE_THRESHOLD pixels horizontally.
 * After that, onTouchEvent forwards each event to the focused row unless the finger has moved 200
 * or more pixels vertically. Losing view or window focus closes the open row, and closeOpenedItem
 * also forgets it.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import unnamed.Logger;
import unnamed.SlideDeleteView;

public class SideSlideListView extends ListView {

	/**
	 * Horizontal pixels from the down point after which the list intercepts the gesture as a row
	 * swipe.
	 */
	private static final int SWIPE_THRESHOLD = 50;

	/**
	 * Last row touched outside its hidden area. It is the only row this list closes on later
	 * touches or focus loss.
	 */
	private SlideDeleteView openedItem;
	private SlideDeleteView focusedItem; /* 触摸时获取到的itemView */
	private float downX, downY; /* 记录手指在屏幕的坐标 */
	private float interceptDownX;

	private float moveDistanceY = 0; /* 记录手指在Y方向的移动距离 */

	private boolean isYMoved = false; /* 是否在y方向上移动过 */

	/**
	 * True when the down landed on openedItem; onTouchEvent then stops forwarding events to that
	 * row.
	 */
	private boolean isSameItem = false; /* 是否是同一个item上触摸操作 */

	public SideSlideListView(Context context) {
		super(context);
		// 通知ListView，不要拦截点击事件，不要影响到Items上的事件
		requestDisallowInterceptTouchEvent(true);
	}

	public SideSlideListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		requestDisallowInterceptTouchEvent(true);
	}

	public SideSlideListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		requestDisallowInterceptTouchEvent(true);
	}
	
	/**
	 * index counts visible children, not adapter positions. A child that is not a SlideDeleteView
	 * only logs the cast failure.
	 */
	public void closeItemAt(int index) {
		View v = getChildAt(index);
		if (v != null) {
			try {
 				((SlideDeleteView)v).close();
			} catch (ClassCastException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		Logger.verbose("TAG", "onInterceptTouchEvent ev.onTouchEvent()="
				+ ev.getAction());
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isYMoved = false;
			downX = ev.getX();
			downY = ev.getY();
			break;

		case MotionEvent.ACTION_MOVE:
			// Measured from the down point, so isYMoved becomes true once vertical travel reaches
			// 200 px and then blocks forwarding to the row.
			moveDistanceY = Math.abs(downY - ev.getY());
			if (moveDistanceY < 200) {
				isYMoved = false;
			} else {
				isYMoved = true;
			}
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			moveDistanceY = 0;
			downX = 0;
			downY = 0;
			if (focusedItem != null && isYMoved) {
			}
			break;
		}

		Logger.verbose("TAG", "mFocusedItemView != null="
				+ (focusedItem != null) + ",isYMoved=" + isYMoved);
		/* Y方向有明显移动或是同一个item时不分发触屏事件 */
		if (focusedItem != null && !isYMoved && !isSameItem) {
			//注意，此处应该是对focuseItem的点击事件进行分发
			focusedItem.handleTouchEvent(ev);
		}
		// ListView still handles scrolling, but false is returned whatever it reports.
		super.onTouchEvent(ev);
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		Logger.verbose("TAG",
				"onInterceptTouchEvent ev.getAction()=" + ev.getAction());
		boolean handledHere = false;

		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			interceptDownX = ev.getX();
			focusedItem = null;

			int x = (int) ev.getX();
			int y = (int) ev.getY();
			// pointToPosition gives an adapter position, which is converted to a child index by
			// subtracting the first visible position.
			int position = pointToPosition(x, y);
			Logger.verbose("TAG", "position=" + position + ",mPreItemView == null ?" + (openedItem == null));
			if (position != -1) {
				View v = getChildAt(position - getFirstVisiblePosition());
				if (v instanceof SlideDeleteView) {
					focusedItem = (SlideDeleteView) v;
					/* 如果两次触摸都是同一个item */
					isSameItem = (focusedItem == openedItem);
					Logger.verbose("TAG", "instanceof SideSlideItemView,mFocusedItemView.inHiddenRect(x,y)="
	                                        + focusedItem.isInHiddenRect(x,y) + ",isSameItem=" + isSameItem);
					/* 如果不在隐藏的按钮部分，取消掉已经打开的菜单 */
					if (!focusedItem.isInHiddenRect(x, y)) {
						if (openedItem != null) {
							/* openedItem控制去掉opend状态 */
							if (openedItem.isOpen2()) {
								// A touch outside the hidden area of an open row only closes it.
								// Returning true intercepts the gesture, so the row under the
								// finger does not get this down event.
								openedItem.close();
								openedItem = focusedItem;
								return true;
							}
						}
						openedItem = focusedItem;
					}

					if (focusedItem != null) {
						//焦点view事件
		                focusedItem.handleTouchEvent(ev);
					}
				}
			}
		}
		/* X方向上有移动时 */
		else {
			// A horizontal swipe resets the tracking state so onTouchEvent forwards the rest of
			// the gesture to focusedItem.
			if (Math.abs(interceptDownX - ev.getX()) > SWIPE_THRESHOLD) {
				isYMoved = false;
				downX = ev.getX();
				downY = ev.getY();
				isSameItem = false;
				return true;
			} else if (ev.getAction() == MotionEvent.ACTION_UP && focusedItem != null && !focusedItem.isOpen2()
					&& pointToPosition((int) ev.getX(), (int) ev.getY()) == getPositionForView(focusedItem)) {
				// The row keeps the touches of a tap, so a tap on a closed row is the list's item click.
				int position = getPositionForView(focusedItem);
				// Fires only when the finger lifts on the same closed row it went down on without
				// crossing SWIPE_THRESHOLD.
				performItemClick(focusedItem, position, getItemIdAtPosition(position));
			}
		}

		// Other events still pass through ListView's own interception, which may take the gesture
		// for vertical scrolling.
		handledHere = super.onInterceptTouchEvent(ev);

		return handledHere;

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
						MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction,
			Rect previouslyFocusedRect) {
		Logger.verbose("TAG", "onFocusChanged gainFocus=" + gainFocus);
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		// Closes the row but keeps the reference, unlike closeOpenedItem.
		if (!gainFocus) {
			/* 失去焦点时，关闭之前打开的 */
			if (openedItem != null) {
				openedItem.close();
			}
		}
	}

	
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		Logger.verbose("TAG", "onWindowFocusChanged hasWindowFocus="
				+ hasWindowFocus);
		super.onWindowFocusChanged(hasWindowFocus);
		if (!hasWindowFocus) {
			/* 失去焦点时，关闭之前打开的 */
			if (openedItem != null) {
				openedItem.close();
			}
		}
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		Logger.verbose("TAG", "onWindowVisibilityChanged");
		super.onWindowVisibilityChanged(visibility);
	}

	/**
	 * Closes the open row and forgets it, so the next touch treats no row as open.
	 */
	public void closeOpenedItem() {
		if (openedItem != null) {
			openedItem.close();
			openedItem = null;
		}
	}

}

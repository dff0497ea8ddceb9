/*
 * A ListView with the same parent-interception and edge-reporting scheme as the grid version,
 * except that releasing the parent also skips the list's own handling for that event. The start
 * coordinates come from the DOWN in onInterceptTouchEvent, and dragDeltaY comes from the MOVE in
 * onTouchEvent. checkScrollEdge and onScrollStateChanged turn these into 0 (top), 1 (bottom) or 2
 * (middle) reports to SectionTypes.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.CanScrollListener;
import unnamed.SectionTypes;

/**
 * 附带一些修复AbsListView滚动条的通用处理.
 * 与NoScrollGridView.java相比,主要区别是可以控制是否可滚动.
 */

public class NoScrollListView extends ListView implements AbsListView.OnScrollListener {

    private boolean scrollEnabled = true;    

	private float lastDeltaY = 0;
	
	private OnScrollListener scrollListener = null;
	private SectionTypes scrollPositionListener = null;
	private ViewGroup parentView = null;
	private float downY = 0;

	private float downX = 0;
	private boolean upScrollLostFocus = false;
	private int visibleIndex = 0;
	
	/**
	 * Only a MOVE in onTouchEvent sets this value, and it is not reset on DOWN. An edge check
	 * after a gesture with no MOVE therefore reuses the previous gesture's value.
	 */
	private float dragDeltaY = 0; 
	private CanScrollListener canScrollListener = null;
	
	private boolean useDirectParent = false;

	private boolean atBottom = false;
	private boolean atTop = false;

	public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public NoScrollListView(Context context) {
		super(context);
	}

	public NoScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 该方法只会影响布局，而无法处理点击事件
	 */
    @Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)   
    {  
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);  
    }
    
    public void setCanScroll(boolean flag) {
    	this.scrollEnabled = flag;
    }
    
    @Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean isIntercept = false;
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			downX = ev.getX();
			atBottom = false;
			atTop = false;
			// Every gesture starts with the parents blocked and the edge flags cleared, so each
			// gesture may report top and bottom afresh.
			setParentDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getY() - downY;
			float deltaX = ev.getX() - downX;

			if (canScrollListener != null && !canScrollListener.canLoadMore()) {
				if (Math.abs(deltaY) >= 0 && Math.abs(deltaY) <= 4
						&& Math.abs(deltaX) >= 0 && Math.abs(deltaX) <= 4) {
					setParentDisallowInterceptTouchEvent(true);
				} else {
					// Returning false without calling super means the list does not intercept this
					// MOVE. For example, deltaY 12 with nothing more to load lets the parent take
					// the drag.
					setParentDisallowInterceptTouchEvent(false);
					return isIntercept;
				}
			} else if (canScrollListener != null && canScrollListener.canLoadMore()) {
				setParentDisallowInterceptTouchEvent(true);
			}
			break;
		}
		isIntercept = super.onInterceptTouchEvent(ev);
		return isIntercept;
	}
    
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean isTouch = false;
	switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_UP: 
			checkScrollEdge();
			break;
		case MotionEvent.ACTION_MOVE:
			dragDeltaY = ev.getY() - downY;
			View firstView = getChildAt(0);
			if (firstView != null) {
				if (firstView.getTop() == getPaddingTop() &&
						upScrollLostFocus && dragDeltaY > 0) {
					//滚动到顶部后继续下拉，允许父控件拦截
					setParentDisallowInterceptTouchEvent(false);
					// Returning false without calling super stops the list from scrolling on this
					// pull-down at its top, leaving the drag to the parent, which is now allowed
					// to intercept.
					return isTouch;
				}
			}	
			break;
		default:
			break;
		}
		
		isTouch = super.onTouchEvent(ev);
		return isTouch;
	}
	
	private void checkScrollEdge() {
		// On finger-up with the last item visible, a downward drag reports top and anything else
		// reports bottom; otherwise the first child's position decides between top and middle.
		// These reports ignore the repeat flags.
		int position;
		//滑动到底部
		if (getLastVisiblePosition() == getCount() - 1) {
			//最后分组在底部
			position = 0;
			if (dragDeltaY > 0) {
				atTop = true;
				position = 0;  
				setScrollPosition(position);
			} else {
				position = 1;
				atBottom = true;
				setScrollPosition(position);
			}
			
		} else {//到顶部
			View firstView = this.getChildAt(0);
			if (firstView != null) {
				boolean onTop = (firstView.getTop() == this.getPaddingTop());
				atTop = onTop;
				setScrollPosition(onTop ? 0 : 2);
			}
		}
	}
	
	private void setParentDisallowInterceptTouchEvent(boolean b) { 
		if (parentView != null) {
			parentView.requestDisallowInterceptTouchEvent(b); 
		} 
		
		// With useDirectParent set, the direct parent must be a ViewGroup or the cast below
		// throws.
		if (useDirectParent) {
			((ViewGroup)getParent()).requestDisallowInterceptTouchEvent(b); 
		}
	}
	
	public void setParentView(ViewGroup parentView) {
		this.parentView = parentView;
	}
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
		// The caller's listener is kept for forwarding while this view becomes the registered one.
		// Without a call here, onScrollStateChanged never runs.
		super.setOnScrollListener(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
		
		//滑动到底部
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == (view.getCount() - 1)) {
			// When idle at the last item, a downward last drag reports top unless atTop is set;
			// otherwise bottom is reported unless atBottom is set.
			View bottomView = view.getChildAt(view.getChildCount() - 1);
			//最后分组在底部
			if (dragDeltaY > 0 && atTop == false) {
				atTop = true;
				setScrollPosition(0);  
			} else if (atBottom == false) {
				atBottom = true;
				setScrollPosition(1);
			} 
		} else {//滑到顶部问题，滑到顶部时，firstView.mTop应该等于当前view.getPaddingTop()
			View firstView = view.getChildAt(0);
			
			if (firstView != null) {
				boolean onTop = (firstView.getTop() == view.getPaddingTop());
				// This branch runs on any state change that is not idle at the end. It skips only
				// a repeated top report, so middle (2) may repeat.
				if (atTop == false || onTop == false) {
					if (onTop)
						atTop = true;
					setScrollPosition(onTop ? 0 : 2);
				}
			}
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, 
					totalItemCount);
		}
	}
	
	public void setScrollPositionListener(SectionTypes positionListener) {
		scrollPositionListener = positionListener;
	}

	private void setScrollPosition(int mode) {
		if (scrollPositionListener != null) {
			scrollPositionListener.isPinnedType(mode);
		}
	}
	
	public void setUpScrollLostFocus(boolean flag) {
		upScrollLostFocus = flag;
	}
	
	public void setCanScrollListener(CanScrollListener listener) {
		this.canScrollListener = listener;
	}
	
	public void setUseDirectParent(boolean b) {
		this.useDirectParent = b;
	}

	/**
	 * Same as setUseDirectParent: true also releases/claims the touch through the direct parent
	 * (the pull-to-refresh wrapper), not only through parentView.
	 */
	public void setScrollFlag(boolean flag) {
		setUseDirectParent(flag);
	}
}

/*
 * A GridView that shares touch interception with outer scrolling containers and reports whether it
 * is at its top (0), bottom (1) or in between (2) through SectionTypes.isPinnedType. On DOWN it
 * blocks the chosen parents from intercepting. On MOVE it keeps or releases that block based on
 * the drag distance, a CanScrollListener and the top-edge state. Edge state is recomputed on
 * finger-up and when scrolling goes idle, and atTop and atBottom, cleared on each DOWN, hold back
 * some repeated reports.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import unnamed.CanScrollListener;
import unnamed.Logger;
import unnamed.SectionTypes;

/**
* 附带一些修复AbsListView滚动条的通用处理,并处理与父滚动组件之间的事件拦截.
*/
public class NoScrollGridView extends GridView implements AbsListView.OnScrollListener{  
    /**
     * 是否可滚动
     */
    private boolean scrollEnabled = true;    
	
	/**
	 * This is the lower bound for the small-move check. At 0 any absolute delta passes it, so only
	 * the upper bound of 4 matters.
	 */
	private static final float DEEP_SCROLL_DELTA = 0;
    
	private float mStartY;
	private float lastDeltaY =0;
	private float mStartX;
	
	
	private OnScrollListener scrollListener = null;
	
	//当前窗口的组件滑动情况,1表示滚动到底部，0:表示滚动到顶部，2表示中间滑动
	private SectionTypes scrollPositionListener = null;
	/**
	 * 需要控制事件拦截的父组件
	 */
	private ViewGroup mParentView = null;
	
	/**
	 * 为true时，列表在顶部继续下拉则交给父组件处理
	 */
	private boolean upScrollLostFocus = false;
	private CanScrollListener canScrollListener = null;
	private int visibleIndex = 0;
	
	private float mScrollY = 0;
	
	private boolean useDirectParent = false;

	private boolean atBottom = false;
	private boolean atTop = false;
	
	public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
    public NoScrollGridView(Context context) {
		this(context, null);
	}

	public NoScrollGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 该方法只会影响布局，而无法处理点击事件
	 */
    @Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)   
    {  
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);  
    }
    
    @Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction() & MotionEvent.ACTION_MASK;
		Logger.verbose("TAG", "NoScrollGridView onInterceptTouchEvent action=" + action);
		switch (action) {
		case MotionEvent.ACTION_DOWN: //按下的时候，禁止父控件拦截子控件消息
			mStartX = ev.getX();
			mStartY = ev.getY();
			atBottom = false;
			atTop = false;
			setParentDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE://移动的时候，根据是否可滚动及移动距离决定是否允许父控件拦截
			float y = ev.getY();
			float x = ev.getX();
			float deltaY = y - mStartY;
			float deltaX = x - mStartX;

			// When the listener says nothing more can load, a drag within 4 pixels on both axes
			// keeps the parents blocked. For example, deltaY 3 with deltaX -2 stays blocked, while
			// deltaY 10 releases them. Without a listener, MOVE leaves the block as it is.
			if (canScrollListener != null && !canScrollListener.canLoadMore()) {
				if (Math.abs(deltaY) >= DEEP_SCROLL_DELTA && Math.abs(deltaY) <= 4
						&& Math.abs(deltaX) >= DEEP_SCROLL_DELTA && Math.abs(deltaX) <= 4) {
					setParentDisallowInterceptTouchEvent(true);
				} else {
					setParentDisallowInterceptTouchEvent(false);
				}
			} else if (canScrollListener != null && canScrollListener.canLoadMore()) {
				setParentDisallowInterceptTouchEvent(true);
			}

			break;
		default:
			
			break;
		}
		
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction() & MotionEvent.ACTION_MASK;	
		Logger.verbose("TAG", "NoScrollGridView onTouchEvent action=" + action +
				",mUpScrollLostFocus=" + upScrollLostFocus + ",mParentView==null=" + (mParentView == null) + ",mScrollY=" + mScrollY);
		
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			
			break;
		case MotionEvent.ACTION_UP: //抬起时检查是否滚动到边界
			checkScrollEdge();
			break;
		case MotionEvent.ACTION_MOVE://实时获取Y轴移动的距离
			// A positive value means the finger is below the DOWN point recorded in
			// onInterceptTouchEvent, i.e. pulling down. The edge checks read this value later.
			mScrollY = ev.getY() - mStartY;
			View firstView = getChildAt(0);
			if (firstView != null) {
				Logger.verbose("TAG", "firstView.getTop()=" + firstView.getTop() + ",getTop()+getPaddingTop()=" + (getTop() + getPaddingTop()));
				Logger.verbose("TAG", "getTop()=" + getTop() + ",getPaddingTop()=" + getPaddingTop());
				// A first child whose top equals the top padding means the grid shows its start.
				// With upScrollLostFocus set, a further pull-down then hands the gesture to the
				// parent, and super still handles the event.
				if (firstView.getTop() == getPaddingTop() &&
						upScrollLostFocus && mScrollY > 0) {
					//滚动到顶部后继续下拉，允许父控件拦截
					setParentDisallowInterceptTouchEvent(false);
				}
			}	
			break;
		case MotionEvent.ACTION_CANCEL:
			
			break;
		}
		
		
		return super.onTouchEvent(ev);
	}
	
	/**
	 * Sends the request to the explicit parent, the direct parent, both or neither. With
	 * useDirectParent set, the direct parent must be a ViewGroup or the cast throws.
	 */
	private void setParentDisallowInterceptTouchEvent(boolean b) { 
		if (mParentView != null) {
			mParentView.requestDisallowInterceptTouchEvent(b); 
		} 
		
		if (useDirectParent) {
			((ViewGroup)getParent()).requestDisallowInterceptTouchEvent(b); 
		}
	}
	
	public void setParentView(ViewGroup parentView) {
		this.mParentView = parentView;
	}
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
		// This view registers itself as the real listener and forwards to the caller's listener,
		// so edge tracking runs. Until this method is called, with any value, onScrollStateChanged
		// never runs.
		super.setOnScrollListener(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
		
		Logger.verbose("TAG", "NoScrollGridView onScrollStateChanged LastVisiblePosition()=" + view.getLastVisiblePosition());
		//滑动到底部
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == (view.getCount() - 1)) {
			// When idle with the last item visible, a downward last drag reports top once;
			// otherwise bottom is reported once. atTop and atBottom suppress repeats until the
			// next DOWN.
			if (mScrollY > 0 && atTop == false) {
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
				// A top report is skipped when atTop is already set, while a middle report (2) is
				// sent every time.
				if (atTop == false || onTop == false) {
				if (onTop)
					atTop = true;
				setScrollPosition(onTop ? 0 : 2);
				}
			}
		}
	}
	
	private void checkScrollEdge() {
		// Uses the same edge rules as the idle scroll state, but on finger-up the reports are sent
		// without the repeat checks, and atTop is set to the measured value.
		int position;
		//滑动到底部
		if (getLastVisiblePosition() == getCount() - 1) {
			//最后分组在底部
			position = 0;
			if (mScrollY > 0) {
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
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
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
}

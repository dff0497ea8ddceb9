/*
 * A ViewPager whose paging can be switched off entirely, and which otherwise decides whether to
 * take over a move gesture by comparing horizontal and vertical travel from the last down point.
 * When noScroll is set, both touch methods return false straight away. A BackPressedInterceptor,
 * if set, decides every move instead of the direction test. onInterceptTouchEvent must see
 * ACTION_DOWN first, because that is where downX and downY are recorded.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.BackPressedInterceptor;

public class NoScrollViewPager extends ViewPager {

	/**
	 * When true, the pager neither intercepts nor handles touches, so children get every event and
	 * paging by swipe stops.
	 */
	private boolean noScroll = false;

    /**
     * When set, its intercept() result decides interception on each ACTION_MOVE, before
     * needIntercept and the direction flags are consulted.
     */
    private BackPressedInterceptor canScrollListener = null;

    // 是否可以进行横向滑动
    private boolean canHorizontalScroll = true;

    // 是否可以进行上下滑动
    private boolean canVerticalScroll = true;

    /**
     * When false, moves skip the direction test and ViewPager's own interception logic decides.
     */
    private boolean needIntercept = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollViewPager(Context context) {
		super(context);
	}


	public void setNoScroll(boolean noScroll) {
		this.noScroll = noScroll;
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

    public void setCanScrollListener(BackPressedInterceptor l) {
        canScrollListener = l;
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (noScroll) {
			return false;
		}else {
            if (canScrollListener != null) {
                int action = event.getAction() & MotionEvent.ACTION_MASK;
            }
			return super.onTouchEvent(event);
		}
	}

    /**
     * Position of the most recent ACTION_DOWN seen by onInterceptTouchEvent; move distances are
     * measured from here.
     */
    private float downX;

    private float downY;

    /**
     * Pixel margin added to the vertical travel, so a move counts as horizontal only when it
     * clearly exceeds the vertical travel.
     */
    private static final int touchSlop = 20;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
        if (noScroll) {
			return false;
		}else {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (canScrollListener != null) {
                        return canScrollListener.intercept();
                    }

                    if (needIntercept) {
                        // Example: a down at (0,0) and a move to (50,10) give 50 > 10+20, so the
                        // move is horizontal and canHorizontalScroll is returned. A move to
                        // (25,10) gives 25 < 30 and is treated as vertical. At exactly (30,10)
                        // neither test holds and the event falls through to super.
                        if (Math.abs(event.getX() - downX)  > Math.abs(event.getY() - downY) + touchSlop) {
                            // 判断是否可以进行左右滑动
                            return canHorizontalScroll;
                        }

                        if (Math.abs(event.getX() - downX) < Math.abs(event.getY() - downY) + touchSlop) {
                            // 判断是否可以进行上下滑动
                            return canVerticalScroll;
                        }
                    }
                    break;
            }
			// ACTION_DOWN and undecided moves reach ViewPager so it still tracks the gesture's
			// start.
			return super.onInterceptTouchEvent(event);
		}
    }

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}

    public void setCanHorizontalScroll(boolean canHorizontalScroll) {
        this.canHorizontalScroll = canHorizontalScroll;
    }

    public void setCanVerticalScroll(boolean canVerticalScroll) {
        this.canVerticalScroll = canVerticalScroll;
    }

    public void setNeedIntercept(boolean needIntercept) {
        this.needIntercept = needIntercept;
    }
}

/*
 * Lays the children out as full-screen pages stacked top to bottom and moves between them with the
 * view's scroll offset. onInterceptTouchEvent claims a vertical drag once it passes the touch
 * slop, or at once if a snap is still running. onTouchEvent then moves the offset with the finger.
 * On release it picks a target page by overscroll, fling speed or nearest page. snapToPage starts
 * the Scroller and computeScroll steps it on each redraw. currentPage is shared by layout, release
 * handling and snapping.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import unnamed.OnSelectionChangeListener;

/**
 * 竖向整页翻动的容器(引导页用)。每个子视图占满一屏，自上而下排列；手指拖动时跟随，松手后停到最近
 * 的一页，快速滑动则翻到上一页或下一页。翻到新页时通知 onSelectionChanged(页号)；在最后一页继续
 * 上滑超过四分之一屏时通知 onSelectionCleared()。
 */
public class VerticalScrollView extends ViewGroup {
    private static final int SNAP_DURATION = 300;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int touchSlop;
    private int minFlingVelocity;
    private float downY;
    private float lastY;
    private boolean dragging = false;
    private int currentPage = 0;
    private OnSelectionChangeListener pageListener = null;

    public VerticalScrollView(Context context) {
        this(context, null);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // Four times the platform minimum, so only a quick swipe turns a page; a slower release
        // snaps to the nearest page.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    public void setPageListener(OnSelectionChangeListener listener) {
        this.pageListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // 每页与本视图同宽同高
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i spans i*height to (i+1)*height; with height 800, page 2 starts at scrollY
            // 1600.
            child.layout(0, i * height, r - l, (i + 1) * height);
        }
        // 尺寸变化后保持停在当前页
        if (changed && scroller.isFinished()) {
            scrollTo(0, currentPage * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                // 正在滚动时按下，直接接管
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    // Restarting lastY here keeps the first drag step from jumping by the slop
                    // distance.
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        // Returning true routes the rest of the gesture to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) {
            return false;
        }
        // Obtained on the first event of a gesture and recycled on up or cancel, so each gesture
        // measures its own velocity.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        int height = getHeight();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    // Stops a running snap where it is, so the finger takes over from the current
                    // offset.
                    scroller.abortAnimation();
                }
                downY = ev.getY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, which moves the offset toward later pages.
                int delta = (int) (lastY - ev.getY());
                lastY = ev.getY();
                // 上界为第一页顶部；下界允许越过最后一页一屏，用来判断是否滑出引导
                int maxY = getChildCount() * height;
                // Example: 3 pages of height 800 give maxY 2400, one screen past the last page's
                // 1600.
                int y = Math.max(0, Math.min(maxY, getScrollY() + delta));
                scrollTo(0, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Pixels per second; a negative value means the finger was moving up.
                velocityTracker.computeCurrentVelocity(1000);
                int velocityY = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;

                int lastPage = getChildCount() - 1;
                // With 3 pages of height 800 the limit is 1600 + 200 = 1800. Past it the view
                // snaps back and reports cleared, whatever the velocity.
                if (getScrollY() > lastPage * height + height / 4) {
                    // 滑过最后一页
                    snapToPage(lastPage);
                    if (pageListener != null) {
                        pageListener.onSelectionCleared();
                    }
                    break;
                }
                int page;
                if (velocityY < -minFlingVelocity) {
                    // A fling steps one page from currentPage, not from the scroll position;
                    // snapToPage clamps a result past either end.
                    page = currentPage + 1;
                } else if (velocityY > minFlingVelocity) {
                    page = currentPage - 1;
                } else {
                    // Rounds to the nearest page, e.g. (1300 + 400) / 800 = 2. Math.max avoids
                    // dividing by zero before the view has a height.
                    page = (getScrollY() + height / 2) / Math.max(height, 1);
                }
                snapToPage(page);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 滚动到指定页(超出范围取首页或末页)，页号变化时通知监听器
     */
    private void snapToPage(int page) {
        page = Math.max(0, Math.min(page, getChildCount() - 1));
        // Measured from the current offset, so the animation continues from wherever the drag
        // stopped.
        int dy = page * getHeight() - getScrollY();
        scroller.startScroll(0, getScrollY(), 0, dy, SNAP_DURATION);
        // Causes a redraw, which calls computeScroll to start stepping the animation.
        invalidate();
        // The listener fires when the snap starts, not when it ends, and only if the page actually
        // changes.
        if (page != currentPage) {
            currentPage = page;
            if (pageListener != null) {
                pageListener.onSelectionChanged(page);
            }
        }
    }

    @Override
    public void computeScroll() {
        // Returns false once the animation has finished, which ends the redraw loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }
}

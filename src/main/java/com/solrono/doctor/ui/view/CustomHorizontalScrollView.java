/*
 * Makes a horizontal scroller settle on whole items: once a scroll or fling stops, it snaps to a
 * multiple of the item width and reports the resulting page. It reads the base class's
 * OverScroller reflectively through the mScroller field so computeScroll can tell when motion has
 * ended, and gets the item width and item count from the HVLinearLayout child with id content. A
 * VelocityTracker is fed every touch event, and it is released and obtained again as the view
 * detaches and attaches.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.HorizontalScrollView;
import android.widget.OverScroller;

import com.solrono.doctor.R;

import java.lang.reflect.Field;

import unnamed.CommonUtils;
import unnamed.Logger;
import unnamed.OnPageSelectListener;

/**
 * 横向滑动
 * 
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {
    /**
     * The scroll x seen on the previous idle pass of computeScroll; -1 makes the first idle pass
     * record a position instead of snapping.
     */
    private float lastScrollX = -1;
    private VelocityTracker tracker = null;
    private OverScroller scroller = null;
    private OnPageSelectListener scrollFinishListener = null;
    private HVLinearLayout content = null;
    private int itemWidth = -1;
    private int maxItem = -1;
    /**
     * Added to the snapped item index before it is passed to the page listener.
     */
    private int startValue = 0;

    public CustomHorizontalScrollView(Context context) {
        this(context, null);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        tracker = VelocityTracker.obtain();
        OverScroller scroller;
        try {
            // If the reflective lookup fails, scroller stays null and computeScroll never snaps.
            Field field = CommonUtils.findField(this, "mScroller");
            scroller = (OverScroller) field.get(this);
            this.scroller = scroller;
        } catch (Exception e) {
            e.printStackTrace();
        }
        content = (HVLinearLayout) findViewById(R.id.content);
        if (content != null) {
            itemWidth = content.getItemWidth();
            maxItem = content.getMaxItem();
        }
    }
    
    public void setStartValue (int v) {
        startValue = v;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // 滑动结束后对齐到整项
        if (scroller != null && !scroller.computeScrollOffset()) {
            if (content == null) {
                content = (HVLinearLayout) findViewById(R.id.content);
                itemWidth = content.getItemWidth();
                maxItem = content.getMaxItem();
            }
            final int currX = getScrollX();
            final float velocity = tracker.getXVelocity();
            // itemWidth must be nonzero here, or the division throws ArithmeticException.
            int left = currX % (itemWidth);
            int lastPos = currX / (itemWidth);
            float delta = Math.abs(lastScrollX - currX);
            // The position matching the previous idle pass means motion has settled, so it snaps;
            // otherwise it records the position and waits for a later pass. Example: an itemWidth
            // of 200 with currX 450 gives lastPos 2, and the view scrolls to 400.
            if (delta == 0) {
                if (left > 0) {

                    if (velocity > 0) {
                        int prevPos = lastPos - 1;
                    } else {
                        int nextPos = lastPos + 1;
                    }
                }
                // Clamps so that a snap never goes past the last item index, maxItem - 1.
                if (lastPos > maxItem - 1) {
                    lastPos = maxItem - 1;
                }

                smoothScrollTo(lastPos * itemWidth, 0);
            } else {
                lastScrollX = getScrollX();
            }

            // Reports startValue + lastPos whenever the scroller is finished, which can include a
            // pass that only recorded a position.
            if (scroller.isFinished() && scrollFinishListener != null) {
                scrollFinishListener.onPageSelected(startValue + lastPos);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Velocity is computed from the movements added so far, before this event is added; the
        // switch below only logs, and the base class still handles the scrolling.
        tracker.computeCurrentVelocity(1000);
        tracker.addMovement(ev);
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            break;
        case MotionEvent.ACTION_MOVE:
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            Logger.verbose("TAG", ("ACTION_UP"));
            break;
        }
        return super.onTouchEvent(ev);

    }

    public void setScrollFinishListener(OnPageSelectListener l) {
        this.scrollFinishListener = l;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the tracker that onDetachedFromWindow released and cleared.
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The tracker is released here and obtained again on attach.
        tracker.recycle();
        tracker = null;
    }
}

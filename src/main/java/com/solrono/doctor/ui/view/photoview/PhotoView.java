package com.solrono.doctor.ui.view.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import unnamed.TouchCallback;

/**
 * ImageView of a previewed photo: the whole picture fits the view, and a single tap is reported
 * to the TouchCallback set by setOnViewTapListener.
 */
public class PhotoView extends ImageView {

    private TouchCallback viewTapListener = null;

    private GestureDetector gestureDetector = null;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Taking the down is what lets the rest of the tap arrive here.
                return viewTapListener != null;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnViewTapListener(TouchCallback listener) {
        viewTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the touch is left to the parent (the ViewPager pages on drags anyway).
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}

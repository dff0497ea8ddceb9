/*
 * A horizontal row that holds a content area and a menu of up to two buttons. It slides its own
 * horizontal scroll between 0, closed, and menuWidth, open, to reveal the menu. It does not read
 * touches itself: a caller feeds MotionEvents into handleTouchEvent, which drags the row and, on
 * release, snaps it open or closed. smoothScrollTo starts the Scroller and computeScroll steps it
 * each frame. currentStatus holds OnSlideListener state values. The listener hears about drags,
 * snaps and openMenu, but not closeMenu.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.solrono.doctor.R;

public class SlideMenuView extends LinearLayout {

    private final static int DEFAULT_MODE = 4;
    private Context context;
    private LinearLayout holder;
    private LinearLayout contentLayout;

    private Scroller scroller;
    private OnSlideListener slideListener;

    /**
     * Starts as 160 in dp, is converted to pixels in init and is replaced by setButtons; drags are
     * clamped to the range 0 to menuWidth.
     */
    private int menuWidth = 160;
    /**
     * Coordinates of the previous event, used for the per-move deltaX.
     */
    private int lastX = 0;
    private int lastY = 0;
    /**
     * Y of the down event. A move more than 60 px above or below it does not start a drag.
     */
    private int downY = 0;
    /**
     * Item position reported to the listener, -1 until setPostion is called.
     */
    private int position = -1;
    /**
     * moved means a drag changed the scroll in this gesture. moving means a drag has started, so
     * the vertical limit no longer applies.
     */
    private boolean moved = false;
    private boolean moving = false;
    private boolean enabled = true;
    /**
     * One of OnSlideListener's STATE_ values; 0 is closed.
     */
    private int currentStatus = 0;
    private View addedView;


    public SlideMenuView(Context context) {
        super(context);
        init();
    }

    public SlideMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        this.context = getContext();
        scroller = new Scroller(context);
        setOrientation(LinearLayout.HORIZONTAL);
        // Inflates into this view, so holder and view_content are found among its own children.
        inflate(this.context, R.layout.layout_usermanager_slideview, this);
        holder = (LinearLayout) findViewById(R.id.holder);
        contentLayout = (LinearLayout) findViewById(R.id.view_content);
        // Example: at a density of 2.0, 160 dp becomes 320 px.
        menuWidth = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, menuWidth, getResources()
                        .getDisplayMetrics()));
    }

    /**
     * A null label hides that button. The holder becomes 80 dp wide per shown button: two give 160
     * dp, one gives 80 dp, and none gives 0, which clamps every drag to 0.
     */
    public void setButtons(CharSequence btn1, CharSequence btn2) {
        Button editBtn = (Button) findViewById(R.id.edit_user);
        int btnNumber = 0;
        if (btn1 != null) {
            editBtn.setText(btn1);
            editBtn.setVisibility(VISIBLE);
            btnNumber++;
        } else {
            editBtn.setVisibility(GONE);
        }

        Button deleteBtn = (Button) findViewById(R.id.delete_user);
        if (btn2 != null) {
            deleteBtn.setText(btn2);
            deleteBtn.setVisibility(VISIBLE);
            btnNumber++;
        } else {
            deleteBtn.setVisibility(GONE);
        }
        menuWidth = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, btnNumber * 80, getResources()
                        .getDisplayMetrics()));
        holder.setLayoutParams(new LinearLayout.LayoutParams(menuWidth,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Works like setButtons and also sets colors; a color of 0 leaves that button's current color
     * unchanged.
     */
    public void setButtonsWithColors(CharSequence btn1, CharSequence btn2,
                                     int btn1TextColor, int btn2TextColor, int btn1BgColor,
                                     int btn2BgColor) {
        Button editBtn = (Button) findViewById(R.id.edit_user);
        int btnNumber = 0;
        if (btn1 != null) {
            editBtn.setText(btn1);
            editBtn.setVisibility(VISIBLE);
            btnNumber++;
        } else {
            editBtn.setVisibility(GONE);
        }

        Button deleteBtn = (Button) findViewById(R.id.delete_user);
        if (btn2 != null) {
            deleteBtn.setText(btn2);
            deleteBtn.setVisibility(VISIBLE);
            btnNumber++;
        } else {
            deleteBtn.setVisibility(GONE);
        }
        if (btn1TextColor != 0) {
            editBtn.setTextColor(btn1TextColor);
        }
        if (btn2TextColor != 0) {
            deleteBtn.setTextColor(btn2TextColor);
        }
        if (btn1BgColor != 0) {
            editBtn.setBackgroundColor(btn1BgColor);
        }
        if (btn2BgColor != 0) {
            deleteBtn.setBackgroundColor(btn2BgColor);
        }

        menuWidth = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, btnNumber * 80, getResources()
                        .getDisplayMetrics()));
        holder.setLayoutParams(new LinearLayout.LayoutParams(menuWidth,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * A value of 0 skips that button.
     */
    public void setTextColors(int color1, int color2) {

        if (color1 != 0) {
            Button editBtn = (Button) findViewById(R.id.edit_user);
            editBtn.setTextColor(color1);
        }
        if (color2 != 0) {
            Button deleteBtn = (Button) findViewById(R.id.delete_user);
            deleteBtn.setTextColor(color2);
        }
    }

    public void setBackgrounds(int color1, int color2) {
        if (color1 != 0) {
            Button editBtn = (Button) findViewById(R.id.edit_user);
            editBtn.setBackgroundColor(color1);
        }
        if (color2 != 0) {
            Button deleteBtn = (Button) findViewById(R.id.delete_user);
            deleteBtn.setBackgroundColor(color2);
        }
    }

    /**
     * A null listener leaves that button's existing listener in place.
     */
    public void setButtonListeners(OnClickListener listener1,
                                   OnClickListener listener2) {

        if (listener1 != null) {
            Button editBtn = (Button) findViewById(R.id.edit_user);
            editBtn.setOnClickListener(listener1);

        }
        if (listener2 != null) {
            Button deleteBtn = (Button) findViewById(R.id.delete_user);
            deleteBtn.setOnClickListener(listener2);
        }
    }

    /**
     * Each call adds another child to the content area; addedView keeps only the latest one.
     */
    public void setContentView(View view) {
        this.addedView = view;
        contentLayout.addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns the container, not the view passed to setContentView; getAddView returns that view.
     */
    public View getContentView() {
        return contentLayout;
    }

    public View getAddView() {
        return addedView;
    }

    public void setPostion(int position) {
        this.position = position;
    }

    public int getPostion() {
        return position;
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        this.slideListener = onSlideListener;
    }

    public OnSlideListener getOnSlideListener() {
        return slideListener;
    }

    public boolean isScrollFinished() {
        return scroller.isFinished();
    }

    /**
     * Animates back to 0 without telling the listener, and does nothing when already closed.
     */
    public void closeMenu() {
        if (getScrollX() != 0) {
            currentStatus = OnSlideListener.STATE_CLOSED;
            smoothScrollTo(0, 0);
        }
    }

    public void openMenu() {
        // A running snap is stopped first, so openMenu overrides it.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        if (getScrollX() == menuWidth)
            return;
        // Without a slide listener the menu is not opened at all.
        if (slideListener != null) {
            smoothScrollTo(menuWidth, 0);
            currentStatus = OnSlideListener.STATE_OPENED;
            slideListener.onItemStateChanged(this, currentStatus, position,
                    moved);
        }
    }

    /**
     * Expects coordinates from getX and getY, relative to this view. Gesture state lives in
     * fields, so events must arrive in order, starting with ACTION_DOWN.
     */
    public void handleTouchEvent(MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();

        final int scrollX = getScrollX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                moving = false;
                downY = y;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                if (slideListener != null) {
                    currentStatus = OnSlideListener.STATE_DRAGGING;
                    // Position -1 is reported on down; up reports the real position.
                    slideListener.onItemStateChanged(this, currentStatus, -1,
                            moved);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (enabled) {
                    final int deltaX = x - lastX;
                    final int deltaY = y - lastY;
                    // Ignore mostly vertical gestures until a horizontal drag has started
                    if (moving || Math.abs(y - downY) <= 60) {

                        // A finger moving left gives a negative deltaX and so a larger scroll,
                        // which reveals the menu on the right. Example: scrollX 50 and deltaX -20
                        // give 70. With menuWidth 320, a result of 340 is clamped to 320.
                        int newScrollX = scrollX - deltaX;
                        if (deltaX != 0) {
                            if (newScrollX < 0) {
                                newScrollX = 0;
                            } else if (newScrollX > menuWidth) {
                                newScrollX = menuWidth;
                            }
                            scrollTo(newScrollX, 0);
                            moved = true;
                            moving = true;
                        }
                    }

                } else{
                    // Returns before lastX and lastY are updated.
                    return;
                }
                break;
            case MotionEvent.ACTION_UP:

                // Example with menuWidth 320: 30% is 96, so a release at scrollX 100 snaps open
                // and a release at 90 snaps closed.
                int stopX = 0;
                // Snap open once dragged past 30% of the menu width
				if (scrollX - menuWidth * 0.3 > 0) {
                    stopX = menuWidth;
                }
                smoothScrollTo(stopX, 0);
                if (slideListener != null) {
                    if (stopX == 0) {
                        currentStatus = OnSlideListener.STATE_CLOSED;
                    } else {
                        currentStatus = OnSlideListener.STATE_OPENED;
                    }
                    slideListener.onItemStateChanged(this, currentStatus,
                            position, moved);
                }
                moved = false;
                moving = false;
                downY = 0;
                break;
            // Other actions, such as ACTION_CANCEL or a second pointer, animate closed without
            // notifying the listener or changing currentStatus.
            default:
                smoothScrollTo(0, 0);
        }

        // Updated after every handled action, so the first move measures its delta from the down
        // position.
        lastX = x;
        lastY = y;
    }

    /**
     * Animates only the horizontal scroll, from the current position to destX, over 200 ms;
     * invalidate leads to computeScroll.
     */
    private void smoothScrollTo(int destX, int destY) {
        int scrollX = getScrollX();
        int delta = destX - scrollX;

        scroller.startScroll(scrollX, 0, delta, 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the Scroller's current position and requests another draw until
        // computeScrollOffset reports that the animation is done.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * When false, moves do not drag the row, but down and up still notify the listener and snap.
     */
    public void setEnable(boolean b) {
        this.enabled = b;
    }

    public int getCurrentStatue() {
        return this.currentStatus;
    }

}

/*
 * A ViewGroup that stacks its children vertically and scrolls its own content between two stops:
 * scrollY 0 and scrollY paddingHeight. paddingHeight comes from a styled dimension, and a negative
 * value asks for a height worked out from the screen. The group intercepts every move, drags with
 * scrollTo clamped to the range, and on finger up can animate to a stop through a Scroller that
 * computeScroll steps each frame. canScrollUp and canScrollDown record which way the content may
 * still go; setCanScroll locks and unlocks them, and scrollToTop and restoreScroll animate to the
 * stops from code. Each move or animation start is reported to the SectionChangeListener.
 */
package com.solrono.doctor.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.solrono.doctor.base.DoctorApplication;

import unnamed.MeasureMode;
import unnamed.SectionChangeListener;
import com.solrono.doctor.R;
import unnamed.Logger;
import unnamed.AppDeviceUtil;

public class PulldownViewGroup extends ViewGroup {
    /**
     * Distance in px between the two scroll stops, after the constructor's adjustments.
     */
    private int paddingHeight;
    private final int dragTopThreshold = 1;
    private int currentPadding = 0;
    private final int invalidPosition = -1;
    private final int zeroOffset = 0;
    private SectionChangeListener scrollListener = null;
    private Scroller scroller = null;
    /**
     * Y of the latest ACTION_DOWN; drag deltas are measured from it.
     */
    private float lastDownY = 0;
    private int scrollState;
    /**
     * Scroll offset when the gesture began; drag targets are computed as preScrollY - deltaY.
     */
    private int preScrollY;
    private float pendingDelta = 0;
    private float lastMoveY = 0.0f; // 下拉最后移动的位置
    private float deltaY = 0.0f; // ondown，move时差距Y
    /**
     * False once content sits at paddingHeight; canScrollDown is false at 0. With both false,
     * onTouchEvent ignores everything except ACTION_DOWN.
     */
    private boolean canScrollUp = true;
    private boolean savedCanScrollUp = true;
    private boolean canScrollDown = true;
    private boolean savedCanScrollDown = true;
    private boolean scrollEnabled = true;
    /**
     * When true, finger up snaps to whichever stop is nearer; when false, the drag direction alone
     * picks the stop.
     */
    private boolean needSpringBack;
    /**
     * When false, finger up leaves the content wherever the drag stopped.
     */
    private boolean needJump = true;
    private final int bounceDuration = 200;
    private int splitHeight;
    /**
     * UNSPECIFIED when the attribute was negative, and onMeasure then sizes the children from the
     * screen.
     */
    private MeasureMode heightMode;
    /**
     * Set by scrollToTop so the next setCanScroll(true) sets the flags for the paddingHeight stop
     * even while the animation is still running.
     */
    private boolean scrollToTopPending;
    private int marginTopHeight;
    private Context context;



    public PulldownViewGroup(Context context) {
        this(context, null);
    }

    public PulldownViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PulldownViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Attributes are read by index: 0 is the scroll distance, 1 is splitHeight and 2 is
        // marginTopHeight.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pull_down_view_style, defStyle, 0);
        paddingHeight = a.getDimensionPixelSize(0, 0);

        Logger.verbose("TAG", "mPaddingHeight1="+ paddingHeight+",SystemTools.HEIGHT="+ AppDeviceUtil.screenHeight+",stateHeight="+ AppDeviceUtil.getStatusBarHeight(context));



        splitHeight = a.getDimensionPixelSize(1, 0);
        marginTopHeight = a.getDimensionPixelSize(2, 0);
        Logger.verbose("TAG", "mMarginTopHeight="+ marginTopHeight+",mSplitHeight="+ splitHeight);
        // For example, heightPixels 1920, status bar 60, split 100 and margin 50 give 1710, minus
        // the navigation bar when hasSmartBar or isSystemUiHidden returns true. Upward scrolling
        // also starts disabled.
        if(paddingHeight < 0){
            heightMode = MeasureMode.UNSPECIFIED;
            canScrollUp = false;
            paddingHeight = DoctorApplication.getDisplayMetrics().heightPixels - AppDeviceUtil.getStatusBarHeight(context) - splitHeight - marginTopHeight;
            Logger.verbose("TAG", "SystemTools.isFlymeSystem()="+ AppDeviceUtil.hasSmartBar());
            if(AppDeviceUtil.hasSmartBar()){
                // Casts the context to Activity, so this mode requires the view to be inflated
                // with an Activity context.
                paddingHeight = paddingHeight - AppDeviceUtil.getNavigationBarHeight((Activity)this.context);
            }else{
                paddingHeight = paddingHeight - (AppDeviceUtil.isSystemUiHidden((Activity)this.context)?AppDeviceUtil.getNavigationBarHeight((Activity)this.context):0);
            }

        }else {
            heightMode = MeasureMode.EXACTLY;
            // For example, an attribute of 600 px with a margin of 50 gives a scroll distance of
            // 550.
            paddingHeight = paddingHeight - marginTopHeight;
        }

        Logger.verbose("TAG", "mPaddingHeight2="+ paddingHeight);

        // Duplicated into currentPadding, which the shown code only logs.
        currentPadding = paddingHeight;
        a.recycle();

        LinearInterpolator sLinearInterpolator = new LinearInterpolator();
        // A linear interpolator makes the bounces move at constant speed.
        scroller = new Scroller(this.context, sLinearInterpolator);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger.verbose("TAG", "PulldownViewGroup onInterceptTouchEvent action="+ ev.getAction()+",mCanScrollUp="+ canScrollUp
                +",mCanScrollDown="+ canScrollDown+",mPaddingHeight="+ paddingHeight);
        final int action = ev.getAction();
        switch (action) {
            // ACTION_DOWN records the origin and falls through to default, returning super's
            // answer so children still get the down. The first MOVE is intercepted, so later
            // events come to onTouchEvent, which drags from the preScrollY captured here.
            case MotionEvent.ACTION_DOWN:
                lastDownY = ev.getY();
            default:
                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                Logger.verbose("TAG", "ev.getY() - mLastDownY="+ (ev.getY() - lastDownY));
                preScrollY = getScrollY();
                return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = false;
        Logger.verbose("TAG", "PulldownViewGroup onTouchEvent action="+ ev.getAction());
        int action = ev.getAction();
        // With both directions locked, every event except ACTION_DOWN is consumed and ignored, but
        // the down still records its origin.
        if(!canScrollUp && !canScrollDown && action != MotionEvent.ACTION_DOWN){
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                preScrollY = getScrollY();
                lastDownY = ev.getY();
                Logger.verbose("TAG", "mLastDownY="+ lastDownY+",getScrollY()="+ getScrollY());
                break;
            case MotionEvent.ACTION_MOVE:
                // update current position
                lastMoveY = ev.getY();
                deltaY = lastMoveY - lastDownY;
                Logger.verbose("TAG", "mLastDownY="+ lastMoveY+",mScroller.getCurrY()="+ scroller.getCurrY()+",mScroller.getFinalY()="+ scroller.getFinalY()+",mCurrentPadding="+ currentPadding
                        +",getScrollY()="+ getScrollY()+",mPreScrollY="+ preScrollY+",mScrollState="+ scrollState+",mDelY="+ deltaY);
                // Upward drag. For example, with preScrollY 0 and paddingHeight 500, a deltaY of
                // -120 scrolls to 120, and -700 would reach 700, so it is clamped to 500.
                if(deltaY <0 && getScrollY() <= paddingHeight){
                    int index ;
                    if(preScrollY - deltaY > paddingHeight){
                        index = paddingHeight;
                    }else if(-deltaY < 0){
                        index = 0;
                    }else{
                        index = (int) (preScrollY - deltaY);
                    }
                    scrollTo(0, index);
                    notifyScrollListener(paddingHeight, index, true, true);
                }
                else if(deltaY > 0 && getScrollY() >= 0){
                    int index ;

                    if(deltaY > preScrollY){
                        index = 0;
                    }else{
                        index = (int) (preScrollY - deltaY);
                    }

                    scrollTo(0, index);
                    notifyScrollListener(paddingHeight, index, true, false);
                }
                // Flags follow the position; the method returns false at either stop and true in
                // between.
                if(getScrollY() == paddingHeight){
                    canScrollUp = false;
                    canScrollDown = true;
                    return result;
                }else if(getScrollY() == 0){
                    canScrollUp = true;
                    canScrollDown = false;
                    return result;
                }else{
                    canScrollUp = true;
                    canScrollDown = true;
                }
                Logger.verbose("TAG", "mDelY="+ deltaY);
                break;
            case MotionEvent.ACTION_UP:
                // The delta over the whole gesture decides the direction; a delta of exactly 0
                // triggers no animation.
                deltaY = ev.getY() - lastDownY;
                Logger.verbose("TAG", "mDelY="+ deltaY+",getScrollY()="+ getScrollY()+",mPaddingHeight="+ paddingHeight);
                // 判断应该向上反弹还是向下反弹
                if(needJump){
                    if(deltaY < 0){
                        if(needSpringBack){
                            // The midpoint decides. For example, with paddingHeight 500, scrollY
                            // 180 is below 250 and animates by -180 to 0, while scrollY 320
                            // animates by 180 to 500.
                            if(getScrollY() < paddingHeight / 2){
                                //adjust to top
                                canScrollUp = true;
                                canScrollDown = false;
                                // The listener hears the target offset when the animation starts,
                                // not when it ends.
                                startBounceAnim(getScrollY(), -getScrollY(), bounceDuration);
                                notifyScrollListener(paddingHeight, 0, true, false);
                            }else{
                                //adjust to bottom
                                canScrollUp = false;
                                canScrollDown = true;
                                startBounceAnim(getScrollY(), paddingHeight - Math.abs(getScrollY()), bounceDuration);
                                notifyScrollListener(paddingHeight, paddingHeight, true, true);
                            }
                        }else{
                            //adjust to bottom
                            canScrollUp = false;
                            canScrollDown = true;
                            startBounceAnim(getScrollY(), paddingHeight - Math.abs(getScrollY()), bounceDuration);
                            notifyScrollListener(paddingHeight, paddingHeight, true, true);
                        }
                    }else if(deltaY > 0){
                        if(needSpringBack){
                            if(getScrollY() > paddingHeight / 2){
                                // adjust to bottom
                                canScrollUp = false;
                                canScrollDown = true;
                                startBounceAnim(getScrollY(), paddingHeight - Math.abs(getScrollY()), bounceDuration);
                                notifyScrollListener(paddingHeight, paddingHeight, true, true);
                            }else{
                                // adjust to top
                                canScrollUp = true;
                                canScrollDown = false;
                                startBounceAnim(getScrollY(), -getScrollY(), bounceDuration);
                                notifyScrollListener(paddingHeight, 0, true, true);
                            }
                        }else{
                            //adjust to top
                            canScrollUp = true;
                            canScrollDown = false;
                            startBounceAnim(getScrollY(), -getScrollY(), bounceDuration);
                            notifyScrollListener(paddingHeight, 0, true, true);
                        }
                    }
                }
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * Reports the total distance, the target offset and two flags; each call site passes literal
     * flag values.
     */
    private void notifyScrollListener(int currentHeight, int scrollHeight, boolean canScrollUp, boolean canScrollDown){
        if(scrollListener != null){
            scrollListener.onSectionChanged(currentHeight, scrollHeight, canScrollUp, canScrollDown);
        }
    }

    /**
     * The Scroller only computes positions; invalidate leads to computeScroll, which applies them.
     */
    private void startBounceAnim(int startY, int dy, int duration) {
        Logger.verbose("TAG", "startBounceAnim");
        scroller.startScroll(0, startY, 0, dy, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame applies the scroller's position and requests another frame until the
        // animation finishes.
        if (scroller.computeScrollOffset()) {
            Logger.verbose("TAG", "computeScroll mScroller.getCurrX()=" + scroller.getCurrX() + ",mScroller.getCurrY()=" + scroller.getCurrY());
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    public boolean isFullyScrolled() {
        // Exact equality, so this is false while an animation is still moving toward
        // paddingHeight.
        return this.getScrollY() == paddingHeight;
    }

    /**
     * The list inside may scroll and load more only once this header is fully scrolled away.
     */
    public boolean canLoadMore() {
        return isFullyScrolled();
    }

    public void setScrollListener(SectionChangeListener listener){
        this.scrollListener = listener;
    }

    /**
     * False saves and clears both flags, so drags are ignored. True works the flags out again from
     * a pending scrollToTop or from the current offset.
     */
    public void setCanScroll(boolean canScroll){
        Logger.verbose("TAG", "setCanScroll canScroll="+ canScroll+",getScrollY()="+ getScrollY());
        if(!canScroll){
            savedCanScrollUp = canScrollUp;
            savedCanScrollDown = canScrollDown;
            canScrollUp = false;
            canScrollDown = false;
        }else{
            if(scrollToTopPending == true){
                canScrollUp = false;
                canScrollDown = true;
                scrollToTopPending = false;
            }else if(this.getScrollY() == 0){
                canScrollUp = true;
                canScrollDown = false;
            }else if(this.getScrollY() == paddingHeight){
                canScrollUp = false;
                canScrollDown = true;
            }else{
                canScrollUp = true;
                canScrollDown = true;
            }
        }
    }

    /**
     * Animates to the paddingHeight stop and sets the flag that setCanScroll checks.
     */
    public void scrollToTop(){
        this.scrollToTopPending = true;
        Logger.verbose("TAG", "scrollToTop");
        canScrollUp = false;
        canScrollDown = true;
        startBounceAnim(getScrollY(), paddingHeight - Math.abs(getScrollY()), bounceDuration);
        notifyScrollListener(paddingHeight, paddingHeight, true, true);
    }

    /**
     * Animates back to offset 0 and re-enables upward scrolling.
     */
    public void restoreScroll(){
        canScrollUp = true;
        canScrollDown = false;
        startBounceAnim(getScrollY(), -getScrollY(), bounceDuration);
        notifyScrollListener(paddingHeight, 0, true, false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Logger.verbose("TAG", "PulldownViewGroup onLayout changed="+ changed);
        // Children are placed top to bottom at full width with their measured heights, so their
        // total may exceed this view, and the rest is reached by scrolling.
        int childCount = this.getChildCount();
        int childTop = 0;

        for (int i = 0; i < childCount; i++) {
            View v = this.getChildAt(i);
            v.layout(0, childTop, r - l, childTop + v.getMeasuredHeight());
            childTop += v.getMeasuredHeight();

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int childCount = this.getChildCount();
        // With no children, the loop below does nothing and the measured size still comes from the
        // specs.
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        // 获取父组件传递过来的宽和高
        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);

        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);

        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            // In screen mode, the first child is exactly paddingHeight plus splitHeight tall, and
            // the others get the screen height less status bar, margin, split and, when needed,
            // the navigation bar.
            if(heightMode == MeasureMode.UNSPECIFIED){
                if (i == 0){
                    int childMeasureSpec = MeasureSpec.makeMeasureSpec(paddingHeight+splitHeight, MeasureSpec.EXACTLY);
                    Logger.verbose("TAG", "childMeasureSpec="+ childMeasureSpec+",i="+ i);
                    child.measure(widthMeasureSpec, childMeasureSpec);
                }else {
                    int unSpecialSize = (DoctorApplication.getDisplayMetrics().heightPixels - AppDeviceUtil.getStatusBarHeight(context) - marginTopHeight - splitHeight);

                    if(AppDeviceUtil.hasSmartBar()){
                        unSpecialSize = unSpecialSize - AppDeviceUtil.getNavigationBarHeight((Activity)context);
                    }else{
                        unSpecialSize = unSpecialSize - (AppDeviceUtil.isSystemUiHidden((Activity)context)?AppDeviceUtil.getNavigationBarHeight((Activity)context):0);
                    }
                    int childMeasureSpec = MeasureSpec.makeMeasureSpec(unSpecialSize, MeasureSpec.EXACTLY);
                    child.measure(widthMeasureSpec, childMeasureSpec);
                }
            }else{
                if(i == 1){
                    // Child 0 is measured earlier in the loop, so its height is known here. For
                    // example, with a 1920 screen, child 0 at 800 with paddingHeight 550 and a
                    // status bar of 60, the result is 1920 - 250 - 60 = 1610 before any navigation
                    // bar is subtracted.
                    int size = (int)(DoctorApplication.getDisplayMetrics().heightPixels-(getChildAt(0).getMeasuredHeight() - paddingHeight)-AppDeviceUtil.getStatusBarHeight(context));
                    Logger.verbose("TAG", "size1="+ size+",StatusBarHeight="+ AppDeviceUtil.getStatusBarHeight(context));
                    if(AppDeviceUtil.hasSmartBar()){
                        size = size - AppDeviceUtil.getNavigationBarHeight((Activity)context);
                    }else{
                        size = size - (AppDeviceUtil.isSystemUiHidden((Activity)context)?AppDeviceUtil.getNavigationBarHeight((Activity)context):0);
                    }

                    int childMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
                    Logger.verbose("TAG", "childMeasureSpec="+ childMeasureSpec);
                    child.measure(widthMeasureSpec, childMeasureSpec);
                }else {
                    // Children other than index 1 receive the parent's height spec unchanged.
                    child.measure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }

        // The group takes the parent's given size whatever its children measure; the extra height
        // is scrolled.
        this.setMeasuredDimension(sizeW, sizeH);
    }

    public void setNeedJump(boolean needJump){
        // Read only on ACTION_UP.
        this.needJump = needJump;
    }

    public void setNeedSpringBack(boolean needSpringBack){
        // Read only on ACTION_UP, and only while needJump is true.
        this.needSpringBack = needSpringBack;
    }
}

/*
 * A ListView with a pull-to-refresh header row that stays hidden by keeping adapter row 1 selected
 * whenever it should not show. A pull state moves between idle, ready, release and loading. While
 * the finger drags with the header in view, onScroll switches between ready and release by
 * comparing the header's bottom to its measured height plus 20 px, and turns the arrow to match.
 * handleMove stretches the header's top padding while in release. On finger up, onTouchEvent
 * either starts loading and calls the refresh listener, or resets the header. The host ends a load
 * with finishLoading. The view installs itself as its own scroll listener and passes each callback
 * on to any listener set by the caller.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrono.doctor.R;

import unnamed.PullAddMoreClickListener;
import unnamed.OnRefreshListener;
import unnamed.Logger;

public class PullAddMoreListView extends ListView implements AbsListView.OnScrollListener {
    private LayoutInflater layoutInflater;
    /**
     * Top padding of the header as inflated; resetHeaderPadding puts it back after handleMove has
     * changed it.
     */
    private int headerPaddingTop;
    /**
     * Y of the latest ACTION_DOWN, the origin from which handleMove computes header padding.
     */
    private int lastDownY;

    private RelativeLayout headerLayout;

    private static final int STATE_IDLE = 1;
    private static final int STATE_READY = 2;
    private static final int STATE_RELEASE = 3;
    private static final int STATE_LOADING = 4;
    /**
     * Starts at IDLE. LOADING lasts from startLoading until resetHeader, and while it holds, the
     * touch and scroll transitions are skipped.
     */
    private int pullState;

    private TextView promptText;
    private ImageView arrowImage;
    private ProgressBar progressBar;
    private TextView lastUpdatedText;

    /**
     * The caller's listener; setOnScrollListener stores it here instead of passing it to super, so
     * this view stays the registered listener.
     */
    private OnScrollListener scrollListener;
    private RotateAnimation rotateUpAnimation;
    private RotateAnimation rotateDownAnimation;

    /**
     * Natural header height from measureView, taken before any layout pass; it is the pull
     * threshold.
     */
    private int headerHeight;

    private static int arrowImageResId = R.drawable.default_ptr_flip;
    private OnRefreshListener refreshListener;
    /**
     * Set when a fling reaches the header, so later fling frames keep selecting row 1; cleared by
     * any touch event and when scrolling goes idle.
     */
    private boolean selectionPending;

    /**
     * 用于记录当前ListView的滚动状态<br/>
     * {@link OnScrollListener#onScrollStateChanged(AbsListView, int)}
     */
    private int scrollState;


    public PullAddMoreListView(Context context) {
        super(context);
        initView(context);
    }

    public PullAddMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PullAddMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Both flips take 250 ms around the arrow's centre; fillAfter holds the arrow at the end
        // angle until clearAnimation is called.
        rotateUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(250);
        rotateUpAnimation.setFillAfter(true);

        rotateDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(250);
        rotateDownAnimation.setFillAfter(true);

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against this list without attaching, so the list supplies layout params; it
        // becomes a header just below.
        headerLayout = (RelativeLayout) layoutInflater.inflate(R.layout.layout_lv_header, this, false);
        promptText = (TextView) headerLayout.findViewById(R.id.pull_to_refresh_text);
        arrowImage = (ImageView) headerLayout.findViewById(R.id.pull_to_add_more_image);
        progressBar = (ProgressBar) headerLayout.findViewById(R.id.pull_to_refresh_progress);
        lastUpdatedText = (TextView) headerLayout.findViewById(R.id.pull_to_refresh_updated_at);
        arrowImage.setMinimumHeight(50);
        headerLayout.setOnClickListener(new PullAddMoreClickListener(this, null));
        headerPaddingTop = headerLayout.getPaddingTop();
        pullState = STATE_IDLE;
        // Running in the constructor puts the header in before any setAdapter, which older
        // ListView versions require.
        addHeaderView(headerLayout);

        // Goes to super directly because the override below only stores the caller's listener.
        super.setOnScrollListener(this);

        // No layout has happened yet, so the header is measured by hand to learn its natural
        // height.
        measureView(headerLayout);
        headerHeight = headerLayout.getMeasuredHeight();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Position 0 is the header, so selecting 1 puts the first adapter row at the top and hides
        // the header.
        setSelection(1);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Null hides the timestamp line instead of showing empty text.
     */
    public void setLastUpdated(CharSequence lastUpdated) {
        if (lastUpdated != null) {
            lastUpdatedText.setVisibility(View.VISIBLE);
            lastUpdatedText.setText(lastUpdated);
        } else {
            lastUpdatedText.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int y = (int) event.getY();
        // Any touch ends the fling re-selection started in onScroll.
        selectionPending = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d("======>onTouchEvent", "onTouchEvent");
                lastDownY = y; // 按下的时候记录当前Y坐标
                break;
            case MotionEvent.ACTION_UP:
                // Turns the scrollbar back on if handleMove turned it off during the pull.
                if (!isVerticalScrollBarEnabled()) {
                    setVerticalScrollBarEnabled(true);
                }
                // Acts only when the header is at least partly on screen and no load is running.
                if (getFirstVisiblePosition() == 0 && pullState != STATE_LOADING) {
                    // RELEASE can only have been set by onScroll past the threshold. For example,
                    // with headerHeight 100, a header bottom of 100 or more plus RELEASE starts
                    // the load.
                    if ((headerLayout.getBottom() >= headerHeight || headerLayout.getTop() >= 0)
                            && pullState == STATE_RELEASE) {
                        // 加载数据
                        pullState = STATE_LOADING;
                        startLoading();
                        notifyRefresh();
                    } else if (headerLayout.getBottom() < headerHeight || headerLayout.getTop() <= 0) {
                        resetHeader();
                        setSelection(1);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Logger.verbose("TAG", "ACTION_MOVE");
                handleMove(event);
                break;
        }
        // super still receives every event, so normal list scrolling goes on alongside the pull
        // logic.
        return super.onTouchEvent(event);
    }

    private void handleMove(MotionEvent event) {
        // Only the batched historical samples are read; a move event with no history changes
        // nothing.
        int historySize = event.getHistorySize();
        for (int i = 0; i < historySize; i++) {
            if (pullState == STATE_RELEASE) {
                if (isVerticalFadingEdgeEnabled()) {
                    setVerticalScrollBarEnabled(false);
                }
                int historicalY = (int) event.getHistoricalY(i);
                // 实际的padding的距离与界面上偏移距离的比例为1.7
                int paddingTopDistance = (int) ((historicalY - lastDownY - headerHeight) / 1.7);
                // 修改header的padding
                headerLayout.setPadding(headerLayout.getPaddingLeft(), paddingTopDistance,
                        headerLayout.getPaddingRight(), headerLayout.getPaddingBottom());
            }
        }
    }

    private void resetHeaderPadding() {
        headerLayout.setPadding(headerLayout.getPaddingLeft(), headerPaddingTop,
                headerLayout.getPaddingRight(), headerLayout.getPaddingBottom());
    }

    /**
     * 重置状态表头
     */
    private void resetHeader() {
        // Does nothing when already idle, so repeated calls are harmless; otherwise it restores
        // padding and hides the arrow, spinner and prompt.
        if (pullState != STATE_IDLE) {
            pullState = STATE_IDLE;
            resetHeaderPadding();
            promptText.setText(R.string.pull_to_add_more_label);
            promptText.setVisibility(View.VISIBLE);
            arrowImage.setImageResource(arrowImageResId);
            arrowImage.clearAnimation();
            arrowImage.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            promptText.setVisibility(View.GONE);
        }
    }

    /**
     * 计算状态Header的实际大小
     */
    private void measureView(View v) {
        // Header layout params may not be set before attachment, so a full-width, wrap-content
        // default is used.
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A zero parent spec is unspecified with size 0, so the width is not limited by the list.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int heightSpec, lpHeight = params.height;
        // A fixed positive height is measured exactly; otherwise the height is unspecified, which
        // yields the view's natural height.
        if (lpHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        v.measure(widthSpec, heightSpec);
    }

    /**
     * 开始下载数据
     */
    public void startLoading() {
        // Public, and sets LOADING itself, so calling it directly shows the spinner without a
        // pull.
        resetHeaderPadding();
        arrowImage.setVisibility(View.GONE);
        arrowImage.setImageDrawable(null);
        progressBar.setVisibility(View.VISIBLE);
        promptText.setText(R.string.pull_to_adding_more_label);
        promptText.setVisibility(View.VISIBLE);
        pullState = STATE_LOADING;
    }

    /**
     * 通知外部，已经准备好更新了
     */
    public void notifyRefresh() {
        // With no listener, the view stays in LOADING until finishLoading or finishLoadingReset is
        // called.
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * 完成更新重置
     */
    public void finishLoading(CharSequence lastUpdated) {
        // Sets the timestamp text first, so it is current when the header returns to idle.
        setLastUpdated(lastUpdated);
        finishLoadingReset();
    }

    public void finishLoadingReset() {
        resetHeader();
        // Re-selects row 1 only while some of the header is on screen; otherwise the user's scroll
        // position is kept.
        if (headerLayout.getBottom() > 0) {
            invalidateViews();
            setSelection(1);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Log.d("======>onScroll", "onScroll");

        // Pull transitions happen only while a finger drags the list and no load is running.
        if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && pullState != STATE_LOADING) {
            if (firstVisibleItem == 0) {
                arrowImage.setVisibility(View.VISIBLE);

                // For example, with headerHeight 100, release begins once the header bottom
                // reaches 120 or its top reaches 0. The RELEASE check stops the flip from
                // restarting on every frame.
                if ((headerLayout.getBottom() >= headerHeight + 20 || headerLayout.getTop() >= 0)
                        && pullState != STATE_RELEASE) {
                    promptText.setText(R.string.pull_to_add_more_release_label);
                    promptText.setVisibility(View.VISIBLE);
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateUpAnimation);
                    pullState = STATE_RELEASE;
                } else if (headerLayout.getBottom() < headerHeight + 20 && pullState != STATE_READY) {
                    promptText.setText(R.string.pull_to_add_more_label);
                    promptText.setVisibility(View.VISIBLE);
                    if (pullState != STATE_IDLE) {
                        arrowImage.clearAnimation();
                        arrowImage.startAnimation(rotateDownAnimation);
                    }
                    pullState = STATE_READY;
                }
            } else {
                // Once the header leaves the screen during a drag, the pull is abandoned.
                arrowImage.setVisibility(View.GONE);
                resetHeader();
            }
        } else if (scrollState == OnScrollListener.SCROLL_STATE_FLING && firstVisibleItem == 0 && pullState != STATE_LOADING) {
            // 惯性滑动到顶部时保持表头隐藏
            setSelection(1);
            // A fling that reaches the header is sent back to row 1, and the flag makes later
            // fling frames keep doing so.
            selectionPending = true;
        } else if (selectionPending && scrollState == OnScrollListener.SCROLL_STATE_FLING) {
            setSelection(1);
        }

        // Forwarded after this view's own handling.
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Stores the state that onScroll uses to tell dragging from flinging.
        this.scrollState = scrollState;
        if (this.scrollState == SCROLL_STATE_IDLE) {
            selectionPending = false;
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Reads the pull state of the given list; it can be called without an instance of its own.
     */
    public static int getPullState(PullAddMoreListView l) {
        return l.pullState;
    }
}

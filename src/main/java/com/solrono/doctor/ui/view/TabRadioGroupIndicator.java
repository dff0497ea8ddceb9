/*
 * Shows a horizontally scrolling row of tabs built from a String array and keeps one of them
 * selected and scrolled into view. setTabArray stores the array and populateTabs rebuilds
 * headLayout with one TabView per entry, then reselects currentItem. setCurrentItem marks the
 * chosen child and posts a ScrollToTabRunnable, held in scrollRunnable so a newer scroll cancels
 * an older one and window attach and detach can re-post or remove it. onMeasure sets the static
 * maxTabWidth before measuring children, and every TabView reads it to cap its own width. All tabs
 * share one click listener that reads state back through the static accessors.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.solrono.doctor.R;

import unnamed.Logger;
import unnamed.OnTabReselectedListener;
import unnamed.ScrollToTabRunnable;
import unnamed.TabRadioClickListener;

public class TabRadioGroupIndicator extends HorizontalScrollView{
	/**
	 * Stands in for null entries in tabs so setText always receives a non-null value.
	 */
	private static final CharSequence EMPTY_TITLE = "";

	/**
	 * Parent of every tab view; inflated once in the constructor and refilled by populateTabs.
	 */
	private final PageIndicatorHeadLayout headLayout;

	/**
	 * Last posted scroll task, also replaced from outside through writeScrollRunnable; it stays
	 * referenced after it runs.
	 */
	private Runnable scrollRunnable;
	
	private LayoutInflater inflater = null;

	private Context context = null;
	/**
	 * Selected index; it may exceed the tab count until populateTabs clamps it.
	 */
	private int currentItem;

	/**
	 * Width cap read by TabView.onMeasure, where -1 or any non-positive value means no cap;
	 * because it is static, the indicator measured last sets it for every TabView.
	 */
	public static int maxTabWidth;


	private String[] tabs;
	private OnTabReselectedListener onTabReselectedListener;

	/**
	 * Single listener for all tabs, built with this indicator so it can read currentItem and the
	 * reselect listener.
	 */
	private final OnClickListener tabClickListener = new TabRadioClickListener(this);

	/**
	 * Static accessors for TabRadioClickListener and ScrollToTabRunnable.
	 */
	public static int readCurrentIndex(TabRadioGroupIndicator indicator) {
		return indicator.currentItem;
	}

	public static OnTabReselectedListener readTabSelectedListener(TabRadioGroupIndicator indicator) {
		return indicator.onTabReselectedListener;
	}

	public static void writeScrollRunnable(TabRadioGroupIndicator indicator, Runnable runnable) {
		indicator.scrollRunnable = runnable;
	}

	public TabRadioGroupIndicator(Context context) {
		this(context, null);
	}

	public TabRadioGroupIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		setHorizontalScrollBarEnabled(false);

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the wrap-content width added below lets the row grow wider
		// than the viewport and scroll.
		headLayout = (PageIndicatorHeadLayout) inflater.inflate(R.layout.layout_page_indicator_head_layout, null);
		addView(headLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setOnTabReselectedListener(OnTabReselectedListener listener) {
		this.onTabReselectedListener = listener;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// With an exact width the content fills the viewport, so tabs with weight 1 stretch evenly
		// across it.
		final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
		setFillViewport(lockedExpanded);
		
		final int childCount = headLayout.getChildCount();
		// The cap must be set before super.onMeasure, which measures the tabs. Example: an exact
		// width of 720 gives a cap of 720 for three or more tabs and 360 for two; with zero or one
		// tab or UNSPECIFIED mode the cap is -1.
		if (childCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
			if (childCount > 2) {
				maxTabWidth = MeasureSpec.getSize(widthMeasureSpec);
			} else {
				maxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
			}
		} else {
			maxTabWidth = -1;
		}

		final int oldWidth = getMeasuredWidth();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int newWidth = getMeasuredWidth();

		// When the width changes in exact mode, reselecting recomputes the scroll target against
		// the new tab positions.
		if (lockedExpanded && oldWidth != newWidth) {
			setCurrentItem(currentItem);
		}
	}

	private void scrollToTab(int tabIndex) {
		// tabIndex must be in range; getChildAt returns null otherwise.
		final View tabView = headLayout.getChildAt(tabIndex);
		if (scrollRunnable != null) {
			removeCallbacks(scrollRunnable);
		}
		scrollRunnable = new ScrollToTabRunnable(this, tabView);
		Logger.verbose("@111111");
		post(scrollRunnable);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		
		// Re-posts the scroll removed in onDetachedFromWindow, so a selection made earlier still
		// scrolls into view after reattaching.
		if (scrollRunnable != null) {
			post(scrollRunnable);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		
		if (scrollRunnable != null) {
			removeCallbacks(scrollRunnable);
		}
	}

	private void addTab(int index, CharSequence text, int iconResId) {
		// Index of the last tab, used to mirror the first tab's margins. With one tab index 0
		// equals last, and the first branch wins.
		int last = tabs.length - 1;
		final TabView tabView = (TabView)inflater.inflate(R.layout.layout_page_indicator_tab_view, null);
		tabView.index = index;
		tabView.setOnClickListener(tabClickListener);
		// Re-applies the text size the layout already resolved, as raw pixels.
		tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabView.getTextSize());
		tabView.setText(text);

		if (iconResId != 0) {
			tabView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
		}

		// Zero width with weight 1 shares the row equally once the viewport is filled.
		LinearLayout.LayoutParams tabParams =  new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
		Logger.verbose("TAG", "INDEX=" + index +",text=" + text);
		int leftmargin = 0;
		int rightmargin = 0;

		if(index == 0) {
			leftmargin = context.getResources().getDimensionPixelSize(R.dimen.tab_indicator_head_text_view_margin1);
			rightmargin = context.getResources().getDimensionPixelSize(R.dimen.tab_indicator_head_text_view_margin2);
		} else if(index == last) {
			leftmargin = context.getResources().getDimensionPixelSize(R.dimen.tab_indicator_head_text_view_margin2);
			rightmargin = context.getResources().getDimensionPixelSize(R.dimen.tab_indicator_head_text_view_margin1);

		} else {
			leftmargin = context.getResources().getDimensionPixelSize(R.dimen.tab_indicator_head_text_view_margin2);
			rightmargin = context.getResources().getDimensionPixelSize(R.dimen.tab_indicator_head_text_view_margin2);
		}
		tabParams.leftMargin = leftmargin;
		tabParams.rightMargin = rightmargin;
		headLayout.addView(tabView, tabParams);
	}

	public void populateTabs() {
		// tabs must be set before this runs, since tabs.length is read below.
		headLayout.removeAllViews();

		final int count = tabs.length;
		CharSequence title;

		for (int i = 0; i < count; i++) {
			title = tabs[i];

			if (title == null) {
				title = EMPTY_TITLE;
			}

			addTab(i, title, 0);
		}

		// Clamps the selection when the new array is shorter, e.g. currentItem 5 with three tabs
		// becomes 2. An empty array leaves it unchanged; there are then no children to select.
		if (count > 0 && currentItem >= count) {
			currentItem = count - 1;
		}

		setCurrentItem(currentItem);
		requestLayout();
	}

	public void setCurrentItem(int item) {
		currentItem = item;

		final int count = headLayout.getChildCount();

		// Every other tab is deselected, and a scroll is posted only when item is within range.
		for (int i = 0; i < count; i++) {
			final View child = headLayout.getChildAt(i);
			final boolean isSelected = (i == item);
			child.setSelected(isSelected);

			if (isSelected) {
				scrollToTab(item);
			}

		}
	}

	public void setTabArray(String [] arr) {
		tabs = arr;
		populateTabs();
	}

}

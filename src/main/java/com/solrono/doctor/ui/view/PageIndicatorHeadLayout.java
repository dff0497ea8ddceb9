/*
 * A LinearLayout that draws a divider drawable between its children itself. The drawable, its
 * padding and the show-dividers flags come from the TabPageIndicatorStyle attributes. Space for
 * each divider is reserved during measurement by writing the divider's size into child margins.
 * onDraw then paints the drawable into those gaps, at positions taken from child bounds minus
 * those margins. hasDividerBeforeChildAt is the single rule that measuring and drawing share, so
 * both always agree on where dividers go.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.Logger;
import com.solrono.doctor.R;

/**
 * 导航指示器
 */
public class PageIndicatorHeadLayout extends LinearLayout {

    /**
     * Its intrinsic width and height set the gap reserved for each divider and the thickness
     * drawn.
     */
    private Drawable divider;
    private int dividerWidth;
    private int dividerHeight;
    /**
     * Inset applied at both ends of each divider, across the layout's main axis.
     */
    private int dividerPadding;
    /**
     * Flags tested against LinearLayout's SHOW_DIVIDER_* bits; only SHOW_DIVIDER_MIDDLE is acted
     * on, and the default of 0 shows no dividers.
     */
    private int showDividers;

    /**
     * Positions within R.styleable.TabPageIndicatorStyle; they must match the order of
     * attributes in that array.
     */
    private static final int DIVIDER_DRAWABLE_INDEX = 0;
	private static final int SHOW_DIVIDERS_INDEX = 1;
	private static final int DIVIDER_PADDING_INDEX = 2;

    public PageIndicatorHeadLayout(Context context) {
        this(context, null);
    }

    public PageIndicatorHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The indices below must match the attribute order in this styleable; recycle() hands the
        // array back once all values are read.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabPageIndicatorStyle);
        // Going through setDividerDrawable rather than assigning the field directly also sets the
        // size fields and the will-not-draw flag.
        setDividerDrawable(a.getDrawable(DIVIDER_DRAWABLE_INDEX));
        dividerPadding = a.getDimensionPixelSize(DIVIDER_PADDING_INDEX, 0);
        showDividers = a.getInteger(SHOW_DIVIDERS_INDEX, 0);
        a.recycle();
    }

    @Override
    public void setDividerDrawable(Drawable drawable) {
        // The same drawable instance leaves the sizes unchanged, so the relayout is skipped.
        if (drawable == divider)
            return;
        divider = drawable;
        if (drawable != null) {
            dividerWidth = drawable.getIntrinsicWidth();
            dividerHeight = drawable.getIntrinsicHeight();
        } else {
            dividerWidth = 0;
            dividerHeight = 0;
        }
        // A LinearLayout normally skips onDraw while willNotDraw is set; clearing the flag when
        // there is a drawable lets the dividers be painted.
        setWillNotDraw(drawable == null);
        requestLayout();
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // Margins are overwritten on every measure pass. When a divider precedes a child, an XML
        // margin on that side is replaced. Example: horizontal, divider width 2, flags include
        // MIDDLE, so the child at index 1 gets leftMargin 2 and is laid out 2 pixels further
        // right.
        int index = indexOfChild(child);
        final int orientation = getOrientation();
        // The cast assumes children carry LinearLayout.LayoutParams, which holds for views added
        // through this layout.
        final LayoutParams params = (LayoutParams) child.getLayoutParams();
        if (hasDividerBeforeChildAt(index)) {
            if (orientation == LinearLayout.VERTICAL) {
                params.topMargin = dividerHeight;
            } else {
                params.leftMargin = this.dividerWidth;
            }
        }

        int count = getChildCount();
        if (index == count - 1) {
            if (hasDividerBeforeChildAt(count)) {
                if (orientation == LinearLayout.VERTICAL) {
                    params.bottomMargin = dividerHeight;
                } else {
                    params.rightMargin = this.dividerWidth;
                }
            }
        }
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (divider != null) {
            if (getOrientation() == VERTICAL) {
                drawDividersVertical(canvas);
            } else {
                drawDividersHorizontal(canvas);
            }
        }
        super.onDraw(canvas);
    }

    /**
     * 绘制垂直方向的分割线
     */
    private void drawDividersVertical(Canvas canvas) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                if (hasDividerBeforeChildAt(i)) {
                    final LayoutParams params = (LayoutParams) child.getLayoutParams();
                    // Subtracting the margin puts the divider at the start of the gap reserved in
                    // measureChildWithMargins.
                    final int top = child.getTop() - params.topMargin;
                    drawHorizontalDivider(canvas, top);
                }
            }
        }

        if (hasDividerBeforeChildAt(count)) {
            final View lastChild = getChildAt(count - 1);
            int bottom = 0;
            if (lastChild == null) {
                bottom = getHeight() - getPaddingBottom() - dividerHeight;
            } else {
                bottom = lastChild.getBottom();
            }
            drawHorizontalDivider(canvas, bottom);
        }
    }

    /**
     * 绘制水平方向的分割线
     */
    private void drawDividersHorizontal(Canvas canvas) {
        int count = getChildCount();
        Logger.verbose("TAG", "drawDividersHorizontal count=" + count);

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                if (hasDividerBeforeChildAt(i)) {
                    Logger.verbose("TAG", "hasDividerBeforeChildAt");
                    final LayoutParams params = (LayoutParams) child.getLayoutParams();
                    // Same as the vertical case: the divider fills the leftMargin gap that
                    // measurement reserved before this child.
                    final int left = child.getLeft() - params.leftMargin;
                    drawVerticalDivider(canvas, left);
                }
            }
        }

        if (hasDividerBeforeChildAt(count)) {
            final View lastChild = getChildAt(count - 1);
            int right = 0;
            if (lastChild == null) {
                right = getWidth() - getPaddingRight() - dividerWidth;
            } else {
                right = lastChild.getRight();
            }
            drawVerticalDivider(canvas, right);
        }
    }

    private void drawHorizontalDivider(Canvas canvas, int top) {
        // The divider spans the inner width less dividerPadding on each side. Example: width 300,
        // paddings 10 and dividerPadding 5 give bounds from x=15 to x=285, with height
        // dividerHeight.
        divider.setBounds(getPaddingLeft() + dividerPadding, top, getWidth() - getPaddingRight() - dividerPadding, top + dividerHeight);
        divider.draw(canvas);
    }

    private void drawVerticalDivider(Canvas canvas, int left) {
        Logger.verbose("TAG", "left=" + left + ",top=" + (getPaddingTop() + dividerPadding));
        // Spans the inner height less dividerPadding at top and bottom, and is dividerWidth wide
        // starting at left.
        divider.setBounds(left, getPaddingTop() + dividerPadding, left + dividerWidth, getHeight() - getPaddingBottom() - dividerPadding);
        divider.draw(canvas);
    }

    /**
     * 检测index位置的前面是否需要分割线
     */
    protected boolean hasDividerBeforeChildAt(int index) {
        // Neither the first child nor the position after the last child ever gets a divider.
        if (index == 0 || index == getChildCount()){
            return false;
        }

        // With MIDDLE, a divider goes before index only when some earlier child is not GONE.
        // Example: child 0 is GONE and children 1 and 2 are visible, so index 1 gives false and
        // index 2 gives true.
        if ((showDividers & SHOW_DIVIDER_MIDDLE) != 0) {
            boolean hasVisibleViewBefore = false;
            for (int i = index - 1; i >= 0; i--) {
                if (getChildAt(i).getVisibility() != GONE) {
                    hasVisibleViewBefore = true;
                    break;
                }
            }
            return hasVisibleViewBefore;
        }
        return false;
    }

}

/*
 * Draws a single row of week-day titles in equal-width columns separated by a fixed gap. The
 * constructor reads the title height and gap from styled attributes and loads the titles from a
 * string array. onMeasure uses the title height, plus a line when isVisibly is set, unless the
 * height spec is exact. onDraw recomputes the column width from the measured width on every pass,
 * then draws each title centered in its column.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.solrono.doctor.R;

import unnamed.CommonUtils;
import unnamed.Logger;

public class WeekTitleView extends View {
    private int cell_width = 0;
    private int title_height = 0;
    private int gap = 0;
    /**
     * onDraw reads weekStrs[0] through weekStrs[columns - 1], so the string array needs at least
     * this many entries.
     */
    private int columns = 7;
    private Paint p = null;
    private Context context = null;
    private String weekStrs[] = null;
    private float base_height = 0;
    private int line_height = 1;
    /**
     * When true, a rule in the light gray color is drawn along the top, and both the text baseline
     * and the measured height grow by line_height.
     */
    private boolean isVisibly=false;
    public WeekTitleView(Context context) {
        this(context, null);
    }

    public WeekTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray localTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCalendarView);
        title_height = localTypedArray.getDimensionPixelSize(1, 0);
        gap = localTypedArray.getDimensionPixelSize(0, 0);
        localTypedArray.recycle();
        p = new Paint();
        weekStrs = getResources().getStringArray(R.array.week_title);
    }

    /**
     * Example: width 720, no padding, gap 4 gives (720 - 24) / 7 = 99 by integer division. The
     * remainder (3 pixels here) is left unused at the right.
     */
    private void setCellWidth() {
        Logger.verbose("TAG","getMeasuredWidth="+getMeasuredWidth());
        cell_width = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - gap * (columns - 1)) / columns;
        Logger.verbose("TAG","getMeasuredWidth="+getMeasuredWidth()+",mCellWidth="+cell_width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        setCellWidth();
        p.setColor(context.getResources().getColor(R.color.text_default_color_black));
        p.setTextAlign(Paint.Align.CENTER);
        p.setAntiAlias(true);
        p.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.text_size_16sp));
        float tempHeight = (CommonUtils.getFontHeightFloat(p));
        // Centers the font height within title_height, then raises it by 15 pixels. The baseline
        // below adds the font height back onto this top offset.
        base_height = ((title_height - tempHeight) / 2 - 15);
        if(isVisibly){
            p.setColor(context.getResources().getColor(R.color.text_default_color_light_gray));
            canvas.drawLine(0, 0,getMeasuredWidth(), 0  + line_height, p);
        }
        p.setColor(context.getResources().getColor(R.color.text_default_color_black));
        float calLineHeight=(0 + (isVisibly?line_height: 0) + base_height + tempHeight);

        for (int i = 0; i < columns; i++) {
            // Example: cell 99, gap 4, i = 2 gives 198 + 8 = 206.
            int offsetWidth = (i * cell_width) + (i > 0 ? (i * gap) : 0);
            // Adding half a cell puts the center-aligned text in the middle of its column.
            float tempWidth=offsetWidth + cell_width / 2f;
            canvas.drawText(weekStrs[i], tempWidth, calLineHeight, p);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int MW=MeasureSpec.getSize(widthMeasureSpec);
        int MH=MeasureSpec.getSize(heightMeasureSpec);
        // Width always takes the spec size. Height is computed only for AT_MOST or UNSPECIFIED
        // specs, so an exact height from the parent wins.
        if(MeasureSpec.getMode(heightMeasureSpec)!=MeasureSpec.EXACTLY){
            MH=title_height+(isVisibly?line_height:0);
        }
        setMeasuredDimension(MW, MH);
    }
}

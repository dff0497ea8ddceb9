/*
 * Draws a square ring chart in which each nonzero value becomes a colored sector sized by its
 * share of the total, with thin gaps between sectors. A stack of centered texts sits inside the
 * ring: a label, the formatted total with an optional unit, and then either an icon or a bottom
 * text. Styling is read once from XML attributes in the constructor, and setData or
 * setDataWithStartAngle rebuild the parallel values and colors arrays and request a redraw. On
 * each draw, updateRadius derives the center and radii from the measured size, then sweepAngle
 * turns each entry into degrees and recomputes total, which the center text shows. Until data is
 * set, a single gray full ring is drawn with a total shown as 0.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.solrono.doctor.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.ImageUtils;
import unnamed.Logger;
import unnamed.StringUtils;

public class RechangeView extends View {

    private static final int NONE = -1;
    private static final int DEFAULT_COLOR = Color.rgb(0xcc, 0xcc, 0xcc);

    private float centerX, centerY; // 中心点坐标

    private int innerCircleColor = NONE;   //内圆颜色(背景)
    private int ringWidth = NONE;  // 圆环宽度
    private int ringInset = NONE;   //圆环至外圆内边距
    private int[] colors = null;  //颜色值
    /**
     * Parallel to colors. With two or more nonzero values, even indexes hold gapValue separators
     * and odd indexes hold the real values.
     */
    private double[] values = null;  // 所有百分比
    /**
     * Recomputed by sweepAngle on every call as the sum of the non-gap entries. It is -1 after
     * setData finds no nonzero value, which makes the label show 0.
     */
    private double total = -1;   // 总值
    /**
     * Degrees as Canvas.drawArc measures them, clockwise from the 3 o'clock position, so 270 puts
     * the first sector at the top.
     */
    private float startAngle = 270;  //开始角度
    private float radius = NONE; // 外圆半径
    private float innerRadius = NONE;  // 内圆半径

    private Drawable icon = null;  // 底部图标
    private int centerCircleColor = NONE;  //中心圆背景颜色

    private Context context = null;
    private String centerText;   //顶部文字内容
    private int centerTextColor;   //顶部文字颜色
    private int centerTextSize;     //顶部文字大小

    private int valueTextColor;   //计量值文字颜色
    private int valueTextSize;   //计量值文字大小
    private String unitText;     //计量值单位文字内容
    private String bottomText;  // 底部文字内容
    private int textGap = 2;    //各区域文字之间的间隔
    private boolean hasData = false; // 有没有数据
    private int bottomType = 0;   //0: icon显示类型 1：底部文字显示类型

    private int bottomTextSize; //底部文字大小
    private int bottomTextColor; //底部文字颜色
    private boolean showDecimal = false; //是否显示小数点

    public RechangeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        // Attributes are read by index within the RechangeAttr styleable, so indexes 0 to 13 must
        // match that styleable's attribute order. Unset sizes and colors become NONE.
        TypedArray ta = context
                .obtainStyledAttributes(attrs, R.styleable.RechangeAttr);
        ringWidth = ta.getDimensionPixelSize(0, NONE);
        ringInset = ta.getDimensionPixelSize(1, NONE);
        centerText = ta.getString(2);
        centerTextColor = ta.getColor(4, NONE);
        centerTextSize = ta.getDimensionPixelSize(3, NONE);
        valueTextColor = ta.getColor(6, NONE);
        valueTextSize = ta.getDimensionPixelSize(5, NONE);
        icon = ta.getDrawable(8);
        centerCircleColor = ta.getColor(12, NONE);

        unitText = ta.getString(7);
        bottomText = ta.getString(9);
        bottomTextSize = ta.getDimensionPixelSize(10, NONE);
        bottomTextColor = ta.getColor(11, NONE);
        bottomType = ta.getInt(13, 0);

        ta.recycle();

        // Read after recycle from app resources rather than attributes. The same color also paints
        // the gap sectors built in setDataWithStartAngle.
        innerCircleColor = context.getResources().getColor(R.color.white);
        setWillNotDraw(false);
        textGap = context.getResources().getDimensionPixelSize(R.dimen.rechange_view_text_gap);
        resetData();

    }

    public RechangeView(Context context) {
        this(context, null);
    }
    public RechangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Puts one gray entry in place so the view draws a full gray ring before any data arrives.
     */
    private void resetData() {
        colors = new int[1];
        colors[0] = DEFAULT_COLOR;

        values = new double[colors.length];
        //默认值为1，画圆环时，角度为360度
        values[0] = 1;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //对view初始化大小
        setMeasuredDimension(measureSize(widthMeasureSpec, true),
                measureSize(heightMeasureSpec, true));

    }

    /**
     * 计算view大小
     *
     * @param isWidth     是否是宽度，是为true，否则false
     */
    private int measureSize(int measureSpec, boolean isWidth) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        /***** 因为这里是正方形，宽高都一样 ****/
        if (specMode == MeasureSpec.EXACTLY) {// 测量模式为确定值或者父控件填满的模式
            return specSize;
        } else {// 当测量模式为MeasureSpec.AT_MOST和MeasureSpec.UNSPECIFIED时
            return specSize;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /**** 有重新测量大小后才用画图 --start ****/
        updateRadius();
        // Nothing is drawn until measurement has produced a radius. It is also skipped when the
        // ring width attribute was missing and ringWidth kept NONE.
        if (NONE == ringWidth || NONE == this.radius)
            return;
        /**** 有重新测量大小后才用画图 --end ****/
        //背景
        canvas.drawColor(Color.WHITE);

        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);

        RectF oval1 = new RectF();
        oval1.top = centerY - this.innerRadius;
        oval1.left = centerX - this.innerRadius;
        oval1.right = centerX + this.innerRadius;
        oval1.bottom = centerY + this.innerRadius;

        // Sectors are filled wedges reaching the outer radius. The two circles drawn afterwards
        // cover their inner part so only a band remains.
        RectF oval2 = new RectF();
        oval2.top = centerY - this.radius;
        oval2.left = centerX - this.radius;
        oval2.right = centerX + this.radius;
        oval2.bottom = centerY + this.radius;

        float angle = 0.0f;

        // Each sector starts where the previous one ended, so the sweeps must add up to about 360
        // degrees to close the ring.
        for (int i = 0; i < colors.length; i++) {
            angle = this.sweepAngle(i);
            Logger.verbose("TAG", "i=" + i + ",angle=" + angle);
            mPaint.setColor(colors[i]);
            canvas.drawArc(oval2, startAngle, angle, true, mPaint);
            startAngle += angle;
        }

        //绘制中心圆
        mPaint.setColor(centerCircleColor);
        // innerRadius is radius - (ringWidth - ringInset), so the sectors stay visible only
        // outside it. For example, radius 150, ringWidth 20 and ringInset 5 leave a band from 135
        // to 150.
        canvas.drawCircle(centerX, centerY, this.innerRadius, mPaint);

        //绘制中心白色圆
        mPaint.setColor(innerCircleColor);
        // Covers the middle out to radius - ringWidth, leaving a ring of centerCircleColor
        // ringInset wide, which is 130 to 135 in the example above.
        canvas.drawCircle(centerX, centerY, this.radius - ringWidth, mPaint);

        //绘制顶部文字
        mPaint.setTextSize(centerTextSize);
        mPaint.setColor(centerTextColor);
        mPaint.setTextAlign(Paint.Align.CENTER);

        // Measured at centerTextSize and reused as the line step for every text row below.
        int textHeight = CommonUtils.getFontHeight(mPaint);
        Logger.verbose("TAG", "textHeight1=" + textHeight + ",getStartY()=" + getStartY());
        float centerTextY = getStartY() + ringWidth + textHeight;
        if (centerText != null) {
            canvas.drawText(centerText, centerX, centerTextY, mPaint);
        }

        //绘制计量值
        mPaint.setTextSize(valueTextSize);
        mPaint.setColor(valueTextColor);
        mPaint.setTextAlign(Paint.Align.CENTER);
        DecimalFormat df = new DecimalFormat(showDecimal ? "0.00" : "0");
        Logger.verbose("TAG", "textHeight2=" + textHeight + ",df.format(mTotal)=" + df.format(total));
        String strTotal ;
        // Shows 0 before setData has run. It also shows 0 when setData found only zeros, because
        // sweepAngle then left total at -1.
        if (hasData) {
            if (total == -1) {
                strTotal = "0";
            } else {
                strTotal = df.format(total);
            }
        } else {
            strTotal = "0";
        }

        //绘制计量值单位，需要重新定位
        if (StringUtils.isEmpty(unitText)) {
            canvas.drawText(strTotal, centerX, centerTextY + textHeight + textGap, mPaint);
        } else {
            //计算计量值长度
            float strTotalWidth = mPaint.measureText(strTotal);
            //计算单位文字长度
            mPaint.setTextSize(centerTextSize);
            float unitTextWidth = mPaint.measureText("" + unitText);
            mPaint.setTextAlign(Paint.Align.LEFT);
            mPaint.setTextSize(valueTextSize);
            //计算整体文字绘制的开始坐标
            float textStartX = (centerX * 2f - (unitTextWidth + strTotalWidth)) / 2f;
            //绘制计量值
            canvas.drawText(strTotal, textStartX, centerTextY + textHeight + textGap, mPaint);
            //绘制计量值单位
            mPaint.setTextSize(centerTextSize);
            canvas.drawText(unitText, textStartX + strTotalWidth, centerTextY + textHeight + textGap, mPaint);
        }
        // Baseline of the value row, from which the bottom element is placed.
        float startGap = centerTextY + textHeight + textGap;

        if (bottomType == 0) {
            if (icon != null) {
                // The icon is converted to a bitmap on every draw. It is horizontally centered,
                // and its top is placed textGap plus half its height below the value row's
                // baseline.
                canvas.drawBitmap(ImageUtils.drawableToBitmap(icon), centerX - icon.getIntrinsicWidth() / 2, startGap + textGap + icon.getIntrinsicHeight() / 2, mPaint);
            }
        } else {
            //绘制底部文字
            if (StringUtils.isNotEmpty(bottomText)) {
                mPaint.setTextSize(bottomTextSize);
                mPaint.setColor(bottomTextColor);
                mPaint.setTextAlign(Paint.Align.CENTER);
                // Bottom text goes one more textHeight plus textGap below the value row.
                startGap = startGap + textHeight + textGap;
                canvas.drawText(bottomText, centerX, startGap, mPaint);
            }
        }

        mPaint.setColor(centerTextColor);

    }

    /**
     * Top of the text stack is a quarter of the inner diameter, or an eighth when an icon or
     * bottom text needs room. For example, radius 150 and ringWidth 20 give 260 / 4 = 65 or 32.5,
     * plus the top padding.
     */
    private float getStartY() {
        float offset = 4f;
        if (icon != null || StringUtils.isNotEmpty(bottomText)) offset = 8f;

        return getPaddingTop() + (this.radius - ringWidth) * 2f / offset;
    }

    /**
     * 计算半径，并返回外圆半径
     */
    private float updateRadius() {
        // Uses the smaller padded side as the diameter and anchors the circle at the top-left
        // padding corner. For example, 300x400 with no padding gives center (150,150) and radius
        // 150. Before measurement the fields are left unchanged and -1 is returned.
        int w = this.getMeasuredWidth();
        int h = this.getMeasuredHeight();
        float r = -1;
        if (w > 0 && h > 0) {
            w = w - getPaddingLeft() - getPaddingRight();
            h = h - getPaddingTop() - getPaddingBottom();
            r = h;
            if (w <= h) {
                r = w;
            }
            this.centerX = getPaddingLeft() + r / 2f;
            this.centerY = getPaddingTop() + r / 2f;
            this.radius = r / 2f;
            this.innerRadius = this.radius - (ringWidth - ringInset);
            r = this.radius;
        }
        return r;
    }

    /**
     * 设置值
     */
    public void setData(double[] values, int[] colors, boolean showDecimal) {
        setDataWithStartAngle(values, colors, 270, showDecimal);
    }

    /**
     * 设置包含起始角度的值
     *
     * @param startAngle 起始角度
     */
    public void setDataWithStartAngle(double[] values, int[] colors, int startAngle, boolean showDecimal) {
        // Null or mismatched arrays are ignored and the previous data stays in place.
        if (values == null || colors == null || values.length != colors.length) return;

        this.showDecimal = showDecimal;

        double maxValue = findMax(values);

        // Set before the arrays are built because the same number is both the spacer value stored
        // between sectors and the marker sweepAngle uses to recognise them.
        gapValue = maxValue > 0.5 ? largeRatio : smallRatio;

        hasData = true;
        // An empty array becomes one entry of -1, which sweepAngle draws as a full gray ring.
        if (values.length == 0) {
            this.values = new double[1];
            this.values[0] = -1;

            this.colors = new int[1];
            this.colors[0] = DEFAULT_COLOR;
        } else {

            List<Double> valuesList = new ArrayList<Double>();
            List<Integer> colorList = new ArrayList<Integer>();
            for (int i = 0; i < values.length; i++) {
                // Zero values are dropped along with their colors, so they take no sector and no
                // gap.
                if (values[i] != 0) {
                    valuesList.add(values[i]);
                    colorList.add(colors[i]);
                }
            }

            double[] realValues = new double[valuesList.size()];
            for (int i = 0; i < valuesList.size(); i++) {
                realValues[i] = valuesList.get(i);
            }
            int[] realColors = new int[colorList.size()];
            for (int i = 0; i < valuesList.size(); i++) {
                realColors[i] = colorList.get(i);
            }

            // A single nonzero value gets no gap and fills the whole ring.
            if (realValues.length == 1) {
                this.values = new double[1];
                this.values[0] = realValues[0];

                this.colors = new int[1];
                this.colors[0] = realColors[0];
            } else if (realValues.length == 0) {
                this.values = new double[1];
                this.values[0] = -1;

                this.colors = new int[1];
                this.colors[0] = DEFAULT_COLOR;
            } else {
                // Interleaves a gap before each value. For example, {0, 2, 3} with colors {a, b,
                // c} becomes values {gap, 2, gap, 3} and colors {inner, b, inner, c}.
                this.values = new double[realValues.length * 2];
                for (int i = 0; i < this.values.length; i++) {
                    if (i % 2 == 0) {
                        this.values[i] = gapValue;
                    } else {
                        this.values[i] = realValues[i/2];
                    }
                }

                this.colors = new int[realColors.length * 2];
                for (int i = 0; i < this.colors.length; i++) {
                    if (i % 2 == 0) {
                        // Gap sectors take the inner circle color so they look like cuts in the
                        // ring.
                        this.colors[i] = innerCircleColor;
                    } else {
                        this.colors[i] = realColors[i/2];
                    }
                }
            }
        }
        this.startAngle = startAngle;

        Logger.verbose("TAG", "setData");
        invalidate();
    }

    /**
     * Holds largeRatio or smallRatio depending on the largest value in the last setData call.
     */
    private double gapValue = 0;

    /**
     * Starts from 0, so an array with no positive value returns 0.
     */
    private double findMax(double[] numbers) {
        double max = 0;
        for (int i = 0; i < numbers.length; i++) {
            if (max < numbers[i]) max = numbers[i];
        }
        return max;
    }

    private final double largeRatio = 10f / 18f;
    private final double smallRatio = 0.0001111f;

    /**
     * 计算角度
     *
     * @param i 一组数据中的第i个索引值
     */
    private float sweepAngle(int i) {

        this.total = 0.0;
        int gapCounts = 0;
        for (int j = 0; j < this.values.length; j++) {
            if (this.values[j] == this.gapValue) {
                gapCounts++;
                continue;
            }

            this.total += this.values[j];
        }

        double value = values[i];

        if (value == this.gapValue) {
            return 0.5f;
        }


        // Only the -1 placeholder makes total negative, and it is drawn as a full circle.
        if (total < 0) {
            return 360;
        } else {
            return (float) ((360 - 0.5 * gapCounts) * value / (this.total * 1));
        }
    }

}

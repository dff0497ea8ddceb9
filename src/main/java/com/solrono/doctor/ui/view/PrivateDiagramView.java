/*
 * Draws a line chart of health readings on a custom Android View. Each GraphData.CurveBean in the
 * list given to setScore becomes one point, with index 0 at the right edge of the content and each
 * later index showNumber pixels further left. Each value is read for the current type, scaled from
 * minValue..maxValue onto the height h, and drawn over a shaded normal-range band, with each point
 * colored by its health level. onDraw recomputes scale and spacing, draws band, lines and points,
 * and records a hit rectangle per point; drawSelected then uses these rectangles to show a
 * crosshair and info box for the point nearest the touch position passed in through handleTouch.
 * setDayType and setData both reset state and clear the list in place, so setScore must come after
 * them, and setDoubleLine after setData.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.healthreport.GraphData;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;
import unnamed.AppDeviceUtil;

/**
 * Horizontal sizes come from the screen width captured in w, not from the measured width; only the
 * height h comes from measuring.
 */
public class PrivateDiagramView extends View {
    // 画笔
    private Paint p, textPaint, unshadedPaint;
    // 控件高
    private int h = 0;
    // 控件宽
    private float w = AppDeviceUtil.screenWidth;
    // 两个相邻点之间的距离
    private float showNumber = 0;
    // 指标类型
    private String type = "";
    // 曲线数据
    private List<GraphData.CurveBean> scoreArray;
    // 一屏显示的点数
    private int timeType = 10;
    // 滑动的偏移量
    private float scrolling = 0;
    // 最大值
    private float maxValue = 0;
    // 纵向缩放比例
    private float mulriple = 1;
    // 页数
    private int page = 1;
    // 最小值
    private float minValue = 0;
    // 点半径及边距
    private float topH = 8;

    private static final int sumScale = 1;

    /**
     * Dash pattern for the crosshair lines: 10 px dashes and 10 px gaps, with the pattern started
     * 4 px in.
     */
    private PathEffect effects = new DashPathEffect(new float[]{10, 10, 10, 10}, 4);

    /**
     * Pattern passed to StringUtils.formatDate, both when measuring the info box's date row and
     * when drawing it.
     */
    private static final String defaultDateFormatString = "yyyy-MM-dd HH:mm";

    private Bitmap infoIcon;

    /**
     * All three constructors end in init, which must run before any draw because it creates the
     * paints and derives the dp-based sizes.
     */
    public PrivateDiagramView(Context context) {
        super(context);
        init();
    }

    public PrivateDiagramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PrivateDiagramView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Counts how many widths of w are needed to reach the point at 1-based index, by dividing its
     * span (margins included) by w and rounding up; the % 1 > 0 test detects a fractional part.
     * With w 930, showNumber about 101.56 and topH 8, index 12 gives (11 * 101.56 + 16) / 930 ≈
     * 1.22, so 2.
     */
    public int getXForIndex(int index) {
        boolean b = ((index - 1) * showNumber + topH * 2) / w % 1 > 0;
        int x = (int) (((index - 1) * showNumber + topH * 2) / w);
        return b ? x + 1 : x;
    }

    /**
     * Whether onDraw draws the crosshair and info box; set by handleTouch and setIsShowClickView,
     * cleared by setReset.
     */
    private boolean showClickNumber = false;

    /**
     * Keeps the caller's list itself, not a copy, and does not redraw. setData and setDayType
     * clear this same list through setReset, so call this after them.
     */
    public void setScore(List<GraphData.CurveBean> scoreArrays) {
        scoreArray = scoreArrays;
    }

    /**
     * Switches onDraw to the two-series mode and redraws. setReset clears the flag, so it must be
     * set after setData or setDayType.
     */
    public void setDoubleLine(boolean doubleLine) {
        bloodPressure = doubleLine;
        invalidate();
    }

    /**
     * Two-series mode: onDraw draws a "舒张压" series and a "收缩压" series, and drawInterval shades two
     * ranges instead of one.
     */
    private boolean bloodPressure = false;

    /**
     * Info box size. init sets the starting values, drawClickContent widens clickWidth when a
     * layout needs more room and replaces clickHeight for each layout.
     */
    private float clickWidth, clickHeight;

    /**
     * Converts the dp sizes with the application's display density. With density 2, topH is 8 px,
     * the box starts at 180 by 80 px, and a 1080 px screen leaves w = 1080 - 150 = 930 px for the
     * chart.
     */
    private void init() {
        topH = 4 * DoctorApplication.getDisplayMetrics().density;
        clickWidth = 90 * DoctorApplication.getDisplayMetrics().density;
        clickHeight = 40 * DoctorApplication.getDisplayMetrics().density;
        w = w - 75 * DoctorApplication.getDisplayMetrics().density;

        // p is shared by the circles, segments and crosshair, each of which sets the color,
        // stroke, style or path effect it needs, so a step that changes style or path effect must
        // restore them.
        p = new Paint();
        p.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        unshadedPaint = new Paint();
        unshadedPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(1);
        unshadedPaint.setStrokeWidth(1);
        // 颜色透明度
        unshadedPaint.setARGB(100, 153, 204, 51);
        // 信息图标
        infoIcon = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_edit_data)).getBitmap();
        invalidate();
    }

    /**
     * Returns selection, paging and the double-line flag to a fresh-chart state. maxValue, type,
     * timeType and the widened clickWidth stay as they are.
     */
    private void setReset() {
        // clear() empties the list object the caller handed to setScore, not just this view's
        // reference to it.
        if (scoreArray != null)
            scoreArray.clear();
        p.setAntiAlias(true);
        unshadedPaint.setAntiAlias(true);
        unshadedPaint.setStrokeWidth(1);
        unshadedPaint.setARGB(100, 153, 204, 51);
        page = 1;
        minValue = 0;
        scrolling = 0;
        showClickNumber = false;
        bloodPressure = false;
        clickNumber = -1;
        x = 0;
    }

    /**
     * 设置一屏显示的点数并重置状态
     *
     * @param timeType 一屏显示的点数
     */
    public void setDayType(int timeType) {
        // timeType must be at least 2, because the spacing divides by timeType - 1.
        this.timeType = timeType;
        // the new spacing is known now, so getNewWidth measures with it before the next draw
        showNumber = (w - topH * 2) / (timeType - 1);
        // setReset then empties the data list, so the points must be handed in again through
        // setScore.
        setReset();
        invalidate();
    }

    /**
     * page only matters when the points fit within one w: getNewWidth then returns w * page, and
     * the redraw uses that width for the point x positions and the bands.
     */
    public void setPageIndex(int page) {
        this.page = page;
        invalidate();
    }

    /**
     * Screens needed for count points at timeType points a screen, at least 1; e.g. 25 points at
     * 10 a screen give 3.
     */
    public int computePageIndex(int count) {
        return count <= timeType ? 1 : (count + timeType - 1) / timeType;
    }

    /**
     * 设置图形的值
     *
     * @param maxValue 后台给的最大值
     * @param minValue 后台给的最小值
     * @param type     获取的类型
     */
    public void setData(float maxValue, float minValue, String type) {
        // setReset runs first, so the bounds and type set below survive while the point list and
        // double-line flag are cleared.
        setReset();
        this.maxValue = maxValue;
        this.minValue = minValue;
        // No redraw is requested here; the next invalidate comes from a later setter such as
        // setDoubleLine or setPageIndex.
        this.type = type;
    }

    /**
     * 画点的方法
     *
     * @param canvas 画布
     * @param x      画的x周的位置
     * @param y      画的y轴的位置
     * @param r      点的半径
     */
    private void drawCircle(Canvas canvas, float x, float y, float r) {
        // Fills with whatever color p holds, so callers set it with setCircleColor first.
        canvas.drawCircle(x, y, r, p);
    }

    /**
     * 画直线
     *
     * @param canvas    画布
     * @param startx    开始X值
     * @param starty    开始Y值
     * @param stopx     结束X值
     * @param stopy     结束Y值
     * @param mXPaint2  画笔
     */
    private void drawLine(Canvas canvas, float startx, float starty, float stopx, float stopy, Paint mXPaint2) {
        canvas.drawLine(startx, starty, stopx, stopy, mXPaint2);
    }

    /**
     * Hit rectangles of the points drawn by drawLine in the current frame, one 30 by 30 px square
     * per point, in list index order; drawSelected and drawClickContent index them with
     * clickNumber.
     */
    private List<RectF> points = new ArrayList<RectF>();

    /**
     * 画线，并记录各点的点击区域
     *
     * @param canvas 画布
     * @param type   取值的类型
     */
    private void drawLine(Canvas canvas, String type) {
        // Draws the selectable series and rebuilds points. x positions are measured back from the
        // content width, so index 0 sits topH inside the right edge.
        if (scoreArray == null || scoreArray.size() == 0)
            return;
        int width = getNewWidth();
        p.setARGB(255, 242, 151, 44);
        p.setStrokeWidth(3);
        // points is rebuilt on every draw so its indexes match scoreArray; drawSelected reads it
        // later in the same onDraw.
        points.clear();
        int begin = 0;
        for (int i = 0; i < scoreArray.size(); i++) {
            // Nothing is drawn while i equals begin, which happens only at i = 0. Each later step
            // draws the segment from point begin to point i and then point begin's circle, so
            // every circle is painted after both of its segments and stays on top. A single-point
            // list draws no segment.
            if (i != begin) {
                p.setARGB(255, 78, 195, 0);
                // y is h minus the offset above minValue times the scale, with the offset capped
                // at maxValue - minValue. With the numbers above, a value of 140 lies at 500 - 100 * 3.125 =
                // 187.5.
                drawLine(canvas, width - begin * showNumber - topH, h - (getValue(begin, type) > maxValue ? maxValue - minValue : getValue(begin, type) - minValue) * mulriple, width - i * showNumber - topH,
                        h - (getValue(i, type) > maxValue ? maxValue - minValue : getValue(i, type) - minValue) * mulriple, p);

                // Both branches compute the same position: width - topH is the general x formula
                // with begin = 0.
                if (begin == 0) {
                    setCircleColor(getHealthLevel(begin, type));
                    drawCircle(canvas, width - topH, h - (getValue(begin, type) > maxValue ? maxValue - minValue : getValue(begin, type) - minValue) * mulriple,
                            topH);
                    // The hit square spans 15 px on each side of the circle's centre.
                    RectF f = new RectF();
                    f.set(width - 15 - topH, h - (getValue(begin, type) > maxValue ? maxValue - minValue : getValue(begin, type) - minValue) * mulriple - 15, width + 15 - topH, h - (getValue(begin, type) > maxValue ? maxValue - minValue : getValue(begin, type) - minValue) * mulriple + 15);
                    points.add(f);
                } else {
                    setCircleColor(getHealthLevel(begin, type));
                    drawCircle(canvas, width - begin * showNumber - topH, h - (getValue(begin, type) > maxValue ? maxValue - minValue : getValue(begin, type) - minValue) * mulriple,
                            topH);
                    RectF f = new RectF();
                    f.set(width - begin * showNumber - 15 - topH, h - (getValue(begin, type) > maxValue ? maxValue - minValue : getValue(begin, type) - minValue) * mulriple - 15, width - begin * showNumber + 15 - topH, h - (getValue(begin, type) > maxValue ? maxValue - minValue : getValue(begin, type) - minValue) * mulriple + 15);
                    points.add(f);
                }
                // The current point becomes the start of the next segment.
                begin = i;
            }
        }
        // The last or only point gets its circle and rectangle here. min(value, maxValue) -
        // minValue gives the same capped offset as the expression inside the loop.
        setCircleColor(getHealthLevel(begin, type));
        drawCircle(canvas, width - begin * showNumber - topH, h - ((getValue(begin, type) > maxValue ? maxValue : getValue(begin, type)) - minValue) * mulriple,
                topH);
        RectF f = new RectF();
        f.set(width - begin * showNumber - 15 - topH, h - ((getValue(begin, type) > maxValue ? maxValue : getValue(begin, type)) - minValue) * mulriple - 15, width - begin * showNumber + 15 - topH, h - ((getValue(begin, type) > maxValue ? maxValue : getValue(begin, type)) - minValue) * mulriple + 15);
        points.add(f);
    }

    // 取得服务器值
    private float getValue(int i, String type) {
        // Returns 0 for an empty list, an index outside it, or text that does not parse as a
        // float. An empty type and unrecognised types both read testValue; "收缩压" and "舒张压" take
        // the second and first comma-separated parts of bloodPressure. For example, "80,120" gives
        // 120 for "收缩压" and 80 for "舒张压".
        float value = 0;
        if (scoreArray == null || scoreArray.size() == 0 || i < 0 || i >= scoreArray.size()) {
            return value;
        }
        try {
            if (StringUtils.isEmpty(type)) {
                value = Float.valueOf(scoreArray.get(i).testValue);
            } else if (type.equals("收缩压")) {
                value = Float.valueOf(scoreArray.get(i).bloodPressure.split(",")[1]);
            } else if (type.equals("舒张压")) {
                value = Float.valueOf(scoreArray.get(i).bloodPressure.split(",")[0]);
            } else if (type.equals("心脉指数")) {
                value = Float.valueOf(scoreArray.get(i).score);
            } else if (type.equals("脉率")) {
                value = Float.valueOf(scoreArray.get(i).pulse);
            } else {
                value = Float.valueOf(scoreArray.get(i).testValue);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    // 取得服务器点值的对应等级
    private int getHealthLevel(int i, String type) {
        // Chooses fields the same way getValue does, but returns the level passed to
        // setCircleColor. An out-of-range index or unparsable level text gives 0, so that point
        // gets the level-0 color. bloodPressureHealthLevel is split on the comma like
        // bloodPressure, so "1,2" gives 2 for "收缩压" and 1 for "舒张压".
        int value = 0;
        if (scoreArray == null || scoreArray.size() == 0 || i < 0 || i >= scoreArray.size()) {
            return value;
        }
        try {

            if (StringUtils.isEmpty(type)) {
                value = scoreArray.get(i).healthLevel;
            } else if (type.equals("收缩压")) {
                value = Integer.valueOf(scoreArray.get(i).bloodPressureHealthLevel.split(",")[1]);
            } else if (type.equals("舒张压")) {
                value = Integer.valueOf(scoreArray.get(i).bloodPressureHealthLevel.split(",")[0]);
            } else if (type.equals("心脉指数")) {
                value = scoreArray.get(i).scoreHealthLevel;
            } else if (type.equals("脉率")) {
                value = scoreArray.get(i).pluseHealthLevel;
            } else {
                value = scoreArray.get(i).healthLevel;
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Draws the same segments and colored circles as drawLine but records no hit rectangles, so
     * its series cannot be selected. onDraw runs it before drawLine, so the selectable series is
     * painted on top.
     */
    private void drawLevelCircle(Canvas canvas, String type) {
        if (scoreArray == null || scoreArray.size() == 0)
            return;

        int width = getNewWidth();
        p.setARGB(255, 242, 151, 44);
        p.setStrokeWidth(3);
        int begin = 0;
        for (int i = 0; i < scoreArray.size(); i++) {
            if (i != begin) {
                p.setARGB(255, 78, 195, 0);
                drawLine(canvas, width - begin * showNumber - topH, h - (getValue(begin, type) > maxValue ? maxValue - minValue : getValue(begin, type) - minValue) * mulriple, width - i * showNumber - topH,
                        h - (getValue(i, type) > maxValue ? maxValue - minValue : getValue(i, type) - minValue) * mulriple, p);
                if (begin == 0) {
                    setCircleColor(getHealthLevel(begin, type));
                    drawCircle(canvas, width - topH, h - (getValue(begin, type) > maxValue ? maxValue - minValue : getValue(begin, type) - minValue) * mulriple,
                            topH);
                } else {
                    setCircleColor(getHealthLevel(begin, type));
                    drawCircle(canvas, width - begin * showNumber - topH, h - (getValue(begin, type) > maxValue ? maxValue - minValue : getValue(begin, type) - minValue) * mulriple,
                            topH);
                }
                begin = i;
            }
        }
        setCircleColor(getHealthLevel(begin, type));
        drawCircle(canvas, width - begin * showNumber - topH, h - ((getValue(begin, type) > maxValue ? maxValue : getValue(begin, type)) - minValue) * mulriple,
                topH);

    }

    /**
     * Maps a level to p's color: 0 gets one color, 1 and -1 share a second, and 2 and -2 share a
     * third. Any other level leaves p unchanged, which in drawLine is the line color set just
     * before.
     */
    private void setCircleColor(int value) {
        switch (value) {
            case 0:
                p.setARGB(255, 78, 195, 0);
                break;
            case 1:
                p.setARGB(255, 255, 204, 51);
                break;
            case -1:
                p.setARGB(255, 255, 204, 51);
                break;
            case 2:
                p.setARGB(255, 243, 89, 55);
                break;
            case -2:
                p.setARGB(255, 243, 89, 55);
                break;
            default:
                break;
        }
    }

    /**
     * Shades the range from getInterval across the full content width. Each range "s,b" becomes a
     * rectangle from the y of b down to the y of s, using the points' mapping without the maxValue
     * cap. With h 500, minValue 40 and mulriple 3.125, "60,100" fills y 312.5 to 437.5.
     */
    private void drawInterval(Canvas canvas) {
        // Double-line mode expects two ranges separated by '|', as getInterval returns for "血压".
        // The first range is shaded with the alpha onDraw set; the second is shaded after
        // switching to a lighter alpha.
        if (bloodPressure) {
            String propose = getInterval();
            String interval[] = propose.split("\\|");
            // 高压
            String high[] = interval[0].split(",");
            float s = 0;
            if (high.length == 2) {
                s = Float.valueOf(high[0]);
                float b = Float.valueOf(high[1]);
                canvas.drawRect(0, h - (b - minValue) * mulriple, getNewWidth(),
                        h - (s - minValue) * mulriple, unshadedPaint);
            }
            unshadedPaint.setARGB(51, 78, 195, 0);
            // 低压
            high = interval[1].split(",");
            if (high.length == 2) {
                s = Float.valueOf(high[0]);
                float b = Float.valueOf(high[1]);
                canvas.drawRect(0, h - (b - minValue) * mulriple, getNewWidth(),
                        h - (s - minValue) * mulriple, unshadedPaint);
            }
        } else {
            String propose = getInterval();
            // An unknown type gives an empty string, which splits into one element, so no band is
            // drawn.
            String interval[] = propose.split(",");
            if (interval.length == 2) {
                float s = Float.valueOf(interval[0]);
                float b = Float.valueOf(interval[1]);
                canvas.drawRect(0, h - (b - minValue) * mulriple, getNewWidth(),
                        h - (s - minValue) * mulriple, unshadedPaint);
            }
        }
    }

    // 画图的地方
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Pixels per value unit. With h 500, maxValue 200 and minValue 40, mulriple is 500 / 160 =
        // 3.125, putting minValue on the bottom edge and maxValue on the top.
        mulriple = (h) / (maxValue - minValue);

        // Recomputed every frame: w 930, topH 8 and timeType 10 give (930 - 16) / 9 ≈ 101.56 px
        // between neighbours, so ten points fill one w.
        showNumber = (w - topH * 2) / (timeType - 1);
        p.setColor(Color.GRAY);

        // drawClickContent leaves unshadedPaint opaque after drawing its border, so the band alpha
        // is restored before each frame.
        unshadedPaint.setARGB(102, 78, 195, 0);

        // The band comes first so the lines and points are painted over it.
        drawInterval(canvas);

        if (!bloodPressure) {
            drawLine(canvas, type);
        } else {
            // The "舒张压" series is drawn without hit rectangles, then the "收缩压" series through
            // drawLine, so points and the selection follow "收缩压".
            drawLevelCircle(canvas, "舒张压");
            drawLine(canvas, "收缩压");
        }
        // The overlay is drawn last, after drawLine has rebuilt points for this frame.
        if (showClickNumber) {
            drawSelected(canvas);
        }
    }

    /**
     * Index into points and scoreArray of the selected point, or -1 for none; drawSelected
     * recomputes it every frame.
     */
    private int clickNumber = -1;

    /**
     * Finds the touched point and draws the crosshair. A negative tempContentX, as set on release,
     * selects nothing.
     */
    private void drawSelected(Canvas canvas) {
        clickNumber = -1;
        if (tempContentX >= 0) {
            for (int i = 0; i < points.size(); i++) {
                RectF f = points.get(i);
                // A point matches when its centre lies within 15 px of the touch x. points is in
                // index order, so when two match the higher index wins.
                if (f.centerX() >= tempContentX - 15 && f.centerX() <= tempContentX + 15)
                    clickNumber = i;
            }
        }
        if (clickNumber >= 0) {
            // 虚线
            p.setARGB(255, 51, 153, 0);
            p.setStyle(Paint.Style.STROKE);
            p.setPathEffect(effects);
            Path path = new Path();
            // The vertical dashed line spans the full height at the touch x, whether or not a
            // point matched.
            path.moveTo(tempContentX, 0);
            // 当前图形的最后一个点作为起始点，按照给定的x,y坐标添加新的点，并且在起始点到新的点之间画线
            path.lineTo(tempContentX, h);
            canvas.drawPath(path, p);
            Path path1 = new Path();

            // top + 15 is the centre y of the 30 px hit square, so this line passes through the
            // selected point across the whole content width.
            path1.moveTo(0, points.get(clickNumber).top + 15);

            path1.lineTo(getNewWidth(), points.get(clickNumber).top + 15);
            canvas.drawPath(path1, p);
            // drawClickContent fills its box with unshadedPaint, so the translucent fill is set
            // right before the call.
            unshadedPaint.setARGB(102, 78, 195, 0);
            // Style and path effect are restored because p also paints the filled circles on the
            // next frame.
            p.setStyle(Paint.Style.FILL);
            p.setPathEffect(null);
            drawClickContent(canvas);
        } else {
            // 虚线
            p.setARGB(255, 51, 153, 0);
            p.setStyle(Paint.Style.STROKE);
            p.setPathEffect(effects);
            Path path = new Path();
            path.moveTo(tempContentX, 0);
            // 当前图形的最后一个点作为起始点，按照给定的x,y坐标添加新的点，并且在起始点到新的点之间画线
            path.lineTo(tempContentX, h);
            canvas.drawPath(path, p);
            p.setStyle(Paint.Style.FILL);
            p.setPathEffect(null);
        }
    }

    /**
     * Sizes the info box for the selected point from the date text and type label, places it
     * beside the point, then writes the date and values in a layout chosen by type. Nothing is
     * drawn without a valid selection or when the list has no entry at clickNumber.
     */
    private void drawClickContent(Canvas canvas) {
        if (points.size() > clickNumber) {
            float textSize = 0;
            if (clickNumber < 0 || points.size() <= 0 || scoreArray == null || scoreArray.size() <= clickNumber)
                return;
            float width = 0;
            float height = 0;
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(Color.BLACK);

            // 血压
            if (type.equals("血压")) {
                if (StringUtils.isNotEmpty(scoreArray.get(clickNumber).measureDate)) {
                    textPaint.setTextSize(16 * DoctorApplication.getDisplayMetrics().scaledDensity);
                    textSize = textPaint.measureText(StringUtils.formatDate(scoreArray.get(clickNumber).measureDate, defaultDateFormatString));
                    textPaint.setTextSize(14 * DoctorApplication.getDisplayMetrics().scaledDensity);
                    // Width covers the date row, or half the date plus the label when half the
                    // date is narrower than the label, matching where the label is drawn later.
                    // With a date 300 px wide and a 60 px label, 150 < 60 fails, so width is 300.
                    if (textSize / 2 < textPaint.measureText(type)) {
                        width = textSize / 2 + textPaint.measureText(type);
                    } else {
                        width = textSize;
                    }
                }
                // Each row below the date adds 25sp: the two-row layouts use 56sp, this three-row
                // one 81sp, and the five-row "心脉指数" one 131sp.
                height = 81 * DoctorApplication.getDisplayMetrics().scaledDensity;
            } else if (StringUtils.isNotEmpty(scoreArray.get(0).testValue)) {

                if (StringUtils.isNotEmpty(scoreArray.get(clickNumber).measureDate)) {
                    textPaint.setTextSize(16 * DoctorApplication.getDisplayMetrics().scaledDensity);
                    textSize = textPaint.measureText(StringUtils.formatDate(scoreArray.get(clickNumber).measureDate, defaultDateFormatString));
                    textPaint.setTextSize(14 * DoctorApplication.getDisplayMetrics().scaledDensity);
                    if (textSize / 2 < textPaint.measureText(type)) {
                        width = textSize / 2 + textPaint.measureText(type);
                    } else {
                        width = textSize;
                    }
                }
                height = 56 * DoctorApplication.getDisplayMetrics().scaledDensity;
            } else if (type.equals("脉率")) {
                // 脉率
                if (StringUtils.isNotEmpty(scoreArray.get(clickNumber).measureDate)) {
                    textPaint.setTextSize(16 * DoctorApplication.getDisplayMetrics().scaledDensity);
                    textSize = textPaint.measureText(StringUtils.formatDate(scoreArray.get(clickNumber).measureDate, defaultDateFormatString));
                    textPaint.setTextSize(14 * DoctorApplication.getDisplayMetrics().scaledDensity);
                    if (textSize / 2 < textPaint.measureText(type)) {
                        width = textSize / 2 + textPaint.measureText(type);
                    } else {
                        width = textSize;
                    }
                }
                height = 56 * DoctorApplication.getDisplayMetrics().scaledDensity;
            } else if (type.equals("心脉指数")) {
                // 心脉指数
                if (StringUtils.isNotEmpty(scoreArray.get(clickNumber).measureDate)) {
                    textPaint.setTextSize(16 * DoctorApplication.getDisplayMetrics().scaledDensity);
                    textSize = textPaint.measureText(StringUtils.formatDate(scoreArray.get(clickNumber).measureDate, defaultDateFormatString));
                    width = textSize;
                }
                height = 131 * DoctorApplication.getDisplayMetrics().scaledDensity;
            }
            // 8sp of padding is added on each side. clickWidth only grows, so the box keeps the
            // widest size reached so far, while clickHeight always follows the current layout. At
            // scaledDensity 2, 300 + 32 = 332 replaces a starting clickWidth of 180.
            width = width + 16 * DoctorApplication.getDisplayMetrics().scaledDensity;
            if (width > clickWidth) {
                clickWidth = width;
                clickHeight = height;
            } else {
                clickHeight = height;
            }
            RectF rectF = new RectF();
            // 窗口上边界判定
            if (points.get(clickNumber).top + 15 - clickHeight > 0) {
                // The side is chosen from the point's centre x plus scrolling, compared with half
                // of w: past the middle the box extends left of the point, otherwise right.
                if (points.get(clickNumber).left + 15 + scrolling > w / 2) {
                    rectF.set(points.get(clickNumber).left + 15 - clickWidth, points.get(clickNumber).top + 15 - clickHeight, 15
                            + points.get(clickNumber).left, points.get(clickNumber).top + 15);
                    // The box is filled with the translucent paint first, then outlined, with a
                    // divider 26sp below the top under the date row.
                    canvas.drawRect(rectF, unshadedPaint);
                    // This leaves unshadedPaint opaque until onDraw resets its alpha.
                    unshadedPaint.setARGB(255, 51, 153, 0);
                    canvas.drawLine(rectF.left, rectF.top, rectF.left, rectF.bottom, unshadedPaint);
                    canvas.drawLine(rectF.right, rectF.top, rectF.right, rectF.bottom, unshadedPaint);
                    canvas.drawLine(rectF.left, rectF.top, rectF.right, rectF.top, unshadedPaint);
                    canvas.drawLine(rectF.left, rectF.bottom, rectF.right, rectF.bottom, unshadedPaint);
                    canvas.drawLine(rectF.left, rectF.top + 26 * DoctorApplication.getDisplayMetrics().scaledDensity, rectF.right, rectF.top + 26 * DoctorApplication.getDisplayMetrics().scaledDensity, unshadedPaint);
                } else {
                    rectF.set(points.get(clickNumber).left + 15
                            , points.get(clickNumber).top + 15 - clickHeight
                            , points.get(clickNumber).left + 15 + clickWidth,
                            points.get(clickNumber).top + 15);
                    canvas.drawRect(rectF, unshadedPaint);
                    unshadedPaint.setARGB(255, 51, 153, 0);
                    canvas.drawLine(rectF.left, rectF.top, rectF.left, rectF.bottom, unshadedPaint);
                    canvas.drawLine(rectF.right, rectF.top, rectF.right, rectF.bottom, unshadedPaint);
                    canvas.drawLine(rectF.left, rectF.top, rectF.right, rectF.top, unshadedPaint);
                    canvas.drawLine(rectF.left, rectF.bottom, rectF.right, rectF.bottom, unshadedPaint);
                    canvas.drawLine(rectF.left, rectF.top + 26 * DoctorApplication.getDisplayMetrics().scaledDensity, rectF.right, rectF.top + 26 * DoctorApplication.getDisplayMetrics().scaledDensity, unshadedPaint);
                }
            } else {
                // 上方空间不足时显示在点的下方
                if (points.get(clickNumber).left + 15 + scrolling > w / 2) {
                    rectF.set(points.get(clickNumber).left + 15 - clickWidth, points.get(clickNumber).top + 15, 15
                            + points.get(clickNumber).left, points.get(clickNumber).top + 15 + clickHeight);
                    canvas.drawRect(rectF, unshadedPaint);
                    unshadedPaint.setARGB(255, 51, 153, 0);
                    canvas.drawLine(rectF.left, rectF.top, rectF.left, rectF.bottom, unshadedPaint);
                    canvas.drawLine(rectF.right, rectF.top, rectF.right, rectF.bottom, unshadedPaint);
                    canvas.drawLine(rectF.left, rectF.top, rectF.right, rectF.top, unshadedPaint);
                    canvas.drawLine(rectF.left, rectF.bottom, rectF.right, rectF.bottom, unshadedPaint);
                    canvas.drawLine(rectF.left, rectF.top + 26 * DoctorApplication.getDisplayMetrics().scaledDensity, rectF.right, rectF.top + 26 * DoctorApplication.getDisplayMetrics().scaledDensity, unshadedPaint);
                } else {
                    rectF.set(points.get(clickNumber).left + 15
                            , points.get(clickNumber).top + 15
                            , points.get(clickNumber).left + 15 + clickWidth,
                            points.get(clickNumber).top + 15 + clickHeight);
                    canvas.drawRect(rectF, unshadedPaint);
                    unshadedPaint.setARGB(255, 51, 153, 0);
                    canvas.drawLine(rectF.left, rectF.top, rectF.left, rectF.bottom, unshadedPaint);
                    canvas.drawLine(rectF.right, rectF.top, rectF.right, rectF.bottom, unshadedPaint);
                    canvas.drawLine(rectF.left, rectF.top, rectF.right, rectF.top, unshadedPaint);
                    canvas.drawLine(rectF.left, rectF.bottom, rectF.right, rectF.bottom, unshadedPaint);
                    canvas.drawLine(rectF.left, rectF.top + 26 * DoctorApplication.getDisplayMetrics().scaledDensity, rectF.right, rectF.top + 26 * DoctorApplication.getDisplayMetrics().scaledDensity, unshadedPaint);
                }
            }
            // Text layout uses a different order from sizing: a non-empty testValue on the first
            // point selects this generic layout before type is compared.
            if (StringUtils.isNotEmpty(scoreArray.get(0).testValue)) {
                float textY = 0;
                float textX = 0;
                if (scoreArray.size() > clickNumber) {
                    textPaint.setTextSize(20 * DoctorApplication.getDisplayMetrics().scaledDensity);
                    textY = rectF.top + 46 * DoctorApplication.getDisplayMetrics().scaledDensity;
                    textX = rectF.left + 8 * DoctorApplication.getDisplayMetrics().scaledDensity;
                    // The value goes on the row 46sp below the box top at 20sp, with the type
                    // label at 14sp on the same baseline.
                    canvas.drawText("" + scoreArray.get(clickNumber).testValue, textX, textY, textPaint);
                    textPaint.setTextSize(14 * DoctorApplication.getDisplayMetrics().scaledDensity);
                    // The label starts half the measured date width to the right, the same offset
                    // that sizing allowed for.
                    canvas.drawText(type, textX + textSize / 2, textY, textPaint);
                }
                // The date row's baseline is 21sp below the box top, just above the divider at
                // 26sp.
                if (StringUtils.isNotEmpty(scoreArray.get(clickNumber).measureDate)) {
                    textPaint.setTextSize(16 * DoctorApplication.getDisplayMetrics().scaledDensity);
                    textY = rectF.top + 21 * DoctorApplication.getDisplayMetrics().scaledDensity;
                    textX = rectF.left + 8 * DoctorApplication.getDisplayMetrics().scaledDensity;
                    canvas.drawText(""
                                    + StringUtils.formatDate(scoreArray.get(clickNumber).measureDate,
                                    defaultDateFormatString),
                            textX,
                            textY, textPaint);
                }

            } else if (type.equals("脉率")) {
                float textY = 0;
                float textX = 0;

                if (StringUtils.isNotEmpty(scoreArray.get(clickNumber).measureDate)) {
                    textPaint.setTextSize(16 * DoctorApplication.getDisplayMetrics().scaledDensity);
                    textY = rectF.top + 21 * DoctorApplication.getDisplayMetrics().scaledDensity;
                    textX = rectF.left + 8 * DoctorApplication.getDisplayMetrics().scaledDensity;
                    canvas.drawText(""
                                    + StringUtils.formatDate(scoreArray.get(clickNumber).measureDate,
                                    defaultDateFormatString),
                            textX,
                            textY, textPaint);
                }

                textPaint.setTextSize(20 * DoctorApplication.getDisplayMetrics().scaledDensity);
                // The pulse row sits 25sp below the date baseline.
                textY += 25 * DoctorApplication.getDisplayMetrics().scaledDensity;
                if (StringUtils.isNotEmpty(scoreArray.get(clickNumber).pulse)) {
                    canvas.drawText("" + scoreArray.get(clickNumber).pulse, textX, textY,
                            textPaint);
                }
                textPaint.setTextSize(14 * DoctorApplication.getDisplayMetrics().scaledDensity);
                // Labels in this and the later layouts start at the box's horizontal middle.
                canvas.drawText("脉率", (rectF.left + rectF.right) / 2, textY, textPaint);

            } else if (type.equals("血压")) {
                float textY = 0;
                float textX = 0;
                if (StringUtils.isNotEmpty(scoreArray.get(clickNumber).measureDate)) {
                    textPaint.setTextSize(16 * DoctorApplication.getDisplayMetrics().scaledDensity);
                    textY = rectF.top + 21 * DoctorApplication.getDisplayMetrics().scaledDensity;
                    textX = rectF.left + 8 * DoctorApplication.getDisplayMetrics().scaledDensity;
                    canvas.drawText(""
                                    + StringUtils.formatDate(scoreArray.get(clickNumber).measureDate,
                                    defaultDateFormatString),
                            textX,
                            textY, textPaint);
                }
                textPaint.setTextSize(20 * DoctorApplication.getDisplayMetrics().scaledDensity);

                // The second comma-separated part is written first, on the "收缩压" row, and the
                // first part below it, matching how getValue splits the same field.
                if (StringUtils.isNotEmpty(scoreArray.get(clickNumber).bloodPressure)) {
                    textY += 25 * DoctorApplication.getDisplayMetrics().scaledDensity;
                    canvas.drawText(""
                                    + scoreArray.get(clickNumber).bloodPressure.split(",")[1], textX,
                            textY, textPaint);
                    textY += 25 * DoctorApplication.getDisplayMetrics().scaledDensity;
                    canvas.drawText(""
                                    + scoreArray.get(clickNumber).bloodPressure.split(",")[0], textX,
                            textY, textPaint);
                }
                textPaint.setTextSize(14 * DoctorApplication.getDisplayMetrics().scaledDensity);
                // Labels restart at the 46sp row so they line up with the values drawn above.
                textY = rectF.top + 46 * DoctorApplication.getDisplayMetrics().scaledDensity;
                textX = (rectF.left + rectF.right) / 2;
                canvas.drawText("收缩压", textX, textY, textPaint);
                textY += 25 * DoctorApplication.getDisplayMetrics().scaledDensity;
                canvas.drawText("舒张压", textX, textY, textPaint);

            } else if (type.equals("心脉指数")) {
                float textY = 0;
                float textX = 0;

                if (StringUtils.isNotEmpty(scoreArray.get(clickNumber).measureDate)) {
                    textPaint.setTextSize(16 * DoctorApplication.getDisplayMetrics().scaledDensity);
                    textY = rectF.top + 21 * DoctorApplication.getDisplayMetrics().scaledDensity;
                    textX = rectF.left + 8 * DoctorApplication.getDisplayMetrics().scaledDensity;
                    canvas.drawText(""
                                    + StringUtils.formatDate(scoreArray.get(clickNumber).measureDate,
                                    defaultDateFormatString),
                            textX,
                            textY, textPaint);
                }

                textPaint.setTextSize(20 * DoctorApplication.getDisplayMetrics().scaledDensity);
                // Rows run score, the two blood pressure parts and pulse, 25sp apart. For each
                // row, textPaint takes the highlight color when type equals that row's label and
                // black otherwise, and the labels below follow the same rule.
                if (type.equals("心脉指数")) {
                    textPaint.setARGB(0xff, 0xcc, 0x00, 0x00);
                } else {
                    textPaint.setColor(Color.BLACK);

                }
                textY += 25 * DoctorApplication.getDisplayMetrics().scaledDensity;
                if (StringUtils.isNotEmpty(scoreArray.get(clickNumber).score)) {
                    canvas.drawText("" + scoreArray.get(clickNumber).score, textX, textY,
                            textPaint);
                } else {
                    // A missing score still takes its row, shown as "- -", so the rows below keep
                    // their places.
                    canvas.drawText("- -"  , textX, textY,
                            textPaint);
                }
                if (StringUtils.isNotEmpty(scoreArray.get(clickNumber).bloodPressure)) {
                    if (type.equals("血压")) {
                        textPaint.setARGB(0xff, 0xcc, 0x00, 0x00);
                    } else {
                        textPaint.setColor(Color.BLACK);
                    }
                    textY += 25 * DoctorApplication.getDisplayMetrics().scaledDensity;
                    canvas.drawText(""
                                    + scoreArray.get(clickNumber).bloodPressure.split(",")[1], textX,
                            textY, textPaint);
                    if (type.equals("舒张压")) {
                        textPaint.setARGB(0xff, 0xcc, 0x00, 0x00);
                    } else {
                        textPaint.setColor(Color.BLACK);
                    }
                    textY += 25 * DoctorApplication.getDisplayMetrics().scaledDensity;
                    canvas.drawText(""
                                    + scoreArray.get(clickNumber).bloodPressure.split(",")[0], textX,
                            textY, textPaint);
                }
                if (type.equals("脉率")) {
                    textPaint.setARGB(0xff, 0xcc, 0x00, 0x00);
                } else {
                    textPaint.setColor(Color.BLACK);

                }
                textY += 25 * DoctorApplication.getDisplayMetrics().scaledDensity;
                if (StringUtils.isNotEmpty(scoreArray.get(clickNumber).pulse)) {
                    canvas.drawText("" + scoreArray.get(clickNumber).pulse, textX, textY,
                            textPaint);
                }

                if (type.equals("心脉指数")) {
                    textPaint.setARGB(0xff, 0xcc, 0x00, 0x00);
                } else {
                    textPaint.setColor(Color.BLACK);

                }
                textPaint.setTextSize(14 * DoctorApplication.getDisplayMetrics().scaledDensity);
                // Labels restart at 46sp beside the first value row and step down 25sp, like the
                // values.
                textY = rectF.top + 46 * DoctorApplication.getDisplayMetrics().scaledDensity;
                textX = (rectF.left + rectF.right) / 2;
                canvas.drawText("心脉指数", textX, textY, textPaint);
                if (type.equals("血压")) {
                    textPaint.setARGB(0xff, 0xcc, 0x00, 0x00);
                } else {
                    textPaint.setColor(Color.BLACK);

                }
                textY += 25 * DoctorApplication.getDisplayMetrics().scaledDensity;
                canvas.drawText("收缩压", textX, textY, textPaint);
                if (type.equals("舒张压")) {
                    textPaint.setARGB(0xff, 0xcc, 0x00, 0x00);
                } else {
                    textPaint.setColor(Color.BLACK);

                }
                textY += 25 * DoctorApplication.getDisplayMetrics().scaledDensity;
                canvas.drawText("舒张压", textX, textY, textPaint);
                if (type.equals("脉率")) {
                    textPaint.setARGB(0xff, 0xcc, 0x00, 0x00);
                } else {
                    textPaint.setColor(Color.BLACK);

                }
                textY += 25 * DoctorApplication.getDisplayMetrics().scaledDensity;
                canvas.drawText("脉率", textX, textY, textPaint);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // h is the pixel height that minValue..maxValue are mapped onto. getDefaultSize takes it
        // from the height spec, or uses the suggested minimum height when the spec is UNSPECIFIED.
        h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * Content width. When all points at showNumber spacing plus margins exceed w, it is their full
     * span; for example, 25 points give 24 * 98.2 + 16, about 2372 px. Otherwise it is w times
     * page, also before any points are set.
     */
    public int getNewWidth() {
        if (scoreArray != null && (scoreArray.size() - 1) * showNumber + topH * 2 > w) {
            return (int) ((scoreArray.size() - 1) * showNumber + topH * 2);
        } else {
            return (int) (w * page);
        }
    }

    private float x = 0;

    /**
     * Not an override, so the host must forward touch events here. Down and move put the crosshair
     * at the touch position and redraw; up and cancel hide it. Move returns true at once, while
     * the other actions return what View.onTouchEvent gives.
     */
    public boolean handleTouch(MotionEvent event) {

        boolean b = true;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Removes a 55dp offset and the scrolling offset from the view x so that it can be
                // compared with the centres of the rectangles in points.
                tempContentX = event.getX() - 55 * DoctorApplication.getDisplayMetrics().density - scrolling;
                clickNumber = -1;
                showClickNumber = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // -1 marks no touch, so drawSelected matches no point.
                tempContentX = -1;
                clickNumber = -1;
                showClickNumber = false;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                tempContentX = event.getX() - 55 * DoctorApplication.getDisplayMetrics().density - scrolling;
                clickNumber = -1;
                showClickNumber = true;
                invalidate();
                return b;
            default:
                break;
        }
        b = super.onTouchEvent(event);
        return b;
    }

    /**
     * Shows or hides the overlay without changing tempContentX, so showing it reuses the last
     * touch position.
     */
    public void setIsShowClickView(boolean b) {
        showClickNumber = b;
        invalidate();
    }

    /**
     * Stores the offset without redrawing. It is read when touch positions are converted and when
     * drawClickContent picks the box side.
     */
    public void setScrollingOffset(float scrolling) {
        this.scrolling = scrolling;
    }

    private float tempContentX, tempContentY;

    /**
     * 身体指标的正常值区间
     */
    private String getInterval() {
        // Returns the range to shade for type as "low,high". "血压" returns two such ranges joined
        // by '|', which drawInterval shades in turn, and any other type returns an empty string,
        // which shades nothing.
        String interval = "";
        if (type.equals("心脉指数")) {
            interval = "60,100";
        } else if (type.equals("收缩压")) {
            interval = "90,140";
        } else if (type.equals("舒张压")) {
            interval = "60,90";
        } else if (type.equals("脉率")) {
            interval = "60,100";
        } else if (type.equals("平均动脉压")) {
            interval = "9.34,14";
        } else if (type.equals("脉律指数")) {
            interval = "0,0.1";
        } else if (type.equals("心肌耗氧量")) {
			interval = "6.77,16.71";
        } else if (type.equals("心内膜供血率")) {
			interval = "74.03,281.95";
        } else if (type.equals("外周动脉顺应性")) {
			interval = "1.1,4.0";
        } else if (type.equals("总外周阻力")) {
			interval = "0,164.8";
        } else if (type.equals("左室顺应性")) {
			interval = "0.481,0.825";
        } else if (type.equals("心肌收缩力")) {
			interval = "0.98,1.3";
        } else if (type.equals("左室射血压")) {
			interval = "6.33,24.12";
        } else if (type.equals("血压")) {
            interval = "90,140|60,90";
        }
        return interval;
    }
}

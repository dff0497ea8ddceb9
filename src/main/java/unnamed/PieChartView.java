/*
 * Draws a ring chart in which each value gets a clockwise wedge, starting at the top, sized by its
 * share of the sum of all values. A white circle then cuts out the hole, and a fixed caption plus
 * the settable text are centred in it. Data comes from setData or the defaults, which interleave
 * thin white separator slices with data slices, so values and colors are parallel arrays read by
 * the same index. The constructor fixes radius, hole and center from the screen height, the
 * margin, center and radius setters move them, and onMeasure derives the default size from that
 * geometry.
 */
package unnamed;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring-style pie chart representation.
 * <p/>
 * <p/>
 * <p>You can use this view to draw the values you want in the chart and the full-width
 * value is sum of each values. Each color point to one piece of pie. The chart show percentage
 * on the top of piece of pie</p>
 *
 */
public class PieChartView extends View {

    // white separator color
    private static final int NO_VALUE = -1;
    /**
     * Size of each separator slice in the default data; percentOf also adds this amount to every
     * value before dividing.
     */
    private static final float MIN_SLICE = 0.1f;
    private static final float DEFAULT_SIZE = 10.0f;
	/**
	 * Packed opaque gray for the single placeholder slice that setData uses when no value is
	 * positive.
	 */
	private static final int GRAY_COLOR = Color.rgb(0xCC, 0xCC, 0xCC);
    private static float ringWidth = 0.0f;
    // inner hole's radius
    private float holeRadius = 0.0f;
    /**
     * Outer radius for every slice but the last while highlighted; it is smaller than radius, so
     * the last slice stands out.
     */
    private float arcRadius = 0.0f;
    // outside circle's radius
    private float radius = 0.0f;
    /**
     * Inner edge of the white wedge drawn over every slice but the last while highlighted; it is
     * larger than holeRadius, so those slices look thinner.
     */
    private float highlightRadius = 0.0f;
    private float centerX = 0.0f;
    private float centerY = 0.0f;
    /**
     * Running angle during onDraw, which resets it to 270 at the start of each pass and advances
     * it by each wedge's sweep.
     */
    private float startAngle = 0.0f;
    // the default top margin is 50
    private float marginTop = 50.0f;
    private float marginBottom = 10.0f;
    private float marginLeft = 10.0f;
    private float marginRight = 10.0f;
    /**
     * Size of the centre caption in dip; 0x12 is 18.
     */
    private int fontSize = 0x12;

    /**
     * Odd indexes hold data (summing to 100) and even indexes hold separators, so the whole sum is
     * 100.4.
     */
    private float[] values = new float[]{MIN_SLICE, 15, MIN_SLICE, 10, MIN_SLICE, 10, MIN_SLICE, 65};
    /**
     * Value at the last index, captured during onDraw and used after the loop to place the
     * highlight wedge.
     */
    private float lastValue = 0.0f;
    private boolean showPercentage = false;
    /**
     * The margins already folded into centerX and centerY, so each margin setter can shift the
     * center by the difference alone.
     */
    private float prevMarginLeft = 0;
    private float prevMarginTop = 0;
    /**
     * Parallel to values: a one-element entry is a packed ARGB int (NO_VALUE, -1, is opaque
     * white), and a three-element entry is an RGB triple drawn fully opaque.
     */
    private int[][] colors = new int[][]{{NO_VALUE}, {0xCC, 0, 0}, {NO_VALUE}, {0xF3, 0x99, 0}, {NO_VALUE}, {0xEF, 0xD2, 0}, {NO_VALUE}, {0x5E, 0xB5, 0x30}};

    /**
     * RGB triples chosen by each input value's original index in setData, so a positive value at
     * index 5 or higher makes PALETTE.get throw.
     */
    private static List<int[]> PALETTE = new ArrayList<int[]>();
    private ValueAnimator animator;
    private PropertyValuesHolder valuesHolder;
    private String text = "";

    static {
        PALETTE.add(new int[]{243, 89, 55});
        PALETTE.add(new int[]{255, 153, 51});
        PALETTE.add(new int[]{255, 204, 51});
        PALETTE.add(new int[]{78, 195, 0});
        PALETTE.add(new int[]{07, 190, 217});
    }

    private boolean highlighted = false;

    private DisplayMetrics metrics = null;

    private float screenHeight = 0.0f;
    private float screenWidth = 0.0f;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        metrics = this.getResources().getDisplayMetrics();
        screenHeight = (float) metrics.heightPixels;
        screenWidth = (float) metrics.widthPixels;
        if (radius == 0.0f) {
            // radius is derived from the screen height
            radius = screenHeight / 5 - dipToPx(10);
            ringWidth = screenHeight / 6;
        }
        centerX = radius + marginLeft;
        centerY = radius + marginTop;
        prevMarginLeft = marginLeft;
        prevMarginTop = marginTop;
        // Example at screen height 1920 and density 3: radius 384-30=354, hole 236+15=251, arc
        // 354-6=348, highlight 251+6=257, center (364, 404).
        holeRadius = radius * 2 / 3 + dipToPx(5);
        arcRadius = radius - dipToPx(2);
        highlightRadius = holeRadius + dipToPx(2);
        // Clears the will-not-draw flag so onDraw is called.
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = measureSize(widthMeasureSpec, true);
        int measuredHeight = measureSize(heightMeasureSpec, false);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    private int measureSize(int widthMeasureSpec, boolean isWidth) {
        int result = 0;
        // 获得测量模式和尺寸
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        result = specSize;

        int padding = (isWidth) ? getPaddingLeft() + getPaddingRight() : getPaddingTop()
                + getPaddingBottom();
        // Under EXACTLY the spec size is used as is. Otherwise the default is padding plus the
        // chart's extent: centerX+radius+marginRight for width and centerY+radius+marginBottom for
        // height. AT_MOST caps it at the spec size. With the constructor example and no padding,
        // the width is 364+354+10=728, so AT_MOST 700 gives 700.
        if (specMode != MeasureSpec.EXACTLY) {
            // 使用默认尺寸
            int defaultSize = (int) (isWidth ? padding + centerX + marginRight + radius
                    : padding + (centerY + radius) + marginBottom);
            if (specMode == MeasureSpec.AT_MOST) {
                // 使用specSize和我们的大小计算中较小的一个
                result = Math.min(defaultSize, specSize);
            } else {
                result = defaultSize;
            }
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 设置canvas背景
        canvas.drawColor(Color.WHITE);
        Paint textPaint = new Paint();
        textPaint.setTextSize(20.0f);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);

        float ovalLeft = centerX - radius;
        float ovalTop = centerY - radius;
        float ovalRight = centerX + radius;
        float ovalBottom = centerY + radius;
        // outside circle's bounds
        RectF outRect = new RectF(ovalLeft, ovalTop, ovalRight, ovalBottom);

        ovalLeft = centerX - arcRadius;
        ovalTop = centerY - arcRadius;
        ovalRight = centerX + arcRadius;
        ovalBottom = centerY + arcRadius;
        RectF arcRect = new RectF(ovalLeft, ovalTop, ovalRight, ovalBottom);
        Paint piePaint = new Paint();
        piePaint.setAntiAlias(true);
        // Twelve o'clock in Canvas degrees, which run clockwise from three o'clock.
        startAngle = 270.0f;
        float leftX = 0;
        // Walks from the last value to the first, and each wedge starts where the previous one
        // ended; the angles sum to 360, so startAngle ends the loop at 630.
        for (int i = values.length - 1; i >= 0; i--) {
            float angle = angleOf(values[i]);
            // A three-element entry is an RGB triple; a one-element entry is a packed color, e.g.
            // white for separators.
            if (colors[i].length > 1) {
                piePaint.setARGB(255, colors[i][0], colors[i][1], colors[i][2]);
            } else {
                piePaint.setColor(colors[i][0]);
            }
            // The last slice always uses the full radius; the others shrink to arcRadius only
            // while highlighted.
            if (i == values.length - 1) {
                // the last piece of pie
                canvas.drawArc(outRect, startAngle, angle, true, piePaint);
                leftX = arcRadius;
                lastValue = values[i];
            } else {
                canvas.drawArc(highlighted ? arcRect : outRect, startAngle, angle, true, piePaint);
                leftX = arcRadius;
            }
            // With more than one value, even indexes (separators) advance the angle without a label.
            if (values.length > 1 && i % 2 == 0) {
                startAngle += angle;
                continue;
            }
            // Label anchor: the arc's midpoint at arcRadius, then shifted by
            // sqrt(|y-holeRadius|/2) and by the text height or width, with each direction chosen
            // by comparing the coordinate with arcRadius. measureTextHeight also sets piePaint's
            // text size to 20.
            float[] pts = pointOnCircle(startAngle, angle, centerX, centerY, leftX);
            String percentage = Float.toString(percentOf(values[i])) + "%";
            float item = (float) Math.sqrt(Math.abs(pts[1] - holeRadius) / 2);
            pts[1] = pts[1] > leftX ? Math.abs(pts[1] - item) - measureTextHeight(20, piePaint) : Math
                    .abs(pts[1] + item) + measureTextHeight(20, piePaint);
            pts[0] = pts[0] > leftX ? Math.abs(pts[0] - item) - textPaint.measureText(percentage) : Math
                    .abs(pts[0] + item) + textPaint.measureText(percentage);
            // draw text
            if (showPercentage) {
                canvas.drawText(percentage, pts[0], pts[1], textPaint);
            }

            startAngle += angle;
        }

        // startAngle is now 270+360, so startAngle+angle is where the last slice ended; the white
        // wedge of highlightRadius then covers the inner band of every other slice.
        float angle = angleOf(lastValue);

        piePaint.setColor(Color.WHITE);
        RectF highlightRect = new RectF(centerX - this.highlightRadius, centerY - this.highlightRadius, centerX
                + this.highlightRadius, centerY + this.highlightRadius);
        if (highlighted) {
            canvas.drawArc(highlightRect, startAngle + angle, 360 - angle, true, piePaint);
        }
        // draw hole
        canvas.drawCircle(centerX, centerY, holeRadius, piePaint);

        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(scaleDip(fontSize));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The fixed caption sits 3 dip below center; this.text is drawn 20 dip below center.
        canvas.drawText("好评度", centerX, centerY + dipToPx(3), textPaint);
        textPaint.setTextSize(scaleDip(15));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT);
        canvas.drawText(this.text, centerX, centerY + dipToPx(10) * 2, textPaint);
        // Schedules another draw at once, so onDraw keeps running while the view is shown.
        this.invalidate();
    }

    private void applyColors(Canvas canvas) {
        float left = marginTop / 2;
        Paint piePaint = new Paint();
        for (int i = 0; i < values.length; i++) {
            if (values[i] == MIN_SLICE) {
                continue;
            }
            float percent = percentOf(values[i]);
            if (colors[i].length > 1) {
                piePaint.setARGB(255, colors[i][0], colors[i][1], colors[i][2]);
            }
        }
    }

    private float[] pointOnCircle(float startAngle, float sweepAngle, float x, float y, float radius) {
        float px;
        float py;
        //计算弧中点的坐标  
        px = (float) (Math.sin(Math.toRadians(90 - (sweepAngle / 2 + startAngle))) * radius);
        py = (float) (Math.cos(Math.toRadians(90 - (sweepAngle / 2 + startAngle))) * radius);

        double item1 = radius * radius * 2;
        double item2 = 2 * radius * radius * Math.cos(sweepAngle);

        float c = (float) Math.sqrt(item1 - item2);
        return new float[]{px + x, py + y};
    }

    /**
     * Angle in degrees of the given value's share of the sum of all values.
     */
    private float angleOf(float value) {
        float count = 0.0f;
        for (int i = 0; i < values.length; i++) {
            count += values[i];
        }
        // The sum is recomputed on each call; with the default sum of 100.4, a value of 65 gives
        // 360*65/100.4, about 233.1 degrees.
        return (360 * value) / count;
    }

    private float percentOf(float value) {
        float count = 0.0f;
        for (int i = 0; i < values.length; i++) {
            count += values[i];
        }
        // Rounds to two decimals via x100, round, /100; with the default data, (65+0.1)/100.4*100
        // gives 64.84.
        return Math.round(((value + MIN_SLICE) / count * 100) * 100) / 100.0f;
    }

    public int measureTextHeight(float textSize, Paint p) {
        // 设置文本字体大小
        p.setTextSize(textSize);
        // 获取文本的量度信息
        Paint.FontMetrics fm = p.getFontMetrics();
        // 获取文本的高度
        return (int) Math.ceil(fm.descent - fm.ascent) + 2;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Order is outer, highlight, arc, hole; an array shorter than four entries throws.
     */
    public void setRadius(float[] radius) {
        this.radius = radius[0];
        this.highlightRadius = radius[1];
        this.arcRadius = radius[2];
        this.holeRadius = radius[3];
        invalidate();

    }

    /**
     * Replaces the center without redrawing; later margin setters shift it by each change in
     * margin.
     */
    public void setCenter(float[] point) {
        this.centerX = point[0];
        this.centerY = point[1];
    }

    /**
     * Keeps only positive values, each paired with the PALETTE entry at its original index. One
     * value gives a single full ring. Several values get separators at even indexes, sized 0.1 if
     * the largest value exceeds 99, 0.05 if it exceeds 9, else about 0.01. No positive values give
     * one gray slice of 1.
     */
    public void setData(float[] values) {
        List<Float> data = new ArrayList<Float>();
        List<int[]> dataColor = new ArrayList<int[]>();
        for (int i = 0; i < values.length; i++) {
            if (values[i] > 0) {
                data.add(values[i]);
                dataColor.add(PALETTE.get(i));
            }
        }
        if (data.size() == 1) {
            this.colors = new int[dataColor.size()][];
            for (int i = 0, j = 0; i < this.colors.length; i++, j++) {
                this.colors[i] = dataColor.get(0);
            }
            float[] temp = new float[data.size()];
            for (int i = 0; i < temp.length; i++) {
                temp[i] = data.get(0);
            }
            this.values = temp;
        } else if (data.size() > 1) {
            this.colors = new int[dataColor.size() * 2][];
            for (int i = 0, j = 0; i < this.colors.length; i++) {
                if (i % 2 == 0) {
                    this.colors[i] = new int[]{NO_VALUE};
                } else {
                    this.colors[i] = dataColor.get(j++);
                }
            }
            float[] temp = new float[data.size() * 2];
            float position = 0.0f;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) > position) {
                    position = data.get(i);
                }
            }
            for (int i = 0, j = 0; i < temp.length; i++) {
                if (i % 2 == 0) {
                    // Example: input {30, 0, 70} keeps 30 and 70 with palette entries 0 and 2; the
                    // largest is 70, so values become {0.05, 30, 0.05, 70}.
                    temp[i] = position > 9 ? (position > 99) ? 0.1f : 0.05f : 0.010000001f;
                } else {
                    temp[i] = data.get(j++);
                    Logger.verbose("TAG", "temp[" + i + "]=" + temp[i]);

                }
            }
            this.values = temp;
        } else {
            this.colors = new int[1][];
            this.colors[0] = new int[]{GRAY_COLOR};
            this.values = new float[]{1.0f};
        }
    }

    /**
     * The result is twice the input length. Even indexes take NO_VALUE and odd index i takes
     * colors[i / 2].
     */
    public void setDataColor(int[][] colors) {
        // onDraw reads colors[i] for every value index, so values must already hold twice as many
        // entries as the input; values itself is left as it is.
        int[][] localColors = new int[colors.length * 2][];
        for (int i = 0; i < localColors.length; i++) {
            if (i % 2 == 0) {
                localColors[i] = new int[]{NO_VALUE};
            } else {
                localColors[i] = colors[i / 2];
            }
        }
        this.colors = localColors;
        this.invalidate();
    }

    public void setStartAngle(float angle) {
        this.startAngle = angle;
    }

    public float getMarginTop() {
        return marginTop;
    }

    /**
     * update circle's center 
     * @param marginTop
     */
    public void setMarginTop(float marginTop) {
        this.marginTop = marginTop;
        // Example: changing the margin from 50 to 30 moves centerY from 404 to 384.
        this.centerY = this.centerY - prevMarginTop + marginTop;
        this.prevMarginTop = marginTop;
        invalidate();
    }

    public void setShowPercentage(boolean showPercentage) {
        this.showPercentage = showPercentage;
    }

    public void setMarginBottom(float marginBottom) {
        // Only feeds the default height in measureSize; no redraw or relayout is requested.
        this.marginBottom = marginBottom;
    }

    public void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
        // Same delta shift as setMarginTop, applied to centerX.
        this.centerX = this.centerX - this.prevMarginLeft + marginLeft;
        this.prevMarginLeft = marginLeft;
        invalidate();
    }

    // 设置中间的字体
    public void setFontSize(int size) {
        fontSize = size;
    }

    private int dipToPx(int dip) {
        // Adding 0.5 before the int cast rounds to nearest: density 2.75 and 5 dip give 13.75+0.5,
        // truncated to 14.
        return (int) (metrics.density * dip + 0.5);
    }

    private int scaleDip(int dip) {
        // Same rounding as dipToPx, used here for text sizes.
        return (int) (metrics.density * dip + 0.5);
    }

    public Bitmap captureBitmap() {
        // Disabling the cache first discards any old one, so getDrawingCache renders a fresh
        // bitmap of the current drawing.
        setDrawingCacheEnabled(false);
        if (!isDrawingCacheEnabled()) {
            setDrawingCacheEnabled(true);
        }
        setDrawingCacheQuality(DRAWING_CACHE_QUALITY_HIGH);
        return getDrawingCache(true);
    }

}

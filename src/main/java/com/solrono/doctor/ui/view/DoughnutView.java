/*
 * Draws a doughnut chart. values holds slice sizes and colors holds the matching slice colors.
 * onDraw turns each value into a wedge whose angle is its share of the sum, paints a white disc
 * over the middle, then writes text and a gray unit label in the hole. setData rebuilds both
 * arrays from raw numbers, putting thin white separator slices between data slices, and
 * setDataColor rebuilds colors in the same interleaved layout. The constructor derives the
 * geometry (center and outer, arc, highlight and hole radii) once from screen height and margins;
 * setRadius, setCenter and the margin setters change it afterwards.
 */
package com.solrono.doctor.ui.view;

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

import com.solrono.doctor.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger;

public class DoughnutView extends View {
   
	/**
	 * Color of the single slice that setData builds when no entry is positive.
	 */
	private static final int grayColor = Color.rgb(0xcc, 0xcc, 0xcc);
	private static final int colorWhite = Color.WHITE;
	
	/**
	 * Size of the white separator slices in the default data. prepareSegments treats a value equal
	 * to it as a separator, and roundedPercentOf adds it to every value before dividing.
	 */
	private static final float epsilon = 0.1f;
	private static final float defaultMargin = 10f;
	
	private float 	centerCircleRadius = 0f;
	private static float centerRadius = 0f;
	private float 	arcRadius = 0f;	//比outerRadius小2dp
	private float 	outerRadius = 0f;
	private float 	highlightRadius = 0f;
	private float	centerX = 0f;
	private float	centerY = 0f;
	private float 	startAngle = 0f;
	private float 	marginTop = 50;
	private float	marginBottom = defaultMargin;
	private float 	marginLeft = defaultMargin;
	private float 	marginRight = defaultMargin;
	private int 	fontSize = 22;
	/**
	 * Default data: four white separators of epsilon alternating with slices 15, 10, 10 and 65, so
	 * the sum is 100.4. onDraw pairs index i here with index i of colors.
	 */
	private float[] values = {epsilon, 15, epsilon, 10, epsilon, 10, epsilon, 65};
	/**
	 * Each entry is either one packed color int (the white separators) or three RGB components;
	 * onDraw tells the two apart by array length.
	 */
	private int[][]	colors = 
		{{Color.WHITE}, {204, 0, 0}, {Color.WHITE}, {243, 153, 0}, 
			{Color.WHITE}, {239, 210, 00}, 	{Color.WHITE}, {94, 181, 48}};
	
	private String	text;
	/**
	 * Value of the last-index slice, recorded during onDraw and used after the loop to size the
	 * white highlight wedge.
	 */
	private float	lastValue = 0;
	private boolean showPercentage = false;
	private float   previousMarginLeft = 0f;	//当首次设置MarginLeft或MarginTop的时候,当发现两个值与当前值不符合的时候,同时调整Circle的坐标
	private float   previousMarginTop = 0f;
	/**
	 * Shared colors for setData: the positive entry at data index i takes palette entry i, so only
	 * indices 0 to 4 may be positive.
	 */
	private static List<int[]> palette = new ArrayList<int[]>();
	
	
	static {
		palette.add(new int[]{243, 89, 55});
		palette.add(new int[]{255, 153, 51});
		palette.add(new int[]{255, 204, 51});
		palette.add(new int[]{78, 195,   0});
		palette.add(new int[]{  7, 190, 217});
	}
	
	/**
	 * Instance initializers such as displayMetrics and screenHeight run before this body even
	 * though they are written below it. Example at 1920 px height and density 3: outerRadius = 192
	 * - 30 = 162, centerCircleRadius = 162 * 2 / 3 + 15 = 123, arcRadius = 156, highlightRadius =
	 * 125.
	 */
	public DoughnutView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if(this.outerRadius == 0) {
			this.outerRadius = this.screenHeight / 10 - dpToPx(10); 
			centerRadius =	this.screenHeight / 6;
		}
		
		// The center sits one outer radius in from the left and top margins, so the ring touches
		// them. The margins are remembered so that setMarginLeft and setMarginTop can move the
		// center by the difference.
		this.centerX = this.outerRadius + marginLeft;
		this.centerY = this.outerRadius + marginTop;
		
		previousMarginLeft = marginLeft;
		previousMarginTop = marginTop;
		
		this.centerCircleRadius = this.outerRadius * 2 / 3 + dpToPx(5);
		this.arcRadius = this.outerRadius - dpToPx(2);
		this.highlightRadius = this.centerCircleRadius + dpToPx(2);
		this.setWillNotDraw(false);
	}
	
	public DoughnutView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public DoughnutView(Context context) {
		this(context, null);
	}
	
	/**
	 * The constructor's radius math and dpToPx both depend on this field being initialized first.
	 */
	private DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
	
	private float screenHeight = displayMetrics.heightPixels;
	
	private float screenWidth = displayMetrics.widthPixels;
	
	private int 	defaultColors[][] 	= 	
			{{0xcc, 0x00, 0x00}, 
			 {0xf3, 0x99, 0x00}, 
			 {0xef, 0xd2, 0x00},
			 {0x5e, 0xb5, 0x30}};
	private boolean drawFullRing = false;
	
	@Override
	protected void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		int measuredWidth = this.measureDimension(widthMeasureSpec, true);
		int measuredHeight = this.measureDimension(heightMeasureSpec, false);
		
		this.setMeasuredDimension(measuredWidth, measuredHeight);
	}
	
	/**
	 * Under EXACTLY the spec size is used. Otherwise the natural size is left margin plus diameter
	 * plus right margin (top and bottom for height) plus padding, capped by the spec size under
	 * AT_MOST. Example: margins 10 and outerRadius 162 with no padding give 172 + 10 + 162 = 344
	 * px wide.
	 */
	private int measureDimension(int measureSpec, boolean isWidth) {
		int result = 0;
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		int padding = isWidth ? this.getPaddingLeft() + this.getPaddingRight() :
			this.getPaddingTop() + this.getPaddingBottom();
		if(mode == MeasureSpec.EXACTLY) {
			result = size;
		} else {
			int defaultSize = 0;
			if(isWidth) {
				defaultSize = (int) (padding + this.centerX + marginRight + this.outerRadius);
			} else {
				defaultSize = (int) (padding + this.centerY + this.outerRadius + marginBottom);
			}
			
			if(mode == MeasureSpec.AT_MOST) {
				result = Math.min(defaultSize, size);
			} else {
				result = defaultSize;
			}
		}
		
	  	return result;
	}

	/**
	 * Paints every slice, covers the middle with a white disc so only a ring remains, then draws
	 * the text and unit label in the hole. setText must be called before the first draw, because
	 * this.text is passed to drawText.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint();
		
		paint.setTextSize(20);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(Color.WHITE);
		float arcRectLeft = this.centerX - this.outerRadius;
		float arcRectTop = this.centerY - this.outerRadius;
		float arcRectRight = this.centerX + this.outerRadius;
		float arcRectBottom = this.centerY + this.outerRadius;
		// rectF spans the full outer radius. When drawFullRing is set, innerRecF (arcRadius) is
		// used for every slice except the last index.
		RectF rectF = new RectF(arcRectLeft, arcRectTop, arcRectRight, arcRectBottom);
		float arcRectLeft2 = this.centerX - this.arcRadius;
		float arcRectTop2 = this.centerY - this.arcRadius;
		float arcRectRight2 = this.centerX + this.arcRadius;
		float arcRectBottom2  = this.centerY + this.arcRadius;
		RectF innerRecF = new RectF(arcRectLeft2, arcRectTop2, arcRectRight2, arcRectBottom2);
		
		Paint piePaint = new Paint();
		piePaint.setAntiAlias(true);
		// Angles run clockwise from 3 o'clock, so 270 starts at 12 o'clock. Slices are drawn from
		// the last index back to the first, each starting where the previous one ended, and after
		// the loop startAngle has advanced by a full 360.
		this.startAngle = 270; 
		for(int i = values.length - 1; i >= 0; i--) {
			// With the default data (sum 100.4), the 65 slice sweeps 360 * 65 / 100.4, about
			// 233.07 degrees, and each separator about 0.36 degrees.
			float sweepAngle = this.sweepAngleOf(values[i]);  
			if(this.colors[i].length > 1) {
				piePaint.setARGB(255, colors[i][0], colors[i][1], colors[i][2]);
			}
			else
				piePaint.setColor(colors[i][0]);
			float radius = 0f;
				
			if(i == values.length - 1) {
				canvas.drawArc(rectF, this.startAngle, sweepAngle, true, piePaint);
				radius = this.arcRadius;
				lastValue = values[i];
			} 
			else {
				canvas.drawArc(this.drawFullRing ? innerRecF : rectF, this.startAngle, sweepAngle, true, piePaint);
				radius = this.arcRadius;
			}
			
			// Only odd indices (or a lone value) get a label, and it is drawn only when showPercentage is set.
			if(i % 2 == 1 || values.length == 1) {
				// The label starts from the mid-point of the slice's arc and is pushed away by an
				// offset taken from that point's y distance and by the text height and width.
				// Example: the default 15 slice reads 15.04%.
				float[] endPoint = this.pointOnArc(startAngle, sweepAngle, this.centerX, this.centerY, radius);
				String textToDraw = Float.toString(this.roundedPercentOf(values[i])) + "%";
				float halfLength = (float) Math.sqrt(Math.abs(endPoint[1] - this.centerCircleRadius) / 2);
				endPoint[1] = endPoint[1] > radius ? Math.abs(endPoint[1] - halfLength) - measureTextHeight(20f, piePaint) 
						: Math.abs(endPoint[1] + halfLength) + measureTextHeight(20f, piePaint);
				endPoint[0] = endPoint[0] > radius ? Math.abs(endPoint[0] - halfLength) - paint.measureText(textToDraw)
						: Math.abs(endPoint[0] + halfLength) + paint.measureText(textToDraw);
						
				if(this.showPercentage)
					canvas.drawText(textToDraw, endPoint[0], endPoint[1], paint);
			}
			this.startAngle += sweepAngle;
		}
		
		// The wedge starts where the last-index slice (drawn first) ended and covers the other 360
		// minus its sweep with white out to highlightRadius. This thins every other slice, so the
		// last slice stands out as wider.
		float lastSweepAngle = this.sweepAngleOf(this.lastValue);
		piePaint.setColor(Color.WHITE);
		
		RectF cumstomRectF = new RectF(this.centerX - this.highlightRadius, this.centerY - this.highlightRadius, 
				this.centerX + this.highlightRadius, this.centerY + this.highlightRadius);
		
		if(this.drawFullRing) {
			canvas.drawArc(cumstomRectF, this.startAngle + lastSweepAngle, 360 - lastSweepAngle, true, piePaint);
		}
		
		// This white disc turns the pie into a ring and is drawn in every mode.
		canvas.drawCircle(this.centerX, this.centerY, this.centerCircleRadius, piePaint);
		
		//draw center text
		paint.setColor(Color.BLACK);
		// fontSize is in dp and converted here, so setFontSize expects dp.
		paint.setTextSize(this.dipToPx(fontSize));
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(this.text,
			this.centerX, this.centerY + this.dpToPx(3), paint);
		
		
		paint.setTextSize(this.dipToPx(15));
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(Typeface.DEFAULT);
		paint.setColor(this.getResources().getColor(R.color.text_default_color_gray));
		// The unit label sits 20dp below the center, under the main text, whose baseline is 3dp
		// below the center.
		canvas.drawText("(mmHg)", this.centerX, 
				this.centerY + this.dpToPx(10) * 2, paint);
		
		this.invalidate();
	}
	
	private void prepareSegments(Canvas canvas) {
		float halfMarginTop = this.marginTop / 2;
		Paint paint = new Paint();
		for(int i = 0; i < this.values.length; i++) {
			if(this.values[i] != epsilon) {
				float percent = this.roundedPercentOf(this.values[i]);
				if(this.colors[i].length > 1) {
					paint.setARGB(255, colors[i][0], colors[i][1], colors[i][2]);
				}
			}
		}
	}
	/**
	 * @return	{x, y} of the point at the middle of the arc
	 */
	private float[] pointOnArc(float startAngle, float sweepAngle, float centerX, float centerY, float Radius) {
		// The arc's mid angle a becomes 90 - a, so the sin and cos here equal cos a and sin a,
		// giving center + R(cos a, sin a) in y-down screen space. Example: start 270 and sweep 90
		// give a = 315, the upper-right point (cx + 0.707R, cy - 0.707R).
		startAngle = 90 - (sweepAngle / 2 + startAngle);
		double radians = Math.toRadians(startAngle);
		double sin = Math.sin(radians);
		double cos = Math.cos(radians);
		float straightLineLength = (float) Math.sqrt(Radius * Radius * 2 
				- 2 * Radius * Radius * Math.cos(sweepAngle));
		return new float[] {(float) (sin * Radius) + centerX, (float) (cos * Radius) + centerY};
	}
	
	/**
	 * Re-sums values on every call, so the result always reflects the current array. It is value's
	 * share of 360 degrees.
	 */
	private float sweepAngleOf(float value) {
		float sum = 0;
		for(int i = 0; i < this.values.length; i++) 
			sum += this.values[i];
		return 360 * value / sum;
	}
	
	/**
	 * Adds epsilon to the value, divides by the sum and rounds to two decimals by scaling by 100.
	 * Example: 10 with sum 100.4 gives 10.1 / 100.4 * 100 = 10.0597, which rounds to 10.06.
	 */
	private float roundedPercentOf(float value) {
		float sum = 0;
		for(int i = 0; i < this.values.length; i++)
			sum += this.values[i];
		float percent = ((epsilon + value) / sum * 100);
		return Math.round(percent * 100) / 100f;
	}
	
	/**
	 * Changes the given paint's text size as a side effect, then returns the ascent-to-descent
	 * height rounded up, plus 2 px.
	 */
	public int measureTextHeight ( float textSize, Paint paint )
	{
	    paint.setTextSize(textSize);
		Paint.FontMetrics fm = paint.getFontMetrics();
		return (int) Math.ceil(fm.descent - fm.ascent) + 2;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	/**
	 * Expects at least four entries, in the order outer, highlight, arc and hole radius. The
	 * center is not moved.
	 */
	public void setRadius(float[] newRadius) {
		this.outerRadius = newRadius[0];
		this.highlightRadius = newRadius[1];
		this.arcRadius = newRadius[2];
		this.centerCircleRadius = newRadius[3];
		this.invalidate();
	}
	
	/**
	 * Replaces the center outright without redrawing; a later margin setter still shifts it by the
	 * change in margin.
	 */
	public void setCenter(float[] center) {
		this.centerX = center[0];
		this.centerY = center[1];
	}
	
	/**
	 * Keeps only positive entries, each with the palette color of its original index, then
	 * rebuilds values and colors in one of three layouts. It does not redraw on its own.
	 */
	public void setData(float[] data) {
		List<Float> validData = new ArrayList<Float>();
		List<int[]> availableColor = new ArrayList<int[]>();
		
		for(int i = 0; i < data.length; i++) {
			if(data[i] > 0) {
				validData.add(data[i]);
				availableColor.add(palette.get(i));
			}
		}
		
		// One positive entry gives a single slice of one solid color. Because values then has
		// length one, onDraw can label it.
		if(validData.size() == 1) {
			
			this.colors = new int[availableColor.size()][];
			for(int i = 0, index = 0; i < colors.length; i++, index++) {
				colors[i] = availableColor.get(0);
			}
			
			float[] temp2 = new float[validData.size()];
			for(int i = 0; i < temp2.length; i++) {
				temp2[i] = validData.get(0);
			}
			this.values = temp2;
		}
		else if(validData.size() > 1) {
		
			// With two or more entries, colors alternate white separator and data color, starting
			// with a separator at index 0, and values follows the same pattern.
			this.colors = new int[availableColor.size() * 2][];
			for(int i = 0; i < colors.length; i++) {
				if(i % 2 != 0) {
					colors[i] = availableColor.get(i / 2);
				} else {
					this.colors[i] = new int[]{Color.WHITE};
				}
			}
			
			float temp[] = new float[validData.size() * 2];
			int i = 0;
			// The separator size grows with the largest value. Example: data {30, 0, 70} keeps 30
			// and 70 with palette entries 0 and 2; max 70 picks 0.05, giving values {0.05, 30,
			// 0.05, 70}.
			float max = 0.0F;
			for(int e = 0; e < validData.size(); e++) {
				if(validData.get(e) > max) {
					max = validData.get(e);
				}
			}
			// i walks every slot, while j advances only on odd slots, taking the next kept value
			// each time.
			for(int j = 0; i < temp.length; i++) {
				if(i % 2 == 0) {
					temp[i] = 	max <= 9F ? 0.010000001F : max <= 99F ? 0.05F : max > 99F ? 0.1F : 0.010000001F;
				} else {
					temp[i] = validData.get(j);
					Logger.verbose("TAG", "temp[" + i +"]=" + temp[i]);
					j++;
				}
			}
			
			this.values = temp;
		} else {
			this.colors = new int[1][];
			this.colors[0] = new int[]{grayColor};
			this.values = new float[]{1};
		}
	}
	
	/**
	 * Interleaves white separators with the given colors, as setData does for two or more entries.
	 * onDraw reads colors at every index of values, so colors.length * 2 must be at least the
	 * current values length.
	 */
	public void setDataColor(int colors[][]) {
		int temp[][] = new int[colors.length * 2][];
		for(int i = 0; i < temp.length; i++) {
			if(i % 2 == 0) {
				temp[i] = new int[]{Color.WHITE};
			} else {
				temp[i] = colors[i / 2];
			}
		}
		this.colors = temp;
		this.invalidate();
	}
	
	public void setStartAngle(float startAngle) {
		this.startAngle = startAngle;
	}
	
	public float getMarginTop() {
		return marginTop;
	}

	/**
	 * Moves centerY by the change from the previous top margin, so an earlier setCenter is kept.
	 * Example: centerY 212, previous margin 50 and new margin 20 give 182.
	 */
	public void setMarginTop(float marginTop) {
		this.marginTop = marginTop;
		this.centerY = this.centerY - this.previousMarginTop + marginTop;
		this.previousMarginTop = marginTop;
		this.invalidate();
	}
	
	public void setShowPercentage(boolean showPercentage) {
		this.showPercentage = showPercentage;
	}

	/**
	 * Only measureDimension reads this, for the natural height; it does not move the chart.
	 */
	public void setMarginBottom(float marginBottom) {
		this.marginBottom = marginBottom;
	}

	/**
	 * Shifts centerX by the change in left margin, the same way setMarginTop shifts centerY.
	 */
	public void setMarginLeft(float marginLeft) {
		this.marginLeft = marginLeft;
		this.centerX = this.centerX - this.previousMarginLeft + marginLeft;
		this.previousMarginLeft = marginLeft;
		this.invalidate();
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}
	
	/**
	 * Rounds to the nearest pixel: at density 2.75, 10dp becomes 27.5 + 0.5 = 28 px.
	 */
	private int dpToPx(int dp) {		
	    float density = this.displayMetrics.density;		
	    return (int) (density * dp + 0.5);	
	}
	
	private int dipToPx(int dip) {
	    float scale = this.displayMetrics.density;
	    return (int) (scale * dip + 0.5);
	}
	
    /**
     * 获取当前视图的绘制缓存
     **/
    public Bitmap getChartBitmap() {
        Bitmap bitmap = null;
        // Turning the cache off and back on drops any earlier cache, so the returned bitmap is
        // rebuilt from the current drawing at high quality.
        setDrawingCacheEnabled(false);
        if (!isDrawingCacheEnabled())
            setDrawingCacheEnabled(true);
        
        setDrawingCacheQuality(DRAWING_CACHE_QUALITY_HIGH);
        bitmap = getDrawingCache(true);
        return bitmap;
    }
}

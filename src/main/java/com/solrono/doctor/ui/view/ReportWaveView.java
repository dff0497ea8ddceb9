/*
 * Plots two series, systolicValues and diastolicValues, as lines with dots over two shaded
 * reference bands, paging horizontally with dayType points per page width. setRange stores the
 * vertical range but clears both series, so it must be called before setValues; setDayType clears
 * them too. On each draw, scale and pageSpacing are recomputed from the measured height, the range
 * and dayType. A value v at index i is then drawn at x = i * pageSpacing + margin and y = baseline
 * - (v - minValue) * scale. countPages and getNewWidth let a caller size a scrolling container to
 * the plotted content.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.solrono.doctor.base.DoctorApplication;

import java.util.Vector;

import unnamed.AppDeviceUtil;
import unnamed.Logger;
import unnamed.StringUtils;

public class ReportWaveView extends View {
    private int pageIndex = 1;
	

    /**
     * Measured height in pixels. It is the y of minValue, since values are drawn upward from the
     * bottom edge.
     */
    private float baseline = 0;

    /**
     * Reduced by 45dp in init; one page of horizontal content.
     */
    private float width = AppDeviceUtil.screenWidth;
    
    /**
     * Horizontal pixels between consecutive points, so that dayType points span one page.
     */
    private float pageSpacing = 0;
    
    private int dayType = 10;
    
    private float maxValue = 0;
    
    private float scale = 1;
    
    private float minValue = 0;
    
    /**
     * Set to 4dp in init. It is used both as the inset of the first point and as the radius of
     * every dot.
     */
    private float margin = 8;

    private Paint linePaint = new Paint();
    
    private Paint axisPaint = new Paint();
    
    private Paint fillPaint = new Paint();
    
    private Vector<Float> systolicValues = new Vector<Float>();

    private Vector<Float> diastolicValues = new  Vector<Float>();

    
    public ReportWaveView(Context context) {
        super(context);
        init();
    }

    public ReportWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReportWaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Both arrays are copied only when both are non-null; otherwise the series are simply left
     * empty.
     */
    public void setValues(float[] systolics, float[] diastolics) {
    	
    	if (systolicValues != null) {
    		systolicValues.clear();
    	}
    	
    	if (diastolicValues != null) {
    		diastolicValues.clear();
    	}
    	
    	if (diastolics != null && systolics != null) {
    		for (float v : systolics) {
    			systolicValues.add(v);
    		}
    		
    		for (float d : diastolics) {
    			diastolicValues.add(d);
    		}
    	}

		invalidate();
    }
       
    private void init() {
    	margin = 4 * DoctorApplication.getDisplayMetrics().density;
        width = width - 45 * DoctorApplication.getDisplayMetrics().density;

        linePaint.setAntiAlias(true);
        
        axisPaint.setAntiAlias(true);
        
        fillPaint.setAntiAlias(true);
        
        axisPaint.setStrokeWidth(1f);
        
        fillPaint.setStrokeWidth(1f);
        
        fillPaint.setARGB(100, 153, 204, 51);
        
        if (systolicValues != null) {
        	systolicValues.clear();
        }

		if (diastolicValues != null) {
			diastolicValues.clear();
		}

        invalidate();
    }
    
    private void reset() {
    	
    	if (systolicValues != null) {
    		systolicValues.clear();
    	}

		if (diastolicValues != null) {
			diastolicValues.clear();
		}

    	linePaint.setAntiAlias(true);
    	
    	pageIndex = 1;
    	
    	minValue = 0;
    }
    
    public void setDayType(int dayType) {
    	this.dayType = dayType;
    	reset();
    	invalidate();
    }
    
    public int countPages(int length) {
    	// Pages needed for length points, rounded up. For example, width 1000, margin 8 and
    	// dayType 10 give a spacing of 109.33, so 20 points need 19 * 109.33 + 16 ≈ 2093 px, which
    	// is 2.09 and rounds up to 3 pages.
    	if (pageSpacing == 0) pageSpacing = (width - margin * 2) / (dayType - 1);
    	Logger.verbose("getPageSize  mWidth:" + this.width + "  lenth:" + length);
    	return ((length - 1) * pageSpacing + margin * 2) / width % 1f > 0f ?  (int) (((length - 1) * pageSpacing + margin * 2) / width) + 1 : (int) (((length - 1) * pageSpacing + margin * 2) / width);
    }
    
    public void setPageIndex(int index) {
    	this.pageIndex = index;
    	Logger.verbose("mPageCount:" + this.pageIndex);
    	invalidate();
    }
    
    /**
     * reset clears both series, so values set before this call are lost.
     */
    public void setRange(float maxValue, float minValue) {
    	reset();
    	this.maxValue = maxValue;
    	this.minValue = minValue;
    }
    
    
    private void drawPoint(Canvas canvas, float x, float y, float radius) {
        canvas.drawCircle(x, y, radius, linePaint);
    }
    

    /**
     * Zero entries are treated as missing. The line joins each nonzero point to the previous
     * nonzero one, bridging any zeros between them.
     */
    private void drawSeries(Canvas canvas, Vector<Float> values,boolean isShouSuo) {
    	if (values == null || values.size() == 0) return;
    	
        linePaint.setStrokeWidth(3f);

        // draw line
        int last = 0;
        boolean hasLast = false;
        for (int i = 0; i < values.size(); ++i) {
        	if (values.get(i) == 0) continue;
        	
        	if (i == 0) {
        		hasLast = true;
        		last = i;
        		continue;
        	}
        	
        	if (hasLast) {
        		if(isShouSuo) linePaint.setARGB(255, 153, 204, 51);
        		else linePaint.setARGB(255, 255, 153, 0);
        		canvas.drawLine(last * pageSpacing + margin, baseline - (values.get(last) - minValue) * scale, i * pageSpacing + margin, baseline - (values.get(i) - minValue) * scale, linePaint);
        	}
        	else {
				hasLast = true;
			}
        	
        	last = i;
       }
        
        // draw circle
        for (int i = 0; i < values.size(); ++i) {
        	
        	if (values.get(i) == 0) continue;
        	
        	float value = values.get(i) - minValue;
           
            if (i == 0) {
            	if (isShouSuo) applyLevelColor(true, values.get(i));
            	else  applyLevelColor(false, values.get(i));
                drawPoint(canvas,  margin, baseline - value * scale, margin);
            } else {
            	if (isShouSuo)  applyLevelColor(true, values.get(i));
            	else applyLevelColor(false, values.get(i));
                drawPoint(canvas, i * pageSpacing + margin, baseline - value * scale, margin);
            }
        }
    }

    /**
     * The level comes from StringUtils.getLevel with a standard name chosen by isShouSuo. Levels
     * 0, ±1 and ±2 get three different colors, and any other level keeps the paint's current
     * color.
     */
    private void applyLevelColor(boolean isShouSuo,float number) {
    	String standard = isShouSuo ? "收缩压" : "舒张压";
    	int level = StringUtils.getLevel(standard, number);
    	switch (level) {
		case 0:
			linePaint.setARGB(255, 51, 153, 0);
			break;

		case -1:
		case 1:
            linePaint.setARGB(255, 255, 128, 0);
			break;
		case -2:
		case 2:
			 linePaint.setARGB(255, 179, 29, 35);
			break;
		}
    	
    }
    
    
    private void drawReferenceRanges(Canvas canvas) {
    	 // Expects a two-part "first,second" string. The band spans getNewWidth horizontally, and
    	 // any other shape is skipped; a non-numeric part throws NumberFormatException.
    	 String[] split = StringUtils.getReferenceRange("收缩压").split(",");
    	 fillPaint.setARGB(102, 78, 195, 0);
    	 
         if (split.length == 2) {
     		
     		float top = Float.valueOf(split[0]);
     		float bottom = Float.valueOf(split[1]);
     		Logger.verbose(baseline + "  " + top + "|" + bottom + "  " + scale);
     		
     		canvas.drawRect(0, baseline - (bottom - minValue) * scale, getNewWidth(), baseline - (top - minValue) * scale, fillPaint);
     		
     	}
         // The second band uses a lower alpha so overlapping bands stay distinguishable.
         fillPaint.setARGB(51, 78, 195, 0);

		 split = StringUtils.getReferenceRange("舒张压").split(",");

		 if (split.length == 2) {

			 float top = Float.valueOf(split[0]);
			 float bottom = Float.valueOf(split[1]);

			 canvas.drawRect(0, baseline - (bottom - minValue) * scale, getNewWidth(), baseline - (top - minValue) * scale, fillPaint);

		 }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // Maps the value range onto the full height. For example, height 300 with range 50 to 200
        // gives scale 2, so 120 is drawn at y = 300 - 70 * 2 = 160.
        scale = baseline / (maxValue - minValue);
        pageSpacing = ((width - margin * 2) / (dayType - 1));

        linePaint.setColor(Color.GRAY);
        fillPaint.setARGB(100, 153, 204, 51);

        drawReferenceRanges(canvas);
        
        drawSeries(canvas, systolicValues,true);

		drawSeries(canvas, diastolicValues, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height comes from the suggested minimum and the spec, and is also stored as baseline for
        // drawing.
        int desiredHeight = getSuggestedMinimumHeight();

        int height = getDefaultSize(desiredHeight, heightMeasureSpec);

        baseline = height;

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
    
    public float getNewWidth() {
    	Logger.verbose("getNewWidth mPageCount" + pageIndex);
    	// Content wider than the page width returns its true width, which is based on the systolic
    	// count; otherwise it returns pageIndex full page widths.
    	if ((systolicValues.size() - 1) * pageSpacing + margin * 2 > width) return (systolicValues.size() - 1) * pageSpacing + margin * 2;
    	else return width * pageIndex;
    }
    
    public float getNewHeight() {
    	return baseline;
    }
}

/*
 * Draws a circular gauge: a full ring in the progress color, a white disc inside it, and up to
 * three centered text lines (a name above the center, the value below it, an optional unit further
 * down), each shrunk until it fits within 1.6 times the ring radius. The constructor reads colors
 * and sizes from styled attributes and builds the paints. onMeasure then fixes the radius and
 * center that onDraw reads, so a draw depends on a prior measure pass. setLevel maps a level to
 * one color for both the ring and the value text. The value text and both ring colors are written
 * to and read back from a Bundle in the saved instance state.
 */
package com.solrono.doctor.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.solrono.doctor.R;

import unnamed.Logger;
import unnamed.StringUtils;

public class CircularView2 extends View {

    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; the saved value text
     * goes under KEY_PROGRESS.
     */
    private final static String KEY_SAVED_STATE = "saved_state";
    private final static String KEY_PROGRESS = "progress";
    private final static String KEY_PROGRESS_BACKGROUND_COLOR = "progress_background_color";
    private final static String KEY_PROGRESS_COLOR = "progress_color";

    private String nameText = "心脉指数";
    private int nameTextColor;
    private float nameTextSize;
    
    private String valueText = "0.0";
    private Paint valuePaint = new Paint();
    private int valueTextColor;
    private float valueTextSize;
    
    private String unitText = "";
    private int unitTextColor = 0xFF999999;
    
    /**
     * While true, setValue stores new text without invalidating; the constructor clears this flag
     * as its last step.
     */
    private boolean initializing = true;
    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint centerPaint;
    private Paint ringPaint;
    private int backgroundColor;
    private int progressColor;
    /**
     * Square of side 2 × radius centered on the origin. onDraw translates the canvas to the view
     * center, so this rect both bounds the ring and gives an origin-centered reference for placing
     * text.
     */
    private final RectF progressRect;

    /**
     * Set in onMeasure: radius is half the shorter side minus wheelSize, and centerX/centerY are
     * the canvas translation used in onDraw.
     */
    private float radius, centerX, centerY;
    
    /**
     * Ring stroke width in pixels; it stays 10 until the constructor reads the styled dimension.
     */
    private int wheelSize = 10;
    private int gravityOffsetX, gravityOffsetY;
    private final int gravity;

    public CircularView2(Context context) {
        this(context, null);
    }

    public CircularView2(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.circularProgressBarStyle);
    }

    public CircularView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.backgroundPaint = new Paint();
        this.wheelSize = 10;
        this.progressRect = new RectF();

        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.HoloCircularProgressBar, defStyle, 0);

        // These setters build the progress, value and background paints with the default wheelSize
        // of 10, because setWheelSize has not yet read the attribute; the paints are rebuilt below
        // once the width is known.
        setProgressColor(attributes.getColor(4, Color.CYAN));
        setProgressBackgroundColor(attributes.getColor(5, Color.MAGENTA));
        
        setValue(valueText);
        setWheelSize((int) attributes.getDimension(1, 20));
        // Gravity decides where the circle sits in the extra height left when the view is taller
        // than it is wide; see applyGravity.
        gravity = attributes.getInt(0, Gravity.CENTER);
        
        
        valueTextColor = attributes.getColor(9, Color.GREEN);
        valueTextSize = attributes.getDimension(10, 15);
        nameTextColor = attributes.getColor(11, Color.BLACK);
        nameTextSize = attributes.getDimension(12, 15);

        attributes.recycle();

        // Rebuilding the paints here applies the attribute wheelSize as the stroke width; without
        // this, the ring would keep the 10 pixel width from the setter calls above.
        initBackgroundPaint();
        initRingPaint();
        initProgressPaint();
        
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setColor(backgroundColor);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setStrokeWidth(4f);

        initializing = false;
    }

    
     
    @Override
    protected void onDraw(Canvas bitmap) {
        // Moves the origin to the circle center so the ring, disc and text can all be placed
        // relative to (0, 0).
        bitmap.translate(centerX, centerY);
        // Sweeps all 360 degrees from the top, so the ring is always complete; the value text does
        // not change its length.
        bitmap.drawArc(progressRect, 270, 360, false, progressPaint);
        centerPaint.setColor(Color.WHITE);
        // A stroke of width wheelSize centered on radius spans radius ± wheelSize/2, so this disc
        // reaches the stroke's inner edge; e.g. radius 140 and wheelSize 10 give a disc of radius
        // 135 and a ring from 135 to 145 (wheelSize/2 is integer division).
        bitmap.drawCircle(0, 0, radius - wheelSize/2, centerPaint);
        
        // valuePaint comes from initProgressPaint with a wheelSize stroke and FILL_AND_STROKE
        // style; resetting the stroke keeps the ring width from thickening the glyphs.
        valuePaint.setStrokeWidth(0);
        valuePaint.setColor(valueTextColor);
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setTypeface(Typeface.DEFAULT);
        float valueTextWidth = valuePaint.measureText("" + valueText);
        // Shrinks by 2 until the text fits within 1.6 × radius or the size reaches 2; e.g. radius
        // 100 allows 160 pixels, so text measuring 200 at size 40 steps down through 38, 36 and
        // on. The reduced size is stored in valueTextSize, so later draws start from it and the
        // text is not enlarged again when it gets shorter.
        while (valueTextWidth > radius * 1.6 && valueTextSize > 2) {
        	valueTextSize -= 2;
        	valuePaint.setTextSize(valueTextSize);
        	valueTextWidth = valuePaint.measureText("" + valueText);
        	Logger.verbose(valueTextSize + "W value:" + valueTextWidth);
        }
        bitmap.save();
        // Because progressRect is centered on the origin, the x term reduces to -width/2, which
        // centers the text; the baseline sits half the text size below the center.
        bitmap.drawText("" + valueText, (progressRect.right + progressRect.left  - valueTextWidth) / 2,
        		(progressRect.top + progressRect.bottom) / 2 + (int) valueTextSize / 2, valuePaint);
        bitmap.restore();
        
        
        valuePaint.setColor(nameTextColor);
        valuePaint.setTextSize(nameTextSize);
        valuePaint.setTypeface(Typeface.DEFAULT);
        float nameTextWidth = valuePaint.measureText(nameText);
        // Same fitting rule as for the value, again keeping the reduced size in the nameTextSize
        // field.
        while (nameTextWidth > radius * 1.6 && nameTextSize > 2) {
        	nameTextSize -= 2;
        	valuePaint.setTextSize(nameTextSize);
        	nameTextWidth = valuePaint.measureText(nameText);
        	Logger.verbose(nameTextSize + "W name:" + nameTextWidth);
        }
        bitmap.save();
        // A baseline 1.5 × nameTextSize above the center places the name above the value.
        bitmap.drawText(nameText, (progressRect.right + progressRect.left - nameTextWidth) / 2,
        		(progressRect.top + progressRect.bottom) / 2 - (int) (nameTextSize * 1.5), valuePaint);
        bitmap.restore();
        
        valuePaint.setColor(unitTextColor);
        if (StringUtils.isNotEmpty(unitText)) {
        	float unitTextWidth = valuePaint.measureText(unitText);
        	// Starts from the paint's current size, which is the fitted name size, and shrinks
        	// only a local copy, so the unit size is not kept between draws.
        	float unitTextSize = valuePaint.getTextSize();
        	while (unitTextWidth > radius * 1.6 && unitTextSize > 2) {
        		unitTextSize -= 2;
        		valuePaint.setTextSize(unitTextSize);
        		unitTextWidth = valuePaint.measureText(unitText);
        		Logger.verbose(unitTextSize + "W unit:" + unitTextWidth);
        	}
        	bitmap.save();
        	bitmap.drawText(unitText, (progressRect.right + progressRect.left - unitTextWidth) / 2,
        			(progressRect.top + progressRect.bottom) / 2 + (int) valueTextSize / 2 + (int) (nameTextSize * 1.5), valuePaint);
        	bitmap.restore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasure, int heightMeasure) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasure);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasure);
        // The width is cut to the shorter side while the measured height is kept, so any extra
        // height becomes free space placed by gravity; e.g. 300 × 400 with wheelSize 10 gives
        // radius 140, free height 100 and, under center gravity, a center at (150, 200).
        int min = Math.min(width, height);
        setMeasuredDimension(min, height);

        radius = min * 0.5f - wheelSize;
        progressRect.set(-radius, -radius, radius, radius);
        
        
        // Free width is passed as 0 because the measured width equals min, so the horizontal
        // offset is always 0.
        applyGravity(0, height - min);

        centerX = min * 0.5f + gravityOffsetX;
        centerY = min * 0.5f + gravityOffsetY;
    }

    

    @Override
    protected void onRestoreInstanceState(Parcelable p) {
        if(p instanceof Bundle) {
            Bundle bundle = (Bundle)p;
            // setValue calls equals on its argument, so the saved value text must be present in
            // the Bundle.
            setValue(bundle.getString(KEY_PROGRESS));

            int progressColor = bundle.getInt(KEY_PROGRESS_COLOR);
            // A paint is rebuilt only when its color differs, which avoids a needless invalidate.
            if(progressColor != this.progressColor) {
                this.progressColor = progressColor;
                initProgressPaint();
            }

            int progressBackgroundColor = bundle.getInt(KEY_PROGRESS_BACKGROUND_COLOR);
            if(progressBackgroundColor != this.backgroundColor) {
                this.backgroundColor = progressBackgroundColor;
                initBackgroundPaint();
            }

            // onSaveInstanceState nested the superclass state under KEY_SAVED_STATE, so it must be
            // unwrapped before being passed on.
            super.onRestoreInstanceState(bundle.getParcelable(KEY_SAVED_STATE));
        } else {
            // Any other Parcelable goes to View unchanged.
            super.onRestoreInstanceState(p);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps View's own state together with the value text and both ring colors;
        // onRestoreInstanceState expects exactly this layout.
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SAVED_STATE, super.onSaveInstanceState());
        bundle.putString(KEY_PROGRESS, valueText);
        bundle.putInt(KEY_PROGRESS_COLOR, progressColor);
        bundle.putInt(KEY_PROGRESS_BACKGROUND_COLOR, backgroundColor);

        return bundle;
    }

  

    @SuppressLint("NewApi")
	private void applyGravity(int freeWidth, int freeHeight) {
        // On API 16 and later, relative START/END gravity is resolved to LEFT/RIGHT using the
        // layout direction; older versions use the stored value as it is.
        int gravity = this.gravity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int layoutDirection = getLayoutDirection();
            gravity = Gravity.getAbsoluteGravity(this.gravity, layoutDirection);
        }

        // Any horizontal gravity other than LEFT or RIGHT, including none, centers the circle in
        // the free width.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                gravityOffsetX = 0;
                break;
            case Gravity.RIGHT:
                gravityOffsetX = freeWidth;
                break;
            case Gravity.CENTER_HORIZONTAL:
            default:
                gravityOffsetX = freeWidth / 2;
        }

        // Likewise, any vertical gravity other than TOP or BOTTOM centers the circle in the free
        // height.
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                gravityOffsetY = 0;
                break;
            case Gravity.BOTTOM:
                gravityOffsetY = freeHeight;
                break;
            case Gravity.CENTER_VERTICAL:
            default:
                gravityOffsetY = freeHeight / 2;
        }
    }
    
    private void setWheelSize(int width) {
        this.wheelSize = width;
    }
    private void initBackgroundPaint() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(wheelSize);
        invalidate();
    }
    
    private void initRingPaint() {
    	ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    	ringPaint.setColor(backgroundColor);
    	ringPaint.setStyle(Paint.Style.STROKE);
    	ringPaint.setStrokeWidth(wheelSize / 2);
    	invalidate();
    }
  
    /**
     * Also recreates valuePaint, so every setter that calls this replaces the text paint; onDraw
     * sets the text color, size and stroke before each use.
     */
    private void initProgressPaint() {
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(wheelSize);
        
        
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(progressColor);
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        valuePaint.setStrokeWidth(wheelSize);
        
        invalidate();
    }
    
    public String getValue() {
        return valueText;
    }
    
    public int getProgressColor() {
        return progressColor;
    }

    
    /**
     * value must be non-null because equals is called on it; an equal string changes nothing and
     * triggers no redraw.
     */
    public void setValue(String value) {
        if(!value.equals(this.valueText)) {
            this.valueText = value;
            if(!initializing) {
                invalidate();
            }
        }
    }
    
    public void setProgressBackgroundColor(int color) {
        backgroundColor = color;
        initRingPaint();
        initBackgroundPaint();
    }

    
    public void setProgressColor(int color) {
        progressColor = color;
        initProgressPaint();
    }
    
    /**
     * This setter and the three below only store the field; the change appears at the next redraw.
     */
    public void setNameText(String name) {
    	this.nameText = name;
    }
    
    public void setUnitText(String unit) {
    	this.unitText = unit;
    }
    
    public void setUnitTextColor(int color) {
    	this.unitTextColor = color;
    }
    
    public void setNameTextColor(int color) {
    	this.nameTextColor = color;
    }
    

    public void setValueTextColor(int color) {
    	this.valueTextColor = color;
	}
    
    /**
     * Levels 2 and -2 share one color, 1 and -1 share another, and every other level, 0 included,
     * gets a third. The chosen color goes to both the ring and the value text.
     */
    public void setLevel(int level) {
    	int color;
    	switch (level) {
			case -2:
			case 2:
				color = 0xFFF35937;
				break;
			case -1:
			case 1:
				color = 0xFFFFCC33;
				break;
			default:
				color = 0xFF4EC300;
				break;
		}
    	setProgressColor(color);
    	valueTextColor = color;
    }

}

/*
 * Draws a ring in the progress color around a white disc, with a value string centered inside and
 * a name string below it. Each string is shrunk in steps of 2 until it fits within 1.6 times the
 * radius. onMeasure cuts the width down to the smaller side, keeps the full height, and places the
 * circle's center by the gravity attribute. setLevel recolors the ring and the value text, and the
 * value and both colors are saved and restored through a Bundle.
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

public class CircularView extends View {
    private static final String stateKey = "saved_state";
    private static final String progressKey = "progress";
    private static final String backgroundColorKey = "progress_background_color";
    private static final String progressColorKey = "progress_color";


    /**
     * Read once from attributes; computeOffset uses it to place the circle within the spare
     * height.
     */
    private final int gravity;

    private String value = "0.0";
    private String nameText = "心脉指数";

    private Paint valuePaint;
    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint textPaint;
    private int wheelSize = 10;
    private int valueTextColor;
    private int nameTextColor;

    private final RectF arcRect = new RectF();
    private int progressBackgroundColor;
    private float valueTextSize;
    private float nameTextSize;

    private int offsetX = 0;
    private int offsetY = 0;
    private int progressColor;
    private float radius;
    private float centerX;
    private float centerY;
    private Paint centerPaint;
    /**
     * True only while the constructor runs, so setValue there changes the text without calling
     * invalidate.
     */
    private boolean initialized = true;

    public CircularView(Context context) {
        this(context, null);
    }

    public CircularView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.circularProgressBarStyle);
    }

    public CircularView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        valuePaint = new Paint();
        textPaint = new Paint();
        // Values are read by index: 4 is the progress color, 5 the background color, 1 the ring
        // width and 0 the gravity. 9 and 10 are the value text color and size, and 11 and 12 the
        // name text color and size.
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.HoloCircularProgressBar, defStyle, 0);

        final int progressColor = styledAttributes.getColor(4, Color.CYAN);
        // These setters build paints before setWheelSize runs, so their strokes use the default
        // width of 10. The create calls after recycle rebuild them with the attribute value.
        setProgressColor(progressColor);
        final int progressBackgroundColor = styledAttributes.getColor(5, Color.MAGENTA);
        setProgressBackgroundColor(progressBackgroundColor);
        setValue(value);
        final int wheelSize = (int) styledAttributes.getDimension(1, 20.0f);
        setWheelSize(wheelSize);
        gravity = styledAttributes.getInt(0, Gravity.CENTER);
        
        valueTextColor = styledAttributes.getColor(9, 0xFF00FF00);
        valueTextSize = styledAttributes.getDimension(10, 15.0f);
        
        nameTextColor = styledAttributes.getColor(11, 0xFF000000);
        nameTextSize = styledAttributes.getDimension(12, 15.0f);

        styledAttributes.recycle();
        createValuePaint();
        createBackgroundPaint();
        createProgressPaint();
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setColor(progressBackgroundColor);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setStrokeWidth(4);
        initialized = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.translate(centerX, centerY);
        // The sweep is always 360 degrees, so the full ring is drawn whatever the value; the value
        // appears only as text.
        canvas.drawArc(arcRect, 270, 360, false, progressPaint);
        centerPaint.setColor(Color.WHITE);
        // The ring's stroke is wheelSize wide and centered on radius, so a disc of radius -
        // wheelSize/2 reaches the ring's inner edge. For example, radius 80 and wheelSize 20 give
        // a disc of 70, and the ring spans 70 to 90.
        canvas.drawCircle(0, 0, radius - wheelSize/2, centerPaint);
        //填充内部文本
        textPaint.setStrokeWidth(0.0f);
        // textPaint is shared by both strings and is created by createProgressPaint with
        // FILL_AND_STROKE and a stroke of wheelSize. The stroke width is therefore zeroed just
        // above, and color, size and typeface are set again for each string.
        textPaint.setColor(valueTextColor);
        textPaint.setTextSize(valueTextSize);
        textPaint.setTypeface(Typeface.DEFAULT);
        float value_width = textPaint.measureText("" + value);
        // The shrunk size is written back into valueTextSize, so it stays small on later draws
        // even after a shorter value is set. For example, radius 50 allows 80 px, so text
        // measuring 100 px at size 30 drops to 28, then 26, and so on until it fits or the size
        // reaches 2.
        while(value_width > radius*1.6 && valueTextSize > 2){
        	valueTextSize -= 2;
        	textPaint.setTextSize(valueTextSize);
        	value_width = textPaint.measureText("" + value);
        	Logger.verbose(valueTextSize+"W"+" value:"+value_width);
        }
        
        canvas.save();
        // arcRect is symmetric about the translated origin, so the x term is minus half the text
        // width and the baseline sits at the center.
        canvas.drawText("" + value, (arcRect.right + arcRect.left - value_width)/2.0f, (arcRect.top + arcRect.bottom)/2, textPaint);
        canvas.restore();
        textPaint.setColor(nameTextColor);
        textPaint.setTextSize(nameTextSize);
        textPaint.setTypeface(Typeface.DEFAULT);
        
        float name_width = textPaint.measureText(nameText);
        while(name_width > radius*1.6 && nameTextSize > 2){
            nameTextSize -= 2;
            textPaint.setTextSize(nameTextSize);
            name_width = textPaint.measureText(nameText);
            Logger.verbose(nameTextSize+"W"+" name:"+name_width);
        }
        
        canvas.save();
        // The name's baseline sits twice its text size below the center.
        canvas.drawText(nameText, (arcRect.right + arcRect.left - name_width)/2.0f, (arcRect.top + arcRect.bottom)/2 + (int)(nameTextSize * 2), textPaint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int min = Math.min(width, height);
        // The width is cut to the smaller side while the height stays as measured, so any extra
        // height becomes vertical slack. Example: 200 x 300 gives min 200, halfWidth 100, radius
        // 80 with wheelSize 20 and slack 100, and centered gravity puts the center at (100, 150).
        setMeasuredDimension(min, height);
        float halfWidth = min * 0.5f;
        radius = halfWidth - wheelSize;
        arcRect.set(-radius, -radius, radius, radius);

        // Horizontal slack is passed as 0 because the width already equals min.
        computeOffset(0, height - min);
        centerX = offsetX + halfWidth;
        centerY = offsetY + halfWidth;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            // Paints are rebuilt only when a restored color differs from the current one, and the
            // view's own state is handed to super from the nested entry.
            setValue(bundle.getString(progressKey));
            final int progressColor = bundle.getInt(progressColorKey);
            if (progressColor != CircularView.this.progressColor) {
                CircularView.this.progressColor = progressColor;
                createProgressPaint();
            }
            final int progressBackgroundColor = bundle.getInt(backgroundColorKey);
            if (progressBackgroundColor != CircularView.this.progressBackgroundColor) {
                CircularView.this.progressBackgroundColor = progressBackgroundColor;
                createValuePaint();
            }
            super.onRestoreInstanceState(bundle.getParcelable(stateKey));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(stateKey, super.onSaveInstanceState());
        bundle.putString(progressKey, value);
        bundle.putInt(progressColorKey, progressColor);
        bundle.putInt(backgroundColorKey, progressBackgroundColor);
        return bundle;
    }

    @SuppressLint("NewApi")
    private void computeOffset(int w, int h) {
        int gravity = this.gravity;
        
        // From API 16, relative gravity such as START or END is resolved to LEFT or RIGHT using
        // the layout direction.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            int layoutDirection = getLayoutDirection();
            gravity = Gravity.getAbsoluteGravity(this.gravity, layoutDirection);
        }
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
        case Gravity.LEFT:
            offsetX = 0;
            break;
        case Gravity.RIGHT:
            offsetX = w;
            break;
        case Gravity.CENTER_HORIZONTAL:
        default:
            offsetX = w / 2;
            break;
        }
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
        case Gravity.TOP:
            offsetY = 0;
            break;
        case Gravity.BOTTOM:
            offsetY = h;
            break;
        case Gravity.CENTER_VERTICAL:
        default:
            offsetY = h / 2;
            break;
        }
    }

    private void setWheelSize(int dimension) {
        this.wheelSize = dimension;
    }

    private void createValuePaint() {
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(progressBackgroundColor);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeWidth(wheelSize);
        invalidate();
    } 
    private void createBackgroundPaint() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(progressBackgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(wheelSize / 2);
        invalidate();
    }

    private void createProgressPaint() {
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(wheelSize);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(progressColor);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(wheelSize);
        invalidate();
    }

    public String getValue() {
        return value;
    }

    public int getProgressColor() {
        return progressColor;
    }


    public void setValue(String newValue) {
        // newValue must not be null, since equals is called on it, and an equal string causes no
        // redraw.
        if (!newValue.equals(value)) {
            value = newValue;
            if (!initialized) {
                invalidate();
            }
        }
    }

    public void setProgressBackgroundColor(int color) {
        progressBackgroundColor = color;
        createBackgroundPaint();
        createValuePaint();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        createProgressPaint();
    }
    /**
     * setNameText, setNameTextColor and setValueTextColor only store the value, which takes effect
     * on the next draw.
     */
    public void setNameText(String name){
        nameText = name;
    }
    public void setNameTextColor(int color){
        nameTextColor = color;
    }
    public void setValueTextColor(int color){
        valueTextColor = color;
    }
    
    public void setLevel(int level){
        // Levels 2 and -2 share one color and 1 and -1 another, while 0 or any other level keeps
        // the starting color. The ring and the value text get the same color.
        int color = 0xFF4EC300;
        switch(level){
        case 2:
        case -2:
            color = 0xFFF35937;
            break;
        case 1:
        case -1:
            color = 0xFFFFCC33;
            break;
        case 0:
            break;
        }
        setProgressColor(color);
        setValueTextColor(color);
    }
}

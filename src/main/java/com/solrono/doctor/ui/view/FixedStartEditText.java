/*
 * An EditText that paints an extra fixed string, fixedText, beside the user's text with its own
 * size, color and boldness, without making it part of the editable content. The constructor reads
 * four attributes and widens the padding once to make room for the string. onDraw then draws it
 * after the normal EditText drawing: left of the content area for left gravity, or just left of
 * the right-aligned text otherwise. Nothing extra is drawn while the field is empty, so the hint
 * shows alone.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

import unnamed.CommonUtils;
import unnamed.Logger;
import unnamed.StringUtils;
import com.solrono.doctor.R;

public class FixedStartEditText extends EditText{
    private String fixedText = null;
    private int fixedTextSize = 0;
    private int fixedTextColor = 0;
    private boolean fixedTextBold = false;
    public FixedStartEditText(Context context) {
        this(context, null);
    }
    
    public FixedStartEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    
     public FixedStartEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FixedStartEditText);
        this.fixedText = typedArray.getString(0);
        // -1 means the EditText's own text size is used; the color defaults to opaque white.
        this.fixedTextSize = typedArray.getDimensionPixelSize(1, -1);
        this.fixedTextColor = typedArray.getColor(2, 0xffffffff);
        this.fixedTextBold = typedArray.getBoolean(3, false);
        typedArray.recycle();
        this.adjustPaddingForFixedText();
        Logger.verbose("TAG", "fixed_text_value=" + this.fixedText);
    }
    
    /**
     * Runs once, from the constructor. It reserves the fixed text's width as extra left padding
     * for left or right gravity, or as top padding when only vertical gravity is set. Later changes to
     * gravity or text size do not redo it.
     */
    private void adjustPaddingForFixedText() {
        if (StringUtils.isNotEmpty(this.fixedText)) {
            // Set text size as like EditText
            Paint paint = new Paint();
            float textSize = this.getTextSize();
            paint.setTextSize(this.fixedTextSize == -1 ? (int) textSize : (int) this.fixedTextSize);

            // Measure fixed text width
            float fixedWidth = CommonUtils.measureTextWidth(paint, this.fixedText);

            // Get gravity
            int gravity = this.getGravity();
            // Gravity.isHorizontal also holds for center_horizontal, which matches neither LEFT
            // nor RIGHT and so gets no extra padding; the vertical branch is skipped in that case
            // as well.
            int gravityH = this.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;

            // Adjust padding for gravity
            if (Gravity.isHorizontal(gravity)) {
                if (Gravity.RIGHT == gravityH || Gravity.LEFT == gravityH) {
                    this.setPadding((int) fixedWidth + this.getPaddingLeft(), this.getPaddingTop(),
                            this.getPaddingRight(), this.getPaddingBottom());
                }
            } else if (Gravity.isVertical(gravity)) {
                this.setPadding(this.getPaddingLeft(), (int) fixedWidth + this.getPaddingTop(), this.getPaddingRight(),
                        this.getPaddingBottom());
            }
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        int gravity = this.getGravity();
        int gravityV = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int gravityH = this.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
        String text = this.getText().toString();
        super.onDraw(canvas);
        if (StringUtils.isNotEmpty(this.fixedText) && StringUtils.isNotEmpty(text)) {
            // Set text color and size as like EditText
            float textSize = this.getTextSize();
            Paint paint = new Paint();
            paint.setTextSize(textSize);

            // Measure text width
            float textWidth = CommonUtils.measureTextWidth(paint, text);

            // Adjust real text width to ensure fixed text drawn in the left
            // of EditText
            int measuredWidth = this.getMeasuredWidth();
            // The typed text's width is capped at the content width, so long text cannot push the
            // fixed string past the left padding. Example: width 600 with paddings 100 and 20
            // treats 700 px of text as 480.
            float newTextWidth = textWidth > (measuredWidth - this.getPaddingLeft() - this.getPaddingRight()) ? 
                    (measuredWidth - this.getPaddingLeft() - this.getPaddingRight()) : textWidth;

            paint.setTextSize(this.fixedTextSize == -1 ? (int) textSize : (int) this.fixedTextSize);
            float fixedWidth = CommonUtils.measureTextWidth(paint, this.fixedText);

            float fontHeight = CommonUtils.getFontHeightFloat(paint);

            paint.setColor(this.fixedTextColor);
            if (this.fixedTextBold) {
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            }

            if (Gravity.isHorizontal(gravity)) {
                float textDrawX = 0.0f;
                if (Gravity.LEFT == gravityH) {
                    // For left gravity the string ends exactly where the content begins, inside
                    // the padding added in the constructor.
                    textDrawX = this.getPaddingLeft() - fixedWidth;
                } else {
                    // For any other horizontal gravity the string is placed just before text
                    // assumed flush with the right padding. Example: width 600, right padding 20,
                    // text 120 and fixed width 60 give x = 400.
                    textDrawX = measuredWidth - newTextWidth - this.getPaddingRight() - fixedWidth;
                }

                // A baseline at half the height plus a third of the font height roughly centers
                // the string vertically.
                float textDrawY = this.getMeasuredHeight() / 2.0f + fontHeight / 3.0f;

                canvas.drawText(this.fixedText, textDrawX, textDrawY, paint);
            } else if (Gravity.isVertical(gravity)) {
            }
        }
    }
}

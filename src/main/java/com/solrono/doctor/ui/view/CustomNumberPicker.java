/*
 * Wraps NumberPicker so that every EditText added as a child, through any of the three addView
 * overloads, gets a 17 sp text size and end ellipsis. The constructor also reads a text size from
 * the CustomNumberPicker styleable attributes.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import unnamed.Logger;
import com.solrono.doctor.R;

/**
 * 自定义号码选择器
 * 
 */
public class CustomNumberPicker extends NumberPicker {
    private Context context;
    /**
     * 字号
     */
    private float textSize = 0;
    
    /**
     * Passing null attrs makes obtainStyledAttributes return defaults, so textSize is 18 pixels.
     */
    public CustomNumberPicker(Context context) {
        this(context, null);  
    }
    
    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);  
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomNumberPicker);
        // The default of 18 is in pixels, and setEditTextSize applies a fixed 17 sp instead of
        // this field.
        textSize = array.getDimensionPixelSize(0, 18);
        Logger.verbose("TAG", "mTextSize=" + textSize);
        array.recycle();
    }
    
    @Override  
    public void addView(View child) {  
        // Java dispatches these overrides even for children added while the superclass constructor
        // runs, before context and textSize are set, so setEditTextSize must not rely on those
        // fields.
        super.addView(child);  
        setEditTextSize(child);  
    }  
     
    @Override  
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {  
        super.addView(child, index, params);  
        setEditTextSize(child);  
    }  
     
    @Override  
    public void addView(View child, android.view.ViewGroup.LayoutParams params) {  
        super.addView(child, params);  
        setEditTextSize(child);  
    }  
     
    /** 
     * 设置EditText字体大小
     */  
    public void setEditTextSize(View view) {  
        // Views that are not EditText are left unchanged; TruncateAt.valueOf("END") resolves to
        // the END constant by its enum name.
        if (view instanceof EditText) {
            Logger.verbose("TAG", "setEditTextSize");
            ((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_SP,17);  
            ((EditText) view).setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        }  
    }  

}

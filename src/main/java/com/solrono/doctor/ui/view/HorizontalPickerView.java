/*
 * A value picker built from an inflated layout: a CustomHorizontalScrollView holding an
 * HVLinearLayout that is filled by a WeightScaleAdapter given startValue and maxValue. The
 * constructor reads every size from attributes, sizes the indicator to the gap, and starts the
 * asynchronous fill through bindAdapter with this view's handler. setValue only stores the value
 * and posts message 1000 to that handler, which is built around a PickerHandlerCallback, so
 * handling happens later on the handler's looper. The static peek methods expose the value, start
 * value, content layout and scroll view.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solrono.doctor.R;

import unnamed.CommonUtils;
import unnamed.Logger;
import unnamed.OnPageSelectListener;
import unnamed.PickerHandlerCallback;
import unnamed.PickerTouchListener;
import unnamed.WeightScaleAdapter;

public class HorizontalPickerView extends FrameLayout {
    private int startValue;
    private int value = -1;
    private HVLinearLayout contentLayout;
    private CustomHorizontalScrollView scrollView;
    private Handler handler = new Handler(new PickerHandlerCallback(this));
    
    public static int peekValue(HorizontalPickerView horizontalPickerView){
        return horizontalPickerView.value;
    }
    
    public static int peekStartValue(HorizontalPickerView horizontalPickerView){
        return horizontalPickerView.startValue;    }
    public static HVLinearLayout peekContentLayout(HorizontalPickerView horizontalPickerView){
        return horizontalPickerView.contentLayout;
    }
    
    public static CustomHorizontalScrollView peekScrollView(HorizontalPickerView horizontalPickerView){
        return horizontalPickerView.scrollView;
    }

   
    public HorizontalPickerView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        // Loaded from the app assets on every construction and passed on to the content layout.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/agencyr.ttf");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this view as root, the layout is attached and inflate returns this view itself, so
        // lookups on view and on this find the same children.
        View view = inflater.inflate(R.layout.layout_horizontal_scroll_value_picker, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalScrollLayoutStyle);
        this.startValue = typedArray.getInt(0, 0);
        int maxValue = typedArray.getInt(1, 0);
        int descalmusHeight = typedArray.getDimensionPixelSize(3, CommonUtils.dpToPx(context, 17));
        int largeDescalmusHeight = typedArray.getDimensionPixelSize(4, CommonUtils.dpToPx(context, 27));
        int height = typedArray.getDimensionPixelSize(7, CommonUtils.dpToPx(context, 2));
        int scrollMode = typedArray.getInt(6, 0);
        int gap = typedArray.getDimensionPixelSize(2, CommonUtils.dpToPx(context, 55));
        // getDimension returns the attribute in pixels, but the default 19 is used as a raw value.
        float textSize = typedArray.getDimension(8, 19.0F);
        Logger.verbose("TAG", "textSize=" + textSize);
        typedArray.recycle();
        //Adapter异步写入每个textView的值
        WeightScaleAdapter adapter = new WeightScaleAdapter(context, this.startValue, maxValue, descalmusHeight, largeDescalmusHeight, height, scrollMode, textSize);
        this.scrollView = (CustomHorizontalScrollView) view.findViewById(R.id.horizontal_list_view);
        this.scrollView.setStartValue(this.startValue);
        
        View indicator = this.findViewById(R.id.indicator_view);
        ViewGroup.LayoutParams param = indicator.getLayoutParams();
        param.height = gap;
        indicator.setLayoutParams(param);
        this.contentLayout =  (HVLinearLayout) view.findViewById(R.id.content);
        this.contentLayout.setTypeface(typeface);
        this.contentLayout.bindAdapter(adapter, handler);
    }
    
    public HorizontalPickerView(Context context){
        this(context, null);
    }
    
    public HorizontalPickerView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }
    
    public void setValue(int value){
        this.value = value;
        // The message is handled later, so calling this twice before it is processed leaves both
        // messages seeing the last value.
        this.handler.sendEmptyMessage(1000);
    }
    
    public void setOnFinishListener(OnPageSelectListener pageSelectListener){
        this.scrollView.setScrollFinishListener(pageSelectListener);
    }
    
    public void setEnableScroll(boolean enable){
        // Each call replaces any earlier touch listener on the scroll view.
        this.scrollView.setOnTouchListener(new PickerTouchListener(this, enable));
    }
    
    public void setTypeFace(Typeface typeface)
    {
    }
}

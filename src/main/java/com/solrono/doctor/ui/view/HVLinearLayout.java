/*
 * A horizontal LinearLayout whose children are produced asynchronously. bindAdapter records the
 * adapter's item count, fixes the orientation, and hands the layout and adapter to an HVItemLoader
 * run through TaskRunner, with an HVLoadCallback holding the caller's handler. The attribute
 * sizes, the typeface and the layout's own handler are exposed through static peek methods that
 * take the layout as an argument.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import unnamed.CommonUtils;
import unnamed.HVAddViewCallback;
import unnamed.HVItemLoader;
import unnamed.HVLoadCallback;
import unnamed.Logger;
import com.solrono.doctor.R;
import unnamed.TaskRunner;

/**
 * 
 * 定义一个水平滚动的Layout
 * 
 */
public class HVLinearLayout extends LinearLayout
{
    private int itemWidth = -1;
    private int imageWidth = -1;
    private int scrollMode = 0;
    /**
     * Stays -1 until bindAdapter receives a non-null adapter.
     */
    private int maxItem = -1;
    /**
     * Created with the layout, so its messages run on the looper of the thread that builds the
     * view. It is a different handler from the one passed to bindAdapter.
     */
    private Handler handler = new Handler(new HVAddViewCallback(this));
    private Typeface typeface;

    public static int peekItemWidth(HVLinearLayout hLinearLayout){
        return hLinearLayout.itemWidth;
    }
    
    public static int peekImageWidth(HVLinearLayout hLinearLayout){
        return hLinearLayout.imageWidth;
    }
    
    public static Typeface peekTypeface(HVLinearLayout hLinearLayout){
        return hLinearLayout.typeface;
    }
    
    public static Handler peekHandler(HVLinearLayout hLinearLayout){
        return hLinearLayout.handler;
    }
    
    
    public HVLinearLayout(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalScrollLayoutStyle);
        // Indexes 5, 7 and 6 of a styleable shared with HorizontalPickerView, which also reads
        // index 7 as its height and index 6 as its scroll mode.
        this.itemWidth = typedArray.getDimensionPixelSize(5, CommonUtils.dpToPx(context, 14));
        this.imageWidth = typedArray.getDimensionPixelSize(7, CommonUtils.dpToPx(context, 2));
        this.scrollMode = typedArray.getInt(6, 0);
        typedArray.recycle();
        
    }
    
    public HVLinearLayout(Context context){
        this(context, null);
    }
    
    public HVLinearLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    
    public void bindAdapter(BaseAdapter adapter,Handler handler){
            if (adapter != null)
            {
                Logger.verbose("TAG", "HVLinearLayout setAdapter ");
                this.maxItem = adapter.getCount();
                this.setOrientation(LinearLayout.HORIZONTAL);
                TaskRunner.getInstance().executeAsync(null,new HVItemLoader(this, adapter), new HVLoadCallback(this,handler));
            }
    }
    
    public int getItemWidth() {
        return itemWidth;
    }

    public int getMaxItem() {
        return maxItem;
    }
    
    
    public int getImageWidth() {
        return imageWidth;
    }
    
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}

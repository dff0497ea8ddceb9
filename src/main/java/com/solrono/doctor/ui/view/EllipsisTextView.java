/*
 * A TextView that puts a prefix, mStartText, before whatever text is set and styles only that
 * prefix with its own size and the app's black text color. The prefix comes from attribute index 0
 * or from setStartText. It applies on the next setText and does not restyle text already shown.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;

import unnamed.Logger;

/**
 * 简单继承TextView，重载其setText方法，根据主动设置的mStartText的值以及规格来设置不同的文本
 */
public class EllipsisTextView extends TextView
{

	private String mStartText=null;
	private int startTextSize = 0;
    private Context context;
    
	public EllipsisTextView(Context context) {
        this(context, null);
    }
	
    public EllipsisTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    

	 public EllipsisTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EllipseTextStyle);
        this.mStartText = typedArray.getString(0);
        // When the attribute is absent, the prefix size defaults to 18 times the screen density,
        // in pixels.
        this.startTextSize = typedArray.getDimensionPixelSize(1, (int)(DoctorApplication.getScreenDensity() * 18.0F));
        typedArray.recycle();
        Logger.verbose("TAG", "mStartText=" + mStartText);
        this.setWillNotDraw(false);
    }
    
    public void setStartText(int textId)
    {
    	this.mStartText = this.context.getResources().getString(textId);
    }
    
    public void setStartText(String str)
    {
    	this.mStartText = str;
    }
    
    @Override
    public void setText(CharSequence text, BufferType type)
    {
    	if(this.mStartText==null||"".equals(this.mStartText))
    	{
    		super.setText(text, type);
    	}
    	else
    	{
    		// A null text shows the prefix alone. Example: prefix "Age " and text "30" give "Age
    		// 30", with both spans covering 0 to 4, the prefix length.
    		text = this.mStartText+(text==null?"":text);
    		
    		int len = this.mStartText.length();
    		//定义一个指定字体大小和颜色的spans对象
    		Spannable spans = new SpannableString(text);
    		// INCLUSIVE_INCLUSIVE makes characters inserted at either edge of the prefix take its
    		// size and color too.
    		spans.setSpan(new AbsoluteSizeSpan(this.startTextSize), 0, len,Spannable.SPAN_INCLUSIVE_INCLUSIVE);   
    		spans.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_default_color_black)), 0, len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    		super.setText(spans, type);
    	}
        
    }

}

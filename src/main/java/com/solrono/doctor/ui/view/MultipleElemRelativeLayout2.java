package com.solrono.doctor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;

import unnamed.AppDeviceUtil;

/**
 * Row with a left icon, a title, an optional summary and one right-side element. The mode decides
 * whether that element is the unread badge, the checkbox, the new label or the arrow.
 */
public class MultipleElemRelativeLayout2 extends RelativeLayout {
	
	//箭头模式
	public static final int MODE_ARROW = 0 ;
	
	//未读消息数模式
	public static final int MODE_UNREAD = 1 ;
	
	//checkbox模式
	public static final int MODE_CHECKBOX = 2 ;
	
	//new！字样
	public static final int MODE_NEW = 3 ;
	
	
	
	private View rootView ;
	
	//左边图片
	private ImageView leftImageView ;
	//MODE_ARROW,右边为箭头
	private ImageView rightArrowImageView ;
	//MODE_NEW, 表示新功能
	private TextView newTextView ;
	//文本框设置
	private TextView contentTextView ;
	//摘要信息
	private TextView summaryTextView ;
	//MODE_UNREAD,表示未读消息数
	private TextView unreadNumTextView ;
	//MODE_CHECKBOX ,普通的CheckBox
	private CheckBox checkBox ;
	
	
	private int mode = MODE_ARROW ;
	
	public MultipleElemRelativeLayout2(Context context) {
		super(context);
		initViews(context, null) ;
	}
	
	
	public MultipleElemRelativeLayout2(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, attrs) ;
	}
	
	
	public MultipleElemRelativeLayout2(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context, attrs) ;
	}
	
	private void initViews(Context context ,AttributeSet attrs ){
		
		// Passing this as the root attaches the inflated children to this view, so the
		// findViewById calls below resolve against them.
		rootView = LayoutInflater.from(context).inflate(R.layout.multiple_elem_relative_layout2, this) ;
		
		leftImageView = (ImageView)findViewById(R.id.multiple_left_imageview) ;
		
		contentTextView = (TextView)findViewById(R.id.multiple_textview) ;
		summaryTextView = (TextView)findViewById(R.id.multiple_summary_textview) ;
		unreadNumTextView = (TextView)findViewById(R.id.multiple_unreadnum_textview) ;
		checkBox = (CheckBox)findViewById(R.id.multiple_checkbox) ;
		
		newTextView = (TextView)findViewById(R.id.multiple_new_imageview) ;
		
		rightArrowImageView = (ImageView)findViewById(R.id.multiple_right_arrow_imageview) ;

		if(null != attrs){
			
			TypedArray ta =  context.obtainStyledAttributes(attrs, R.styleable.ElemRelativeLayout) ;
			
			//模式
			setMode(ta.getInteger(8, MODE_ARROW));
			
			//左边图片
			if(ta.hasValue(0)){
				
				Drawable leftImageICon =ta.getDrawable(0);
				// The attribute must reference a bitmap drawable; any other drawable type fails
				// this cast.
				Bitmap bitMap = ((BitmapDrawable) leftImageICon)
						.getBitmap();
				leftImageView.setImageBitmap(bitMap);
			}
			
			
			//标题文本框
			if(ta.hasValue(1)){
				contentTextView.setText(ta.getString(1));
			}
			
			//标题大小
			if(ta.hasValue(2)){
				float textSize = ta.getDimension(2, 20) ;
				contentTextView.setTextSize(textSize);
			}
			
			
			//标题颜色
			if(ta.hasValue(3)){
				int color = ta.getColor(3, Color.WHITE) ;
				
				contentTextView.setTextColor(color);
			}
			

			//背景
			if(ta.hasValue(7)){
				Drawable numBackground =ta.getDrawable(7);
				unreadNumTextView.setBackgroundDrawable(numBackground);
			}
			
			//摘要信息
			if(ta.hasValue(4)){
				// The summary stays at its layout visibility unless this attribute is given.
				summaryTextView.setText(ta.getString(4));
				summaryTextView.setVisibility(View.VISIBLE);
			}
			
			
			
			
		
			// ta.recycle() 表示回收为TypedArray对象,并不是回收资源
			ta.recycle();
		}
		
	}
	
	
	public void setContentText(String str){
		if(null != contentTextView){
			contentTextView.setText(str);
		}
	}
	
	
	public void setSummaryText(String str){
		if(null != summaryTextView){
			summaryTextView.setText(str);
			summaryTextView.setVisibility(View.VISIBLE);
		}
	}
	
	public void setLeftIcon(int resId){
		if(null != leftImageView){
			leftImageView.setImageResource(resId);
		}
	}
	
	/**
	 * Shows the update label on the unread badge, not on newTextView, using the wide badge size
	 * and background. False hides the badge. The mode is not changed.
	 */
	public void setNewText(boolean newText){
		
		if(null != unreadNumTextView){
			if(newText == true){
				unreadNumTextView.setVisibility(View.VISIBLE);
				
				ViewGroup.LayoutParams params = unreadNumTextView.getLayoutParams() ;
				// Converts dp to px, e.g. density 2.0 gives a 60 x 40 px badge.
				params.width = (int)(30 * DoctorApplication.getScreenDensity()) ;  
				params.height = (int)(20 * DoctorApplication.getScreenDensity() );  
				unreadNumTextView.setLayoutParams(params) ;
				
				unreadNumTextView.setBackgroundResource(R.drawable.icon_num2) ;
				unreadNumTextView.setText(R.string.need_update_version) ;
			}else{
				unreadNumTextView.setVisibility(View.GONE);
			}
		}
		
	}

	/**
	 * Caps the count at 99. Zero hides the badge, 10 to 99 use the wide 30 x 20 dp badge, and the
	 * rest use the 20 x 20 dp badge. Negative numbers take that last branch and are shown as they
	 * are.
	 */
	public void setUnReadNum(int num){
		
		if(null != unreadNumTextView){
			
			
	    	//消息数大于99，显示99
	    	if (num > 99){  
	    		num = 99;  
	    	}  
	    	
    		// The text is set even when the count is zero and the badge is hidden.
    		unreadNumTextView.setText(num + "") ;
    	
			//number = 0 ,不显示
			if(num == 0){
				unreadNumTextView.setVisibility(View.GONE);
			}else if(num >= 10){
				unreadNumTextView.setVisibility(View.VISIBLE);
				ViewGroup.LayoutParams params = unreadNumTextView.getLayoutParams() ;
				params.width = (int)(30 * DoctorApplication.getScreenDensity()) ;  
				params.height = (int)(20 * DoctorApplication.getScreenDensity() );  
				unreadNumTextView.setLayoutParams(params) ;
				
				unreadNumTextView.setBackgroundResource(R.drawable.icon_num2) ;
			}else{
				unreadNumTextView.setVisibility(View.VISIBLE);
				ViewGroup.LayoutParams params = unreadNumTextView.getLayoutParams() ;
				params.width = (int)(20 * DoctorApplication.getScreenDensity()) ;  
				params.height = (int)(20 * DoctorApplication.getScreenDensity()   );  
				unreadNumTextView.setLayoutParams(params) ;
				
				unreadNumTextView.setBackgroundResource(R.drawable.icon_num1) ;
			}
		}
		

	}

	/**
	 * 获取是否选中
	 */
	public boolean isChecked(){
		if(null != checkBox ){
			return checkBox.isChecked() ;
		}
		
		return false ;
	}
	
	
	public void setCheck(boolean check){
		if(null != checkBox ){
			checkBox.setChecked(check);
		}
	}
	
	
	public void setCheckChangeListener(CompoundButton.OnCheckedChangeListener changeListener){
		if(null != checkBox){
			checkBox.setOnCheckedChangeListener(changeListener);
		}
	}
	
	public void setCheckClickListener(OnClickListener clickListener){
		if(null != checkBox){
			checkBox.setOnClickListener(clickListener);
		}
	}

	/**
	 * Only changes the text and style of newTextView, not its visibility, so the label is seen
	 * only in MODE_NEW. False shows "v" plus the version name with no background.
	 */
	public void setVersionLabel(boolean flag){
		
		if(flag){
			newTextView.setBackgroundResource(R.drawable.icon_num2) ;
			newTextView.setText(R.string.need_update_version) ;
			
			newTextView.setTextColor(getResources().getColor(R.color.white)) ;
		}else{
			newTextView.setBackgroundDrawable(null) ;
			newTextView.setText("v"+AppDeviceUtil.versionName) ;
			newTextView.setTextColor(getResources().getColor(R.color.menu_normal_color)) ;
		}
	}
	
	
	/**
	 * The mode is stored even when it matches no case. Every known mode keeps the left icon and
	 * the title visible, and MODE_UNREAD also shows the arrow.
	 */
	public void setMode(int mode){
		//设置模式
		this.mode = mode ;
		
		switch (mode) {
		case MODE_UNREAD:
			unreadNumTextView.setVisibility(View.VISIBLE);
			checkBox.setVisibility(View.GONE);
			newTextView.setVisibility(View.GONE);
			rightArrowImageView.setVisibility(View.VISIBLE);

			leftImageView.setVisibility(View.VISIBLE);
			contentTextView.setVisibility(View.VISIBLE);
			
			break;

		case MODE_CHECKBOX:
			unreadNumTextView.setVisibility(View.GONE);
			checkBox.setVisibility(View.VISIBLE);
			newTextView.setVisibility(View.GONE);
			rightArrowImageView.setVisibility(View.GONE);
			
			leftImageView.setVisibility(View.VISIBLE);
			contentTextView.setVisibility(View.VISIBLE);

			break;

		case MODE_ARROW:

			unreadNumTextView.setVisibility(View.GONE);
			checkBox.setVisibility(View.GONE);
			newTextView.setVisibility(View.GONE);
			rightArrowImageView.setVisibility(View.VISIBLE);

			leftImageView.setVisibility(View.VISIBLE);
			contentTextView.setVisibility(View.VISIBLE);
			break;

		case MODE_NEW:
			unreadNumTextView.setVisibility(View.GONE);
			checkBox.setVisibility(View.GONE);
			newTextView.setVisibility(View.VISIBLE);
			rightArrowImageView.setVisibility(View.GONE);

			leftImageView.setVisibility(View.VISIBLE);
			contentTextView.setVisibility(View.VISIBLE);
			break;
		}
	}
	
	
	/**
	 * 获取当前模式
	 */
	public int getCurrentMode(){
		return mode ;
	}
}

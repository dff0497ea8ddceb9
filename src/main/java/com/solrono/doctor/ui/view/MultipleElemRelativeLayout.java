/*
 * Composite list row: it inflates a fixed layout into itself, caches its child views, and shows
 * one of four right-hand states chosen by mode: arrow only, arrow plus unread badge, checkbox, or
 * new/version text. Icon, title text, size and color, badge background, summary and mode can come
 * from ElemRelativeLayout attributes at inflation, and the public setters change single parts at
 * runtime. setMode only changes visibility, and later badge calls can show the badge again
 * whatever the mode.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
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

public class MultipleElemRelativeLayout extends RelativeLayout {
	
	/**
	 * Values match the integer read from attribute index 8 and the cases handled in setMode.
	 */
	public static final int MODE_NORMAL = 0;
	public static final int MODE_UNREAD = 1;
	public static final int MODE_CHECK 	= 2;
	public static final int MODE_NEW 	= 3;
	
	private View rootView;
	
	private ImageView leftImage;
	private TextView titleText;
	private TextView summaryText;
	private TextView unreadNumText;
	private CheckBox checkBox;
	private TextView newText;
	private ImageView rightArrow;
	
	private int mode = MODE_NORMAL;
	
	public MultipleElemRelativeLayout(Context context) {
		super(context);
		this.initViews(context, null);
	}
	
	public MultipleElemRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews(context, attrs);
	}
	
	public MultipleElemRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.initViews(context, attrs);
	}
	
	private void initViews(Context context, AttributeSet attrs){
		// Inflating with this as root attaches the layout's views directly, so the lookups below
		// search this row.
		rootView = LayoutInflater.from(context).inflate(R.layout.multiple_elem_relative_layout, this);
		leftImage = (ImageView) findViewById(R.id.multiple_left_imageview);
		titleText = (TextView) findViewById(R.id.multiple_textview);
		summaryText = (TextView) findViewById(R.id.multiple_summary_textview);
		unreadNumText = (TextView) findViewById(R.id.multiple_unreadnum_textview);
		checkBox = (CheckBox) findViewById(R.id.multiple_checkbox);
		newText = (TextView) findViewById(R.id.multiple_new_imageview);
		rightArrow = (ImageView) findViewById(R.id.multiple_right_arrow_imageview);
		
		if (null != attrs){
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElemRelativeLayout);
			// Runs after every child is found, because setMode touches each of them.
			setMode(typedArray.getInteger(8, MODE_NORMAL));
			//获取左边图片Icon
			if (typedArray.hasValue(0)){
				// The icon attribute must resolve to a BitmapDrawable, or this cast throws
				// ClassCastException.
				BitmapDrawable d = (BitmapDrawable) typedArray.getDrawable(0);
				leftImage.setImageBitmap(d.getBitmap());
			}
			if (typedArray.hasValue(1)){
				titleText.setText(typedArray.getString(1));
			}
			if (typedArray.hasValue(2)){
				// getDimension returns pixels, hence the px unit; the default of 20 is never used
				// since hasValue was checked.
				titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(2, 20));
			}
			if (typedArray.hasValue(3)){
				titleText.setTextColor(typedArray.getColor(3, 0xFFFFFFFF));
			}
			if (typedArray.hasValue(7)){
				unreadNumText.setBackgroundDrawable(typedArray.getDrawable(7));
			}
			if (typedArray.hasValue(4)){
				summaryText.setText(typedArray.getString(4));
				// A summary set here or through setSummaryText is always made visible.
				summaryText.setVisibility(View.VISIBLE);
			}
			typedArray.recycle();
		}
	}
	
	public void setContentText(String text) {
		if (null != titleText)
			titleText.setText(text);
	}
	
	public void setSummaryText(String text){
		if (null != summaryText){
			summaryText.setText(text);
			summaryText.setVisibility(View.VISIBLE);
		}
	}
	
	public void setLeftIcon(int id){
		if (null != leftImage)
			leftImage.setImageResource(id);
	}
	
	/**
	 * Shows or hides the unread badge, not newText, as a wide 30x20 dp badge holding the update
	 * string.
	 */
	public void setNewText(boolean isShow){
		if (null != unreadNumText){
			if (isShow){
				unreadNumText.setVisibility(View.VISIBLE);
				ViewGroup.LayoutParams layoutParams = unreadNumText.getLayoutParams();
				layoutParams.width = (int) (30 * DoctorApplication.getDensity());
				layoutParams.height = (int) (20 * DoctorApplication.getDensity());
				unreadNumText.setLayoutParams(layoutParams);
				unreadNumText.setBackgroundResource(R.drawable.icon_num2);
				unreadNumText.setText(R.string.need_update_version);
			}  else {
				unreadNumText.setVisibility(View.GONE);
			}
		}
	}
	
	public void setUnReadNum(int num){
		if (null != unreadNumText){
			// Capped at 99 so the text is at most two digits; e.g. 7 gives a 20x20 dp badge with
			// icon_num1, 42 a 30x20 dp badge with icon_num2, 150 shows 99 in the wide badge, and 0
			// hides it.
			num = num > 99 ? 99 : num;
			unreadNumText.setText("" + num);
			if (num == 0){
				unreadNumText.setVisibility(View.GONE);
			} else if (num >= 10){
				// Visibility is set here regardless of mode, so this can show the badge even in
				// MODE_NORMAL.
				unreadNumText.setVisibility(View.VISIBLE);
				ViewGroup.LayoutParams layoutParams = unreadNumText.getLayoutParams();
				layoutParams.width = (int) (30 * DoctorApplication.getDensity());
				layoutParams.height = (int) (20 * DoctorApplication.getDensity());
				unreadNumText.setLayoutParams(layoutParams);
				unreadNumText.setBackgroundResource(R.drawable.icon_num2);
			} else {
				unreadNumText.setVisibility(View.VISIBLE);
				ViewGroup.LayoutParams layoutParams = unreadNumText.getLayoutParams();
				layoutParams.width = (int) (20 * DoctorApplication.getDensity());
				layoutParams.height = (int) (20 * DoctorApplication.getDensity());
				unreadNumText.setLayoutParams(layoutParams);
				unreadNumText.setBackgroundResource(R.drawable.icon_num1);
			}
		}
	}
	
	public void setCheck(boolean isCheck){
		// CompoundButton calls the checked-change listener when this changes the state, so
		// programmatic updates reach it too.
		if (null != checkBox)
			checkBox.setChecked(isCheck);
	}
	
	public void setCheckChangeListener(CompoundButton.OnCheckedChangeListener l){
		if (null != checkBox)
			checkBox.setOnCheckedChangeListener(l);
	}
	
	public void setCheckClickListener(View.OnClickListener l){
		if (null != checkBox)
			checkBox.setOnClickListener(l);
	}
	
	/**
	 * 判断 是否为新版本
	 * @param isNew
	 */
	public void setNewStyle(boolean isNew) {
		// New state: wide badge background, update string and white text; otherwise the background
		// is cleared and "v" plus the current version name is shown.
		if(isNew)
		{
			newText.setBackgroundResource(R.drawable.icon_num2);
			newText.setText(R.string.need_update_version);
			newText.setTextColor(getResources().getColor(R.color.white));
		}
		else
		{
			newText.setBackgroundDrawable(null);
			newText.setText("v"+AppDeviceUtil.versionName);
			newText.setTextColor(getResources().getColor(R.color.menu_normal_color));
		}
	}
	
	public void setMode(int mode){
		this.mode = mode;
		// Every mode keeps icon and title visible; an unknown value is stored and returned by
		// getCurrentMode but changes no visibility.
		switch (mode) {
		case MODE_NORMAL:
			unreadNumText.setVisibility(View.GONE);
			checkBox.setVisibility(View.GONE);
			newText.setVisibility(View.GONE);
			rightArrow.setVisibility(View.VISIBLE);
			leftImage.setVisibility(View.VISIBLE);
			titleText.setVisibility(View.VISIBLE);
			break;
		case MODE_UNREAD:
			unreadNumText.setVisibility(View.VISIBLE);
			checkBox.setVisibility(View.GONE);
			newText.setVisibility(View.GONE);
			rightArrow.setVisibility(View.VISIBLE);
			leftImage.setVisibility(View.VISIBLE);
			titleText.setVisibility(View.VISIBLE);
			break;
		case MODE_CHECK:
			unreadNumText.setVisibility(View.GONE);
			checkBox.setVisibility(View.VISIBLE);
			newText.setVisibility(View.GONE);
			rightArrow.setVisibility(View.GONE);
			leftImage.setVisibility(View.VISIBLE);
			titleText.setVisibility(View.VISIBLE);
			break;
		case MODE_NEW:
			unreadNumText.setVisibility(View.GONE);
			checkBox.setVisibility(View.GONE);
			newText.setVisibility(View.VISIBLE);
			rightArrow.setVisibility(View.GONE);
			leftImage.setVisibility(View.VISIBLE);
			titleText.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	
	public int getCurrentMode(){
		return mode;
	}

}

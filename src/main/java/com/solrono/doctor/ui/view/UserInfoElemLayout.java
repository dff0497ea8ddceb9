/*
 * Builds one row of a user-information form by inflating a fixed layout into this RelativeLayout
 * and choosing which child views show according to a mode. initView finds the six children and,
 * when XML attributes are given, applies the mode first and then the hint, content text, text
 * size, text color and arrow drawable. setMode sets the visibility of every child. setEditText,
 * setHint, setOnFocusChangeListener and setRightImageView check the stored mode, so the mode
 * should be set before calling them. In text mode the label also serves as a placeholder: a hint
 * is shown in one color and real text in another.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrono.doctor.R;

import unnamed.StringUtils;

public class UserInfoElemLayout extends RelativeLayout {
	public static final int MODE_EDIT = 0;
	public static final int MODE_TEXT = 1;
	public static final int MODE_CHECK = 2;
	public static final int MODE_IMAGE = 3;
	private ImageView rightArrow;
	private EditText editText;
	private CheckBox checkBox;
	private TextView textView;
	private TextView contentText;
	private ImageView image;
	/**
	 * Starts as MODE_EDIT. setMode replaces it, and the setters below check it to decide between
	 * the edit box and the plain text view.
	 */
	private int mode = MODE_EDIT;

	public UserInfoElemLayout(Context context) {
		super(context);
		initView(context, null);
	}

	public UserInfoElemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public UserInfoElemLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	/**
	 * Runs in every constructor before any setter, because the setters and setMode use the child
	 * fields it fills. With null attrs setMode is not called, so child visibilities stay as the
	 * layout file declares them.
	 */
	private void initView(Context context, AttributeSet attrs) {
		LayoutInflater.from(context).inflate(
				R.layout.userinfo_elem_relative_layout, this);
		contentText = (TextView) findViewById(R.id.multiple_textview);
		checkBox = (CheckBox) findViewById(R.id.multiple_checkbox);
		editText = (EditText) findViewById(R.id.edittext1);
		textView = (TextView) findViewById(R.id.textview1);
		rightArrow = (ImageView) findViewById(R.id.multiple_right_arrow_imageview);
		image = (ImageView) findViewById(R.id.multiple_image);
		if (null != attrs) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.ElemRelativeLayout);
			// A missing mode attribute falls back to MODE_EDIT, so an XML row without one still
			// gets edit-mode visibilities.
			setMode(a.getInteger(10,
					MODE_EDIT));
			// The same string becomes both the edit box hint and the text view's content, so it is
			// in place whichever of the two the mode shows.
			if (a.hasValue(9)) {
				editText.setHint(a.getString(9));
				textView.setText(a.getString(9));
			}
			if (a.hasValue(1)) {
				contentText.setText(a.getString(1));
			}
			if (a.hasValue(2)) {
				// getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX
				// to avoid scaling it twice. The 20px default is never reached because hasValue
				// was checked.
				contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(2, 20.0f));
			}
			if (a.hasValue(3)) {
				contentText.setTextColor(a.getColor(3, Color.WHITE));
			}
			if (a.hasValue(11)) {
				rightArrow.setImageDrawable(a.getDrawable(11));
			}
			// Returns the TypedArray for reuse; it must not be read after this.
			a.recycle();
		}
	}

	public void setContenText(String text) {
		if (null != contentText) {
			contentText.setText(text);
		}
	}
	
	/**
	 * The single-argument setTextSize reads the number as sp units, unlike the pixel size applied
	 * from XML in initView.
	 */
	public void setContenTextSize(int px){
		if(null != contentText){
			contentText.setTextSize(px);
		}
	}

	public void setCheck(boolean checked){
		if(null != checkBox){
			checkBox.setChecked(checked);
		}
	}
	
	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener){
		if(null != checkBox){
			checkBox.setOnCheckedChangeListener(listener);
		}
	}
	/**
	 * In edit mode the text goes into the edit box. In text mode it replaces the label only when
	 * non-empty and switches the label to the default black, so it stops looking like a hint. In
	 * check or image mode nothing happens.
	 */
	public void setEditText(String text) {
		if (mode == MODE_EDIT && null != editText) {
			editText.setText(text);
		}else if(mode == MODE_TEXT && null != textView){
			if((StringUtils.isNotEmpty(text))){
				textView.setText(text);
				textView.setTextColor(getResources().getColor(R.color.text_default_color_black));
			}
		}
	}

	/**
	 * Attaches the listener to the inner edit box instead of this layout, and only in edit mode.
	 * In other modes the listener is dropped.
	 */
	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener listener) {
		if (null != editText && mode == MODE_EDIT) {
			editText.setOnFocusChangeListener(listener);
		}
	}

	/**
	 * In text mode the hint is written as the label's own text in the text_reset_bg color.
	 * setEditText later swaps that color for black when real text arrives.
	 */
	public void setHint(String hint) {
		if (mode == MODE_EDIT && null != editText) {
			editText.setHint(hint);
		}else if(mode == MODE_TEXT && null != textView){
			textView.setText(hint);
			textView.setTextColor(getResources().getColor(R.color.text_reset_bg));
		}
	}

	/**
	 * Links the arrow to editability. Disabling makes it INVISIBLE, so it keeps its space in the
	 * row, whereas hideRightArrow uses GONE.
	 */
	public void setEditTextEnable(boolean enable) {
		if (null != editText) {
			editText.setEnabled(enable);
			setRightVisibility(enable ? View.VISIBLE : View.INVISIBLE);
		}
	}

	public void setRightImage(int resId) {
		if (null != rightArrow) {
			rightArrow.setImageResource(resId);
		}
	}

	public void setRightVisibility(int visibility) {
		if (null != rightArrow) {
			rightArrow.setVisibility(visibility);
		}
	}

	public void hideRightArrow() {
		if (null != rightArrow) {
			rightArrow.setVisibility(View.GONE);
		}
	}

	/**
	 * Acts only in MODE_IMAGE and ignores a null bitmap, leaving any earlier image in place.
	 */
	public void setRightImageView(Bitmap bm) {
		if (null != image && mode == MODE_IMAGE) {
			if (null != bm) {
				image.setVisibility(View.VISIBLE);
				image.setImageBitmap(bm);
			}
		}
	}

	/**
	 * Each of the four modes sets visibility on all six children, so no view from the previous
	 * mode stays showing. The content text shows in every mode, and the arrow shows in every mode
	 * except check. Any other value is stored but changes no visibility. The children are used
	 * without null checks, so initView must have run first.
	 */
	public void setMode(int mode) {
		this.mode = mode;
		switch (this.mode) {
		case MODE_EDIT:
			checkBox.setVisibility(View.GONE);
			editText.setVisibility(View.VISIBLE);
			rightArrow.setVisibility(View.VISIBLE);
			contentText.setVisibility(View.VISIBLE);
			textView.setVisibility(View.GONE);
			image.setVisibility(View.GONE);
			break;
		case MODE_TEXT:
			checkBox.setVisibility(View.GONE);
			editText.setVisibility(View.GONE);
			rightArrow.setVisibility(View.VISIBLE);
			contentText.setVisibility(View.VISIBLE);
			textView.setVisibility(View.VISIBLE);
			image.setVisibility(View.GONE);
			break;
		case MODE_CHECK:
			checkBox.setVisibility(View.VISIBLE);
			editText.setVisibility(View.GONE);
			rightArrow.setVisibility(View.GONE);
			contentText.setVisibility(View.VISIBLE);
			textView.setVisibility(View.GONE);
			image.setVisibility(View.GONE);
			break;
		case MODE_IMAGE:
			checkBox.setVisibility(View.GONE);
			editText.setVisibility(View.GONE);
			rightArrow.setVisibility(View.VISIBLE);
			contentText.setVisibility(View.VISIBLE);
			textView.setVisibility(View.GONE);
			image.setVisibility(View.VISIBLE);
			break;
		}
	}

	public int getCurrentMode() {
		return mode;
	}

	public EditText getEditText() {
		return editText;
	}

	public ImageView getImageView() {
		return image;
	}

}

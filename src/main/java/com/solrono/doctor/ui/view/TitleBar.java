/*
 * A title bar that inflates the titlebar layout into itself and then configures its left slot,
 * right slot and center area. The left slot holds either a text button or an image button. The
 * right slot holds a text button, an image button or a text with a drawable. The center shows a
 * title, a search box or a custom view. Each setter shows its own view and hides the others that
 * share its slot, and most setters also hide the search layout. The button setters call
 * setSideClickListener to put a new listener on the whole left or right container. The static
 * read* accessors let those external listener classes reach the private views.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrono.doctor.R;

import unnamed.OnSearchCleanListener;
import unnamed.ResultCallback;
import unnamed.TextChangeListener;
import unnamed.TitleBarFirstButtonListener;
import unnamed.TitleBarSecondButtonListener;
import unnamed.TitleBarSubmitListener;
import unnamed.TitleBarTouchListener;

public class TitleBar extends FrameLayout {

	/**
	 * Background used by the plain text-button setters; setRightImageButton skips applying a
	 * background equal to it.
	 */
	public static final int TRANSPARENT_RES_ID = R.drawable.transparent;
	private LayoutInflater inflater = null;
	/** 根视图 **/
	private View rootView;
	/** 最外层视图 **/
	private View bottomView;

	/** 左边button **/
	private Button leftButton;
	/** 右边button **/
	private Button rightButton;
	/** 右边图片button **/
	private ImageView rightImageButton;
	/** TitlebarText角 **/
	private TextView centerTextView;
	/** 左边ImageButton **/
	private ImageView leftImageButton;
	private TextView rightTextView;

	// search mode;
	private View searchLayout;
	private TextView searchButton;
	private SearchDeleteEdittext searchEdit;

	// 搜索框中点击搜索内容功能按钮的监听器
	private OnClickListener searchContentClickListener = null;
	
	private LinearLayout centerCustomLayout = null;

	/**
	 * Static accessors for the TitleBar* listeners.
	 */
	public static Button readLeftButton(TitleBar titleBar) {
		return titleBar.leftButton;
	}

	public static Button readRightButton(TitleBar titleBar) {
		return titleBar.rightButton;
	}

	public static ImageView readLeftImageButton(TitleBar titleBar) {
		return titleBar.leftImageButton;
	}

	public static ImageView readRightImageButton(TitleBar titleBar) {
		return titleBar.rightImageButton;
	}

	public static OnClickListener readSearchContentClickListener(TitleBar titleBar) {
		return titleBar.searchContentClickListener;
	}

	public static SearchDeleteEdittext readSearchEdit(TitleBar titleBar) {
		return titleBar.searchEdit;
	}

	public TitleBar(Context context) {
		super(context);
		initViews(context);
	}

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public TitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	private void initViews(Context context) {
		inflater = LayoutInflater.from(context);
		// Passing this as root attaches the layout's views to this bar, which lets the
		// findViewById calls below find them. All later fields depend on these ids existing in
		// that layout.
		rootView = inflater.inflate(R.layout.titlebar, this);
		bottomView = findViewById(R.id.bottom_view);
		// Initial bar color; resetMainBackground later swaps it for null_alpha.
		bottomView.setBackgroundColor(context.getResources().getColor(R.color.titlebar_bk));
		leftButton = (Button) findViewById(R.id.titlebar_left_btn);
		rightButton = (Button) findViewById(R.id.titlebar_right_btn);
		rightImageButton = (ImageView) findViewById(R.id.titlebar_right_imagebutton);
		centerTextView = (TextView)  findViewById(R.id.titlebar_center_tv);
		leftImageButton = (ImageView) findViewById(R.id.titlebar_left_imagebutton);
		rightTextView = (TextView) findViewById(R.id.titlebar_right_text);

		searchLayout = findViewById(R.id.layout_search);
		searchEdit = (SearchDeleteEdittext) findViewById(R.id.etxt_search);
		searchButton = (TextView) findViewById(R.id.search);

		// The touch listener goes on the inner edit text of the search box, not on the wrapper.
		searchEdit.getEditText().setOnTouchListener(new TitleBarTouchListener(this));
		centerCustomLayout = (LinearLayout) findViewById(R.id.titlebar_center_custom);
	}

	public void setLeftButton(String text, OnClickListener l) {
		setLeftButtonStyle(text, TRANSPARENT_RES_ID, View.VISIBLE, l);
	}

	public void setRightButton(String text, OnClickListener l) {
		setRightButtonStyle(text, TRANSPARENT_RES_ID, View.VISIBLE, l);
	}

	/**
	 * Same as setLeftImageButton (image, background, visibility).
	 */
	public void setLeftButton(int resImage, int resBackground, int visibility, OnClickListener l) {
		setLeftImageButton(resImage, resBackground, visibility, l);
	}

	/**
	 * Same as setRightImageButton (image, background, visibility).
	 */
	public void setRightButton(int resImage, int resBackground, int visibility, OnClickListener l) {
		setRightImageButton(resImage, resBackground, visibility, l);
	}

	public void setLeftButtonBackground(int resourceId, OnClickListener l) {
		setLeftButtonStyle("", resourceId, View.VISIBLE, l);
	}

	public void setRightButtonBackground(int resourceId, OnClickListener l) {
		setRightButtonStyle("", resourceId, View.VISIBLE, l);
	}

	/**
	 * The text button replaces the left image button, then the left container gets a listener
	 * built with isText true.
	 */
	public void setLeftButtonStyle(String text, int resourcesId,
			int visibility, OnClickListener l) {
		leftImageButton.setVisibility(GONE);
		searchLayout.setVisibility(View.GONE);
		leftButton.setText(text);
		leftButton.setBackgroundResource(resourcesId);
		leftButton.setVisibility(visibility);
		leftButton.setOnClickListener(l);
		setSideClickListener(true, true);
	}

	/**
	 * Mirror of setLeftButtonStyle: it hides the left text button and installs the container
	 * listener with isText false.
	 */
	public void setLeftImageButton(int resImage, int resBackground,
			int visibility, OnClickListener l) {
		leftButton.setVisibility(GONE);
		searchLayout.setVisibility(View.GONE);
		leftImageButton.setImageResource(resImage);
		leftImageButton.setBackgroundResource(resBackground);
		leftImageButton.setVisibility(visibility);
		leftImageButton.setOnClickListener(l);
		setSideClickListener(false, true);
	}

	public void setRightButtonStyle(String text, int resourcesId,
			int visibility, OnClickListener l) {
		rightImageButton.setVisibility(GONE);
		searchLayout.setVisibility(View.GONE);
		rightButton.setText(text);
		rightButton.setBackgroundResource(resourcesId);
		rightButton.setVisibility(visibility);
		rightButton.setOnClickListener(l);
		setSideClickListener(true, false);
	}

	public void setRightImageButton(int resource, int background,
			int visibility, OnClickListener l) {
		rightButton.setVisibility(GONE);
		searchLayout.setVisibility(View.GONE);
		rightImageButton.setImageResource(resource);
		// Passing TRANSPARENT_RES_ID keeps the current background. setLeftImageButton, by
		// contrast, always applies the given background.
		if (TRANSPARENT_RES_ID != background) {
			rightImageButton.setBackgroundResource(background);
		}
		
		rightImageButton.setVisibility(visibility);
		rightImageButton.setOnClickListener(l);
		setSideClickListener(false, false);
	}

	/**
	 * Hides both right buttons but installs no container listener, so any earlier one on
	 * layout_right stays. gravity picks the side for the drawable. Values other than LEFT, TOP,
	 * BOTTOM and RIGHT leave the existing compound drawables as they are.
	 */
	public void setRightText(String text, int drawableResource, int visibility,
			int gravity, OnClickListener l) {
		rightButton.setVisibility(GONE);
		searchLayout.setVisibility(View.GONE);
		rightImageButton.setVisibility(GONE);
		rightTextView.setVisibility(visibility);
		rightTextView.setText(text);
		rightTextView.setOnClickListener(l);
		switch (gravity) {
		case Gravity.LEFT:
			rightTextView.setCompoundDrawablesWithIntrinsicBounds(
					drawableResource, 0, 0, 0);
			break;
		case Gravity.TOP:
			rightTextView.setCompoundDrawablesWithIntrinsicBounds(0,
					drawableResource, 0, 0);
			break;
		case Gravity.BOTTOM:
			rightTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
					drawableResource);
			break;
		case Gravity.RIGHT:
			rightTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					drawableResource, 0);
			break;
		}

	}

	public void hideLeftButton() {
		leftButton.setVisibility(View.GONE);
	}

	public void showLeftButton() {
		leftButton.setVisibility(View.VISIBLE);
	}

	public void hideRightButton() {
		rightButton.setVisibility(View.GONE);
	}

	public void hideRightImageButton() {
		rightImageButton.setVisibility(View.GONE);
	}
	public void showRightImageButton() {
		rightImageButton.setVisibility(View.VISIBLE);
	}

	public void hideLeftImageButton() {
		leftImageButton.setVisibility(View.GONE);
	}

	public void setLeftButtonEnabled(boolean enabled) {
		leftButton.setEnabled(enabled);
	}

	public void setRightButtonEnabled(boolean enabled) {
		rightButton.setEnabled(enabled);
	}

	public void setRightImageButtonEnabled(boolean enabled) {
		rightImageButton.setEnabled(enabled);
	}

	public void setLeftImageButtonEnabled(boolean enabled) {
		leftImageButton.setEnabled(enabled);
	}

	private void  hideCenterTextView(){
		centerTextView.setVisibility(View.GONE);
	}

	/**
	 * Clears any compound drawables and hides both the search box and the custom view, so only the
	 * plain title shows.
	 */
	public void setCenterTitle(CharSequence resId) {
		hideCenterTextView();
		searchLayout.setVisibility(View.GONE);
		centerCustomLayout.setVisibility(View.GONE);
		centerTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		centerTextView.setVisibility(View.VISIBLE);
		centerTextView.setText(resId);
	}
	
	public void  setCenterTextColor(int color){
		// Guards against a call before initViews has found the view.
		if(centerTextView!=null){
			centerTextView.setTextColor(color);
		}
	}
	
	public void setSearchMode(String title, ResultCallback callback, OnSearchCleanListener cleanListener, TextChangeListener textChangeListener, OnFocusChangeListener onEditFocusListener) {
		searchLayout.setVisibility(View.VISIBLE);
		centerCustomLayout.setVisibility(View.GONE);
		centerTextView.setVisibility(View.GONE);
		searchEdit.getEditText().setHint(title);
		// A new submit listener is installed on each call, even when callback is null. The
		// listeners below are set only when non-null, so passing null keeps whatever was set
		// before.
		searchButton.setOnClickListener(new TitleBarSubmitListener(this, callback));
		if (callback != null) {
			searchEdit.setSearchListener(callback);
		}
		if (cleanListener != null) {
			searchEdit.setCleanListener(cleanListener);
		}

		if (textChangeListener != null) {
			searchEdit.setTextChangeListener(textChangeListener);
		}

		if (onEditFocusListener != null) {
		    searchEdit.getEditText().setOnFocusChangeListener(onEditFocusListener);
		}
	}
	
	public void setCenterCustomView(View v, OnClickListener listener){
		// Appends v to the custom container without removing earlier children.
		centerCustomLayout.addView(v);
		centerCustomLayout.setOnClickListener(listener);
		centerCustomLayout.setVisibility(View.VISIBLE);
		searchLayout.setVisibility(View.GONE);
		centerTextView.setVisibility(View.GONE);
	}

	public void hideSearchLayout() {
		searchLayout.setVisibility(View.GONE);
	}

	public boolean isSearchLayoutVisible() {
		return searchLayout.getVisibility() == View.VISIBLE;
	}


	public TextView getCenterTextView() {
		return centerTextView;
	}

	public ImageView getRightImageButton() {
		return rightImageButton;
	}

	public ImageView getLeftImageButton() {
		return leftImageButton;
	}

	public TextView getRightTextAndDrawable() {
		return rightTextView;
	}

	public void setRightTextVisibility(int visibility) {
		rightTextView.setVisibility(visibility);
	}

	public void setMainBackground(int resource) {
		// Guards against a call before initViews has assigned bottomView.
		if (null != bottomView) {
			bottomView.setBackgroundResource(resource);
		}
	}

	public void resetMainBackground() {
		if (null != bottomView) {
			bottomView.setBackgroundColor(getResources().getColor(R.color.null_alpha));
		}
	}

	/**
	 * isLeft picks the left or right container and isText is stored in the new listener. Each call
	 * replaces that container's listener.
	 */
	private void setSideClickListener(boolean isText, boolean isLeft) {
		View side = null;
		if (isLeft) {
			side = findViewById(R.id.layout_left);
			side.setOnClickListener(new TitleBarFirstButtonListener(this,isText));
		} else {
			side = findViewById(R.id.layout_right);
			side.setOnClickListener(new TitleBarSecondButtonListener(this, isText));
		}
	}

	public View getBottomView() {
		return bottomView;
	}

	public Button getRightView() {
		return rightButton;
	}

	public void setSearchContentClickListener(
			View.OnClickListener searchContentClickListener) {
		// Stored only, and read through readSearchContentClickListener by the outside listener
		// classes.
		this.searchContentClickListener = searchContentClickListener;
	}
	
	public void setSearchContent(String content) {
		searchEdit.getEditText().setText(content);
	}
}

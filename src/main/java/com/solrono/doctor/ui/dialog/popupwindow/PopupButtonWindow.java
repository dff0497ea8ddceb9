/*
 * Bottom or top popup built from one layout. Both constructors call initWindow, which sets up the
 * window and then calls bindContent. bindContent fills the title and cancel views and adds one
 * weighted, icon-topped button per text. Taps on the backdrop or the cancel view dismiss the
 * window through onClick. The generated buttons report only to the caller's listener.
 * selectedIndex is kept for callers and is not read inside the class.
 */
package com.solrono.doctor.ui.dialog.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;

import unnamed.Logger;
import unnamed.StringUtils;

public class PopupButtonWindow extends PopupWindow implements OnClickListener {

	/**
	 * TOP gives a full-height window and re-lays out layout_top. BOTTOM, the default, wraps its
	 * content height.
	 */
	public enum Direction {TOP, BOTTOM};
	
	private Context context;
	private View contentView;
	private Direction direction = Direction.BOTTOM;
	
	// 当前选中的项位置
	private int selectedIndex;

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * Stored for the caller only; nothing else in this class reads it.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
	
	/**
	 * 控制控件是否可见
	 * @param id
	 * @param visibility
	 */
	public void setViewVisibility(int id, int visibility) {
		if(contentView != null) {
			// Also works for the button ids passed to the constructor, because those buttons are
			// added inside contentView. An id missing from the layout makes findViewById return
			// null, and setVisibility then throws.
			contentView.findViewById(id).setVisibility(visibility);
		}
	}

	public PopupButtonWindow(Context context, String title, String cancelText, int[] ids, String[] texts, int[] iconRes, OnClickListener listener) {
		super(context);
		initWindow(context, title, cancelText, ids, texts, iconRes, listener);
	}
	
	public PopupButtonWindow(Context context, String title, String cancelText, int[] ids, String[] texts, int[] iconRes, OnClickListener listener, Direction direction) {
		super(context);
		// Must be set before initWindow, because both the window height and the layout_top params
		// depend on it.
		this.direction = direction;
		initWindow(context, title, cancelText, ids, texts, iconRes, listener);
	}
	
	private void initWindow(Context context, String title, String cancelText, int[] ids, String[] texts, int[] iconRes, OnClickListener listener) {
		this.context = context;
		this.contentView = LayoutInflater.from(context).inflate(R.layout.popup_button_window, null);
		
		this.setBackgroundDrawable(new ColorDrawable(this.context.getResources().getColor(R.color.black_alpha_80)));
		// A focusable PopupWindow takes key input, so Back goes to the popup.
		this.setFocusable(true);
		this.setContentView(contentView);
		this.setWidth(LayoutParams.FILL_PARENT);
		// TOP fills the height and BOTTOM wraps content. The width is full in both cases.
		this.setHeight(direction == Direction.TOP ? LayoutParams.FILL_PARENT : LayoutParams.WRAP_CONTENT);
		this.setAnimationStyle(android.R.style.Animation_Toast);
		
		bindContent(title, cancelText, ids, texts, iconRes, listener);
	}
	
	private void bindContent(String title, String cancelText, int[] ids, String[] texts, int[] iconRes, OnClickListener listener) {
		
		// The backdrop layout is a click target; onClick dismisses the window when it is tapped.
		RelativeLayout a_relativeLayout = (RelativeLayout) contentView.findViewById(R.id.relativelayout);
		a_relativeLayout.setOnClickListener(this);
		
		if(direction == Direction.TOP) {
			View view = this.contentView.findViewById(R.id.layout_top);		
			// Fresh RelativeLayout params carry no alignment rules and replace those from the XML,
			// so the panel sits at the parent's top.
			RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(rl);
		}
		
		TextView titleView = (TextView) contentView.findViewById(R.id.text_title);
		TextView cancelView = (TextView) contentView.findViewById(R.id.text_cancel);
		cancelView.setOnClickListener(this);
		
		LinearLayout otherLayout = (LinearLayout) contentView.findViewById(R.id.layout_other);
		
		if(StringUtils.isEmpty(title)) {
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setText(title);
		}
		
		if(StringUtils.isEmpty(cancelText)) {
			cancelView.setVisibility(View.GONE);
		} else {
			cancelView.setText(cancelText);
		}

		
		// When both strings are empty, the whole title row is hidden, not just its two text views.
		if(StringUtils.isEmpty(title) && StringUtils.isEmpty(cancelText)) {
			contentView.findViewById(R.id.layout_title).setVisibility(View.GONE);
		}
		
		// With no texts, the button row is hidden and ids, iconRes and listener go unused.
		if(texts == null || texts.length == 0) {
			otherLayout.setVisibility(View.GONE);
			return;
		}
		
		// One params object is shared by every button. Zero width with weight 1 splits the row
		// evenly; for example, three buttons each take a third.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
		
		for(int i = 0; i < texts.length; i++){
			Button button = new Button(context);
			button.setLayoutParams(lp);
			button.setText(texts[i]);
			// iconRes needs at least as many entries as texts, or indexing it throws
			// ArrayIndexOutOfBoundsException. The icon is drawn above the text.
			button.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(iconRes[i]), null, null);
			// 按屏幕密度把10dp换算成像素
			button.setCompoundDrawablePadding((int)(10 * DoctorApplication.getScreenDensity()));
			button.setTextColor(context.getResources().getColorStateList(R.color.black));
			button.setTextSize(16);
			// Ten dp of top and bottom padding converted by density, e.g. 20 px at density 2.0,
			// cast down to int.
			button.setPadding(0, (int)(10 * DoctorApplication.getScreenDensity()), 0, (int)(10 * DoctorApplication.getScreenDensity()));
			// Removing the background drops the default button frame, leaving only icon and text.
			button.setBackgroundDrawable(null);
			
			// ids may be null or shorter than texts. Buttons past its end keep the default
			// View.NO_ID.
			if(null != ids && i < ids.length){
				button.setId(ids[i]);
			}
			
			// The window does not dismiss itself after these clicks; only the caller's listener
			// runs.
			button.setOnClickListener(listener);
			
			otherLayout.addView(button);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the backdrop and cancel view registered in bindContent reach this switch, and both
		// just dismiss.
		switch (v.getId()) {
		case R.id.relativelayout:
			this.dismiss();
			Logger.verbose("relativelayout dismiss!");
			break;
		case R.id.text_cancel:
			this.dismiss();
			Logger.verbose("text_cancel dismiss!");
			break;
		}
		
	}

}

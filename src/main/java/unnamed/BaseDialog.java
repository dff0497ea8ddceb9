/*
 * Base for the app's pop-up dialogs. The constructor takes the supplied view or inflates layoutId,
 * stores the bundle, then calls setupLayout. setupLayout wires buttons according to the
 * DialogStyle, and subclasses override it to find their own widgets. Because this runs inside the
 * constructor, it happens before any subclass constructor body. The dialog is the default click
 * listener, so a wired button runs closeDialog. Subclasses supply getLayoutId, which closeDialog
 * uses as the managed-dialog id, and hideProgress.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.solrono.doctor.R;

/**
 * 弹出框抽象类
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

	protected Bundle savedState = null;

	/**
	 * The view passed to the constructor, or the one inflated from layoutId; every widget lookup
	 * here and in subclasses searches it.
	 */
	protected View contentView = null;

	/**
	 * Assigned only for TWO_BUTTONS, so it stays null for other styles and every setter below
	 * checks for that.
	 */
	protected Button leftButton = null;

	protected Button rightButton = null;

	/**
	 * Found only for SINGLE_BUTTON; hideButtons skips it while it is null.
	 */
	private ViewGroup singleButtonLayout;
	protected Button singleButton;
	private View divider;
	/**
	 * Cleared by closeDialog, which is what makes isInvalid report true.
	 */
	protected Context context;

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param layoutId
	 * @param state
	 * @param view
	 * @param style
	 */
	public BaseDialog(Context context, int layoutId, Bundle state, View view,
			DialogStyle style) {
		super(context, R.style.dvn_dialog);
		this.context = context;

		// A supplied view takes precedence, and layoutId is inflated only when view is null.
		if (view != null) {
			this.contentView = view;
		} else {
			if (view == null)
				this.contentView = ((LayoutInflater) this.context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(layoutId, null);
		}

		// Stored before setupLayout so that overrides can already read savedState.
		setSavedState(state);

		setupLayout(style);

	}

	/**
	 * Clears context first, then removes the dialog registered under getLayoutId from the owner
	 * activity, then dismisses.
	 */
	protected void closeDialog() {
		this.context = null;
		if (this.getOwnerActivity() != null) {
			getOwnerActivity().removeDialog(getLayoutId());
		}
		this.dismiss();
	}

	/**
	 * 窗体布局
	 * 
	 * @param style
	 */
	protected void setupLayout(DialogStyle style) {
		Window window = this.getWindow();
		window.setBackgroundDrawableResource(android.R.color.transparent);
		// Window.requestFeature must come before setContentView, which is why setContentView is
		// left to the end of this method.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setGravity(Gravity.TOP);// 决位顶部
		// Neither an outside touch nor the back key closes the dialog; the LOADING case below
		// turns back-key cancelling on again.
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		switch (style) {
		case TWO_BUTTONS:
			initTwoButtons(contentView);
			break;
		case SINGLE_BUTTON:
			initSingleButton(contentView);
			break;
		case LOADING:
			setCancelable(true);
			break;
		default:
			break;
		}
		setContentView(contentView);		

		// Offsets the window 10 dp from its gravity edge, converted to pixels; at a density of 2.0
		// that is 20 px.
		this.getWindow().getAttributes().y =
		(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				10, context.getResources().getDisplayMetrics());
	}

	/**
	 * 点击消失
	 */
	@Override
	public void onClick(View v) {
		// Runs for every button that init methods wire to this dialog.
		closeDialog();
	}

	/**
	 * 两个按钮
	 * 
	 * @param view
	 */
	protected void initTwoButtons(View view) {
		leftButton = (Button) view.findViewById(R.id.leftBtn);
		rightButton = (Button) view.findViewById(R.id.rightBtn);
		// Only the right button closes the dialog by default; the left one has no listener until
		// setLeftListener is called.
		setRightListener(this);
	}

	/**
	 * 初始化单个按钮
	 * 
	 * @param view
	 */
	protected void initSingleButton(View view) {
		divider = view.findViewById(R.id.horizontal_divider);
		singleButton = (Button) view.findViewById(R.id.single_button);
		singleButtonLayout = (ViewGroup) view.findViewById(R.id.single_button_layout);
		// Both the button and its surrounding layout close the dialog, so a tap on the padding
		// also counts.
		setSingleListener(this);
	}

	public void setSavedState(Bundle bundle) {
		this.savedState = bundle;
	}

	/**
	 * 设置左监听
	 * 
	 * @param listener
	 */
	public void setLeftListener(View.OnClickListener listener) {
		if (leftButton != null)
			this.leftButton.setOnClickListener(listener);
	}

	/**
	 * 设置有监听
	 * 
	 * @param listener
	 */
	public void setRightListener(View.OnClickListener listener) {
		if (rightButton != null)
			this.rightButton.setOnClickListener(listener);
	}

	/**
	 * 设置控件单击事件
	 * 
	 * @param listener
	 */
	public void setSingleListener(View.OnClickListener listener) {
		if (singleButton != null)
			this.singleButton.setOnClickListener(listener);
		if(singleButtonLayout!=null)
			this.singleButtonLayout.setOnClickListener(listener);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	public void setLeftText(int resId) {
		if (leftButton != null)
			this.leftButton.setText(resId);
	}

	public void setLeftText(String txt) {
		if (leftButton != null)
			this.leftButton.setText(txt);
	}

	public void setRightText(int resId) {
		if (rightButton != null)
			this.rightButton.setText(resId);
	}

	public void setRightText(String txt) {
		if (rightButton != null)
			this.rightButton.setText(txt);
	}

	public void setSingleText(int resId) {
		if (singleButton != null)
			this.singleButton.setText(resId);
	}

	public void setSingleText(String txt) {
		if (singleButton != null)
			this.singleButton.setText(txt);
	}

	/**
	 * 隐藏按钮
	 */
	public void hideButtons() {
		// Acts only on single-button views; in other styles these fields are null and nothing
		// changes.
		if (divider != null) {
			divider.setVisibility(View.GONE);
		}
		if (singleButtonLayout != null) {
			singleButtonLayout.setVisibility(View.GONE);
		}
	}

	protected abstract int getLayoutId();

	public abstract void hideProgress();

	/**
	 * Exceptions from the framework dismiss are printed and swallowed, so closing never throws to
	 * the caller.
	 */
	@Override
	public void dismiss() {
		try {
			super.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isInvalid() {
		return context == null || this.getContext() == null;
	}
}

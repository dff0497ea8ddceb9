/*
 * Dialog on BaseDialog using the dlg_yes_no layout, with a title, a body text and a scroll
 * container for extra views. Each constructor passes the layout and a DialogStyle to BaseDialog,
 * then fills the title and body. setupLayout, overriding BaseDialog's hook, finds those three
 * views in contentView. Setters skip a missing view by checking for null. Every close path goes
 * through closeDialog, Back closes only with cancelOnBack set, and onStop empties the scroll
 * container.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrono.doctor.R;

public class YesNoDialog extends BaseDialog {
	TextView contentText;
	TextView titleText;
	LinearLayout contentLayout;
	private boolean cancelOnBack = false;

	public YesNoDialog(Context context, int titleTxtId, int contentTxtId,
			View parentView, boolean cancelOnBack) {
		// Only this constructor uses SINGLE_BUTTON; the others, including the delegating one, use
		// TWO_BUTTONS.
		super(context, R.layout.dlg_yes_no, null, parentView,
				DialogStyle.SINGLE_BUTTON);
		this.setTitleText(context.getResources().getString(titleTxtId));
		this.setContentText(context.getResources().getString(contentTxtId));

		this.cancelOnBack = cancelOnBack;
	}

	public YesNoDialog(Context context, int titleTxtId,
			View parentView, boolean cancelOnBack) {
		super(context, R.layout.dlg_yes_no, null, parentView,
				DialogStyle.TWO_BUTTONS);
		this.setTitleText(context.getResources().getString(titleTxtId));

		// The title-only variants hide the body text.
		this.setContentVisibility(View.GONE);
		this.cancelOnBack = cancelOnBack;
	}

	public YesNoDialog(Context context, String title, Spannable spancontent,
			View parentView, boolean cancelOnBack) {
		super(context, R.layout.dlg_yes_no, null, parentView,
				DialogStyle.TWO_BUTTONS);
		this.setTitleText(title);
		this.setContentSpannable(spancontent);

		this.setPositiveListener(null);
		this.cancelOnBack = cancelOnBack;
	}

	public YesNoDialog(Context context, String title,
			View parentView, boolean cancelOnBack) {
		super(context, R.layout.dlg_yes_no, null, parentView,
				DialogStyle.TWO_BUTTONS);
		this.setTitleText(title);
		this.setContentVisibility(View.GONE);
		this.cancelOnBack = cancelOnBack;
	}
	
	public YesNoDialog(Context context, String title, String content,
			View parentView, boolean cancelOnBack) {
		super(context, R.layout.dlg_yes_no, null, parentView,
				DialogStyle.TWO_BUTTONS);
		this.setTitleText(title);
		this.setContentText(content);
		
		this.setPositiveListener(null);
		this.cancelOnBack = cancelOnBack;
	}

	public YesNoDialog(Context context, String title, String content,
			int positiveTextId, int negativeTextId,
			View parentView, boolean cancelOnBack) {
		// Delegates, then relabels: the positive text id goes to the left button and the negative
		// to the right.
		this(context, title, content, parentView, cancelOnBack);

		this.setLeftText(positiveTextId);
		this.setRightText(negativeTextId);

	}

	@Override
	protected void closeDialog() {
		// With an owner activity it runs BaseDialog's back handling, skipping this class's
		// cancelOnBack check; otherwise it dismisses directly.
		if (this.getOwnerActivity() != null) {
			super.onBackPressed();
			return;
		}
		this.dismiss();
	}

	@Override
	protected int getLayoutId() {
		return 1;
	}

	@Override
	public void onClick(View v) {
		// Any click routed here closes the dialog, whatever view was tapped.
		closeDialog();
	}

	public String getContentText() {
		return this.contentText.getText().toString();
	}

	public String getTitleText() {
		return titleText.getText().toString();
	}

	@Override
	protected void setupLayout(DialogStyle initStyle) {
		// Base setup runs before the lookups below, which search contentView.
		super.setupLayout(initStyle);
		this.getWindow().setGravity(Gravity.CENTER);

		titleText = (TextView) contentView.findViewById(R.id.yes_no_title);
		contentText = (TextView) contentView.findViewById(R.id.yes_no_text);
		contentLayout = (LinearLayout) contentView.findViewById(R.id.scroll_content_layout);
	}

	/**
	 * 向ScrollView多加一个Element
	 * @param view
	 * @param params
	 */
	public void addScrollContent(View view, ViewGroup.LayoutParams params) {
		// Only valid between setupLayout and onStop, since onStop sets contentLayout to null.
		contentLayout.addView(view, params);
	}

	public void setScrollHeight(int height) {
		View scrollView = (View) contentView.findViewById(R.id.scroll_view);
		ViewGroup.LayoutParams params = scrollView.getLayoutParams();
		// The params object is changed in place with no setLayoutParams call, so the height
		// applies when the view is next laid out.
		params.height = height;
	}

	public void setDrawablePadding(int left, int right) {
		// The first value pads singleButton's icon, the second rightButton's.
		singleButton.setCompoundDrawablePadding(left);
		rightButton.setCompoundDrawablePadding(right);
	}

	public void setContentText(String cont) {
		if (this.contentText != null)
			this.contentText.setText(cont);
	}

	public void setContentSpannable(Spannable spancontent) {
		if (this.contentText != null)
			this.contentText.setText(spancontent);
	}

	public void setContentVisibility(int vs) {
		if (this.contentText != null) {
			this.contentText.setVisibility(vs);
		}
	}

	/**
	 * Positive maps to BaseDialog's left button and negative to its right.
	 */
	public void setPositiveListener(View.OnClickListener listener) {
		this.setLeftListener(listener);
	}

	public void setNegativeListener(View.OnClickListener listener) {
		this.setRightListener(listener);
	}

	public void setContentTextSize(float fontSize) {
		if (this.contentText != null)
			this.contentText.setTextSize(fontSize);
	}

	public void setTitleText(String title) {
		if (titleText != null) {
			// Null or empty titles blank and hide the title view; any other text shows it.
			if (title == null || "".equals(title)) {
				titleText.setText("");
				titleText.setVisibility(View.GONE);
			} else {
				titleText.setText(title);
				titleText.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setTitleIcon(int resId) {
		if (titleText != null) {
			Drawable drawable = context.getResources().getDrawable(resId);
			titleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
					null, null);
			// 5 px gap between icon and title.
			titleText.setCompoundDrawablePadding(5);
		}
	}

	public void setTitleTextSize(float fontSize) {
		if (titleText != null)
			titleText.setTextSize(fontSize);
	}

	@Override
	public void dismiss() {
		super.dismiss();

	}

	@Override
	public void onBackPressed() {
		// With cancelOnBack false, Back is ignored and the dialog stays open.
		if (this.cancelOnBack)
			this.closeDialog();
	}

	@Override
	protected void onStop() {
		// Views added to the scroll area are removed when the dialog stops.
		if (contentLayout != null) {
			contentLayout.removeAllViews();
			contentLayout = null;
		}
		super.onStop();
	}

	@Override
	public void hideProgress() {
		// Hiding progress closes this dialog by the same path as a click.
		this.closeDialog();
	}

}

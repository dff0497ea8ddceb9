/*
 * Centered loading dialog with a spinner and an optional message. It is built in LOADING style,
 * and its setupLayout finds the message and spinner views while the base constructor runs. The
 * back key closes it only when cancelable is true. hideProgress hides the spinner and closes the
 * dialog.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrono.doctor.R;

/**
 * 加载对话框
 * 
 */
public class LoadingDialog extends BaseDialog {
	ProgressBar progressBar;
	TextView messageView;

	/**
	 * The initializer runs after the base constructor; the constructor then overwrites it with the
	 * argument.
	 */
	private boolean cancelable = true;

	public LoadingDialog(Context context, int layoutId, String message,
			View contentView,boolean cancelable) {
		super(context, layoutId, null, contentView, DialogStyle.LOADING);
		if (StringUtils.isNotEmpty(message)) {		
			// A message of "." becomes empty, which setMessage hides.
			setMessage(".".equals(message) ? "" : message);
		}
		this.cancelable = cancelable;
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	protected void closeDialog() {
		if (getOwnerActivity() != null) {
			super.onBackPressed();
		} else {
			this.dismiss();
		}

	}

	public void hideProgress() {
		progressBar.setVisibility(View.GONE);
		closeDialog();
	}

	public String getMessage() {
		return messageView.getText().toString();
	}

	public void hideMessage() {
		messageView.setVisibility(View.GONE);
	}

	public void setMessage(String message) {
		if (message != null && !"".equals(message)) {
			messageView.setText(message);
			messageView.setVisibility(View.VISIBLE);
		}else{
			messageView.setText("");//设置为空字符串
			messageView.setVisibility(View.GONE);//隐藏
		}
	}

	@Override
	public void show() {
		// Errors from showing are printed and swallowed, so show never throws to the caller.
		try{
			progressBar.setVisibility(View.VISIBLE);
			super.show();	
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	@Override
	protected void setupLayout(DialogStyle style) {	
		super.setupLayout(style);
		getWindow().setGravity(Gravity.CENTER);
		// These fields have no initializers, so the values assigned here during the base
		// constructor are kept.
		messageView = (TextView) contentView.findViewById(R.id.about_text);
		messageView.setVisibility(View.VISIBLE);		
		progressBar = ((ProgressBar) this.contentView
				.findViewById(R.id.init_spinny));		
	}

	@Override
	public void onBackPressed() {
		if (cancelable) {			
			closeDialog();
		}
	}	
	
	@Override
	public void dismiss() {
		super.dismiss();
	}	
}

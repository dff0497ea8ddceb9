/*
 * Centered dialog with a title, a message, a progress bar and one button, built in SINGLE_BUTTON
 * style. setupLayout finds the views during the base constructor and makes the dialog the button's
 * listener, so a tap reaches closeDialog through BaseDialog.onClick. Callers drive the bar through
 * setMaxProgress, setProgress and setSecondaryProgress. The back key works only when cancelable is
 * true.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrono.doctor.R;

/**
 * 带有确认按钮的消息提示对话框
 */
public class ProgressMessageDialog extends BaseDialog {
	TextView messageView;
	TextView titleView;
	ProgressBar progressBar;

	/**
	 * The initializer runs after the base constructor; the constructor then sets the real value.
	 */
	private boolean cancelable = false;

	public ProgressMessageDialog(Context context, int layoutId, String title, String message,
			View contentView,boolean cancelable) {
		super(context, layoutId, null, contentView, DialogStyle.SINGLE_BUTTON);
		// A null or empty title or message clears that view and hides it.
		setTitleText(title);
		setMessage(message);		
		this.cancelable = cancelable;
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	protected void closeDialog() {
		// With an owner activity it closes through Dialog.cancel, whatever the cancelable flag
		// checked in onBackPressed below.
		if (getOwnerActivity() != null) {
			cancel();
		} else {
			this.dismiss();
		}

	}

	/**
	 * Hides the bar before closing, so a later show makes it visible again.
	 */
	public void hideProgress() {
		progressBar.setVisibility(View.GONE);
		closeDialog();
	}

	public String getMessage() {
		return messageView.getText().toString();
	}

	public void hideTitle() {
		titleView.setVisibility(View.GONE);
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
	public String getTitle(){
		return titleView.getText().toString();
	}

	@Override
	public void show() {		
			// Unlike LoadingDialog.show, exceptions here reach the caller.
			progressBar.setVisibility(View.VISIBLE);			
			super.show();			
	}

	@Override
	protected void setupLayout(DialogStyle style) {
		super.setupLayout(style);		
		getWindow().setGravity(Gravity.CENTER);		
		titleView= (TextView) contentView.findViewById(R.id.about_title);
		// These fields have no initializers, so values assigned here during the base constructor
		// survive.
		messageView = (TextView) contentView.findViewById(R.id.about_text);
		messageView.setVisibility(View.VISIBLE);		
		progressBar = ((ProgressBar) this.contentView
				.findViewById(R.id.init_spinny));
		setSingleListener(this);
	}
	
	public void setMaxProgress(int max){
		progressBar.setMax(max);
	}
	
	public void setTitleText(String title){
		if(title!=null&&!"".equals(title)){
			titleView.setText(title);
			titleView.setVisibility(View.VISIBLE);
		}else{
			titleView.setText("");
			titleView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		// When cancelable is false, the back key is ignored.
		if (cancelable) {
			super.onBackPressed();
		}
	}

	/**
	 * 设置进度
	 */
	public void setProgress(int progress) {
		progressBar.setProgress(progress);
		
	}
	
	/**
	 * 设置 次进度
	 * @param progress
	 */
	public void setSecondaryProgress(int progress){
		progressBar.setSecondaryProgress(progress);
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
	}	
}

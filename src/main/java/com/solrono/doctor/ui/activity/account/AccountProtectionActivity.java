/*
 * Sets or changes a six-digit account protection password in steps. The "create_or_update" extra
 * picks the flow: create starts at step 1 (enter, then re-enter), and update starts at step 0,
 * where the server checks the original password. The step, the entered passwords and the views are
 * shared with outside watchers and listeners through the static accessors. The sure button either
 * advances the step or sends the final request.
 */
package com.solrono.doctor.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.InputPasswordView;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.AccountPasswordWatcher;
import unnamed.AccountProtectionCheckListener;
import unnamed.AccountProtectionErrorListener;
import unnamed.AccountProtectionNetworkErrorListener;
import unnamed.AccountProtectionResultListener;
import unnamed.CheckPwdListener;
import unnamed.DoctorApi;
import unnamed.PasswordShakeListener;
import unnamed.StringUtils;

/**
 * @ClassName: com.solrono.doctor.ui.activity.account.AccountProtectionActivity
 * @description: 账户保护
 */
public class AccountProtectionActivity extends BaseTitleActivity implements View.OnClickListener {

	private InputPasswordView passwordView = null;
	private Button sureButton = null;
	private TextView toastText = null;
	/** 指定是创建还是修改账户保护 */
	private String actionType = null;
	/** 第一个阶段，第二个阶段，亦或是最终阶段 */
	private int step = 1;
	/**
	 * Entry typed at step 1, compared with the second entry at step 2 and sent in the final
	 * request.
	 */
	private String firstPassword = null;
	/** 记录原始账户保护密码 */
	private String originalPassword = null;

	/**
	 * One error listener shared by both final requests.
	 */
	private Response.ErrorListener errorListener = new AccountProtectionErrorListener(this);

	// 供 unnamed 中的监听器调用
	public static InputPasswordView getPasswordView(AccountProtectionActivity activity) {
		return activity.passwordView;
	}

	public static String getActionType(AccountProtectionActivity activity) {
		return activity.actionType;
	}

	public static int getStep(AccountProtectionActivity activity) {
		return activity.step;
	}

	/**
	 * Returns the stored value so callers can use the assignment inside an expression.
	 */
	public static int setStep(AccountProtectionActivity activity, int step) {
		activity.step = step;
		return step;
	}

	public static Button getSureButton(AccountProtectionActivity activity) {
		return activity.sureButton;
	}

	public static Button setSureButton(AccountProtectionActivity activity, Button button) {
		activity.sureButton = button;
		return button;
	}

	public static TextView getToastText(AccountProtectionActivity activity) {
		return activity.toastText;
	}

	public static void onPasswordInput(AccountProtectionActivity activity, Editable s) {
		activity.onPasswordChanged(s);
	}

	/**
	 * Lets outside listeners run the same logic as a tap on the sure button.
	 */
	public static void submitFromSure(AccountProtectionActivity activity) {
		activity.onSureClicked();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent data = getIntent();
		actionType = data.getStringExtra("create_or_update");
		// A missing or empty extra means create.
		actionType = StringUtils.isEmpty(actionType) ? "create" : actionType;
		// Create begins at step 1, and any other value begins at step 0 with the original-password
		// check.
		step = "create".equals(actionType) ? 1 : 0; // 更新和下一步.
		setContentView(R.layout.layout_account_protect);
		toastText = (TextView)findView(R.id.txt_toast);
		toastText.setText("create".equals(actionType) ? R.string.input_six_password : R.string.input_original_account_protect_pwd);
		passwordView = (InputPasswordView)findView(R.id.pwd_view);
		// Every text change reaches onPasswordChanged through this watcher.
		passwordView.addTextChangedListener(new AccountPasswordWatcher(this));
		sureButton = (Button)findView(R.id.btn_sure);
		sureButton.setText("create".equals(actionType) ? R.string.complete : R.string.next_step);
		sureButton.setOnClickListener(this);
		// super.onCreate runs only after actionType and the views are set.
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		String title = getString("create".equals(actionType) ? R.string.setting_account_protect_pwd : R.string.update_account_protect_pwd);
		titleBar.setCenterTitle(title);
		titleBar.setLeftImageButton(R.drawable.transparent,R.drawable.title_back,0,this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.titlebar_left_imagebutton:
				finish();
				break;
			case R.id.btn_sure:{
				if("create".equals(actionType)){
					onSureClicked();
					return;
				}
				// At step 0 in the update flow, the typed password goes to the server for checking
				// instead of advancing the step directly.
				if(step == 0){
					verifyOriginalPassword(passwordView.getText().toString());
					return;
				}
				onSureClicked();
			}
				break;
		}
	}

	private void onPasswordChanged(Editable s) {
		// Only a full-length entry does anything. At step 1 the entry is stored, the step advances
		// and the field is cleared for re-entry; the cleared text is shorter than the length, so
		// it matches neither branch. At step 2 a match enables the sure button and a mismatch
		// shakes the field.
		int length = passwordView.getPasswordLenght();
		if(length == s.length() && step == 1){
			toastText.setText(R.string.input_six_password_again);
			++step;
			firstPassword = s.toString();
			passwordView.setText(null);
		} else if(length == s.length() && step == 2){
			if(firstPassword.equals(s.toString()))
				sureButton.setEnabled(true);
			else
				setChineseLocale();
		}
	}

	private void setChineseLocale(){
		// Moves the field between -10 and +10 pixels horizontally, and CycleInterpolator(3)
		// repeats the swing three times within the 500 ms.
		TranslateAnimation mAnimation = new TranslateAnimation(-10, 10, 0, 0);
		mAnimation.setInterpolator(new CycleInterpolator(3));// 正弦曲线
		mAnimation.setDuration(500);
		// PasswordShakeListener receives this activity along with the animation's events.
		mAnimation.setAnimationListener(new PasswordShakeListener(this));
		passwordView.startAnimation(mAnimation);
	}

	private void onSureClicked() {
		if("create".equals(actionType)){
			submitRequest();
		} else {
			if(step == 0){
				// Step 0 to 1 in the update flow keeps the original password and clears the field.
				// It then switches the prompt to new-password entry and disables the button until
				// both entries match at step 2.
				originalPassword = passwordView.getText().toString();
				passwordView.setText(null);
				++step;
				sureButton = (Button)findView(R.id.btn_sure);
				toastText.setText(R.string.input_six_password);
				sureButton.setText(R.string.complete);
				sureButton.setEnabled(false);
			} else {
				submitRequest();
			}
		}
	}

	private void submitRequest() {
		String userId = DoctorApplication.getLoginUserId();
		// Create sends only firstPassword, while update sends firstPassword together with
		// originalPassword.
		if("create".equals(actionType)){
			DoctorApi.getInstance().setDefaultAccount(this, new AccountProtectionResultListener(this),
					errorListener, userId, firstPassword);
		} else {
			DoctorApi.getInstance().withdrawCash(this, new AccountProtectionCheckListener(this), errorListener,
					userId, firstPassword, originalPassword);
		}
	}

	private void verifyOriginalPassword(String password) {
		String userId = DoctorApplication.getLoginUserId();
		// The result goes to CheckPwdListener, which receives this activity; the step is not
		// changed here.
		DoctorApi.getInstance().checkPayPassword(this, new CheckPwdListener(this),
				new AccountProtectionNetworkErrorListener(this), userId, password);
	}

}

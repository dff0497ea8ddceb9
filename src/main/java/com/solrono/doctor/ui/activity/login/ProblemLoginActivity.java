/*
 * Lets a user who cannot log in request a verification code and submit it, either by phone number
 * (op type 0) or by account name with an email code (op type 1), as chosen by the op_type extra.
 * The op type is read first in onCreate and sets the account field's hint and input type, the code
 * field's hint, the title-bar button text, and which send method runs when the get-code view is
 * tapped. Enter or IME Done runs setChineseLocale, which validates both fields and calls
 * DoctorApi.retrievePassword. Static accessors expose the handler, fields and openUpdatePassword
 * to response listener objects that receive this activity; openUpdatePassword opens
 * UpdatePasswrodActivity with the account and an id.
 */
package com.solrono.doctor.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.result.ValidateBeanResult;
import com.solrono.doctor.ui.activity.base.BaseInvalidateActivity;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.CommonUtils;
import unnamed.DialogUtil;
import unnamed.DoctorApi;
import unnamed.ProblemLoginErrorListener;
import unnamed.ProblemLoginErrorResponse;
import unnamed.ProblemLoginStringResponse;
import unnamed.ProblemLoginSubmitListener;
import unnamed.ProblemLoginValidateResponse;
import unnamed.ProblemLoginValidateResultResponse;

/**
 * (问题登录)
 * 通过安全手机号修改密码更新密码的控制器
 */
public class ProblemLoginActivity extends BaseInvalidateActivity implements TextWatcher, View.OnClickListener,
		View.OnFocusChangeListener, TextView.OnEditorActionListener {
	/** 操作类型 */
	public static final String EXTRA_OP_TYPE         = "op_type";
	/** 显示的标题 */
	public static final String EXTRA_SHOW_TITLE_VALUE = "show_title_value";
	/** 未绑定邮箱 */
	public static final int RESULT_UNBOUND_EMAIL = 1006;
	/** 没有被绑定类型 */
	public static final int RESULT_BOUND_EMAIL_ERROR = 1007;

	/**
	 * Set to the newest instance in onCreate, so other classes can reach it statically.
	 */
	public static Activity currentActivity   = null;

	private Context context;
	private String  showTitle;

	private EditText accountEdit; // 小运号Edit或者手机号码

	private int opType = 0; // 0手机号  1小运号
	private InputMethodManager inputMethodManager = null;
	private String accountNumber = null; // 手机号码或者小运号
	public String pendingNumber = null;

	// 供 unnamed 中的回调访问私有成员
	public static Context getActivityContext(ProblemLoginActivity activity) {
		return activity.context;
	}

	public static Handler getHandler(ProblemLoginActivity activity) {
		return activity.handler;
	}

	public static int getValidateType(ProblemLoginActivity activity) {
		return activity.opType;
	}

	public static InputMethodManager getInputMethodManager(ProblemLoginActivity activity) {
		return activity.inputMethodManager;
	}

	public static View getFocusView(ProblemLoginActivity activity) {
		return activity.accountEdit;
	}

	/**
	 * Entry point for the submit path. It runs setChineseLocale, which validates the fields and
	 * sends the retrieval request.
	 */
	public static void submit(ProblemLoginActivity activity) {
		activity.setChineseLocale();
	}

	public static void applyData(ProblemLoginActivity activity, String id) {
		activity.openUpdatePassword(id);
	}

	/** finish() 之后调用：关闭动画 */
	public static void playExitAnimation(ProblemLoginActivity activity) {
		activity.exitAnimation();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Op type and title are read before setContentView and super.onCreate, so every later
		// step, including initTitleBar, sees the requested mode; a missing op_type defaults to 0,
		// the phone path.
		opType = getIntent().getIntExtra(EXTRA_OP_TYPE, 0);
		showTitle = getIntent().getStringExtra(EXTRA_SHOW_TITLE_VALUE);
		setContentView(R.layout.layout_problem_login);

		accountEdit = (EditText) findViewById(R.id.etxt_problem_login_account_number);
		accountEdit.setHint(getString(opType == 0 ? R.string.login_phonenum : R.string.login_xiaoyunnum));
		// Phone mode uses a phone keypad; account mode uses plain text.
		accountEdit.setInputType(opType == 0 ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT);
		accountEdit.addTextChangedListener(this);
		accountEdit.setOnEditorActionListener(this);

		phoneEdit = (EditText) findViewById(R.id.etxt_problem_login_verify);
		phoneEdit.setHint(opType == 0 ? R.string.text_register_verify_code : R.string.text_email_verify_code);
		phoneEdit.setOnEditorActionListener(this);

		timerText = (TextView) findViewById(R.id.txt_base_info_get_verify);
		timerText.setText("获取验证码");
		// The get-code view starts disabled, and nothing in this class enables it directly.
		timerText.setEnabled(false);
		timerText.setOnClickListener(this);

		context = this;
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		currentActivity = this;
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		titleBar.setCenterTitle(showTitle);
		titleBar.setLeftButton(R.drawable.transparent, R.drawable.title_back, 0, this);
		// The right button reads login in phone mode and next step otherwise.
		titleBar.setRightButton(opType == 0 ? getString(R.string.login) : getString(R.string.next_step), new ProblemLoginSubmitListener(this));
	}

	private void setChineseLocale() {
		// Both fields must be non-empty; the first empty one shows its toast and stops the submit.
		if (accountEdit.length() < 1) {
			Toast.makeText(context, getString(R.string.xiaoyun_cannot_empty), Toast.LENGTH_LONG).show();
			return;
		}

		if (phoneEdit.length() < 1) {
			Toast.makeText(context, getString(R.string.verification_code_empty), Toast.LENGTH_LONG).show();
			return;
		}

		// Phone mode sends the account text in the username slot with type cellphone, and account
		// mode sends it in the phone slot with type email. For example, opType 1 with account abc
		// and code 1234 calls requestVerification(abc, null, email, 1234).
		String phoneNum = opType == 0 ? null : accountEdit.getText().toString();
		String username = opType == 0 ? accountEdit.getText().toString() : null;
		String type = opType == 0 ? "cellphone" : "email";

		requestVerification(phoneNum, username, type, phoneEdit.getText().toString());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_left_imagebutton:
			// The keyboard is hidden before finish, so it does not stay open over the previous
			// screen.
			if (inputMethodManager.isActive()) {
				inputMethodManager.hideSoftInputFromWindow(accountEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
			finish();
			break;

		case R.id.txt_base_info_get_verify:
			if (opType == 0) {
				sendPhoneCode();
			} else {
				sendEmailCode();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 发送手机验证码
	 * */
	private void sendPhoneCode() {
		Editable phoneEdit_A = accountEdit.getText();
		if (accountEdit.length() < 1) {
			Toast.makeText(context, getString(R.string.text_update_phone_number_null_toast), Toast.LENGTH_LONG).show();
			return;
		}
		accountNumber = phoneEdit_A.toString();
		// Non-empty is checked first, then the format via CommonUtils.isMobilePhone. Either
		// failure toasts and returns before message 1008 is posted or any request is sent.
		if (!CommonUtils.isMobilePhone(accountNumber)) {
			Toast.makeText(this, getString(R.string.text_base_info_complete_phonnumber_right_toast), Toast.LENGTH_LONG)
					.show();
			return;
		}

		handler.sendEmptyMessage(1008);
		DialogUtil.showLoadingDialog(this, getString(R.string.verify_code_getting), false);
		// Arguments are the phone number, purpose retrieve, channel cellphone and no account name;
		// the email path mirrors this with the number slot null and the account last.
		DoctorApi.getInstance().sendVerifyCode(this,
				phoneCodeListener,
				sendCodeErrorListener,
				accountNumber,
				"retrieve",
				"cellphone",
				null);
	}

	/**
	 * 发送邮箱验证码
	 * */
	private void sendEmailCode() {
		Editable phoneEdit_A = accountEdit.getText();
		if (accountEdit.length() < 1) {
			Toast.makeText(context, getString(R.string.xiaoyun_cannot_empty), Toast.LENGTH_LONG).show();
			return;
		}
		accountNumber = phoneEdit_A.toString();
		// Unlike the phone path, an invalid account only toasts without returning early, and no
		// loading dialog is shown when the request goes out.
		if (!CommonUtils.isValidUsername(accountNumber)) {
			Toast.makeText(context, getString(R.string.text_base_info_complete_xynumber_right_toast), Toast.LENGTH_LONG).show();
		} else {
			handler.sendEmptyMessage(1008);
			DoctorApi.getInstance().sendVerifyCode(this,
					emailCodeListener,
					sendCodeErrorListener,
					null,
					"retrieve",
					"email",
					accountNumber);
		}
	}

	/**
	 * 打开更新密码页面
	 */
	private void openUpdatePassword(String id) {
		Intent intent = new Intent(this, UpdatePasswrodActivity.class);
		// Re-reads the field when this method runs, so the account passed on is whatever is in the
		// box at that moment.
		accountNumber = accountEdit.getText().toString();
		intent.putExtra("account_number", accountNumber);
		intent.putExtra("id", id);
		startActivity(intent);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// A null Editable is treated like an empty one: any text posts 1004, and an empty field
		// posts 1002.
		if (s != null && s.length() > 0) { // 输入不为空
			handler.sendEmptyMessage(1004);
		} else { // 输入为空
			handler.sendEmptyMessage(1002);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key release triggers a submit, and the event still passes to super afterward.
		if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			setChineseLocale();
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * 发送手机验证码成功通知
	 */
	private Response.Listener<ValidateBeanResult> phoneCodeListener = new ProblemLoginValidateResponse(this);

	/**
	 * Separate success listener for the email path; sendEmailCode passes this one, and
	 * sendPhoneCode passes phoneCodeListener.
	 */
	private Response.Listener<ValidateBeanResult> emailCodeListener = new ProblemLoginValidateResultResponse(this);

	/**
	 * 网络错误处理
	 */
	private Response.ErrorListener validateErrorListener = new ProblemLoginErrorResponse(this);

	/**
	 * 验证码发送错误回调
	 */
	private Response.ErrorListener sendCodeErrorListener = new ProblemLoginErrorListener(this);


	/**
	 * 请求验证
	 */
	private void requestVerification(String phoneString, String username, String type, String verifyCode) {

		// A new success listener is built for each request, while the error listener is the shared
		// field.
		DoctorApi.getInstance().retrievePassword(this, new ProblemLoginStringResponse(this), validateErrorListener, phoneString, username, type, verifyCode);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only Done submits; returning false lets the default editor handling continue.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			setChineseLocale();
		}
		return false;
	}
}

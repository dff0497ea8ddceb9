/*
 * Drives the phone-number step of registration. It finds its input views through the host activity
 * once that activity is created, checks the phone and password fields when they lose focus, and
 * requests an SMS verification code from DoctorApi when the verify button is clicked. The request
 * results, incoming SMS seen by a VerifyCodeReceiver, and the resume-time phone check all go to
 * one Handler built with PhoneRegisterHandlerCallback. Helper classes in the unnamed package share
 * the private button, timer and countdown state through the static accessors. The SMS receiver is
 * registered in onActivityCreated and unregistered in onDetach.
 */
package com.solrono.doctor.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.result.ValidateBeanResult;
import com.solrono.doctor.receiver.VerifyCodeReceiver;
import com.solrono.doctor.ui.activity.login.RegisterActivity;

import java.lang.reflect.Field;

import unnamed.CommonUtils;
import unnamed.DialogUtil;
import unnamed.DoctorApi;
import unnamed.Logger;
import unnamed.PhoneRegisterCountDownTimer;
import unnamed.PhoneRegisterHandlerCallback;
import unnamed.PhoneRegisterSendErrorListener;
import unnamed.PhoneRegisterTextWatcher;
import unnamed.PhoneRegisterValidateErrorListener;
import unnamed.PhoneRegisterValidateListener;

public class PhoneRegisterFragment extends BaseFragment implements OnClickListener, OnFocusChangeListener{
	
	public EditText phoneNumberEdit = null;
	public EditText verifyCodeEdit = null;
	public EditText passwordEdit = null;
	public EditText confirmPasswordEdit = null;
	private Button verifyButton = null;
	private Activity hostActivity = null;
	private Dialog loadingDialog = null;
	public ValidateBeanResult validateResult = null;
	
	private final long tickInterval = 1000;
	
	/**
	 * What-codes for messages posted to handler. Each value is distinct so the callback can tell
	 * them apart. messageWhatVerifyEnabled is public so code outside the fragment can post it.
	 */
	private final int messageWhatIdle = 1000;
	private final int	messageWhatInvalidPhone = 1001;
	private final int	messageWhatEmptyPhone = 1002;
	private final int	messageWhatSmsCode = 1003;
	private final int messageWhatTimeout = 1004;
	public final int messageWhatVerifyEnabled = 1005;
	private final int messageWhatValidPhone = 1006;
	/**
	 * Outcome flags from the blur checks. They start false and keep their last value whenever a
	 * check is skipped.
	 */
	public boolean passwordsMatch = false;
	public boolean phoneValid = false;
	private PhoneRegisterCountDownTimer countDownTimer = null;
	private String phoneNumber = null;
	private VerifyCodeReceiver smsReceiver = null;
	/**
	 * startTime and remainingMillis are read and written only through the static accessors below.
	 * The countdown starts from COUNTDOWN_MILLIS, which is 60000 ms, or one minute.
	 */
	private long startTime = 0;
	private final long COUNTDOWN_MILLIS = 60000;
	private long remainingMillis = COUNTDOWN_MILLIS;
	
	/**
	 * Handler(Callback) binds to the looper of the thread that constructs the fragment. Every
	 * message this fragment posts goes to PhoneRegisterHandlerCallback, which is given this
	 * fragment.
	 */
	private Handler handler = new Handler(new PhoneRegisterHandlerCallback(this));
	
	/**
	 * Passed to sendVerifyCode as the success callback, paired with requestErrorListener below.
	 */
	private Listener<ValidateBeanResult> validateListener = new PhoneRegisterValidateListener(this);
	
	private ErrorListener verifyErrorListener = new PhoneRegisterValidateErrorListener(this);
	
	private ErrorListener requestErrorListener = new PhoneRegisterSendErrorListener(this);
	
	public PhoneRegisterFragment() {
		super();
		setPageName("PhoneRegisterFragment");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with attachToRoot false lets the fragment manager add the view to container
		// itself.
		View rootView = inflater.inflate(R.layout.layout_register_phone, container,false);
		return rootView;
	}
	
	@Override
	public void onAttach(Activity activity) {
		hostActivity = activity;
		super.onAttach(activity);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		// Views are looked up through the host activity rather than the fragment's root view, so
		// the inflated layout must already be in the activity's hierarchy, which holds by
		// onActivityCreated.
		phoneNumberEdit = (EditText) hostActivity.findViewById(R.id.etxt_register_phone_number);
		phoneNumberEdit.setFocusable(true);
		phoneNumberEdit.setFocusableInTouchMode(true);
		phoneNumberEdit.requestFocus();
		// Losing focus on this field runs checkPhoneNumber via onFocusChange. The text watcher is
		// given this fragment so it can react to typing.
		phoneNumberEdit.setOnFocusChangeListener(this);
		phoneNumberEdit.addTextChangedListener(new PhoneRegisterTextWatcher(this));
		
		verifyCodeEdit = (EditText) hostActivity.findViewById(R.id.etxt_register_verify);
		
		verifyButton = (Button) hostActivity.findViewById(R.id.txt_verify_btn);
		verifyButton.setEnabled(true);
		verifyButton.setOnClickListener(this);
		
		passwordEdit = (EditText) hostActivity.findViewById(R.id.etxt_register_phone_pwd);
		passwordEdit.setOnFocusChangeListener(this);
		
		// The null check keeps a single registration. onDetach unregisters and nulls the receiver,
		// so a later attach registers a fresh one. The receiver gets handler and
		// messageWhatSmsCode to report incoming SMS, and priority 1000 places it high in ordered
		// delivery of the SMS_RECEIVED broadcast.
		if (smsReceiver == null) {
			smsReceiver = new VerifyCodeReceiver(handler, messageWhatSmsCode);
			IntentFilter filter =new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
			filter.setPriority(1000);
			hostActivity.registerReceiver(smsReceiver, filter);
		}
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// reset the child fragment manager via reflection
		try {
            // Clears the support Fragment's private child-manager field so the next
            // getChildFragmentManager call starts from a new manager. A missing field or denied
            // access is rethrown as RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        // Pairs with the registration in onActivityCreated; nulling the field re-arms the null
        // check there.
        hostActivity.unregisterReceiver(smsReceiver);
        smsReceiver = null;
	}
	
	@Override
	public void onStop() {
		Logger.verbose("TAG", "onStop");
		super.onStop();
	}
	
	@Override
	public void onResume() {
		Logger.verbose("TAG", "timeCount==null :" + (countDownTimer==null)+ ",startTime="+startTime+",rightnumber="+CommonUtils.isMobilePhone(phoneNumberEdit.getText().toString()));
		// Posts one of three codes based on the current phone text. Non-empty text accepted by
		// isMobilePhone gives messageWhatValidPhone, other non-empty text gives
		// messageWhatInvalidPhone, and empty text gives messageWhatEmptyPhone. The message is
		// queued, so the callback runs after onResume returns.
		if(phoneNumberEdit.getText().length() > 0 && CommonUtils.isMobilePhone(phoneNumberEdit.getText().toString())) {
			handler.sendEmptyMessage(messageWhatValidPhone);
		} else {
			if(phoneNumberEdit.getText().length() > 0) {
				handler.sendEmptyMessage(messageWhatInvalidPhone);
			} else {
				handler.sendEmptyMessage(messageWhatEmptyPhone);
			}
		} 
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.txt_verify_btn:// get verify code
			getVerifyCode();
			break;
		}
	}
	
	/**
	 * Stores the typed number in the phoneNumber field. An invalid number only shows a toast and
	 * sends nothing. A valid one shows a loading dialog and then sends a "register"/"cellphone"
	 * request. getActivity() is cast to RegisterActivity, so that activity must host the fragment.
	 */
	private void getVerifyCode() {
		phoneNumber = phoneNumberEdit.getText().toString();
		if (!CommonUtils.isMobilePhone(phoneNumber)) {
			Toast.makeText(hostActivity, R.string.text_base_info_complete_phonnumber_right_toast,
					Toast.LENGTH_SHORT).show();
		} else {
			DialogUtil.showLoading(hostActivity, getString(R.string.verify_code_getting), false);
			DoctorApi.getInstance().sendVerifyCode((RegisterActivity)getActivity(), validateListener, requestErrorListener, phoneNumber, "register", "cellphone", null);
		}
	}
	
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// Only blur events do work; both checks return without action when the view has focus.
		switch(view.getId()) {
		case R.id.etxt_register_phone_number:
			checkPhoneNumber(hasFocus);
			break;
			
		case R.id.etxt_register_phone_pwd:
			checkPasswordLength(hasFocus);
			break;
		}
	}
	
	/**
	 * On blur, sets passwordsMatch to true when both texts are equal; for example "abcd" against
	 * "abcd" gives true. Any difference shows a toast and sets it false. It reads
	 * confirmPasswordEdit, so that field must be set first.
	 */
	private void checkPasswordsMatch(boolean focused) {
		if(!focused) {
			if(passwordEdit.getText() != null && confirmPasswordEdit.getText() != null &&
					passwordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
				passwordsMatch = true;
			} else {
				Toast.makeText(hostActivity, R.string.password_is_not_same, Toast.LENGTH_SHORT).show();
				passwordsMatch = false;
			}
		}
	}
	/**
	 * On blur, warns when the password is shorter than 4 or longer than 16 characters. For example
	 * "abc" (length 3) shows the toast, while "abcd" passes. It sets no flag, and it runs only
	 * when confirmPasswordEdit has been set.
	 */
	private void checkPasswordLength(boolean focused) {
		if(!focused) {
			if(confirmPasswordEdit != null && 
					passwordEdit.getText() != null &&
					confirmPasswordEdit.getText() != null &&
			(passwordEdit.getText().toString().length() < 4
			 || passwordEdit.getText().toString().length() > 16)) {
				Toast.makeText(hostActivity, R.string.password_lenght_un_right, Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * Focus gain and empty text are skipped, leaving phoneValid at its previous value. Otherwise
	 * isMobilePhone decides the flag, and a rejected number also shows a toast. The local
	 * phoneNumber shadows the field and does not update it.
	 */
	private void checkPhoneNumber(boolean focused) {
		String phoneNumber = phoneNumberEdit.getText() == null ? "" : phoneNumberEdit.getText().toString();
		if(!focused && !"".equals(phoneNumber)) {
			if(!CommonUtils.isMobilePhone(phoneNumber)) {// invalid phone number
				Toast.makeText(hostActivity, R.string.text_base_info_complete_phonnumber_right_toast, Toast.LENGTH_SHORT).show();
				phoneValid = false;
			} else {// valid phone number
				phoneValid = true;
			}
		}
	}
	
	public Handler getHandler() {
		return this.handler;
	}
	
	// 供 unnamed 中的计时器、回调访问私有成员
	public static Button getVerifyButton(PhoneRegisterFragment fragment) {
		return fragment.verifyButton;
	}
	
	public static long getStartTime(PhoneRegisterFragment fragment) {
		return fragment.startTime;
	}
	
	public static void setStartTime(PhoneRegisterFragment fragment, long startTime) {
		fragment.startTime = startTime;
	}
	
	public static long getRemainingMillis(PhoneRegisterFragment fragment) {
		return fragment.remainingMillis;
	}
	
	public static void setRemainingMillis(PhoneRegisterFragment fragment, long remainingMillis) {
		fragment.remainingMillis = remainingMillis;
	}
	
	/**
	 * setCountDownTimer only stores the reference and does not cancel a timer it replaces;
	 * cancelTimerFor does the cancelling.
	 */
	public static PhoneRegisterCountDownTimer getCountDownTimer(PhoneRegisterFragment fragment) {
		return fragment.countDownTimer;
	}
	
	public static void setCountDownTimer(PhoneRegisterFragment fragment, PhoneRegisterCountDownTimer timer) {
		fragment.countDownTimer = timer;
	}
	
	public static void cancelTimerFor(PhoneRegisterFragment fragment) {
		fragment.cancelTimer();
	}
	
	public static Activity getHostActivityOf(PhoneRegisterFragment fragment) {
		return fragment.hostActivity;
	}
	
	public static Handler getHandlerOf(PhoneRegisterFragment fragment) {
		return fragment.handler;
	}
	
	/**
	 * Nulling after cancel makes repeated calls no-ops and lets getCountDownTimer report that no
	 * countdown is running.
	 */
	private void cancelTimer() {
		if(countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}
}

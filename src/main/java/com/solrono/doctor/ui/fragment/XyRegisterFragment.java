/*
 * Checks the account-number registration form as each field loses focus. The number is checked
 * with isValidUsername, the password with isValidUserId, and the confirmation against the
 * password. The number and match checks record results in public flags that other code can read,
 * and every failed check shows a long toast. Views are found through the host activity once it is
 * created, and detach clears the support child fragment manager by reflection.
 */
package com.solrono.doctor.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.solrono.doctor.R;

import java.lang.reflect.Field;

import unnamed.CommonUtils;
import unnamed.Logger;

public class XyRegisterFragment extends BaseFragment implements OnFocusChangeListener{
	
	private Activity hostActivity = null;
	public EditText numberEdit = null;
	public EditText passwordEdit = null;
	public EditText confirmPasswordEdit = null;
	/**
	 * Start false and keep their last value when a check is skipped; the password check sets
	 * neither.
	 */
	public boolean passwordsMatch = false;
	public boolean numberValid = false;
	private Dialog loadingDialog = null;
	
	
	public XyRegisterFragment() {
		super();
		setPageName("XyNumberRegisterFragment");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.layout_register_xy, container,false);
		return rootView;
	}
	
	@Override
	public void onAttach(Activity activity) {
		hostActivity = activity;
		super.onAttach(activity);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		// Lookup goes through the host activity, so the layout must already be in its hierarchy,
		// which holds by onActivityCreated.
		numberEdit = (EditText) hostActivity.findViewById(R.id.etxt_register_xy_number);
		numberEdit.setFocusable(true);
		numberEdit.setFocusableInTouchMode(true);
		numberEdit.requestFocus();
		numberEdit.setOnFocusChangeListener(this);
		
		passwordEdit = (EditText) hostActivity.findViewById(R.id.etxt_register_xy_pwd);
		passwordEdit.setOnFocusChangeListener(this);
		
		confirmPasswordEdit = (EditText) hostActivity.findViewById(R.id.etxt_register_xy_pwd_sure);
		confirmPasswordEdit.setOnFocusChangeListener(this);
		
		super.onActivityCreated(savedInstanceState);
	}
	
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// reset the child fragment manager via reflection
		try {
            // Clears the support Fragment's private child-manager field so a later
            // getChildFragmentManager call builds a new one. A missing field or denied access is
            // rethrown as RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
	}
	
	@Override
	public void onFocusChange(View view, boolean focused) {
		// Each field routes to its own check, and every check acts only on blur.
		switch(view.getId()) {
		case R.id.etxt_register_xy_number:
			checkNumberRule(focused);
			break;
			
		case R.id.etxt_register_xy_pwd:
			checkPasswordLength(focused);
			break;
			
		case R.id.etxt_register_xy_pwd_sure:
			checkPasswordsMatch(focused);
			break;
		}
	}
	
	
	
	/**
	 * Unlike the other checks, empty text is not skipped. Two empty fields compare equal and set
	 * passwordsMatch true, while "abc" against "abd" shows the toast and sets it false.
	 */
	private void checkPasswordsMatch(boolean focused) {
		if(!focused) {
			if(passwordEdit.getText() != null && confirmPasswordEdit.getText() != null &&
					passwordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
				passwordsMatch = true;
			} else {
				Toast.makeText(hostActivity, R.string.password_is_not_same, Toast.LENGTH_LONG).show();
				passwordsMatch = false;
			}
		}
	}
	/**
	 * Empty passwords and focus gain are skipped; a rejected password only shows a toast and sets
	 * no flag.
	 */
	private void checkPasswordLength(boolean focused) {
		String password = passwordEdit.getText() == null ? "" : passwordEdit.getText().toString();
		if(!focused && !"".equals(password)) {
			if(!CommonUtils.isValidUserId(password)) {
				Toast.makeText(hostActivity, R.string.password_lenght_un_right, Toast.LENGTH_LONG).show();
			}
		}
	}
	/**
	 * Empty input leaves numberValid unchanged. Otherwise isValidUsername decides the flag, and a
	 * rejection also shows a toast.
	 */
	private void checkNumberRule(boolean focused) {
		String number = numberEdit.getText() == null ? "" : numberEdit.getText().toString();
		Logger.verbose("TAG", "verifyNumberRule,hasFocus=" + focused + ",number=" + number);
		if(!focused && !"".equals(number)) {
			if(!CommonUtils.isValidUsername(number)) {
				Toast.makeText(hostActivity, R.string.start_with_letter_of_account, Toast.LENGTH_LONG).show();
				numberValid = false;
			} else {
				numberValid = true;
			}
		}
	}
}

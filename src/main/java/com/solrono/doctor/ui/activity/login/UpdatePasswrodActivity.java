/*
 * Sets a new password for an account. validatePasswords requires a non-empty confirm field that
 * equals the password field, then resetPassword is sent with the "id" extra and the new password.
 * A submit can come from the title's right button, the IME Done action or an Enter key release,
 * and all three go through submitPassword. onPasswordChanged logs in with the "account_number"
 * extra and the new password. onLoginSuccess then finishes LoginActivity, ProblemLoginActivity and
 * this screen and opens IndexActivity.
 */
package com.solrono.doctor.ui.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.login.AccountLoginResult;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.ActivityStackManager;
import unnamed.DoctorApi;
import unnamed.Logger;
import unnamed.UpdatePasswordCloseClickListener;
import unnamed.UpdatePasswordErrorListener;
import unnamed.UpdatePasswordLoginResponseListener;
import unnamed.UpdatePasswordResponseListener;
import unnamed.UpdatePasswordSubmitClickListener;

public class UpdatePasswrodActivity extends BaseTitleActivity implements TextView.OnEditorActionListener {

    private Context context;
    /**
     * Taken from "account_number" in onCreate and used as the login account after the reset; it
     * may be null if the extra is absent.
     */
    private String accountNumber = null;
    private EditText passwordEditText = null;
    private EditText confirmEditText = null;
    /**
     * Exposed through getProgressDialog and dismissed in onDestroy when it is set.
     */
    private ProgressDialog progressDialog = null;

    /**
     * resetListener handles the resetPassword response and loginListener the follow-up login;
     * errorListener serves both requests.
     */
    private Response.Listener<StringResult> resetListener = new UpdatePasswordResponseListener(this);
    private Response.Listener<AccountLoginResult> loginListener = new UpdatePasswordLoginResponseListener(this);
    private Response.ErrorListener errorListener = new UpdatePasswordErrorListener(this);

    // 供 unnamed 中的监听器访问私有成员
    public static ProgressDialog getProgressDialog(UpdatePasswrodActivity activity) {
        return activity.progressDialog;
    }

    public static Context getContext(UpdatePasswrodActivity activity) {
        return activity.context;
    }

    public static String getAccount(UpdatePasswrodActivity activity) {
        return activity.accountNumber;
    }

    public static EditText getPasswordInput(UpdatePasswrodActivity activity) {
        return activity.passwordEditText;
    }

    public static void onLoginSuccess(UpdatePasswrodActivity activity) {
        activity.onResetSuccess();
    }

    public static void onPasswordChanged(UpdatePasswrodActivity activity) {
        activity.resetLoginPassword();
    }

    public static void submitPassword(UpdatePasswrodActivity activity) {
        activity.submitPassword();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before the views are set up and before super.onCreate.
        accountNumber = getIntent().getStringExtra("account_number");
        Logger.verbose("TAG", ",accountNumber=" + accountNumber);
        setChineseLocale();
        super.onCreate(savedInstanceState);
    }

    /**
     * Despite its name, this inflates the layout, finds both password fields, makes this activity
     * their editor-action listener and stores the context.
     */
    private void setChineseLocale() {
        setContentView(R.layout.layout_problem_login_update_pwd);
        passwordEditText = (EditText) findViewById(R.id.etxt_problem_login_pwd);
        passwordEditText.setOnEditorActionListener(this);
        confirmEditText = (EditText) findViewById(R.id.etxt_problem_login_pwd_sure);
        confirmEditText.setOnEditorActionListener(this);
        context = this;
    }

    /**
     * 密码和确认密码有输入时
     */
    private void submitIfValid() {
        Editable confirmPassword = confirmEditText.getText();

        if (validatePasswords()) {
            String newPassword = confirmPassword.toString();

            String resetId = getIntent().getStringExtra("id");
            DoctorApi.getInstance().resetPassword(UpdatePasswrodActivity.this, resetListener, errorListener, resetId, newPassword, true);
        }
    }

    /**
     * Checks that the confirm field is non-empty, then that both fields match. With "1234" in the
     * password field and an empty confirm field, the toast is "cannot be empty". With the password
     * field empty and "1234" in the confirm field, the toast is "not the same".
     */
    private boolean validatePasswords() {
        boolean flag = false;

        //密码不能为空
        if (confirmEditText.length() < 1) {
            Toast.makeText(UpdatePasswrodActivity.this, getString(R.string.password_cannot_empty), Toast.LENGTH_SHORT).show();

            //两次密码要一致
        } else if (!confirmEditText.getText().toString().equals(passwordEditText.getText().toString())) {
            Toast.makeText(UpdatePasswrodActivity.this, getString(R.string.password_is_not_same), Toast.LENGTH_SHORT).show();

        } else {
            flag = true;
        }

        return flag;
    }

    /**
     * 使用新密码登录
     */
    private void resetLoginPassword() {
        DoctorApi.getInstance().login(this, loginListener, errorListener, accountNumber, passwordEditText.getText().toString(), true);
    }

    /**
     * finish only schedules this activity's close, so starting IndexActivity afterwards still
     * works. ProblemLoginActivity.currentActivity must be non-null when this runs.
     */
    private void onResetSuccess() {
        ActivityStackManager.getInstance().finishFirstOfClass(LoginActivity.class);

        ProblemLoginActivity.currentActivity.finish();
        finish();

        Intent i = new Intent(UpdatePasswrodActivity.this, IndexActivity.class);
        startActivity(i);
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        titleBar.setCenterTitle(getString(R.string.setting_password));
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, new UpdatePasswordCloseClickListener(this));
        titleBar.setRightButton(getString(R.string.complete), new UpdatePasswordSubmitClickListener(this));
    }


    private void submitPassword() {
        submitIfValid();
    }


    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * An Enter key release triggers a submit, and the event is still passed on to the default
     * dispatch.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            submitPassword();
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * 打开动画
     */
    @Override
    protected void enterAnimation() {
        overridePendingTransition(R.anim.a_to_b_of_in, R.anim.a_to_b_of_out);
    }

    /**
     * 关闭时动画
     */
    @Override
    protected void exitAnimation() {
        overridePendingTransition(R.anim.a_back_b_of_in, R.anim.a_back_b_of_out);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done submits, and returning false lets the default editor handling continue.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitPassword();
        }

        return false;
    }
}

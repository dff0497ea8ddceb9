/*
 * Drives the doctor login screen. Fields are prefilled from AppPreferences, and the login button,
 * the Enter key and the IME Done action all lead into attemptLogin, which checks the network and
 * input, stores the credentials and calls DoctorApi.login with listener objects built from this
 * activity. Those listener classes, along with the layout, popup and dialog listeners, receive the
 * activity and reach its private state through the public static accessors near the end. A popup
 * of account-help options either starts ProblemLoginActivity for result with op type 0 or 1, or
 * shows a dialog that can dial the safety-center number. Result codes from that screen decide
 * which confirm dialog appears.
 */
package com.solrono.doctor.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.login.AccountLoginResult;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.DialogUtil;
import unnamed.DoctorApi;
import unnamed.LoginCancelClickListener;
import unnamed.LoginClickListener;
import unnamed.LoginDismissClickListener;
import unnamed.LoginFieldClickListener;
import unnamed.LoginHandlerCallback;
import unnamed.LoginLayoutListener;
import unnamed.LoginNoopClickListener;
import unnamed.LoginPreDrawListener;
import unnamed.LoginRetryClickListener;
import unnamed.LoginSkipClickListener;
import unnamed.LoginSubmitClickListener;
import unnamed.LoginSuccessResponse;
import unnamed.LoginErrorResponse;
import unnamed.Logger;
import unnamed.MenuPopupWindow;
import unnamed.NetworkUtil;
import unnamed.OnMenuItemSelectedListener;
import unnamed.StringUtils;
import unnamed.ToastUtil;

/**
 * The activity is its own click, editor-action and popup-item listener, so the switch statements
 * below dispatch on view id or item position.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener,
        OnMenuItemSelectedListener {

    private final String       tag                = "LoginActivity";

    private Context         context;
    /**
     * Stays empty unless the intent carries extras; if extras exist without login_from,
     * getStringExtra returns null here. completeLogin reads this value to choose between opening
     * IndexActivity and only logging.
     */
    private String loginFrom = ""; //登录的来源
    private LinearLayout    rootLayout;
    public LinearLayout     loginLayout            = null;

    private EditText        usernameEdit;
    private EditText        passwordEdit;
    private TextView        loginButton;
    private TextView        forgotPasswordView;

    private MenuPopupWindow optionsPopup           = null;

    /**
     * Only getLoginBottom and setLoginBottom read or write this value; nothing in this class
     * counts login attempts with it.
     */
    private int             loginAttempts          = 0;
    public boolean          firstLayout            = true;

    private static final int REQUEST_CODE_FIRST  = 1000;
    private static final int REQUEST_CODE_SECOND = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        setContentView(R.layout.activity_login);
        // Extras are read only when present, so an intent without extras keeps the empty-string
        // default.
        if (getIntent() != null && getIntent().getExtras() != null) {

            loginFrom = getIntent().getStringExtra("login_from");  //登录的来源
        }
        // Must follow setContentView, because initViews finds every view by id in that layout.
        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 隐藏软键盘
     */
    private void setChineseLocale() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when an input method is active; the username field's window token identifies
        // this window, so the keyboard closes whichever field has focus.
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(usernameEdit.getWindowToken(), 0);
        }
    }

    /**
     * 弹出键盘
     */
    private void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so it shows the keyboard when hidden and hides
        // it when shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 初始化各控件
     */
    private void initViews() {

        getIntent().getBooleanExtra("show_to_login", false);
        rootLayout = (LinearLayout) findViewById(R.id.layout1);
        rootLayout.setOnClickListener(this);
        loginLayout = (LinearLayout) findViewById(R.id.layout_login);
        loginLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LoginLayoutListener(this));
        loginLayout.getViewTreeObserver().addOnPreDrawListener(new LoginPreDrawListener(this));

        usernameEdit = (EditText) findViewById(R.id.login_username_edittext);
        // Prefilled from saved preferences; attemptLogin clears settings before validating, so an
        // empty field can leave text on screen while storage is already cleared.
        usernameEdit.setText(AppPreferences.getUserName());
        passwordEdit = (EditText) findViewById(R.id.login_password_edittext);
        usernameEdit.setOnEditorActionListener(this);
        passwordEdit.setOnEditorActionListener(this);
        passwordEdit.setText(AppPreferences.getPassword());
        loginButton = (TextView) findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);

        findViewById(R.id.btn_register).setOnClickListener(this);
        findViewById(R.id.textview1).setOnClickListener(this);

        forgotPasswordView = (TextView) findViewById(R.id.txt_base_info_get_pwd);
        forgotPasswordView.setOnClickListener(new LoginFieldClickListener(this));
    }

    /**
     * 执行登录
     */
    private void attemptLogin() {
        // Connectivity is checked before anything else, so an offline tap leaves stored settings
        // untouched.
        boolean isNetConnected = NetworkUtil.isNetworkConnected(this);
        if (!isNetConnected) {
            ToastUtil.showShortToast(this, "当前网络已断开,请稍后重试!");
            return;
        }
        // Runs before validation: an empty username or password returns after the settings are
        // already cleared.
        AppPreferences.clearSettings();
        String TAG = "TAG";
        Logger.verbose(TAG, "TEST=" + usernameEdit.getText() + ",test2=" + usernameEdit.getText().equals(""));
        // length() counts characters in the field, so a single space passes this check.
        if (usernameEdit.length() < 1) {
            Toast.makeText(this, getString(R.string.login_username_length_tips), Toast.LENGTH_SHORT).show();
            return;
        }

        if (passwordEdit.length() < 1) {
            Toast.makeText(this, getString(R.string.login_password_length_tips), Toast.LENGTH_LONG).show();
            return;
        }

        if (usernameEdit.length() < 1 || passwordEdit.length() < 1) {
            Toast.makeText(this, getString(R.string.login_length_error_tips), Toast.LENGTH_LONG).show();
            return;
        }
        // Credentials are saved before the request is sent, so they are stored whether or not the
        // server accepts them.
        AppPreferences.saveCredentials(usernameEdit.getText().toString(), passwordEdit.getText().toString());
        DialogUtil.showLoadingDialog(this, getString(R.string.login_now));
        // Hides the soft keyboard before the network call starts.
        setChineseLocale();
        // loginListener and errorListener are field initializers created when the activity is
        // constructed, so they exist before any click can reach this call.
        DoctorApi.getInstance().login(this,
                                        loginListener,
                                        errorListener,
                                        usernameEdit.getText().toString(),
                                        passwordEdit.getText().toString(), true);
    }

    @Override
    public void onClick(View view) {
        // textview1 closes the screen, a tap on the root layout only hides the keyboard, and
        // unknown ids do nothing.
        switch (view.getId()) {
        case R.id.textview1:
            finish();
            break;
        case R.id.layout1:
            setChineseLocale();
            break;
        case R.id.btn_login:
            attemptLogin();
            break;
        case R.id.btn_register:
            openRegisterActivity();
            break;
        default:
            break;
        }
    }

    /**
     * 打开忘记密码窗口
     */
    public void showOptionsPopup() {
        // Item order fixes the positions handled in onItemSelected: 0 verification, 1 password
        // retrieval, 2 safety center; reordering here requires reordering that switch.
        List<String> list = new ArrayList<String>();
        list.add(getResources().getString(R.string.text_login_verify));
        list.add(getResources().getString(R.string.text_login_findpwd));
        list.add(getResources().getString(R.string.text_login_safety_center));

        // A new popup is built on every call and replaces the previous reference in optionsPopup.
        optionsPopup = new MenuPopupWindow(LoginActivity.this, list);
        optionsPopup.setNegativeButton(getString(R.string.cancel), new LoginNoopClickListener(this));
        optionsPopup.setItemSelectedListener(this);
        // Anchored to the bottom-left of loginLayout with zero offsets.
        optionsPopup.showAtLocation(loginLayout, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    /**
     * 打开注册页面
     */
    private void openRegisterActivity() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    /**
     * 打开主页面
     */
    private void openIndexActivity() {
        Intent intentToHome = new Intent(this, IndexActivity.class);
        startActivity(intentToHome);
    }

    /**
     * 不能有非法的字符
     */
    private void removeInvalidLastChar(Editable edit) {
        try {
            String string = edit.toString();
            // Only the final character is examined; on an empty Editable the substring start is
            // -1, which throws and is swallowed by the empty catch, so nothing changes.
            String c = string.substring(string.length() - 1, string.length());
            char[] chars = c.toCharArray();
            char a = chars[0];
            // Accepts ASCII digits (48-57), A-Z (65-90) and a-z (97-122). For input ab_ the
            // underscore (95) fails all three ranges and is deleted, leaving ab plus a toast.
            if (!((a >= 48 && a <= 57) || (a >= 65 && a <= 90) || (a >= 97 && a <= 122))) {
                edit.delete(string.length() - 1, string.length());
                Toast.makeText(this, getString(R.string.login_only_accept_num_letters), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 登录成功回调处理
     */
    private Response.Listener<AccountLoginResult> loginListener = new LoginSuccessResponse(this);

    /**
     * 完成登路流程
     */
    public void completeLogin() {
        // The time is stored before finish(); finish only marks the activity to close, so the
        // startActivity below still runs.
        AppPreferences.saveLastLoginTime(System.currentTimeMillis());
        finish();
        if (StringUtils.isEmpty(loginFrom)) { //登录的来源为空，则到主页面
            Intent indexIntent = new Intent(this, IndexActivity.class);
            startActivity(indexIntent);
        } else { //否则返回到来源的页面
            // A non-empty source is only logged with no navigation, so closing this screen returns
            // to whatever activity lies beneath it in the back stack.
            Logger.debug("loginfromPage:" + loginFrom);
        }

    }

    /**
     * 登录失败回调处理
     */
    private Response.ErrorListener errorListener = new LoginErrorResponse(this);

    /**
     * 消息处理
     */
    private Handler handler = new Handler(new LoginHandlerCallback(this));

    /**
     * These static accessors take the activity explicitly, so listener classes in another package
     * can reach private fields and methods.
     */
    public static LinearLayout getRootLayout(LoginActivity activity) {
        return activity.rootLayout;
    }

    /**
     * 登录框底部的Y坐标(存于 loginAttempts)
     */
    public static int getLoginBottom(LoginActivity activity) {
        return activity.loginAttempts;
    }

    public static void setLoginBottom(LoginActivity activity, int loginBottom) {
        activity.loginAttempts = loginBottom;
    }

    /**
     * 弹窗中的"呼叫"按钮：拨打安全中心电话
     */
    public static void continueLogin(LoginActivity activity) {
        activity.dialSafeCenterPhone();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts on key release only, so one Enter press triggers one login from this path; the
        // event still goes to super so the focused view sees it too.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            attemptLogin();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 处理弹窗选项点击
     */
    @Override
    public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
        // Positions match the list order built in showOptionsPopup.
        switch (position) {
        // 验证
        case 0:
            // Type 0 becomes ProblemLoginActivity's op_type and selects its phone-number path;
            // type 1 selects its account and email path.
            openProblemLogin(getString(R.string.login_mms_verification_code), 0);
            break;
        // 小运号找回
        case 1:
            openProblemLogin(getString(R.string.login_email_back_password), 1);
            break;
        // 安全中心
        case 2:
            showSafeCenterDialog();
            break;
        // 其他的不处理
        default:
            break;
        }
    }

    /**
     * 打开问题登录页面
     */
    private void openProblemLogin(String title, int type) {
        Intent i = new Intent(this, ProblemLoginActivity.class);
        i.putExtra("op_type", type);
        i.putExtra("show_title_value", title);
        // Request code 1 is passed, but onActivityResult branches on resultCode alone.
        startActivityForResult(i, 1);
    }

    /**
     * 结果码回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 未绑定邮箱
        if (resultCode == ProblemLoginActivity.RESULT_UNBOUND_EMAIL) {
            // Result 1006 shows a confirm dialog with call and cancel buttons, and 1007 shows a
            // two-listener dialog with default button text. Any other result shows nothing.
            DialogUtil.showConfirmDialog(this, "",
                    getResources().getString(R.string.text_unbound_email_toast),
                                            getString(R.string.call_phone),
                                            getString(R.string.cancel),
												new LoginSubmitClickListener(this),
												new LoginDismissClickListener(this),
												true);
            // 没有被绑定类型
        } else if (resultCode == ProblemLoginActivity.RESULT_BOUND_EMAIL_ERROR) {
            DialogUtil.showConfirmDialog(this, "",
                                            getResources().getString(R.string.text_bound_email_erro_toast),
                                            new LoginSkipClickListener(this),
                                            new LoginClickListener(this));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示安全中心对话框
     */
    private void showSafeCenterDialog() {
        DialogUtil.showConfirmDialog(this, getResources().getString(R.string.text_safe_center_toast),
                getResources().getString(R.string.text_safe_center_phone),
                "呼叫",
                "取消",
						new LoginRetryClickListener(this),
						new LoginCancelClickListener(this),
						true);
    }

    /**
     * 打打安全中心的电话号码
     */
    private void dialSafeCenterPhone() {
        String text = getResources().getString(R.string.text_safe_center_phone);
        String tel = text;
        // Hyphens are stripped before building the tel: URI; for example, a resource value of
        // 12-34-56 becomes tel:123456.
        if (!StringUtils.isEmpty(text) && text.contains("-")) {
            tel = text.replace("-", "");
        }
        // ACTION_CALL places the call directly and needs the CALL_PHONE permission. Without it,
        // startActivity throws SecurityException and the ACTION_DIAL fallback only opens the
        // dialer with the number filled in.
        Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
        try {
            startActivity(phoneIntent);
        } catch (SecurityException e) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME Next is left to the system to move focus, and only Done starts a login. Returning
        // false leaves the action unconsumed, so default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_NEXT){
            if(actionId == EditorInfo.IME_ACTION_DONE){
                attemptLogin();
            }
        }
        return false;
    }
}

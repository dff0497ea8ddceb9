/*
 * Registration screen with two modes chosen by a radio group: a phone number with a verification
 * code, or an account number with a password typed twice. Each mode is a fragment placed in
 * R.id.fragment_container under its own tag. registerType records the active mode and decides
 * which checks run when the confirm button is pressed. A valid phone form goes straight to
 * DoctorApi.register, while a valid account-number form first shows a confirmation dialog whose
 * listeners receive this activity. onRegisterSuccess stores the submitted userName and password
 * and logs in with them, and the login result can lead to BaseInfoActivity or IndexActivity
 * through the static onLoginSuccess and onLoginFailed.
 */
package com.solrono.doctor.ui.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.login.AccountLoginResult;
import com.solrono.doctor.bean.login.AccountRegisterResult;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.base.BaseFragmentActivity;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;
import com.solrono.doctor.ui.fragment.PhoneRegisterFragment;
import com.solrono.doctor.ui.fragment.XyRegisterFragment;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.ActivityStackManager;
import unnamed.AppPreferences;
import unnamed.CommonUtils;
import unnamed.DialogUtil;
import unnamed.DoctorApi;
import unnamed.Logger;
import unnamed.RegisterDialogClickListener;
import unnamed.RegisterErrorListener;
import unnamed.RegisterFailureListener;
import unnamed.RegisterLayoutListener;
import unnamed.RegisterLoginResponseListener;
import unnamed.RegisterResponseListener;
import unnamed.RegisterRetryResponseListener;
import unnamed.RegisterSubmitClickListener;
import unnamed.RegisterType;
import unnamed.ToastUtil;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseFragmentActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Created fresh in onCreate and then replaced by any fragments the FragmentManager restored
     * under the matching tag, so after recreation these point at the attached instances and submit
     * reads the fields the user actually typed into.
     */
    private PhoneRegisterFragment phoneRegisterFragment = null;
    private XyRegisterFragment xyRegisterFragment = null;
    private TitleBar titleBar = null;

    /**
     * Used to add, replace and look up the two fragments; showFragment compares the requested tag
     * with FRAGMENT_TAG1 to decide which fragment class it expects to find.
     */
    private final String FRAGMENT_TAG1 = "tag_phone_fragment";
    private final String FRAGMENT_TAG2 = "tag_xy_fragment";

    private FragmentManager fragmentManager = null;

    private Button registerButton = null;
    private CheckBox agreeCheckBox = null;
    /**
     * Mirrors the agreement checkbox: set from its checked state in setupViews and updated on
     * every change, and both submit paths stop with a toast while it is false.
     */
    private boolean agreed = true;

    /**
     * Stays NULL until onResume or a radio change picks a mode; while NULL, submitRegistration
     * ignores the click and hideSoftInput falls back to the focused view.
     */
    private RegisterType registerType = null;

    private LinearLayout topLayout;

    private Context context;
    private Dialog dialog = null;

    /**
     * Filled just before submission and read later by onRegisterSuccess and the static getters, so
     * they must hold exactly the values that were sent.
     */
    private String userName;
    private String password;

    /**
     * Created with this activity during construction; the phone listener and registerErrorListener
     * go to register, and loginListener and loginErrorListener go to the login call in
     * onRegisterSuccess.
     */
    private Response.Listener<AccountRegisterResult> phoneRegisterListener = new RegisterResponseListener(this);
    private Response.Listener<AccountRegisterResult> xyRegisterListener = new RegisterRetryResponseListener(this);
    private Response.Listener<AccountLoginResult> loginListener = new RegisterLoginResponseListener(this);
    private Response.ErrorListener registerErrorListener = new RegisterErrorListener(this);
    private Response.ErrorListener loginErrorListener = new RegisterFailureListener(this);

    // 供 unnamed 中的监听器访问私有成员
    public static LinearLayout getRootLayout(RegisterActivity activity) {
        return activity.topLayout;
    }

    public static Response.Listener<AccountRegisterResult> getXyRegisterListener(RegisterActivity activity) {
        return activity.xyRegisterListener;
    }

    public static Response.ErrorListener getRegisterErrorListener(RegisterActivity activity) {
        return activity.registerErrorListener;
    }

    public static String getUserName(RegisterActivity activity) {
        return activity.userName;
    }

    public static String getPassword(RegisterActivity activity) {
        return activity.password;
    }

    public static void onRegisterSuccess(RegisterActivity activity) {
        activity.onRegisterSuccess();
    }

    /** 注册后自动登录成功：去完善资料 */
    public static void onLoginSuccess(RegisterActivity activity) {
        activity.goToBaseInfo();
    }

    /** 注册后自动登录失败：去主页 */
    public static void onLoginFailed(RegisterActivity activity) {
        activity.goToIndex();
    }


    /**
     * Layout and views are set up before super.onCreate, and the tag lookups come after it because
     * the fragment manager restores saved fragments during super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent i = getIntent();
        // Controls whether the "to login" link is shown; when that link is used, LoginActivity is
        // started with the same extra set to true.
        boolean isShowToLogin = i.getBooleanExtra("show_to_login", false);

        setContentView(R.layout.layout_register);
        setupViews(isShowToLogin);
        registerType = RegisterType.NULL;
        context = this;
        phoneRegisterFragment = new PhoneRegisterFragment();
        xyRegisterFragment = new XyRegisterFragment();
        fragmentManager = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
        Fragment savedPhone = fragmentManager.findFragmentByTag(FRAGMENT_TAG1);
        if (savedPhone instanceof PhoneRegisterFragment) {
            phoneRegisterFragment = (PhoneRegisterFragment) savedPhone;
        }
        Fragment savedXy = fragmentManager.findFragmentByTag(FRAGMENT_TAG2);
        if (savedXy instanceof XyRegisterFragment) {
            xyRegisterFragment = (XyRegisterFragment) savedXy;
        }
    }

    /**
     * Wires the activity as click listener for the top layout, confirm button, terms text, back
     * button and login link. agreed is read from the checkbox here because onCheckedChanged fires
     * only on later changes.
     */
    private void setupViews(boolean isShowToLogin) {
        topLayout = (LinearLayout) findViewById(R.id.layout_top);
        topLayout.setOnClickListener(this);
        topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new RegisterLayoutListener(this));

        RadioGroup group = (RadioGroup) findViewById(R.id.radioGroup);
        group.setOnCheckedChangeListener(this);
        registerButton = (Button) findViewById(R.id.btn_register_sure);
        registerButton.setOnClickListener(this);
        agreeCheckBox = (CheckBox) findViewById(R.id.cb_agree);
        agreeCheckBox.setOnCheckedChangeListener(this);
        findViewById(R.id.txt_condition).setOnClickListener(this);

        titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setCenterTitle(getResources().getString(R.string.text_register_register));
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, this);

        agreed = agreeCheckBox.isChecked();
        View textView = findViewById(R.id.txt_to_login);
        textView.setVisibility(isShowToLogin ? View.VISIBLE : View.GONE);
        textView.setOnClickListener(this);
    }

    /**
     * Only on a first start, when neither tag is in the manager, the phone fragment is added and
     * made the active mode. After a restore, the restored fragment is left in place.
     */
    @Override
    protected void onResume() {
        if (fragmentManager.findFragmentByTag(FRAGMENT_TAG1) == null
                && fragmentManager.findFragmentByTag(FRAGMENT_TAG2) == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, phoneRegisterFragment, FRAGMENT_TAG1);
            transaction.commit();

            RadioGroup group = (RadioGroup) findViewById(R.id.radioGroup);
            group.check(R.id.button1);
            registerType = RegisterType.PHONE_REGISTER;
        }

        super.onResume();
    }

    /**
     * Finishes after starting IndexActivity so that Back does not return to the registration form.
     */
    private void goToIndex() {
        Intent i = new Intent(RegisterActivity.this, IndexActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Dispatches by view id; ids not listed are ignored. The login link finishes this screen,
     * while the terms link leaves it open.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left_imagebutton:
                finishWithAnimation();
                break;

            case R.id.layout_top:
                hideSoftInput();
                break;

            case R.id.txt_condition:
                openTerms();
                break;

            case R.id.btn_register_sure:
                submitRegistration();
                break;

            case R.id.txt_to_login:
                Intent i = new Intent(RegisterActivity.this, LoginActivity.class);
                i.putExtra("show_to_login", true);
                startActivity(i);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 切换显示的fragment
     *
     * @param fragment
     * @param tag
     */
    @Override
    public void showFragment(Fragment fragment, String tag) {
        Fragment savedFragment = fragmentManager.findFragmentByTag(tag);

        if (null == savedFragment) {
            replaceFragment(fragment, tag);
        } else {
            if (RegisterActivity.this.FRAGMENT_TAG1.equals(tag)) {
                if (!(savedFragment instanceof PhoneRegisterFragment)) {
                    replaceFragment(fragment, tag);
                }

            } else {
                if (!(savedFragment instanceof XyRegisterFragment)) {
                    replaceFragment(fragment, tag);
                }
            }

            //toggle keyboard
            toggleKeyboard();
        }
    }

    /**
     * With showFlags 0 and HIDE_NOT_ALWAYS, toggleSoftInput flips the current keyboard visibility
     * rather than forcing it to a fixed state.
     */
    private void toggleKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * replace removes whatever is in the container, so at most one mode fragment is attached
     * through this path. commit schedules the transaction rather than running it at once.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, tag);
        transaction.commit();
    }

    /**
     * 提交注册动作
     */
    private void submitRegistration() {
        // Only the two real modes submit; NULL falls into default and nothing happens.
        switch (registerType) {
            case PHONE_REGISTER:
                submitPhoneRegister();
                break;

            case XY_REGISTER:
                submitXyRegister();
                break;

            default:
                break;
        }
    }

    /**
     * 提交手机号注册
     */
    private void submitPhoneRegister() {

        // The fragment is set in onCreate, so this is non-null after creation; if it were null the
        // click would do nothing.
        if (null != phoneRegisterFragment) {

            //手机号检测
            if (phoneRegisterFragment.phoneNumberEdit.length() < 1) {
                ToastUtil.showLongToast(RegisterActivity.this, getString(R.string.text_update_phone_number_null_toast));

            } else if (!CommonUtils.isMobilePhone(phoneRegisterFragment.phoneNumberEdit.getText() + "") || phoneRegisterFragment.phoneNumberEdit.length() < 11) {
                ToastUtil.showLongToast(RegisterActivity.this, getString(R.string.text_base_info_complete_phonnumber_right_toast));

                //验证码输入检测
            } else if (phoneRegisterFragment.verifyCodeEdit.length() < 1) {
                ToastUtil.showLongToast(RegisterActivity.this, getString(R.string.text_update_phone_number_null_verify_toast));

            } else if (null != phoneRegisterFragment.validateResult && !phoneRegisterFragment.validateResult.data.validateCode.equals(phoneRegisterFragment.verifyCodeEdit.getText().toString())) {
                ToastUtil.showLongToast(RegisterActivity.this, getString(R.string.verification_code_error));

                //密码检测
            } else if (phoneRegisterFragment.passwordEdit.length() < 4 || phoneRegisterFragment.passwordEdit.length() > 16) {
                ToastUtil.showLongToast(RegisterActivity.this, getString(R.string.password_lenght_un_right));

                //是否同意使用协议
            } else if (!agreed) {
                ToastUtil.showLongToast(RegisterActivity.this, getString(R.string.read_terms_of_service));

                //提交注册
            } else {
                // A null Editable becomes an empty string; these values are also what
                // onRegisterSuccess saves and logs in with.
                userName = isNullEditable(phoneRegisterFragment.phoneNumberEdit.getText()) ? "" : phoneRegisterFragment.phoneNumberEdit.getText().toString();
                String validateCode = isNullEditable(phoneRegisterFragment.verifyCodeEdit.getText()) ? "" : phoneRegisterFragment.verifyCodeEdit.getText().toString();
                password = isNullEditable(phoneRegisterFragment.passwordEdit.getText()) ? "" : phoneRegisterFragment.passwordEdit.getText().toString();

                Logger.verbose("TAG", "userName=" + userName);
                DialogUtil.showLoading(this, getString(R.string.register_now));
                DoctorApi.getInstance().register(RegisterActivity.this, phoneRegisterListener, registerErrorListener, null, password, "cellphoneNo",
                        userName, validateCode, true);
            }
        }
    }

    /**
     * 提交小芸注册
     */
    private void submitXyRegister() {

        //检测小芸号
        if (xyRegisterFragment.numberEdit.length() < 1) {
            ToastUtil.showLongToast(RegisterActivity.this, getString(R.string.xiaoyun_cannot_empty));

            //小芸号长度检测
        } else if (xyRegisterFragment.numberEdit.length() < 4 || xyRegisterFragment.numberEdit.length() > 16) {
            ToastUtil.showLongToast(RegisterActivity.this, getString(R.string.register_xiaoyun_length_tips));

            //小芸号格式检测
        } else if (!CommonUtils.isValidUsername(xyRegisterFragment.numberEdit.getText() + "")) {
            ToastUtil.showLongToast(RegisterActivity.this, getString(R.string.register_xiaoyun_start_with_letter));

            //密码检测
        } else if (xyRegisterFragment.confirmPasswordEdit.length() < 1) {
            ToastUtil.showLongToast(RegisterActivity.this, getString(R.string.password_cannot_empty));

            //两次密码检测
        } else if (!xyRegisterFragment.confirmPasswordEdit.getText().toString().equals(xyRegisterFragment.passwordEdit.getText().toString())) {
            ToastUtil.showLongToast(RegisterActivity.this, getString(R.string.password_is_not_same));

            //密码长度检测
        } else if (xyRegisterFragment.confirmPasswordEdit.length() < 4 || xyRegisterFragment.confirmPasswordEdit.length() > 16) {
            ToastUtil.showLongToast(RegisterActivity.this, getString(R.string.password_lenght_un_right));

            //检测同意
        } else if (!agreed) {
            ToastUtil.showLongToast(RegisterActivity.this, getString(R.string.read_terms_of_service));
            // Only this path also moves focus to the checkbox after the agreement toast.
            agreeCheckBox.requestFocus();

            //提交注册
        } else {
            // The password is taken from the confirm field, which equals the password field at
            // this point.
            userName = isNullEditable(xyRegisterFragment.numberEdit.getText()) ? "" : xyRegisterFragment.numberEdit.getText().toString();
            password = isNullEditable(xyRegisterFragment.confirmPasswordEdit.getText()) ? "" : xyRegisterFragment.confirmPasswordEdit.getText().toString();
            DialogUtil.showConfirmDialog(
                    this,
                    "",
                    getString(R.string.xy_number_register_toast_msg),
                    new RegisterSubmitClickListener(this),
                    new RegisterDialogClickListener(this));

        }
    }

    /**
     * The "register_terms" type makes TermsActivity load the agreement page and title. This screen
     * stays open underneath.
     */
    private void openTerms() {
        Intent i = new Intent(RegisterActivity.this, TermsActivity.class);
        i.putExtra("type", "register_terms");
        startActivity(i);

        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
    }

    /**
     * Checks only for null; an empty Editable returns false and yields "".
     */
    private boolean isNullEditable(Editable editable) {
        return editable == null;
    }

    /**
     * Dismisses the loading dialog from the phone submit, finishes the first LoginActivity on the
     * stack, saves the credentials and then logs in with the same userName and password. The login
     * outcome is handled by loginListener or loginErrorListener.
     */
    private void onRegisterSuccess() {
        DialogUtil.dismissLoading();

        ActivityStackManager.getInstance().finishFirstOfClass(LoginActivity.class);

        //保存用户名和密码
        AppPreferences.saveCredentials(userName, password);
        ToastUtil.showShortToast(this, R.string.register_success);

        //登录
        DoctorApi.getInstance().login(this, loginListener, loginErrorListener, userName, password, true);
        Logger.verbose("TAG", "userName=" + userName);

    }

    /**
     * Called only for the agreement checkbox; the RadioGroup overload handles mode changes.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        agreed = isChecked;
    }

    /**
     * The "create_base_info" extra asks BaseInfoActivity for create mode, and finishing keeps the
     * register screen off the back stack.
     */
    private void goToBaseInfo() {
        Intent i = new Intent(RegisterActivity.this, BaseInfoActivity.class);
        i.putExtra("create_or_update_base_info", "create_base_info");
        startActivity(i);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        exitAnimation();
    }

    /**
     * Hides the keyboard using the window token of the active mode's first input field. When there
     * is no mode or no field, it falls back to the focused view, and it does nothing when the
     * input method manager is not active.
     */
    private void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager.isActive()) {
            IBinder binder = null;

            switch (registerType) {
                case PHONE_REGISTER:
                    if (null != phoneRegisterFragment && null != phoneRegisterFragment.phoneNumberEdit) {
                        binder = phoneRegisterFragment.phoneNumberEdit.getWindowToken();
                    }
                    break;

                case XY_REGISTER:
                    if (null != xyRegisterFragment && null != xyRegisterFragment.numberEdit) {
                        binder = xyRegisterFragment.numberEdit.getWindowToken();
                    }
                    break;

                default:
                    break;
            }

            if (null != binder) {
                inputMethodManager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
            } else if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
    }


    /**
     * 注册方式切换
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.button1:
                registerType = RegisterType.PHONE_REGISTER;
                showFragment(phoneRegisterFragment, FRAGMENT_TAG1);
                break;

            case R.id.button2:
                registerType = RegisterType.XY_REGISTER;
                showFragment(xyRegisterFragment, FRAGMENT_TAG2);
                break;
        }
    }
}

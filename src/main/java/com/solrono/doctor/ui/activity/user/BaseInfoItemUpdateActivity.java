/*
 * Lets the user edit one basic-profile field passed in through the launching Intent, and for phone
 * numbers and email addresses asks for a verification code first. onCreate reads the extras, wires
 * the input and verify views, and picks the keyboard type. Text edits post messages to the
 * inherited handler. Tapping the get-code view runs requestVerifyCode, whose responses go to
 * listener objects that reach back into this activity through the static accessors. Pressing Enter
 * runs submitUpdate, and saveResult returns the edited value to the caller only while
 * validateResult is non-null.
 */
package com.solrono.doctor.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.result.ValidateBeanResult;
import com.solrono.doctor.ui.activity.base.BaseInvalidateActivity;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.ItemUpdateFinishClickListener;
import unnamed.ItemUpdateSaveClickListener;
import unnamed.ItemUpdateSuccessListener;
import unnamed.ItemUpdateErrorListener;
import unnamed.ValidateCodeSuccessListener;
import unnamed.ValidateCodeErrorListener;
import unnamed.DialogUtil;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.CommonUtils;
import unnamed.DoctorApi;

/**
 * 进入该界面的请检查Bundle是否包含了值为show_title，operating_type，show_hint，value的extras
 * @Module: 基础资料
 * @Description: 基础资料单项的更新操作, 手机号码和邮箱需要验证码
 *
 */
public class BaseInfoItemUpdateActivity extends BaseInvalidateActivity  implements TextWatcher,OnClickListener,OnFocusChangeListener{

    /**显示的标题*/
    private String showTitle;
    /**当前处理数据类型*/
    private String operatingType;
    /**输入框提示*/
    private String showHint;
    /**显示的值*/
    private String value;
    /**上下文*/
    private Context context;
    /**输入管理器*/
    private InputMethodManager inputMethodManager=null;
    /**输入信息, 临时存放*/
    private String inputText=null;
    /**输入信息*/
    private EditText inputEditText;

    // 供 unnamed 中的监听器调用
    public static Context getContext(BaseInfoItemUpdateActivity activity) {
        return activity.context;
    }

    /**
     * Exposes the handler inherited from the base activity, so outside listeners can post the same
     * messages this class posts.
     */
    public static android.os.Handler getHandler(BaseInfoItemUpdateActivity activity) {
        return activity.handler;
    }

    public static String getOperatingType(BaseInfoItemUpdateActivity activity) {
        return activity.operatingType;
    }

    public static EditText getInputEditText(BaseInfoItemUpdateActivity activity) {
        return activity.inputEditText;
    }

    /**
     * Routes to the private saveResult, so this path also returns nothing while validateResult is
     * null.
     */
    public static void saveResultFromActivity(BaseInfoItemUpdateActivity activity) {
        activity.saveResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All four extras are read unconditionally. A launch Intent with no extras makes
        // getExtras() return null and throws here, and a missing show_title leaves showTitle null,
        // which initTitleBar dereferences.
        showTitle=getIntent().getExtras().getString("show_title");
        operatingType=getIntent().getExtras().getString("operating_type");
        showHint=getIntent().getExtras().getString("show_hint");
        value=getIntent().getExtras().getString("value");
        setContentView(R.layout.layout_base_info_update);
        context=this;
        // Views and fields are set up before super.onCreate is called, so they are ready by the
        // time the base class's onCreate runs.
        setChineseLocale();
        inputMethodManager=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化界面
     */
    private void setChineseLocale(){
        inputEditText=(EditText)findViewById(R.id.etxt_base_info_update_info);
        inputEditText.setOnFocusChangeListener(this);
        // The watcher is attached before setText(value) below, so filling in the initial value
        // already triggers afterTextChanged and posts 1004 or 1002.
        inputEditText.addTextChangedListener(this);

        inputEditText.setHint(showHint);
        inputEditText.setText(value);
        applyInputType(operatingType);

        phoneEdit=(EditText)findViewById(R.id.etxt_base_info_verify);
        // Only phoneNumber gets the phone code hint; every other type, including email, gets the
        // email hint.
        phoneEdit.setHint("phoneNumber".equals(operatingType)?R.string.text_register_verify_code:R.string.text_email_verify_code);
        timerText=(TextView)findViewById(R.id.txt_base_info_get_verify);
        timerText.setOnClickListener(this);
        timerText.setEnabled(false);

        if("phoneNumber".equals(operatingType)||
                "email".equals(operatingType)){
            findViewById(R.id.layout_base_info_verify).setVisibility(View.VISIBLE);
            timerText.setVisibility(View.VISIBLE);

            // The test is on showHint, not value: messages 1001 and then 1004 are posted at start
            // only when the hint itself is a valid phone number or email.
            if(!StringUtils.isEmpty(showHint) && (CommonUtils.isMobilePhone(showHint)||CommonUtils.isEmail(showHint))){
                handler.sendEmptyMessage(1001);
                handler.sendEmptyMessage(1004);
            }
        }
    }
    @Override
    protected void initTitleBar(TitleBar titleBar) {
        CharSequence charSequence=new SpannableString(showTitle);
        // Everything from the first "(" to the end is drawn at 10sp; for "Phone(new)" the span
        // covers indices 5 to 10.
        if(showTitle.contains("(")){

            int start=showTitle.indexOf("(");
            int end=showTitle.length();
            SpannableString spSpannableString=new SpannableString(showTitle);
            AbsoluteSizeSpan absoluteSizeSpan=new AbsoluteSizeSpan(CommonUtils.spToPx(this, 10));

            spSpannableString.setSpan(absoluteSizeSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            charSequence=spSpannableString;
        }
        titleBar.setCenterTitle(charSequence);
        titleBar.setLeftButton(R.drawable.transparent, R.drawable.title_back, 0,
                new ItemUpdateFinishClickListener(this));
        titleBar.setRightButtonStyle(getString(R.string.ok), R.drawable.transparent, 0,
                new ItemUpdateSaveClickListener(this));
    }

    /**
     * Field initializers run at construction, before onCreate, so these listeners receive the
     * activity before any of its views exist.
     */
    private Response.Listener<ValidateBeanResult> validateSuccessListener =new ValidateCodeSuccessListener(this);

    private Response.ErrorListener validateErrorListener=new ValidateCodeErrorListener(this);

    public void submitUpdate(){
        // A missing code request is reported before an empty code field, so the user sees only one
        // toast per attempt.
        if(validateResult==null){
            ToastUtil.showShortToast(this,R.string.please_get_verify_code);
        }else if(phoneEdit.getEditableText().length()<1){
            ToastUtil.showShortToast(this,R.string.verification_code_empty);
        }else{
            // Any type other than phoneNumber maps to "email" here.
            String type="phoneNumber".equals(operatingType)?
                    "cellphone":
                    "email";

            // Exactly one of the two value arguments carries the typed text: the phone slot for
            // phoneNumber, the email slot otherwise, with null in the other.
            DoctorApi.getInstance().setPayPassword(this, new ItemUpdateSuccessListener(this), new ItemUpdateErrorListener(this), type,
                    DoctorApplication.getCurrentUser().loginId, DoctorApplication.getCurrentUser().cellphone,
                    "phoneNumber".equals(operatingType)? inputEditText.getEditableText().toString():null,
                    "phoneNumber".equals(operatingType)? null:inputEditText.getEditableText().toString(),
                            phoneEdit.getText().toString());
        }
    }
    /**
     * 保存修改项
     */
    private void saveResult(){
        // With validateResult null the method returns without finishing or setting a result.
        if(validateResult!=null){
            Intent intent = new Intent();
            // The keyboard is hidden before finish so it does not stay up over the previous
            // screen.
            hideKeyboard();
            intent.putExtra("value", inputEditText.getText().toString());
            intent.putExtra("operating_type", operatingType);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(){
        // isActive() guards the hide call so it only runs when the input method is active.
        if(inputMethodManager.isActive()){
            inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 设置输入框输入类型
     */
    private void applyInputType(String type){
        // Types not listed here, such as email, keep the input type set by the layout.
        if("xyNumber".equals(type)){
            inputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        }else if("phoneNumber".equals(type)){
            inputEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        }else if("age".equals(type) ||
                "height".equals(type) ||
                "weight".equals(type)){
            inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(!hasFocus){
            // On focus loss the current text is copied into value as a String.
            value=""+inputEditText.getText();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-up of Enter submits, so a single press triggers one submit. The event is
        // still passed on to the superclass either way.
        if(event.getAction()==KeyEvent.ACTION_UP && event.getKeyCode()==KeyEvent.KEYCODE_ENTER){
            submitUpdate();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(s!=null && s.length()>0){
            // A non-empty field posts 1004 and an empty one posts 1002, on every change, including
            // the initial setText.
            handler.sendEmptyMessage(1004);
        }else{
            handler.sendEmptyMessage(1002);
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.txt_base_info_get_verify:
                requestVerifyCode();
                break;
            default:break;
        }
    }


    private  void requestVerifyCode(){
        // The text is stored in inputText before it is validated, so the field holds it even when
        // the format check fails.
        inputText= inputEditText.getText().toString();
        String ID=DoctorApplication.getCurrentUser().loginId;
        String cellphoneVerify= DoctorApplication.getCurrentUser().cellphone;

        if("phoneNumber".equals(operatingType) ||
                "email".equals(operatingType)){
            // For types other than phoneNumber and email nothing happens. An invalid format shows
            // a toast and sends no request.
            if("phoneNumber".equals(operatingType) && !CommonUtils.isMobilePhone(inputText)){
                ToastUtil.showShortToast(this, R.string.text_base_info_complete_phonnumber_right_toast);
            }else if("email".equals(operatingType) && !CommonUtils.isEmail(inputText)){
                ToastUtil.showShortToast(this, R.string.text_base_info_complete_email_right_toast);
            }else{
                // Message 1008 is posted before the progress dialog opens and the request is sent.
                handler.sendEmptyMessage(1008);
                DialogUtil.showProgressDialog(this, getString(R.string.verify_code_getting),
                        false);
                // The request carries the current user's stored cellphone, the action "modify",
                // the mapped type and the login ID. As in submitUpdate, the typed text goes in
                // either the phone slot or the email slot, with null in the other.
                DoctorApi.getInstance().sendVerifyCodeWithExtras(this, validateSuccessListener, validateErrorListener, cellphoneVerify,
                        "modify",
                        "phoneNumber".equals(operatingType)?"cellphone":
                "email",
                        ID,"phoneNumber".equals(operatingType)?inputText:null,
                        "phoneNumber".equals(operatingType)?null:inputText);
            }
        }
    }
}

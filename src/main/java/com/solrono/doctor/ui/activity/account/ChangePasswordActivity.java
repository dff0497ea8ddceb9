/*
 * Changes the login password using three fields: old, new and confirmation. A text watcher on each
 * field calls updateSubmitButton, which shows the title bar's right button only while all three
 * hold non-blank text. Tapping that button runs validateInput, then shows a dialog and sends the
 * change request. The new password is kept in newPassword, so the result listener can read it
 * through getNewPassword.
 */
package com.solrono.doctor.ui.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.ChangePasswordConfirmWatcher;
import unnamed.ChangePasswordErrorListener;
import unnamed.ChangePasswordInputWatcher;
import unnamed.ChangePasswordResultListener;
import unnamed.ChangePasswordTextWatcher;
import unnamed.DialogUtil;
import unnamed.DoctorApi;

/**
 * @ClassName: com.solrono.doctor.ui.activity.account.ChangePasswordActivity
 * @description: 更改密码界面
 */
public class ChangePasswordActivity extends BaseTitleActivity implements View.OnClickListener {
    private EditText oldPasswordEdit, newPasswordEdit,
            confirmPasswordEdit;
    /**
     * Tracks whether the right button is currently shown, so the title bar is only updated when
     * the state flips.
     */
    private boolean submitEnabled = false;
    /**
     * Set just before the request is sent; empty until the first submit.
     */
    private String newPassword = "";

    // 供 unnamed 中的输入监听和结果监听调用
    public static void updateSubmitButton(ChangePasswordActivity activity) {
        activity.updateSubmitButton();
    }

    public static String getNewPassword(ChangePasswordActivity activity) {
        return activity.newPassword;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        oldPasswordEdit = (EditText) findViewById(R.id.change_password_oldpassword);
        newPasswordEdit = (EditText) findViewById(R.id.change_password_newpassword);
        confirmPasswordEdit = (EditText) findViewById(R.id.change_password_newpassword_again);

        oldPasswordEdit.addTextChangedListener(new ChangePasswordTextWatcher(this));
        newPasswordEdit.addTextChangedListener(new ChangePasswordInputWatcher(this));
        confirmPasswordEdit.addTextChangedListener(new ChangePasswordConfirmWatcher(this));
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        titleBar.setCenterTitle(getString(R.string.change_password));
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_right_btn:
                // 保存修改密码
                if (validateInput()) {
                    // The dialog is shown before the request and is not closed in this class.
                    DialogUtil.show(this, getString(R.string.change_password));
                    // Stored trimmed, like the old password sent with it, although validateInput
                    // compared the confirmation untrimmed.
                    newPassword = newPasswordEdit.getText().toString().trim();
                    // 提交网络
                    DoctorApi.getInstance().changePassword(this,
                            new ChangePasswordResultListener(this),
                            new ChangePasswordErrorListener(this),
                            DoctorApplication.getCurrentUser().id,
                            newPassword,
                            oldPasswordEdit.getText().toString().trim(), true);
                }
                break;
            case R.id.titlebar_left_imagebutton:
                finish();
                break;
        }
    }
    private void updateSubmitButton() {
        // Uses trimmed lengths, so a field holding only spaces counts as empty. Example: old
        // "abc", new "  " and confirm "x" keep the button hidden.
        if (oldPasswordEdit.getText().toString().trim().length() > 0
                && newPasswordEdit.getText().toString().trim().length() > 0
                && confirmPasswordEdit.getText().toString().trim().length() > 0) {
            if (!submitEnabled) {
                getTitleBar().setRightButton(getString(R.string.complete), this);
                submitEnabled = true;
            }
        } else {
            if (submitEnabled) {
                // Clears the label and sets a null listener.
                getTitleBar().setRightButton("", null);
                submitEnabled = false;
            }
        }
    }

    private boolean validateInput() {
        boolean result = false;

        // Checks run in order and stop at the first failure: old empty, new empty, new length
        // outside 4 to 16 after trimming, confirmation not equal. Example: new "abc" fails the
        // length test. New " abcd " trims to 4 and passes it, but confirmation "abcd" then fails
        // the untrimmed equality check.
        if (oldPasswordEdit.length() < 1) {
            Toast.makeText(this, getString(R.string.password_cannot_empty), Toast.LENGTH_SHORT).show();
            oldPasswordEdit.requestFocus();
        } else if (newPasswordEdit.length() < 1) {
            Toast.makeText(this, getString(R.string.password_cannot_empty), Toast.LENGTH_SHORT).show();
            newPasswordEdit.requestFocus();
        } else if (newPasswordEdit.getText().toString().trim().length() < 4
                || newPasswordEdit.getText().toString().trim().length() > 16) {
            Toast.makeText(this, getString(R.string.password_lenght_un_right), Toast.LENGTH_SHORT).show();
            newPasswordEdit.requestFocus();
        } else if (!confirmPasswordEdit.getText().toString().equals(newPasswordEdit.getText().toString())) {
            Toast.makeText(this, getString(R.string.password_is_not_same), Toast.LENGTH_SHORT).show();
            confirmPasswordEdit.requestFocus();
        } else {
            result = true;
        }
        return result;
    }

}

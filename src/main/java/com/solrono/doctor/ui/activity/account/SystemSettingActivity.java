/*
 * Settings screen with three rows: version runs an update check, about opens AboutActivity, and
 * logout asks for confirmation first. onCreate also checks for updates, but through a different
 * listener from the one the version row uses. The public static methods expose the version row,
 * the message handler and the update and logout steps to code that is given the activity.
 * showUpdateDialog passes the download URL to UpdateDownloadClickListener, and showDownloadDialog
 * shows a progress dialog and starts UpdateDownloadThread with that URL.
 */
package com.solrono.doctor.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.result.CheckUpdateResult;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.MultipleElemRelativeLayout;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.DialogUtil;
import unnamed.DoctorApi;
import unnamed.NetworkUtil;
import unnamed.SettingsCancelClickListener;
import unnamed.SettingsErrorListener;
import unnamed.SettingsUpdateListener;
import unnamed.SystemSettingDialogClickListener;
import unnamed.SystemSettingEmptyResultListener;
import unnamed.SystemSettingLogoutListener;
import unnamed.SystemSettingProgressHandler;
import unnamed.SystemSettingUpdateListener;
import unnamed.UpdateDownloadClickListener;
import unnamed.UpdateDownloadThread;

/**
 * System settings: application version and update, about page and logout of the current user.
 */
public class SystemSettingActivity extends BaseTitleActivity implements View.OnClickListener {


    /**
     * Logout layout(Go to login status)
     */
    private View logoutItem;

    private MultipleElemRelativeLayout versionItem;

    private MultipleElemRelativeLayout aboutItem;

    /**
     * Used only for the version row's manual check; onCreate uses a separate
     * SystemSettingUpdateListener.
     */
    private Response.Listener<CheckUpdateResult> checkUpdateListener = new SettingsUpdateListener(this);

    /**
     * Handler built with this activity, handed out through getMessageHandler.
     */
    private Handler messageHandler = new SystemSettingProgressHandler(this);

    public static MultipleElemRelativeLayout getVersionItem(SystemSettingActivity activity) {
        return activity.versionItem;
    }

    public static void startDownload(SystemSettingActivity activity, String url) {
        activity.showDownloadDialog(url);
    }

    public static void openUpdateDialog(SystemSettingActivity activity, String versionName, String url, String content) {
        activity.showUpdateDialog(versionName, url, content);
    }

    public static void logout(SystemSettingActivity activity) {
        activity.performLogout();
    }

    public static Handler getMessageHandler(SystemSettingActivity activity) {
        return activity.messageHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        setChineseLocale();

        // check update when activity created.
        DoctorApi.getInstance().checkUpdate(this, new SystemSettingUpdateListener(this), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The logout row is visible only while a user is logged in, and this is checked again on
        // every resume.
        if (DoctorApplication.getCurrentUser() == null) {
            logoutItem.setVisibility(View.GONE);
        } else {
            logoutItem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Find the setting items and bind their click listeners.
     */
    private void setChineseLocale() {
        logoutItem = findViewById(R.id.system_itemlay_logout);
        logoutItem.setOnClickListener(this);

        versionItem = (MultipleElemRelativeLayout) findViewById(R.id.system_itemlay_version);
        aboutItem = (MultipleElemRelativeLayout) findViewById(R.id.system_itemlay_about);

        versionItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);

        versionItem.setNewStyle(false);
    }


    @Override
    protected void initTitleBar(TitleBar titleBar) {
        titleBar.setCenterTitle(getString(R.string.system_setting));
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left_imagebutton:
                finish();
                break;
            case R.id.system_itemlay_version:
                // A manual check runs only when NetworkUtil reports an available network;
                // otherwise a long toast is shown.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    DoctorApi.getInstance().checkUpdate(this, checkUpdateListener, null);
                } else {
                    Toast.makeText(this, R.string.network_closed,
                            Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.system_itemlay_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.system_itemlay_logout:
                confirmLogout();
                break;
            default:
                break;
        }
    }

    /**
     * Confirm to logout the current user.
     */
    private void confirmLogout() {
        // show the confirm dialog.
        DialogUtil.showConfirmDialog(this, "", getString(R.string.logout_current_user), new SystemSettingLogoutListener(this), new SystemSettingDialogClickListener(this));
    }

    /**
     * Logout the current user.
     */
    private void performLogout() {
        // Reached through the static logout method. It sends the logout for the logged-in user id,
        // with results to SystemSettingEmptyResultListener and errors to SettingsErrorListener.
        DoctorApi.getInstance().logout(this, new SystemSettingEmptyResultListener(this), new SettingsErrorListener(this), DoctorApplication.getLoginUserId());
    }

    private void showUpdateDialog(String versionName, final String url, String content) {
        // The title is the update title text, two spaces and versionName. The message is the
        // update text followed by content. Accepting hands url to UpdateDownloadClickListener.
        DialogUtil.showConfirmDialog(this,
                getText(R.string.xm_app_update_title) + "  " + versionName,
                getText(R.string.xm_app_update_context) + content,
                getString(R.string.xm_app_update_ok_update),
                getString(R.string.xm_app_update_no_update), new UpdateDownloadClickListener(this, url),
                new SettingsCancelClickListener(this), false);
    }

    private void showDownloadDialog(String url) {
        // The progress dialog is shown before the download thread starts, and the thread gets this
        // activity and the download url.
        DialogUtil.showProgressDialog(this, getString(R.string.xm_app_to_update_show_tishi),
                getString(R.string.is_upgrade), false);
        // start the download thread.
        new UpdateDownloadThread(this, url).start();
    }

}

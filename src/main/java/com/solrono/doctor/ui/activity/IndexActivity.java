/*
 * Runs the app's home screen: it shows the signed-in doctor's name, job title, avatar and audit
 * badge, or login and register buttons when nobody is signed in, plus an advert banner and a grid
 * of entries that open the feature screens. onCreate binds the views, starts the config request
 * and location lookup, and queues delayed messages on a Handler whose callback does the remaining
 * setup. Helper classes for that callback, the Volley listeners, the receiver and the dialogs
 * reach this activity's private state through static wrappers that take the activity as an
 * argument. onResume refreshes the user display each time the screen returns.
 */
package com.solrono.doctor.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.AdvertInfoResultBean;
import com.solrono.doctor.bean.result.CheckUpdateResult;
import com.solrono.doctor.bean.user.UserInfo;
import com.solrono.doctor.ui.activity.account.MyCloudActivity;
import com.solrono.doctor.ui.activity.base.BaseActivity;
import com.solrono.doctor.ui.activity.community.XYCommunityMainActivity;
import com.solrono.doctor.ui.activity.consultation.MyConsultationListActivity;
import com.solrono.doctor.ui.activity.history.HistoryConsultationActivity;
import com.solrono.doctor.ui.activity.login.LoginActivity;
import com.solrono.doctor.ui.activity.login.RegisterActivity;
import com.solrono.doctor.ui.activity.schedule.ScheduleActivity;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagMainActivity;
import com.solrono.doctor.ui.activity.stat.StatWorkMainActivity;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;
import com.solrono.doctor.ui.activity.user.CheckResultActivity;
import com.solrono.doctor.ui.activity.user.RankingActivity;
import com.solrono.doctor.ui.activity.wallet.XYWalletIndexActivity;
import com.solrono.doctor.ui.view.AdvertiseBanner;
import com.yuntongxun.ecsdk.ECMessage;

import java.util.ArrayList;

import unnamed.ActivityStackManager;
import unnamed.AdvertBannerClickListener;
import unnamed.ChatEventListener;
import unnamed.CheckUpdateListener;
import unnamed.ConfigRequestTask;
import unnamed.DialogDismissListener;
import unnamed.ImageFetchThread;
import unnamed.ImageLoaderConfig;
import unnamed.IndexErrorListener;
import unnamed.IndexLocationCallback;
import unnamed.IndexMessageCallback;
import unnamed.IndexReceiver;
import unnamed.InitRequestTask;
import unnamed.DialogUtil;
import unnamed.Logger;
import unnamed.MyCloudBadgeTask;
import unnamed.MyZoneBadgeTask;
import unnamed.NetworkUtil;
import unnamed.StringUtils;
import unnamed.TaskRunner;
import unnamed.ToastUtil;
import unnamed.UpdateClickListener;
import unnamed.OptionalUpdateClickListener;
import unnamed.VoipHelper;

public class IndexActivity extends BaseActivity implements View.OnClickListener, ChatEventListener {
    private TextView userNameTextView;
    private TextView userInfoTextView;
    private ImageView avatarAuditImage;
    private ImageView avatarImage;
    private View statisticsLayout;
    private View planLayout;
    private Button loginButton;
    private Button registerButton;
    private TextView rankingTextView;

    /**
     * Set to this activity in onCreate before any dialog or helper can run. showUpdateDialog and
     * startUpdateDownload use it as the dialog context, and helpers read it through
     * getActivityContext.
     */
    private Context activityContext = null;

    /**
     * Filled once, when the class loads, from the application's context instance. It is shared by
     * every instance of this activity.
     */
    public static Context appContext = DoctorApplication.getContextInstance();

    /**
     * Read and written only through the static isCheckingUpdate and setCheckingUpdate wrappers, so
     * the update-check helpers can keep state on this instance.
     */
    private boolean checkingUpdate = false;

    /**
     * Raised by openCheckResult and cleared on the onClick paths where checkLogin returns true.
     * While it is true, onNewIntent does not queue MSG_INIT again.
     */
    private boolean statusDialogShowing = false;

    /**
     * What each of these message codes does is decided by IndexMessageCallback. This class sends
     * MSG_INIT, MSG_AD_DELAY and MSG_RESUME_CHECK.
     */
    private static final int MSG_INIT = 0;

    private static final int MSG_UPDATE_CHECK = 1;

    private static final int MSG_AD_DELAY = 2;
    private static final int MSG_RESUME_CHECK = 3;

    /**
     * Built when the activity is constructed, so it uses the looper of the creating thread.
     * Delayed messages queued in onCreate and onNewIntent therefore run on that same thread, after
     * the current lifecycle callback returns.
     */
    private Handler handler = new Handler(new IndexMessageCallback(this));

    /**
     * Both Volley listeners are made once per activity and handed out by getErrorListener and
     * getResponseListener. The update-check request then reports back into this instance.
     */
    private Response.ErrorListener errorListener = new IndexErrorListener(this);

    private Response.Listener<CheckUpdateResult> responseListener = new CheckUpdateListener(this);

    // Entry points used by the helper classes that drive this screen
    public static void openCheckResult(IndexActivity activity) {
        activity.openCheckResult();
    }

    public static void startUpdateDownload(IndexActivity activity, String url) {
        activity.startUpdateDownload(url);
    }

    public static void showUpdateDialog(IndexActivity activity, boolean isForceUpdate, String tag, String url, String fileSizeText) {
        activity.showUpdateDialog(isForceUpdate, tag, url, fileSizeText);
    }

    /**
     * Returns the value it was given, so a caller can set the flag and use the result in one
     * expression.
     */
    public static boolean setCheckingUpdate(IndexActivity activity, boolean checkingUpdate) {
        activity.checkingUpdate = checkingUpdate;
        return checkingUpdate;
    }

    /**
     * registerAuditReceiver and setupListeners are called nowhere else in this class. They run
     * only when a helper calls these wrappers.
     */
    public static void registerAuditReceiver(IndexActivity activity) {
        activity.registerAuditReceiver();
    }

    public static void setupListeners(IndexActivity activity) {
        activity.setupListeners();
    }

    public static Response.ErrorListener getErrorListener(IndexActivity activity) {
        return activity.errorListener;
    }

    /**
     * Returns the raw Listener type, so callers get no compile-time check on the CheckUpdateResult
     * type argument.
     */
    public static Response.Listener getResponseListener(IndexActivity activity) {
        return activity.responseListener;
    }

    public static boolean isCheckingUpdate(IndexActivity activity) {
        return activity.checkingUpdate;
    }

    public static Context getActivityContext(IndexActivity activity) {
        return activity.activityContext;
    }

    public static Handler getHandler(IndexActivity activity) {
        return activity.handler;
    }

    public static void refreshAuditIcon(IndexActivity activity) {
        activity.refreshAuditIcon();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.verbose("TAG", "IndexActivity onCreate");

        // Must come first, because the helpers that loadConfig starts may read this context
        // through getActivityContext.
        activityContext = this;
        setContentView(R.layout.layout_index);
        setChineseLocale();
        loadConfig();
        // Waits 500 ms before the MSG_INIT setup in IndexMessageCallback, so the layout is already
        // inflated and its views are bound by then.
        handler.sendEmptyMessageDelayed(MSG_INIT, 500);
    }

    /**
     * Binds the header views, click listeners and advert banner, and sets the first visibility
     * from the current user. Example: with no user, the name view gets the unlogin text but stays
     * GONE, while the login and register buttons are VISIBLE.
     */
    private void setChineseLocale() {
        UserInfo info = DoctorApplication.getCurrentUser();
        // 标题
        userNameTextView = (TextView) findView(R.id.user_name_textview);
        userNameTextView.setText(info == null ? getString(R.string.unlogin) : info.name);
        userNameTextView.setVisibility(info == null ? View.GONE : View.VISIBLE);
        userInfoTextView = (TextView) findView(R.id.user_info_textview);
        avatarAuditImage = (ImageView) findViewById(R.id.avatar_image_audit);
        avatarImage = (ImageView) findViewById(R.id.avatar_image);
        avatarImage.setOnClickListener(this);
        statisticsLayout = findView(R.id.layout_Statistics);
        statisticsLayout.setVisibility(View.VISIBLE);
        statisticsLayout.setOnClickListener(this);
        planLayout = findView(R.id.layout_plan);
        planLayout.setOnClickListener(this);
        planLayout.setVisibility(View.VISIBLE);

        loginButton = (Button) findView(R.id.login_btn);
        loginButton.setOnClickListener(this);
        loginButton.setVisibility(info == null ? View.VISIBLE : View.GONE);

        registerButton = (Button) findView(R.id.register_btn);
        registerButton.setOnClickListener(this);
        registerButton.setVisibility(info == null ? View.VISIBLE : View.GONE);

        rankingTextView = (TextView) findView(R.id.index_ranking);
        rankingTextView.setOnClickListener(this);

        AdvertiseBanner banner = (AdvertiseBanner) findViewById(R.id.ad_banner);
        banner.setItemClickListener(new AdvertBannerClickListener(this, banner));

        // The advert list is looked up by the position code passed here.
        ArrayList<AdvertInfoResultBean.AdvertInfoBean> list = ((DoctorApplication)getApplication()).getAdvertsByPosition("AD000004");
        banner.setDataSet(list);
        // The banner row is hidden when the list is null or empty, or when
        // DoctorApplication.appReady is false. Because the img_close_ad click sets appReady to
        // false, a closed advert stays hidden each time this screen is rebuilt. Example: two
        // adverts with appReady true give VISIBLE.
        findView(R.id.layout4).setVisibility(list==null||list.size()<1||!DoctorApplication.appReady ? View.GONE : View.VISIBLE);

        // Queued one second after the banner gets its data. The effect of MSG_AD_DELAY is handled
        // in IndexMessageCallback.
        handler.sendEmptyMessageDelayed(MSG_AD_DELAY, 1000);
    }

    /**
     * Wires the entry grid, the advert close button and the advert row to onClick, then sets the
     * environment watermark.
     */
    private void setupListeners() {
        // 我的服务
        findView(R.id.rb_index_my_service_radiobutton).setOnClickListener(this);
        //患者咨询
        findView(R.id.rb_index_patient_advisory_radiobutton).setOnClickListener(this);
        //咨询历史
        findView(R.id.rb_index_advisory_history_radiobutton).setOnClickListener(this);
        //我的钱包
        findView(R.id.rb_index_xy_wallet_radiobutton).setOnClickListener(this);
        //协医圈
        findView(R.id.rb_index_xy_group_radiobutton).setOnClickListener(this);
        findView(R.id.rb_index_my_xy_radiobutton).setOnClickListener(this);
        //关闭广告
        findView(R.id.img_close_ad).setOnClickListener(this);
        // The whole advert row is clickable; onClick opens PrivateWebActivity for it, but only
        // when a network is available.
        findViewById(R.id.layout4).setOnClickListener(this);

        //水印
        TextView wmTextView = (TextView)findViewById(R.id.index_watermark);
        if (StringUtils.isNotEmpty(""))
        {
            wmTextView.setVisibility(View.VISIBLE);
            wmTextView.setText("私人环境");
        }
        else if ("test".equals(DoctorApplication.getContextInstance().getResources().getString(R.string.publish_environment)))
        {
            wmTextView.setVisibility(View.VISIBLE);
            wmTextView.setText("测试环境");
        }
        else if ("debug".equals(DoctorApplication.getContextInstance().getResources().getString(R.string.publish_environment)))
        {
            wmTextView.setVisibility(View.VISIBLE);
            wmTextView.setText("开发环境");
        }
        else if ("formal".equals(DoctorApplication.getContextInstance().getResources().getString(R.string.publish_environment)))
        {
            wmTextView.setVisibility(View.GONE);
            wmTextView.setText("正式环境");
        }
        else if ("personal".equals(DoctorApplication.getContextInstance().getResources().getString(R.string.publish_environment)))
        {
            wmTextView.setVisibility(View.VISIBLE);
            wmTextView.setText("私人环境");
        }
        else if ("pre_release".equals(DoctorApplication.getContextInstance().getResources().getString(R.string.publish_environment)))
        {
            wmTextView.setVisibility(View.VISIBLE);
            wmTextView.setText("预发布环境");
        }
    }

    /**
     * Does nothing when the application has no location client.
     */
    private void initLocation() {
        if(DoctorApplication.locationClient != null){
            // The callback is set before start and requestLocation, so the first fix that comes
            // back is delivered to IndexLocationCallback.
            DoctorApplication.locationListener.setCallback(new IndexLocationCallback(this));
            DoctorApplication.locationClient.start();
            DoctorApplication.locationClient.requestLocation();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.verbose("TAG", "onNewIntent isShowStatusDialog=" + statusDialogShowing);
        // Repeats the 500 ms MSG_INIT setup for a new intent, but not while openCheckResult has
        // left statusDialogShowing raised.
        if (!statusDialogShowing) {
            handler.sendEmptyMessageDelayed(MSG_INIT, 500);
        }
    }

    /**
     * Only a signed-in user gets here; a null user returns before the flag is touched.
     */
    private void openCheckResult() {
        UserInfo info = DoctorApplication.getCurrentUser();
        if(info == null)
            return;
        // Raised for any signed-in user, whatever the status. It stays raised until an onClick
        // path clears it.
        statusDialogShowing = true;
        Intent intent = new Intent(IndexActivity.this, CheckResultActivity.class);
        boolean startDetail = true;

        // Maps auditStatus to the result screen's mode: "update_audit" to check_waiting, "approve"
        // to check_pass (and completeAudit makes it "audited" on the server, so it shows once),
        // "unapprove" to check_fail. Any other status, null included, opens nothing.
        if ("update_audit".equals(info.auditStatus)) {
            intent.putExtra("check_result", "check_waiting");
        } else if ("approve".equals(info.auditStatus)) {
            intent.putExtra("check_result", "check_pass");
            // Only the "approve" status sends this request, and the user's id is passed as the
            // task's tag.
            requestUpdateInfo(info.id);
        } else if ("unapprove".equals(info.auditStatus)) {
            intent.putExtra("check_result", "check_fail");
        } else {
            startDetail = false;
        }

        if (startDetail) {
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.verbose("TAG", "IndexActivity onResume");
        // Queued with no delay, but it still runs only after onResume returns. By then
        // refreshUserInfo below has already updated the views.
        handler.sendEmptyMessage(MSG_RESUME_CHECK);
        refreshUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag that onCallStatus sets on a successful connection, so the value does not
        // outlive this screen.
        DoctorApplication.isTestMode = false;
        // auditStateReceiver is a field built with the activity, so it is not null here, even
        // though registerAuditReceiver is reached only through its static wrapper.
        unregisterReceiver(auditStateReceiver);

    }

    /**
     * 刷新用户显示信息
     */
    private void refreshUserInfo() {
        // Runs on every onResume. It switches the header between the signed-in and signed-out
        // layouts and resets every visibility, whatever an earlier call left behind.
        if (DoctorApplication.getCurrentUser() != null) {
            UserInfo info = DoctorApplication.getCurrentUser();

            findView(R.id.layout_login_avatar).setVisibility(View.VISIBLE);
            findView(R.id.avatar_image_unlogin).setVisibility(View.GONE);

            //姓名
            if (userNameTextView != null) {
                userNameTextView.setText(info.name);
            }

            // The avatar loads asynchronously with the round photo options. An empty headUrl
            // leaves the view's current image unchanged.
            if (avatarImage != null && StringUtils.isNotEmpty(info.headUrl)) {
                ImageLoaderConfig.getImageLoader().displayImage(
                        info.headUrl, avatarImage,
                        ImageLoaderConfig.roundPhotoOptions);
            }
            else if(avatarImage != null && StringUtils.isEmpty(info.headUrl)){
            }

            // Same status-to-icon mapping as refreshAuditIcon: "update_audit" shows the auditing
            // icon, "unapprove" shows the failed icon, and any other status hides it.
            if ("update_audit".equals(info.auditStatus)) {
                avatarAuditImage.setVisibility(View.VISIBLE);
                avatarAuditImage.setImageResource(R.drawable.avatar_image_auditing);
            } else if ("unapprove".equals(info.auditStatus)) {
                avatarAuditImage.setVisibility(View.VISIBLE);
                avatarAuditImage.setImageResource(R.drawable.avatar_image_audit_failed);
            } else {
                avatarAuditImage.setVisibility(View.GONE);
            }
            userNameTextView.setVisibility(View.VISIBLE);
            userInfoTextView.setVisibility(View.VISIBLE);
            statisticsLayout.setVisibility(View.VISIBLE);
            planLayout.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            registerButton.setVisibility(View.GONE);

            userInfoTextView.setText(info == null ? "" : info.jobTitle);
            userInfoTextView.setVisibility(info == null ? View.GONE : View.VISIBLE);

            // Both unread-badge tasks start only for a signed-in user.
            loadUserDetail();
            loadDoctorInfo();
        } else {
            findView(R.id.layout_login_avatar).setVisibility(View.GONE);
            findView(R.id.avatar_image_unlogin).setVisibility(View.VISIBLE);
            if (userNameTextView != null) {
                userNameTextView.setText(R.string.unlogin);
            }
            avatarAuditImage.setVisibility(View.GONE);
            avatarImage.setImageDrawable(null);
            userNameTextView.setVisibility(View.GONE);
            userInfoTextView.setVisibility(View.GONE);
            statisticsLayout.setVisibility(View.VISIBLE);
            planLayout.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.VISIBLE);
            registerButton.setVisibility(View.VISIBLE);
            // The two unread counters are hidden directly here, because the signed-out path starts
            // no badge task.
            findViewById(R.id.txt_mycloud_unread).setVisibility(View.GONE);
            findViewById(R.id.txt_myzone_unread).setVisibility(View.GONE);
        }
    }

    /**
     * Repeats only the audit-icon part of refreshUserInfo. Helpers reach it through the static
     * refreshAuditIcon wrapper, so the icon can change without redrawing the whole header.
     */
    private void refreshAuditIcon()
    {
        if (DoctorApplication.getCurrentUser() != null)
        {
            if ("update_audit".equals(DoctorApplication.getCurrentUser().auditStatus)) {
                avatarAuditImage.setVisibility(View.VISIBLE);
                avatarAuditImage.setImageResource(R.drawable.avatar_image_auditing);
            } else if ("unapprove".equals(DoctorApplication.getCurrentUser().auditStatus)) {
                avatarAuditImage.setVisibility(View.VISIBLE);
                avatarAuditImage.setImageResource(R.drawable.avatar_image_audit_failed);
            } else {
                avatarAuditImage.setVisibility(View.GONE);
            }
        }
        else
        {
            avatarAuditImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        UserInfo info = DoctorApplication.getCurrentUser();
        switch (v.getId()) {
            case R.id.layout4:
                // Without a network the user only sees a toast, and no web page opens.
                if (!NetworkUtil.isNetworkAvailable(IndexActivity.this)) {
                    ToastUtil.showShortToast(IndexActivity.this, R.string.network_closed);
                    break;
                }
                Intent webIntent = new Intent(IndexActivity.this,PrivateWebActivity.class);
                // The server_type extra is read by PrivateWebActivity.
                webIntent.putExtra("server_type", 2);

                startActivity(webIntent);
                break;
            case R.id.avatar_image:
                // When checkLogin returns true the profile screen is not opened and
                // statusDialogShowing is cleared. This screen passes false here, while the gated
                // entries below pass true.
                if (checkLogin(false)) {
                    statusDialogShowing = false;
                } else {
                    Intent intent = new Intent(IndexActivity.this, BaseInfoActivity.class);

                    startActivity(intent);
                }
                break;
            // leftBtn and rightBtn come from the exit dialog opened in onKeyDown, which passes
            // this activity as its click listener. leftBtn dismisses the dialog and exits the app;
            // rightBtn only dismisses it.
            case R.id.rightBtn:
                DialogUtil.dismissDialog();
                break;
            case R.id.leftBtn:
                DialogUtil.dismissDialog();
                ActivityStackManager.getInstance().exitApp(this);
                break;
            case R.id.index_ranking:
                startActivity(new Intent(IndexActivity.this, RankingActivity.class));
                break;
            case R.id.login_btn:
                startActivity(new Intent(IndexActivity.this, LoginActivity.class));
                break;
            case R.id.register_btn:
                startActivity(new Intent(IndexActivity.this, RegisterActivity.class));
                break;
            case R.id.layout_Statistics:
                if (checkLogin(true)) {
                    statusDialogShowing = false;
                } else {
                    startActivity(new Intent(IndexActivity.this, StatWorkMainActivity.class));
                }
                break;

            case R.id.layout_plan:
                if (checkLogin(true)) {
                    statusDialogShowing = false;
                } else {
                    startActivity(new Intent(IndexActivity.this, ScheduleActivity.class));
                }
                break;
            case R.id.rb_index_my_service_radiobutton:
                if (checkLogin(true)) {
                    statusDialogShowing = false;
                } else {
                    // Opens the service screen only for "approve" or "audited". "unapprove" and
                    // "add_audit" each get their own toast, and any other status, null included,
                    // gets the edited toast.
                    if ("approve".equals(info.auditStatus) || "audited".equals(info.auditStatus)) {
                        //已审核
                        Intent it = new Intent(IndexActivity.this, ServiceBagMainActivity.class);
                        it.putExtra("in_status", "normal");
                        startActivity(it);
                    } else if ("unapprove".equals(info.auditStatus)) {
                        //未通过
                        ToastUtil.showShortToast(IndexActivity.this, R.string.check_info_failed_toast);
                    } else if ("add_audit".equals(info.auditStatus)) {
                        //未作信息审核提交
                        ToastUtil.showShortToast(IndexActivity.this, R.string.check_info_init_toast);
                    } else {
                        //已审核待重新审核
                        ToastUtil.showShortToast(IndexActivity.this, R.string.check_info_edited_toast);
                    }
                }
                break;
            case R.id.rb_index_patient_advisory_radiobutton:
                if (checkLogin(true)) {
                    statusDialogShowing = false;
                } else {
                    startActivity(new Intent(IndexActivity.this, MyConsultationListActivity.class));
                }
                break;

            case R.id.rb_index_advisory_history_radiobutton:
                if (checkLogin(true)) {
                    statusDialogShowing = false;
                } else {
                    startActivity(new Intent(IndexActivity.this, HistoryConsultationActivity.class));
                }
                break;
            case R.id.rb_index_xy_wallet_radiobutton: {
                if (checkLogin(true)) {
                    statusDialogShowing = false;
                } else {


                    // Uses the same audit gate as the service entry, with the wallet screen as the
                    // target.
                    if ("approve".equals(info.auditStatus) || "audited".equals(info.auditStatus)) {
                        //已审核
                        startActivity(new Intent(IndexActivity.this, XYWalletIndexActivity.class));
                    } else if ("unapprove".equals(info.auditStatus)) {
                        //未通过
                        ToastUtil.showShortToast(IndexActivity.this, R.string.check_info_failed_toast);
                    } else if ("add_audit".equals(info.auditStatus)) {
                        //未作信息审核提交
                        ToastUtil.showShortToast(IndexActivity.this, R.string.check_info_init_toast);
                    } else {
                        //已审核待重新审核
                        ToastUtil.showShortToast(IndexActivity.this, R.string.check_info_edited_toast);
                    }

                }
            }
            break;
            case R.id.rb_index_xy_group_radiobutton:
                if (checkLogin(true)) {
                    statusDialogShowing = false;
                } else{
                    startActivity(new Intent(IndexActivity.this, XYCommunityMainActivity.class));
                }
                break;
            // This entry is not behind checkLogin, so it opens even when no user is signed in.
            case R.id.rb_index_my_xy_radiobutton:
                startActivity(new Intent(IndexActivity.this, MyCloudActivity.class));
                break;
            case R.id.img_close_ad:
                // Clearing appReady keeps the advert row hidden on the next setChineseLocale pass.
                // INVISIBLE keeps the row's space in the layout, which GONE would remove.
                DoctorApplication.appReady = false;
                findViewById(R.id.layout4).setVisibility(View.INVISIBLE);
                findViewById(R.id.img_close_ad).setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 监听返回--是否退出程序
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key stops the default behaviour, so the activity is not
        // finished and the exit dialog decides instead.
        boolean ret = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                DialogUtil.showDialog(IndexActivity.this, "",
                        getString(R.string.sure_exit_xiaoyun), this, this);
                break;

            default:
                // Every key other than back gets the default handling.
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        return ret;
    }

    private void requestUpdateInfo(String tag) {
        // Runs ConfigRequestTask asynchronously, with null for the two outer arguments.
        TaskRunner.getInstance().executeAsync(null, new ConfigRequestTask(this, tag), null);
    }

    private void loadConfig()
    {
        // The init request and the location lookup both start from onCreate, before the delayed
        // MSG_INIT runs.
        TaskRunner.getInstance().executeAsync(null, new InitRequestTask(this), null);
        initLocation();
    }

    /**
     * Description : 显示是否更新APK
     */
    private void showUpdateDialog(boolean isForceUpdate, final String tag, final String url, final String fileSizeText) {
        // A forced update shows a dialog with only the update button, wired to
        // UpdateClickListener. An optional one adds a skip button, and its dismiss goes to
        // DialogDismissListener. In both, the title is the update title, two spaces and tag, and
        // the message is the update text followed by fileSizeText.
        if (isForceUpdate == true) {
            DialogUtil.showDialog(activityContext, getText(R.string.xm_app_update_title) + "  " + tag,
                    getText(R.string.xm_app_update_context) + fileSizeText,
                    getString(R.string.xm_app_update_ok_update),
                    new UpdateClickListener(IndexActivity.this, url, fileSizeText));
        } else {
            DialogUtil.showDialog(IndexActivity.this,
                    getText(R.string.xm_app_update_title) + "  " + tag,
                    getText(R.string.xm_app_update_context) + fileSizeText,
                    getString(R.string.xm_app_update_ok_update),
                    getString(R.string.xm_app_update_no_update),
                    new OptionalUpdateClickListener(IndexActivity.this, url, fileSizeText),
                    new DialogDismissListener(IndexActivity.this), false);
        }

    }

    /**
     * 更新APK
     */
    private void startUpdateDownload(String url) {
        // The progress dialog is shown before the download thread starts, so it is already on
        // screen when the download begins.
        DialogUtil.showProgressDialog(activityContext, getString(R.string.xm_app_to_update_show_tishi),
                getString(R.string.is_upgrade), false);
        new ImageFetchThread(IndexActivity.this, url).start();
    }


    /**
     * Required by ChatEventListener; incoming messages are ignored on this screen.
     */
    @Override
    public void onMessage(String from, ECMessage msg) {
    }

    /**
     * Only CONNECT_SUCCESS_CODE sets isTestMode to true. CONNECT_FAILED_CODE and INIT_ERROR_CODE
     * clear it, and any other status leaves it as it is.
     */
    @Override
    public void onCallStatus(int status, String callId) {
        switch (status) {
            case VoipHelper.CONNECT_SUCCESS_CODE:
                DoctorApplication.isTestMode = true;
                break;
            case VoipHelper.CONNECT_FAILED_CODE:
                DoctorApplication.isTestMode = false;
                break;
            case VoipHelper.INIT_ERROR_CODE:
                DoctorApplication.isTestMode = false;
                break;
            default:
                break;
        }
    }

    /**
     * Named for user detail, but it only starts MyCloudBadgeTask; loadDoctorInfo likewise starts
     * only MyZoneBadgeTask.
     */
    private void loadUserDetail() {
        TaskRunner.getInstance().executeAsync(null, new MyCloudBadgeTask(this), null);
    }

    private void loadDoctorInfo() {
        TaskRunner.getInstance().executeAsync(null, new MyZoneBadgeTask(this), null);
    }

    /**
     * A field initializer, so it is created with the activity and exists before
     * registerAuditReceiver registers it and before onDestroy unregisters it.
     */
    private BroadcastReceiver auditStateReceiver = new IndexReceiver(this);

    private void registerAuditReceiver()
    {
        // Listens only for this one audit-state action. Its broadcasts go to IndexReceiver, which
        // holds a reference to this activity.
        IntentFilter inFilter = new IntentFilter("com.solrono.doctor.action.update.audit.state");
        registerReceiver(auditStateReceiver, inFilter);
    }
}

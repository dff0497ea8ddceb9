/*
 * Shows the account page. On every onResume it picks, from DoctorApplication.getCurrentUser(),
 * either a logged-in layout (avatar, name, job title, rating and badges) or a logged-out layout
 * with login and register links. Menu rows open the related activities, most of them only when
 * checkLogin(true) returns false. Tapping the avatar opens a two-option popup that leads to the
 * camera (request 1001) or the gallery (1002). Either result goes into a square crop (1003), and
 * the cropped bitmap is JPEG-encoded and handed to TaskRunner for upload. Network results go to
 * separate listener objects built with this activity, and a broadcast receiver registered in
 * onCreate is unregistered in onDestroy.
 */
package com.solrono.doctor.ui.activity.account;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.MessageCountBean;
import com.solrono.doctor.bean.result.CheckUpdateResult;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.bean.user.UserInfo;
import com.solrono.doctor.bean.wallet.PayPasswordStatusResultBean;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.activity.login.LoginActivity;
import com.solrono.doctor.ui.activity.login.RegisterActivity;
import com.solrono.doctor.ui.activity.login.TermsActivity;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;
import com.solrono.doctor.ui.activity.user.SpecialityEditActivity;
import com.solrono.doctor.ui.dialog.popupwindow.PopupButtonWindow;
import com.solrono.doctor.ui.view.TitleBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppConstants;
import unnamed.AvatarUploadRequestModifier;
import unnamed.AvatarUploadResultCallback;
import unnamed.DialogUtil;
import unnamed.DoctorApi;
import unnamed.HomePageInfoResponseListener;
import unnamed.Logger;
import unnamed.MessageCountResponseListener;
import unnamed.MyCloudActionClickListener;
import unnamed.MyCloudCancelClickListener;
import unnamed.MyCloudErrorListener;
import unnamed.MyCloudLoadErrorListener;
import unnamed.MyCloudPayPasswordListener;
import unnamed.MyCloudRefreshReceiver;
import unnamed.MyCloudSaveClickListener;
import unnamed.MyCloudSaveListener;
import unnamed.MyCloudUpdateListener;
import unnamed.StringUtils;
import unnamed.TaskRunner;
import unnamed.ToastUtil;

/**
 * My Cloud Activity extends BaseTitleActivity
 */
public class MyCloudActivity extends BaseTitleActivity implements View.OnClickListener {

    private ScrollView scrollView;

    /**
     * The scrollview sub-view which refer to the logined status.
     */
    private View loginLayout;

    /**
     * The scrollview sub-view which refer to the unlogin status.
     */
    private View unloginLayout;

    private Button systemSettingsButton;
    /**
     * The avatar photo view of the user.
     */
    private ImageView avatarImage;

    /**
     * The user name tip textview.
     */
    private TextView userNameText;

    /**
     * Evaluate score view.
     */
    private RatingBar ratingBar;

    /**
     * The job level tip textveiw.
     */
    private TextView jobLevelText;

    /**
     * The audit result view
     */
    private ImageView auditStatusImage;


    /**
     * The button id of the take photo option of the modify avatar dialog.
     */
    private static final int takePhotoRequestId = 8212;

    /**
     * The button id of the select from gallery option of the modify avatar dialog.
     */
    private static final int pickPhotoRequestId = 8213;

    /**
     * The image loader of universal image loader.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Avatar options: the image is stretched to the view, cached in memory and on disk, and
     * decoded as RGB_565 (2 bytes per pixel instead of 4 for ARGB_8888). Corners are rounded with
     * a 100 dp radius converted to pixels, for example 200 px on a density 2.0 screen. An empty or
     * failing headUrl shows default_user_photo2.
     */
    private DisplayImageOptions avatarDisplayOptions = new DisplayImageOptions.Builder()
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.drawable.default_user_photo2)
            .showImageOnFail(R.drawable.default_user_photo2)
            .displayer(new RoundedBitmapDisplayer((int) (100.0F * DoctorApplication.getScreenDensity())))
            .build();

    /**
     * Ids, labels and icons of the avatar popup are parallel arrays: index 0 is take photo and
     * index 1 is pick from gallery. The labels are filled in onCreate because resources are not
     * available while fields are initialized, and they must be set before the popup is built.
     */
    private int[] dialogButtonIds = {takePhotoRequestId, pickPhotoRequestId};
    private String[] dialogButtonTexts = null;
    private int[] dialogButtonIcons = {R.drawable.photo_graph_selector, R.drawable.photo_album_selector};
    private TextView optionTextView1;
    private TextView optionTextView2;
    private PopupButtonWindow photoPopup;

    /***
     * 其他主页面按钮
     **/
    private Button personalDataButton;

    private Button introductionButton;

    private Button messageCenterButton;

    private Button changePasswordButton;

    private Button accountProtectedButton;

    private Button myServiceButton;
    private LinearLayout systemSettingsLayout;

    /**
     * The image file name of the take from camera function.
     */
    private String photoFileName;

    /**
     * The file the camera writes the taken photo to.
     */
    private File capturedFile;
    /**
     * Directory from AppConstants.IMAGE_DIR; launchCamera creates it if it is missing before each
     * capture.
     */
    private final File photoDir = new File(AppConstants.IMAGE_DIR);
    /**
     * Shown or hidden by setAuditBadgeVisible.
     */
    private ImageView updateBadge;

    /**
     * The unread menuitem badge view.
     */
    private ImageView unreadBadge;

    /**
     * Request code after whose result the avatar is reloaded.
     */
    private final int updateRequestCode = 1004;

    /**
     * Starts empty and is read and written only through the static getPendingValue and
     * setPendingValue.
     */
    private String pendingValue = "";

    /**
     * These listeners are created with this activity during construction, so they already exist
     * when onCreate and onResume issue the first requests.
     */
    private Response.Listener<MessageCountBean> messageCountListener = new MessageCountResponseListener(this);

    private Response.Listener<CheckUpdateResult> checkUpdateListener = new MyCloudUpdateListener(this);

    private Response.ErrorListener errorListener = new MyCloudErrorListener(this);

    private Response.Listener<StringResult> stringResultListener = new MyCloudSaveListener(this);

    /**
     * Stores the value and returns the same string, so a caller can assign and use it in one
     * expression.
     */
    public static String setPendingValue(MyCloudActivity activity, String value) {
        activity.pendingValue = value;
        return value;
    }

    /**
     * These static methods expose private fields and methods to code outside the class that is
     * given the activity instance.
     */
    public static void openLogin(MyCloudActivity activity) {
        activity.openLoginActivity();
    }

    public static void onPayPasswordStatus(MyCloudActivity activity, PayPasswordStatusResultBean bean) {
        activity.handlePayPasswordStatus(bean);
    }

    public static void refreshAvatar(MyCloudActivity activity) {
        activity.loadAvatar();
    }

    public static ImageView getUnreadBadge(MyCloudActivity activity) {
        return activity.unreadBadge;
    }

    public static String getPendingValue(MyCloudActivity activity) {
        return activity.pendingValue;
    }

    public static RatingBar getRatingBar(MyCloudActivity activity) {
        return activity.ratingBar;
    }

    public static void updateAuditBadge(MyCloudActivity activity) {
        activity.refreshAuditBadge();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The popup labels are resolved first because setChineseLocale builds the
        // PopupButtonWindow from dialogButtonTexts. setContentView must also come before
        // setChineseLocale so that its findViewById calls find the layout's views.
        dialogButtonTexts = new String[2];
        dialogButtonTexts[0] = getString(R.string.text_base_info_take_picture);
        dialogButtonTexts[1] = getString(R.string.text_base_info_select_from);

        setContentView(R.layout.activity_mycloud);

        setChineseLocale();

        // 判断是否有版本更新
        DoctorApi.getInstance().checkUpdate(this, checkUpdateListener, null);

        // Registers once per creation and is paired with the unregister in onDestroy.
        registerAuditReceiver();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The layout is chosen again on every resume, so coming back from login, logout or
        // settings switches it without recreating the activity. When logged out, the avatar click
        // listener is removed so taps do nothing.
        if (DoctorApplication.getCurrentUser() == null) {
            unloginLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            avatarImage.setOnClickListener(null);
        } else {
            Logger.verbose("cj------------MyCloudActivity------>onResume");
            // When logged in, the message count, avatar, name, unread count and audit badge are
            // all fetched or redrawn on each resume.
            DoctorApi.getInstance().getMessageCount(this, messageCountListener,
                    null, "doctor");

            unloginLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            avatarImage.setOnClickListener(this);
            loadAvatar();
            refreshUserName();
            loadUnreadCount();
            refreshAuditBadge();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the single registerReceiver call in onCreate for this instance.
        unregisterReceiver(auditStateReceiver);
    }

    /**
     * Find the views and bind their click listeners.
     */
    private void setChineseLocale() {
        loginLayout = findViewById(R.id.mycloud_login_lay);
        unloginLayout = findViewById(R.id.mycloud_unlogin_lay);
        optionTextView1 = ((TextView) findViewById(R.id.textview1));
        optionTextView1.setOnClickListener(new MyCloudActionClickListener(MyCloudActivity.this));
        optionTextView2 = ((TextView) findViewById(R.id.textview2));
        scrollView = (ScrollView) findViewById(R.id.scrollview);

        avatarImage = (ImageView) findViewById(R.id.avatar_image);
        userNameText = (TextView) findViewById(R.id.user_name_textview);
        ratingBar = (RatingBar) findViewById(R.id.evaluate_score);

        unreadBadge = (ImageView) findViewById(R.id.multiple_unreadnum_textview);
        updateBadge = (ImageView) findViewById(R.id.multiple_update_textview);

        personalDataButton = (Button) findViewById(R.id.mycloud_itemlayout_personal_data);
        introductionButton = (Button) findViewById(R.id.mycloud_itemlayout_introduction);
        messageCenterButton = (Button) findViewById(R.id.mycloud_itemlayout_message_center);
        changePasswordButton = (Button) findViewById(R.id.mycloud_itemlayout_change_password);
        accountProtectedButton = (Button) findViewById(R.id.mycloud_itemlayout_account_protected);
        myServiceButton = (Button) findViewById(R.id.mycloud_itemlayout_my_service);
        systemSettingsButton = (Button) findViewById(R.id.mycloud_itemlayout_system_settings);
        systemSettingsLayout = (LinearLayout) findViewById(R.id.system_settings);

        personalDataButton.setOnClickListener(this);
        introductionButton.setOnClickListener(this);
        messageCenterButton.setOnClickListener(this);
        changePasswordButton.setOnClickListener(this);
        accountProtectedButton.setOnClickListener(this);
        myServiceButton.setOnClickListener(this);
        systemSettingsButton.setOnClickListener(this);
        systemSettingsLayout.setOnClickListener(this);

        // Built after dialogButtonTexts is filled in onCreate. This activity is passed as the last
        // argument, and onClick handles the option ids 8212 and 8213.
        photoPopup = new PopupButtonWindow(this, getString(R.string.set_doctor_photo), getString(R.string.cancel), dialogButtonIds, dialogButtonTexts, dialogButtonIcons, this);

        findView(R.id.mycloud_itemlayout_account_protected).setOnClickListener(this);
        findView(R.id.txt_login).setOnClickListener(this);
        findView(R.id.txt_register).setOnClickListener(this);

        auditStatusImage = (ImageView) findViewById(R.id.avatar_image_audit);
        TextView txtFans = (TextView) findView(R.id.txt_fans_count);
        if (StringUtils.isNotEmpty(DoctorApplication.getLoginUserId())) {
            txtFans.setText(R.string.not_has_fans);
        } else {
            txtFans.setText(R.string.not_has_fans);
        }

    }

    /**
     * Picks the audit overlay from auditStatus: "update_audit" shows the auditing image and
     * "unapprove" shows the failed image. Any other value, a null status or no user hides it.
     * Calling equals on the literal keeps a null status from throwing.
     */
    private void refreshAuditBadge() {
        UserInfo userInfo = DoctorApplication.getCurrentUser();
        if (userInfo != null) {
            if ("update_audit".equals(userInfo.auditStatus)) {
                auditStatusImage.setVisibility(View.VISIBLE);
                auditStatusImage.setImageResource(R.drawable.avatar_image_auditing);
            } else if ("unapprove".equals(userInfo.auditStatus)) {
                auditStatusImage.setVisibility(View.VISIBLE);
                auditStatusImage.setImageResource(R.drawable.avatar_image_audit_failed);
            } else {
                auditStatusImage.setVisibility(View.GONE);
            }
        } else {
            auditStatusImage.setVisibility(View.GONE);
        }
    }

    /**
     * Used both by the login link and by the static openLogin, always with the login_from and
     * show_to_login extras.
     */
    private void openLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("login_from", "mycloud");
        intent.putExtra("show_to_login", true);
        startActivity(intent);
    }


    /**
     * Load the user avatar with the image loader and refresh the user name.
     */
    private void loadAvatar() {
        // With no user the image is cleared instead of loaded. The avatarImage null checks cover
        // calls made before the views are found. The name is refreshed in both cases.
        UserInfo userInfo = DoctorApplication.getCurrentUser();
        if (userInfo != null && avatarImage != null) {
            imageLoader.displayImage(userInfo.headUrl, avatarImage, avatarDisplayOptions);
        } else if (avatarImage != null) {
            avatarImage.setImageDrawable(null);
        }
        refreshUserName();
    }

    /**
     * Refresh the user name view of the user.
     */
    private void refreshUserName() {
        // Does nothing when no user is logged in, so name and job title keep their previous text.
        UserInfo userInfo = DoctorApplication.getCurrentUser();
        if (userInfo != null) {
            userNameText.setText(userInfo.name);
            ((TextView) findView(R.id.txt_job_level)).setText((userInfo.jobTitle));
        }
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        titleBar.resetMainBackground();
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back_gray, 0, this);
        // The QR button is added only when a user id is present. onClick still re-checks the user
        // and qrCodeUrl before opening QrCodeActivity.
        if (StringUtils.isNotEmpty(DoctorApplication.getCurrentUserId())) {
            titleBar.setRightImageButton(R.drawable.transparent, R.drawable.two_dimension_code_icon, 0, this);
        }
    }


    @Override
    public void onClick(View v) {
        // Popup option ids and layout view ids share this switch. The popup ids can be case labels
        // because they are compile-time constants.
        switch (v.getId()) {
            // modify avatar
            case takePhotoRequestId: {
                // The popup is dismissed before the camera starts so it is not left open over the
                // result.
                if (photoPopup != null) {
                    photoPopup.dismiss();
                }
                launchCamera();
                break;
            }
            case pickPhotoRequestId: {
                if (photoPopup != null) {
                    photoPopup.dismiss();
                }
                pickFromGallery();
            }
            break;
            case R.id.titlebar_right_imagebutton:
                // 二维码
                if (DoctorApplication.getCurrentUser() != null && StringUtils.isNotEmpty(DoctorApplication.getCurrentUser().qrCodeUrl)) {
                    // QrCodeActivity displays "content" as the image URI and sets its code label
                    // when "codeType" is 0.
                    Intent codeIntent = new Intent(this, QrCodeActivity.class);
                    codeIntent.putExtra("content", DoctorApplication.getCurrentUser().qrCodeUrl);
                    codeIntent.putExtra("codeType", 0);
                    startActivity(codeIntent);
                } else {
                    ToastUtil.showShortToast(this, R.string.qrcode_load_fail);
                }

                break;
            case R.id.titlebar_left_imagebutton:
                finish();
                break;
            // As in the other guarded rows, the action runs only when checkLogin(true) returns
            // false and is skipped when it returns true.
            case R.id.avatar_image:
                // modify avatar if logined.
                if (!checkLogin(true)) {
                    photoPopup.showAtLocation(avatarImage, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
                }
                break;
            case R.id.mycloud_itemlayout_introduction:
                // show my speciality
                if (!checkLogin(true))
                    startActivity(new Intent(this, SpecialityEditActivity.class));
                break;
            case R.id.mycloud_itemlayout_message_center:
                // show my message center
                if (!checkLogin(true)) {
                    Intent intent = new Intent(this, MessageCenterActivity.class);
                    intent.putExtra("selecttab", 1);
                    startActivity(intent);
                }
                break;
            case R.id.mycloud_itemlayout_personal_data:
                // show my personal data
                if (!checkLogin(true)) {
                    Intent intent = new Intent(this, BaseInfoActivity.class);
                    intent.putExtra("create_or_update_base_info", "update_base_info");
                    startActivity(intent);

                }
                break;
            // Service terms, system settings, login and register open without a login check.
            case R.id.mycloud_itemlayout_my_service:
                //show my service
                Intent intent = new Intent(this, TermsActivity.class);
                intent.putExtra("type", "service_terms");
                startActivity(intent);
                break;
            case R.id.mycloud_itemlayout_change_password:
                // show the change password activity
                if (!checkLogin(true))
                    startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.mycloud_itemlayout_system_settings:
            case R.id.system_settings:
                // show the system settings activity
                startActivity(new Intent(this, SystemSettingActivity.class));
                break;
            case R.id.mycloud_itemlayout_account_protected:
                // show the account protection activity
                if (!checkLogin(true))
                    openAccountProtection();
                break;
            case R.id.txt_login:
                openLoginActivity();
                break;
            case R.id.txt_register:
                Intent intentRegister = new Intent(this, RegisterActivity.class);
                // Sets the same show_to_login extra as the login intent.
                intentRegister.putExtra("show_to_login", true);
                startActivity(intentRegister);
                break;
            default:
                break;
        }
    }

    /**
     * Launch the take photo activity provided by the android system, writing the photo to {@link #capturedFile}.
     */
    private void launchCamera() {
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
        // Each capture gets a fresh name. The camera writes the full image to capturedFile through
        // EXTRA_OUTPUT, so request 1001 uses that file rather than the result intent.
        photoFileName = createPhotoFileName();
        capturedFile = new File(photoDir, photoFileName);
        // create the intent to launch camera.
        Intent launchCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        launchCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(capturedFile));
        // start the camera activity
        startActivityForResult(launchCameraIntent, 1001);
    }

    /**
     * Pick the photo from gallery, call onActivityResult to get the selected photo.
     */
    private void pickFromGallery() {
        // An exception while starting the picker, such as no app handling ACTION_PICK for JPEG
        // images, shows a toast instead of crashing.
        try {
            Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
            intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
            startActivityForResult(intentFromGallery, 1002);
        } catch (Exception e) {
            ToastUtil.showShortToast(this, R.string.get_photo_fail);
        }
    }

    /**
     * Names have minute resolution. The pattern gives the literal IMG, an underscore, a four-digit
     * year, month, day, 24-hour hour and minute, and then .jpg, so two captures in the same minute
     * get the same name.
     */
    private String createPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMddHHmm");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * Requests a square crop (aspectX and aspectY both 1) scaled to 180 by 180 pixels. return-data
     * true sends the cropped bitmap back in the result's "data" extra, which extractCroppedImage
     * reads.
     */
    private Intent createCropIntent(Uri mUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(mUri, "image/*");
        // 下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 180);
        intent.putExtra("outputY", 180);
        // config the cropped data return to bitmap and size.

        intent.putExtra("return-data", true);
        return intent;
    }

    /**
     * Extract the cropped data of the image file content.
     *
     * @param data
     * @return The jpg byte array of the cropped picture
     */
    private byte[] extractCroppedImage(Intent data) {
        // Returns null when the intent is null or carries no bitmap, so a cancelled crop uploads
        // nothing.
        Bitmap photo = null;
        byte[] buffer = null;
        if (data != null) {
            photo = data.getParcelableExtra("data");
            if (photo == null) {
                return null;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (baos != null) {
                // Quality 60 of 100 trades image detail for a smaller upload.
                photo.compress(Bitmap.CompressFormat.JPEG, 60, baos);
                buffer = baos.toByteArray();
            }
        }
        // The bitmap is recycled once encoded, because only the byte array is kept.
        if (photo != null && !photo.isRecycled()) {
            photo.recycle();
        }
        return buffer;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Logger.verbose("TAG", "requestCode=" + requestCode + ",resultCode=" + resultCode);
        // Camera (1001) and gallery (1002) both feed the crop (1003), whose bytes go to
        // uploadAvatar. updateRequestCode (1004) only reloads the avatar.
        switch (requestCode) {
            case 1001: {
                // A cancelled camera ends the flow here. capturedFile is set only by launchCamera
                // in this instance, and when it is null the failure toast appears instead of the
                // crop.
                if (resultCode != RESULT_OK) {
                    break;
                }
                if (capturedFile != null) {
                    Intent intent = createCropIntent(Uri.fromFile(capturedFile));
                    startActivityForResult(intent, 1003);
                } else {
                    ToastUtil.showShortToast(this, R.string.get_photo_fail);
                }

            }
            break;
            case 1002: {
                if (data != null && !"".equals(data)) {
                    // The content URI of the picked image, from getData, goes straight to the
                    // crop.
                    Intent intent = createCropIntent(data.getData());
                    startActivityForResult(intent, 1003);
                }
            }
            break;
            case 1003: {
                // Null when the crop was cancelled or returned no bitmap, and then nothing is
                // uploaded.
                byte[] croppedImage = extractCroppedImage(data);
                if (croppedImage != null) {
                    uploadAvatar(croppedImage);
                }
            }
            break;
            case updateRequestCode: {
                loadAvatar();
                break;
            }
            default:
                break;
        }

        // super is called for every request code after this activity's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Upload the selected avatar to server.
     *
     * @param buffer
     */
    private void uploadAvatar(byte[] buffer) {
        // show loading dialog.
        DialogUtil.showLoadingDialog(this, getString(R.string.avatar_saving_now));
        // The loading dialog is shown before the async task starts. The same buffer goes to
        // AvatarUploadRequestModifier and in the argument array, and AvatarUploadResultCallback is
        // passed as the callback.
        TaskRunner.getInstance().executeAsync(null, new AvatarUploadRequestModifier(this, buffer), new AvatarUploadResultCallback(this), new Object[]{buffer});
    }

    /**
     * Toggles updateBadge. The null check lets this be called before setChineseLocale has found
     * the view.
     */
    public void setAuditBadgeVisible(boolean isVisible) {
        if (updateBadge != null) {
            if (isVisible) {
                updateBadge.setVisibility(View.VISIBLE);
            } else {
                updateBadge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a loading dialog, then requests the pay-password status of the logged-in user. The
     * result goes to MyCloudPayPasswordListener and errors go to MyCloudLoadErrorListener.
     */
    private void openAccountProtection() {
        DialogUtil.showLoadingDialog(this, getString(R.string.loading_data));
        DoctorApi.getInstance().getPayPasswordStatus(this, new MyCloudPayPasswordListener(this),
                new MyCloudLoadErrorListener(this), DoctorApplication.getLoginUserId());
    }

    /**
     * Handle the received pay password status.
     *
     * @param data
     */
    private void handlePayPasswordStatus(PayPasswordStatusResultBean data) {
        // Expects data.data to be non-null. A frozen account gets a confirm dialog with the server
        // message and contact and try-later buttons. Otherwise AccountProtectionActivity opens
        // with "create" when initPswd is true and "update" when it is false.
        if (data.data.frozen) {
            DialogUtil.showConfirmDialog(MyCloudActivity.this, null, data.message,
                    getString(R.string.contact_customer_service), getString(R.string.try_again_later),
                    new MyCloudSaveClickListener(MyCloudActivity.this), new MyCloudCancelClickListener(MyCloudActivity.this), true);
        } else {
            Intent intent = new Intent(this, AccountProtectionActivity.class);
            intent.putExtra("create_or_update", data.data.initPswd ? "create" : "update");
            startActivity(intent);
        }
    }

    /**
     * Receiver for auditing state.
     */
    private BroadcastReceiver auditStateReceiver = new MyCloudRefreshReceiver(this);

    private void loadUnreadCount() {
        // Requests home page info for the logged-in user; HomePageInfoResponseListener gets the
        // result and no error listener is passed.
        DoctorApi.getInstance().getHomePageInfo(this, new HomePageInfoResponseListener(this), null, DoctorApplication.getLoginUserId());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Register the audit receiver.
     */
    private void registerAuditReceiver() {
        // Listens only for this action string. The receiver field is assigned during construction,
        // so it already exists when onCreate calls this.
        IntentFilter updateFilter = new IntentFilter("com.solrono.doctor.action.update.audit.state");
        this.registerReceiver(auditStateReceiver, updateFilter);
    }
}

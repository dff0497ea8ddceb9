/*
 * Edits one zone, which is either a circle or a service bag depending on the "is_circle" extra. On
 * creation it fills its views and posts two load messages to a handler. Server detail arrives
 * through listener objects and is copied into fields by bindDetail. The avatar can be replaced by
 * camera or gallery, then a 1:1 crop, JPEG compression and an asynchronous upload that sets
 * headUrl. Save requires validateInput to succeed first, because only that call fills summary.
 * Scrolling fades the title bar in over the height of the header and tints the back button from
 * grey to white.
 */
package com.solrono.doctor.ui.activity.servicebag;

import android.animation.ArgbEvaluator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.community.CommunityEditDetailBean;
import com.solrono.doctor.bean.community.CommunityEditDetailItem;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.bean.servicebag.ServiceBagItem;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.dialog.popupwindow.PopupButtonWindow;
import com.solrono.doctor.ui.view.MyScrollView;
import com.solrono.doctor.ui.view.TitleBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppConstants;
import unnamed.ImageUtils;
import unnamed.DialogUtil;
import unnamed.Logger;
import unnamed.CommunityRequests;
import unnamed.ScrollEventListener;
import unnamed.ServiceBagApi;
import unnamed.StringUtils;
import unnamed.TaskRunner;
import unnamed.ToastUtil;
import unnamed.ZoneAddResponseListener;
import unnamed.ZoneAvatarUploadCallback;
import unnamed.ZoneAvatarUploadHook;
import unnamed.ZoneCloseListener;
import unnamed.ZoneDeleteListener;
import unnamed.ZoneDetailResponseListener;
import unnamed.ZoneEditResponseListener;
import unnamed.ZoneErrorListener;
import unnamed.ZoneHandler;
import unnamed.ZoneLayoutListener;
import unnamed.ZoneSaveListener;
import unnamed.ZoneTextWatcher;

/**
 * 专区编辑
 */
public class EditZoneActivity extends BaseTitleActivity implements View.OnClickListener,
        ScrollEventListener {

    /**
     * Used as view ids for the popup's two buttons, so onClick can tell them apart from
     * R.id.avatar_image by v.getId().
     */
    private static final int OPTION_CAMERA = 8212;
    private static final int OPTION_GALLERY = 8213;
    /**
     * Read from the "zone_id" extra and sent unchanged to both the detail request and the save
     * request.
     */
    private String zoneId;// 专区Id：圈子id或者专区activityId
    private String userId;
    private String orgId;
    /**
     * Chooses between the circle update call and the service-bag update call in saveZone, and is
     * passed to the detail request.
     */
    private boolean isCircle;

    // 根布局
    private View rootView;
    // ScrollView
    private MyScrollView scrollView;
    // 头视图布局
    private RelativeLayout headLayout;
    // 头像
    private ImageView avatarView;
    // 成员
    private RelativeLayout memberLayout;
    // 服务期限
    private RelativeLayout serviceTimeLayout;
    // 价格
    private RelativeLayout priceLayout;
    // 简介
    private EditText summaryEdit;
    // 简介数量
    private TextView summaryNumText;
    // 名称
    private EditText nameEdit;
    // 价格
    private EditText priceEdit;
    // 免费圈子
    private TextView priceFreeText;
    // 成员
    private TextView memberText;
    // 服务期限
    private TextView serviceTimeText;
    // 介绍
    private TextView introduceText;
    // 删除按钮
    private Button deleteButton;
    // 保存按钮
    private Button saveButton;

    // 圆形图片
    private ImageLoader imageLoader = ImageLoader.getInstance();// 图片加载器
    /**
     * Built when the activity is constructed, so the application context must already be
     * available. It rounds avatar corners by a dimension resource and shows the default background
     * for an empty or failed URL.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).cacheInMemory(true).cacheOnDisk(true)
            .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.drawable.community_default_bg)
            .showImageOnFail(R.drawable.community_default_bg)
            .displayer(new RoundedBitmapDisplayer(DoctorApplication.getContextInstance().getResources()
                    .getDimensionPixelSize(R.dimen.circle_photo_angle_size)))
            .build();

    // 获取photo相关
    private int[] optionIds = {
            OPTION_CAMERA, OPTION_GALLERY,
    };
    /**
     * Filled in onCreate before initViews, because the popup window is given this array when it is
     * built.
     */
    private String[] optionLabels = null;
    private int[] optionIcons = {
            R.drawable.photo_graph_selector, R.drawable.photo_album_selector,
    };
    // 弹出框
    private PopupButtonWindow popupWindow;
    // 临时拍摄的图片名称
    private String tempFileName;
    // 图片存取
    private final File IMAGE_DIR = new File(AppConstants.IMAGE_DIR);
    /**
     * Set by openCamera and read back when the camera returns, so that the crop can be started on
     * the same file.
     */
    private File tempFile;
    private Dialog dialog = null;

    // 简介最大数量
    private int summaryMaxLength = 100;
    // 简介提示数量限制
    private int summaryHintLimit = 50;
    // 简介
    private String summary;
    // 名称
    private String zoneName;
    // 介绍
    private String zoneNote;
    // 头像地址
    private String headUrl;
    // 成员数量
    private int memberCount = 0;
    // 图片圆角角度
    private int cornerRadiusDp = 12;
    // 服务费
    private float price = -1;

    // 控制标题栏变化
    private boolean scrollToTop = true;

    /**
     * 查询汇总详情
     **/
    private final int createCode = 1010;
    /**
     * Message codes: the two load codes are posted in onCreate and handled by the handler object.
     */
    private final int updateCode = 1011;
    private CommunityEditDetailItem detailItem = null;
    private final int loadDetailCode = 2000;
    private final int loadMemberCode = 2001;
    private final int submitCode = 2002;

    /**
     * Taken from the loaded bag description and sent back unchanged in the service-bag save.
     */
    private String zoneDesc;

    // Accessors used by the handler and listener classes
    public static Handler getHandler(EditZoneActivity activity) {
        // Static accessors give the separate handler and listener classes access to private state;
        // each one takes the activity as its first argument.
        return activity.handler;
    }

    public static View getContentLayout(EditZoneActivity activity) {
        // Returns the root layout, which initViews registers with a global layout listener.
        return activity.rootView;
    }

    public static RelativeLayout getHeadLayout(EditZoneActivity activity) {
        return activity.headLayout;
    }

    public static MyScrollView getScrollView(EditZoneActivity activity) {
        return activity.scrollView;
    }

    public static TextView getCountView(EditZoneActivity activity) {
        return activity.summaryNumText;
    }

    public static int getMaxLength(EditZoneActivity activity) {
        // Summary length cap (100) used together with the counter view by the text watcher.
        return activity.summaryMaxLength;
    }

    public static EditText getContentEditText(EditZoneActivity activity) {
        return activity.summaryEdit;
    }

    public static boolean validateInput(EditZoneActivity activity) {
        // Shows a toast and returns false on the first failing check; on success it also stores
        // the summary that saveZone sends.
        return activity.validateInput();
    }

    public static void submitUpdate(EditZoneActivity activity) {
        // Callers are expected to call validateInput first, otherwise summary is still null when
        // it is sent.
        activity.saveZone();
    }

    public static void applyZoneDetail(EditZoneActivity activity, CommunityEditDetailItem item) {
        activity.bindDetail(item);
    }

    public static void loadZoneDetail(EditZoneActivity activity) {
        activity.requestDetail();
    }

    /**
     * Stores the uploaded avatar URL and returns the same value to the caller.
     */
    public static String setAvatarUrl(EditZoneActivity activity, String headUrl) {
        activity.headUrl = headUrl;
        return headUrl;
    }

    public static void onAvatarUploadDone(EditZoneActivity activity) {
        activity.refreshHeadImage();
    }

    public static float getPrice(EditZoneActivity activity) {
        return activity.price;
    }

    /**
     * The loaded bag of this zone, or null while the detail has not arrived.
     */
    public static ServiceBagItem getChargeInfo(EditZoneActivity activity) {
        // Null-safe, unlike getDuration below.
        return activity.detailItem == null ? null : activity.detailItem.mdse;
    }

    public static int getDuration(EditZoneActivity activity) {
        // Dereferences detailItem directly, so it may only be called after bindDetail has run.
        return activity.detailItem.mdse.validDuration;
    }

    public static void callDeleteZone(EditZoneActivity activity) {
        // Forwards to requestJoin, which needs detailItem to be loaded because it sends
        // detailItem.id.
        activity.requestJoin();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which looks up every view by id.
        setContentView(R.layout.service_bag_zone_edit_layout);

        userId = DoctorApplication.getLoginUserId();
        // orgId stays null when there is no current user or the user has no organization; the
        // service-bag save then sends null.
        if (DoctorApplication.getCurrentUser() != null && DoctorApplication.getCurrentUser().organization != null) {
            orgId = DoctorApplication.getCurrentUser().organization.id;
        }
        // getExtras() must be non-null; the caller has to supply "zone_id" and "is_circle".
        zoneId = getIntent().getExtras().getString("zone_id");
        isCircle = getIntent().getExtras().getBoolean("is_circle");
        
        optionLabels = new String[2];
        optionLabels[0] = getString(R.string.text_base_info_take_picture);
        optionLabels[1] = getString(R.string.text_base_info_select_from);

        initViews();
        // The handler exists by this point because field initializers run during construction,
        // before onCreate, even though the field is declared at the end of the class.
        handler.sendEmptyMessage(loadMemberCode);
        handler.sendEmptyMessage(loadDetailCode);
    }

    @SuppressWarnings("deprecation")
    private void initViews() {
        rootView = (RelativeLayout) findViewById(R.id.root_layout);
        scrollView = (MyScrollView) findViewById(R.id.scrollview);
        headLayout = (RelativeLayout) findViewById(R.id.layout_head);
        avatarView = (ImageView) findViewById(R.id.avatar_image);
        memberLayout = (RelativeLayout) findViewById(R.id.zoon_member_setting);
        serviceTimeLayout = (RelativeLayout) findViewById(R.id.zoon_service_time_setting);
        priceLayout = (RelativeLayout) findViewById(R.id.zoon_price_setting);
        summaryEdit = (EditText) findViewById(R.id.zoon_summary_edit);
        summaryNumText = (TextView) findViewById(R.id.zoon_summary_num_tv);
        nameEdit = (EditText) findViewById(R.id.zoon_name_edit);
        priceEdit = (EditText) findViewById(R.id.zoon_price_et);
        priceFreeText = (TextView) findViewById(R.id.zoon_price_free_tx);
        memberText = (TextView) findViewById(R.id.zoon_member_tx);
        serviceTimeText = (TextView) findViewById(R.id.zoon_service_time_tx);
        introduceText = (TextView) findViewById(R.id.zoon_introduce);

        // Layout changes on the root are reported to ZoneLayoutListener, which works through the
        // static accessors above.
        rootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ZoneLayoutListener(this));
        scrollView.setListener(this);
        avatarView.setOnClickListener(this);
        // The summary watcher reads the counter view and the max length through the static
        // accessors.
        summaryEdit.addTextChangedListener(new ZoneTextWatcher(this));

        // 名称和价格不能修改
        nameEdit.setEnabled(false);
        // Name and price are shown for reference only; saveZone sends the values loaded by
        // bindDetail, not the text in these fields.
        priceEdit.setEnabled(false);

        deleteButton = (Button) findViewById(R.id.deleteview);
        deleteButton.setOnClickListener(new ZoneDeleteListener(this));
        saveButton = (Button) findViewById(R.id.saveview);
        saveButton.setOnClickListener(new ZoneSaveListener(this));

        // The popup buttons report back to this activity's onClick with the OPTION_CAMERA and
        // OPTION_GALLERY ids.
        popupWindow = new PopupButtonWindow(EditZoneActivity.this,
                getString(R.string.set_doctor_photo),
                getString(R.string.cancel), optionIds,
                optionLabels, optionIcons, this);
    }

    /**
     * Copies the loaded detail into fields used by save and fills the views. Visibility depends on
     * pricing: 0 shows the free label and hides the service period; above 0 shows the price and
     * the period in months. A negative price leaves visibility as it was.
     */
    private void bindDetail(CommunityEditDetailItem item) {
        this.detailItem = item;
        headUrl = item.headUrl;
        zoneName = item.name;
        zoneDesc = item.mdse.mdseDesc;
        price = item.mdse.pricing;
        memberCount = item.memberCount;

        nameEdit.setText(item.name);
        introduceText.setText(item.mdse.mdseDesc);
        imageLoader.displayImage(item.headUrl, avatarView,
                displayOptions);
        priceEdit.setText(getString(R.string.service_bag_price, item.mdse.pricing));
        summaryEdit.setText(item.description);
        // The member row shows memberMaxCount, while memberCount is only stored.
        memberText.setText(getString(R.string.service_bag_people, item.memberMaxCount));
        if (item.mdse.pricing == 0) {
            serviceTimeLayout.setVisibility(View.GONE);
            priceFreeText.setVisibility(View.VISIBLE);
            priceEdit.setVisibility(View.GONE);
        } else if (item.mdse.pricing > 0) {
            serviceTimeLayout.setVisibility(View.VISIBLE);
            priceFreeText.setVisibility(View.GONE);
            priceEdit.setVisibility(View.VISIBLE);
            serviceTimeText.setText(getString(R.string.service_bag_month, item.mdse.validDuration));
        }
    }

    private void requestDetail() {
        // The response goes to detailListener and failures go to errorListener.
        CommunityRequests.getInstance().getEditDetail(this, detailListener, errorListener, zoneId, isCircle);
    }

    private boolean validateInput() {
        // The empty-summary check comes before the avatar check, so only one toast is shown per
        // attempt.
        if (summaryEdit.getText().toString().length() == 0) {
            Toast.makeText(this, getString(R.string.zone_desc_empty_toast),
                    Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(headUrl)) {
            Toast.makeText(this, getString(R.string.zone_headurl_empty_toast),
                    Toast.LENGTH_SHORT).show();
        } else {
            summary = summaryEdit.getText().toString();
            return true;
        }
        return false;
    }

    private void requestJoin() {
        // Uses the loaded detail id and the logged-in user id, and answers through addListener.
        CommunityRequests.getInstance().requestJoinCircle(this, addListener, errorListener, detailItem.id, userId);
    }

    /**
     * A circle save sends id, avatar, name and summary. A service-bag save also sends user,
     * organization, price and description from the loaded detail. Both answer through
     * editListener.
     */
    private void saveZone() {
        if (isCircle) {
            CommunityRequests.getInstance().updateCircle(this, editListener, errorListener, zoneId, headUrl, zoneName, summary);
        } else {
            ServiceBagApi.getInstance().updateServiceBagMdseDetails(this, editListener, errorListener,
                    userId, orgId, zoneId, zoneName, price, zoneDesc, headUrl, summary);
        }
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        titleBar.setCenterTitle(null);
        titleBar.setLeftImageButton(R.drawable.transparent,
                R.drawable.title_back_gray, 0,
                new ZoneCloseListener(this));
        // The title bar's bottom view starts fully transparent, matching a scroll offset of 0.
        titleBar.getBottomView().setAlpha(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case OPTION_CAMERA:// 拍照
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                openCamera();
                break;
            case OPTION_GALLERY:// 从相册
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                openGallery();
                break;
            case R.id.avatar_image:
                // Tapping the avatar opens the two-option photo popup at the bottom of the screen.
                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 1001 camera, 1002 gallery, 1003 crop. The first two both lead into a crop
        // that returns to 1003.
        Logger.debug("TAG", "requestCode=" + requestCode
                + ",resultCode=" + resultCode);
        switch (requestCode) {
            case 1001: // 拍照
                if (resultCode != RESULT_OK) {
                    break;
                }
                // tempFile is null only if openCamera never ran in this instance.
                if (tempFile != null) {
                    startActivityForResult(buildCropIntent(Uri.fromFile(tempFile)),
                            1003);
                } else {
                    ToastUtil.showShortToast(this, R.string.get_photo_fail);
                }
                break;
            case 1002: // 从相册中选择
                // Only data is checked here; a cancelled pick arrives with null data and is
                // skipped.
                if (data != null) {
                    if (!"".equals(data)) {
                        Intent t = buildCropIntent(data.getData());
                        startActivityForResult(t, 1003);
                    }
                }
                break;
            case 1003: // 裁剪保存
                byte[] photo = null;
                // Returns null on a cancelled crop, when data is null, so nothing is uploaded.
                photo = extractBitmapBytes(data);
                if (photo != null) {
                    uploadAvatar(photo);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadAvatar(byte[] photo) {
        // The progress dialog is shown before the task starts; the callback class is given the
        // activity and finishes the flow.
        DialogUtil.show(this,
                getString(R.string.avatar_saving_now));

        // The hook receives the photo bytes and runs off the UI thread through TaskRunner;
        // ZoneAvatarUploadCallback is given the result.
        TaskRunner.getInstance().executeAsync(null, new ZoneAvatarUploadHook(this, photo),
                new ZoneAvatarUploadCallback(this), photo);
    }

    private void refreshHeadImage() {
        // With a null headUrl the avatar is cleared instead of loading the default image.
        if (headUrl != null && avatarView != null) {
            imageLoader.displayImage(headUrl, avatarView, displayOptions);
        } else if (avatarView != null) {
            avatarView.setImageDrawable(null);
        }
    }

    private void openCamera() {
        // mkdirs creates the whole image directory path when it is missing.
        if (!IMAGE_DIR.exists()) {
            IMAGE_DIR.mkdirs();
        }

        // Names have minute resolution, so two photos taken in the same minute share one file name
        // and the second overwrites the first.
        tempFileName = createTempFileName();

        tempFile = new File(IMAGE_DIR, tempFileName);

        Intent t = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to tempFile instead of returning it in the result
        // intent.
        t.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        startActivityForResult(t, 1001);
    }

    private void openGallery() {
        try {
            Intent t = new Intent(Intent.ACTION_PICK, null);
            // Restricted to JPEG images from external media; a missing picker app is caught and
            // reported with a toast.
            t.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/jpeg");
            startActivityForResult(t, 1002);
        } catch (Exception e) {
            ToastUtil.showShortToast(this, R.string.get_photo_fail);
        }
    }

    private String createTempFileName() {
        Date curDate = new Date(System.currentTimeMillis());
        // Produces the literal text IMG, an underscore, then year, month, day, hour and minute,
        // with ".jpg" appended.
        SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMddHHmm");
        return format.format(curDate) + ".jpg";
    }

    private Intent buildCropIntent(Uri data) {
        Intent t = new Intent("com.android.camera.action.CROP");
        t.setDataAndType(data, "image/*");
        t.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        t.putExtra("aspectX", 1);
        t.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        t.putExtra("outputX", 180);
        t.putExtra("outputY", 180);
        // With return-data the cropped 180×180 bitmap comes back in the "data" extra, which
        // extractBitmapBytes reads.
        t.putExtra("return-data", true);
        return t;
    }

    private byte[] extractBitmapBytes(Intent data) {
        byte[] c = null;
        Bitmap b = null;
        if (data != null) {
            // A null bitmap means the crop returned no inline image, and the method returns null.
            b = (Bitmap) data.getParcelableExtra("data");
            if (b == null) {
                return null;
            }

            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            if (byteOut != null) {
                // JPEG at quality 60 gives the bytes that are uploaded.
                b.compress(Bitmap.CompressFormat.JPEG, 60, byteOut);
                c = byteOut.toByteArray();
            }
        }

        if (b != null) {
            // The bitmap is recycled once its bytes have been copied out, since nothing else here
            // uses it.
            if (!b.isRecycled()) {
            	b.recycle();
            }

            b = null;
        }

        return c;
    }

    private void hideKeyboard() {
        InputMethodManager i = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (i.isActive() && getCurrentFocus() != null) {
            i.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    0);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

        Logger.debug("TAG", "newTop=" + t + ",oldTop=" + oldt);
        // Alpha is the scroll offset over the header height, clamped to 0..1. With a header 400 px
        // tall, t = 100 gives 0.25. A zero-height header skips the division and goes straight to
        // alpha 1.
        if (t < 0) {
            titleBar.getBottomView().setAlpha(0);
            updateTitleAlpha(0);
        } else if (t < headLayout.getHeight()) {
            titleBar.getBottomView().setAlpha((float) t
                    / headLayout.getHeight());
            updateTitleAlpha((float) t / headLayout.getHeight());

            // title alpha gradient
        } else {
            titleBar.getBottomView().setAlpha(1);
            updateTitleAlpha(1);
        }
    }

    @Override
    public void onScrollStopped(int x, int y) {
        // When the title is not fully shown, any stopped scroll snaps back to the top, so the
        // header is either fully visible or scrolled past.
        if (scrollToTop) {
            scrollView.fullScroll(ScrollView.FOCUS_UP);
        }
    }

    private void updateTitleAlpha(float alpha) {

        // Tints a snapshot of the back button taken from its drawing cache; the tinted bitmap then
        // replaces the button image.
        ImageView v = titleBar.getLeftImageButton();

        v.setDrawingCacheEnabled(true);
        v.setWillNotCacheDrawing(false);
        v.setWillNotDraw(false);

        v.buildDrawingCache();

        // ArgbEvaluator blends grey at alpha 0 toward white at alpha 1; a value of 0.5 gives the
        // colour halfway between them.
        Bitmap result = ImageUtils.tintBitmap(v.getDrawingCache(),
                (Integer) new ArgbEvaluator().evaluate(alpha,
                        getResources().getColor(R.color.color_255_102_102_102),
                        getResources().getColor(R.color.white)));
        v.setImageBitmap(result);

        // Only a fully opaque title bar, with the header scrolled past, turns off the snap-to-top
        // in onScrollStopped.
        if (alpha == 1) {
            scrollToTop = false;
        } else {
            scrollToTop = true;
        }
    }

    /**
     * 回调部分
     **/

    private Handler handler = new ZoneHandler(this);

    /**
     * All response listeners are built at construction, so they exist before any request in
     * onCreate uses them.
     */
    private Listener<CommunityEditDetailBean> detailListener = new ZoneDetailResponseListener(this);
    private Listener<StringResult> addListener = new ZoneAddResponseListener(this);
    private Listener<StringResult> editListener = new ZoneEditResponseListener(this);
    private ErrorListener errorListener = new ZoneErrorListener(this);

}

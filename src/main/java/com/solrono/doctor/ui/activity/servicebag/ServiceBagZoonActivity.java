/*
 * Builds a service-bag editing screen. It loads one bag's details and the system configs, lets the
 * user choose member count and service duration from option dialogs, and takes or picks an avatar
 * photo that is cropped, compressed and uploaded in the background. It then validates the form and
 * submits it. Work is started by messages posted to messageHandler and finished by separate
 * handler, listener and task classes, which reach this activity's private state only through the
 * static accessors below. Scrolling fades in the title bar and tints the back button, and a scroll
 * that stops before the header is fully passed snaps back to the top.
 */
package com.solrono.doctor.ui.activity.servicebag;

import android.animation.ArgbEvaluator;
import android.app.AlertDialog;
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

import com.android.volley.Response;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.SystemConfigResultBean;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.bean.servicebag.ServiceBagTempDetialBean;
import com.solrono.doctor.bean.servicebag.ServiceBagTempItem;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.dialog.popupwindow.PopupButtonWindow;
import com.solrono.doctor.ui.view.MyScrollView;
import com.solrono.doctor.ui.view.TitleBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.AppConstants;
import unnamed.ConfigApi;
import unnamed.ImageUtils;
import unnamed.DialogUtil;
import unnamed.Logger;
import unnamed.ScrollEventListener;
import unnamed.ServiceBagApi;
import unnamed.ServiceBagZoonBackClickListener;
import unnamed.ServiceBagZoonConfigListener;
import unnamed.ServiceBagZoonDetailListener;
import unnamed.ServiceBagZoonErrorListener;
import unnamed.ServiceBagZoonHandler;
import unnamed.ServiceBagZoonImageRequestHandler;
import unnamed.ServiceBagZoonImageSaveCallback;
import unnamed.ServiceBagZoonKeyboardListener;
import unnamed.ServiceBagZoonListTask;
import unnamed.ServiceBagZoonPickerListener;
import unnamed.ServiceBagZoonSubmitClickListener;
import unnamed.ServiceBagZoonSubmitListener;
import unnamed.ServiceBagZoonTextWatcher;
import unnamed.StringUtils;
import unnamed.TaskRunner;
import unnamed.ToastUtil;

public class ServiceBagZoonActivity extends BaseTitleActivity implements View.OnClickListener, ScrollEventListener {

    private View rootLayout;
    private MyScrollView scrollView;
    private RelativeLayout headLayout;
    private ImageView avatarImage;
    private RelativeLayout memberSettingLayout;
    private RelativeLayout serviceTimeSettingLayout;
    private RelativeLayout priceSettingLayout;
    private EditText summaryEdit;
    private TextView summaryNumText;
    private EditText nameEdit;
    private EditText priceEdit;
    private TextView priceFreeText;
    private TextView introduceText;
    private Button saveButton;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Images are stretched to the view's exact size, cached in memory and on disk, and decoded as
     * RGB_565, which uses half the memory per pixel of ARGB_8888. Empty or failed URIs show the
     * default background, and corners are rounded by the circle_photo_angle_size dimension.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY_STRETCHED).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.drawable.community_default_bg).showImageOnFail(R.drawable.community_default_bg).displayer(new RoundedBitmapDisplayer(DoctorApplication.getContextInstance().getResources().getDimensionPixelSize(R.dimen.circle_photo_angle_size) // 设置圆角
            )).build();
    /**
     * These ids are handed to PopupButtonWindow with this activity as its click listener, so the
     * two photo options arrive in onClick as view ids. The index order must match photoOptionTexts
     * and photoOptionIcons.
     */
    private int[] photoOptionIds = new int[] { APP_PHOTO_GRAPH, APP_PHOTO_ALBUM};
    /**
     * Filled in onCreate because getString needs a created context, and it must be filled before
     * findChineseWidget builds the popup window.
     */
    private String[] photoOptionTexts = null;
    private int[] photoOptionIcons = new int[] { R.drawable.photo_graph_selector, R.drawable.photo_album_selector};
    private PopupButtonWindow popupWindow;
    /**
     * Set by takePhoto just before the camera is launched; onActivityResult reads it to build the
     * crop request.
     */
    private File tempPhotoFile;
    private final File photoDir = new File(AppConstants.IMAGE_DIR);
    private String tempPhotoName;
    private static final int APP_PHOTO_GRAPH = 0x2014;
    private static final int APP_PHOTO_ALBUM = 0x2015;
    /**
     * Stays null until setHeadUrl stores a value. validateInput refuses to submit while it is
     * empty, and showAvatar clears the image while it is null.
     */
    private String headUrl;
    /**
     * Kept so that showOptionDialogOrWait does nothing while a dialog is already showing, which
     * stops repeated taps from stacking dialogs.
     */
    private Dialog optionDialog = null;

    /**
     * Exposed, together with summaryEdit and summaryNumText, through the static accessors.
     */
    private int summaryMaxLength = 100;
    private String doctorId;
    private String organizationId;
    private String serviceBagId;

    /**
     * Starts as freeTag and switches to chargeTag in bindItem when the item has a non-zero
     * pricing. Price checks in validateInput run only for chargeTag.
     */
    private String pricingType = "free";
    private final String freeTag = "free";
    private final String chargeTag = "charge";

    private String mdseType;
    private String mdseDesc;
    private String bagName;
    /**
     * bagName, price and summary are written only by a successful validateInput and read by
     * doSubmit. For a free bag, price keeps its current value, which is 0 if nothing has set it.
     */
    private float price;
    /**
     * These defaults, 6 and 50, are what doSubmit sends if bindItem and the option setters never
     * replace them.
     */
    private int validDuration = 6;
    private int maxMemberCount = 50;
    private String summary;

    /**
     * Stays 0 until setMaxPrice is called, and validateInput skips the upper-limit check while it
     * is 0 or below.
     */
    private float maxPrice;

    /** 选中会员人数选项. */
    private int[] memberCountValues = null;

    /** 选中服务有效期选项. */
    private int[] validDurationValues = null;

    /**
     * Left null when the item's list is empty. showOptionDialogOrWait then shows a loading dialog
     * and waits instead of opening a picker.
     */
    private String[] memberCountLabels = null;

    private String[] validDurationLabels = null;

    /**
     * True while the title bar is not fully opaque; onScrollStopped reads it to decide whether to
     * snap back to the top.
     */
    private boolean autoDown = true;
    
    /**
     * Request code for the camera. 1002 is the gallery pick and 1003 the crop, both handled in
     * onActivityResult.
     */
    private final int takePhotoId = 1001;
    
    /**
     * Message what values for messageHandler: onCreate posts initMessage and then fetchBagMessage,
     * and showOptionDialogOrWait posts dialogMessage while it waits for data.
     */
    private final int fetchBagMessage = 2000;
    private final int initMessage = 2001;
    private final int dialogMessage = 2002;

    /**
     * The handler and the three listeners are built with a reference to this activity, and they
     * call back through the static accessors.
     */
    private Handler messageHandler = new ServiceBagZoonHandler(ServiceBagZoonActivity.this);
    private Response.Listener<ServiceBagTempDetialBean> detailListener = new ServiceBagZoonDetailListener(
            ServiceBagZoonActivity.this);
    private Response.Listener<StringResult> saveListener = new ServiceBagZoonSubmitListener(ServiceBagZoonActivity.this);
    private Response.ErrorListener errorListener = new ServiceBagZoonErrorListener(this);

    // Accessors used by the handler and listener classes
    public static float setMaxPrice(ServiceBagZoonActivity activity, float maxPrice) {
        activity.maxPrice = maxPrice;
        return maxPrice;
    }

    public static float getMaxPrice(ServiceBagZoonActivity activity) {
        return activity.maxPrice;
    }

    public static EditText getPriceEdit(ServiceBagZoonActivity activity) {
        return activity.priceEdit;
    }

    public static void applySystemConfigs(ServiceBagZoonActivity activity, List<SystemConfigResultBean.SystemConfigBean> list) {
        activity.applySystemConfigs(list);
    }

    public static void applyItem(ServiceBagZoonActivity activity, ServiceBagTempItem item) {
        activity.bindItem(item);
    }

    public static Handler getHandler(ServiceBagZoonActivity activity) {
        return activity.messageHandler;
    }

    public static void loadDetail(ServiceBagZoonActivity activity) {
        activity.requestDetail();
    }

    public static void loadConfig(ServiceBagZoonActivity activity) {
        activity.fetchServiceConfig();
    }

    public static String setHeadUrl(ServiceBagZoonActivity activity, String headUrl) {
        activity.headUrl = headUrl;
        return headUrl;
    }

    public static void refreshAvatar(ServiceBagZoonActivity activity) {
        activity.showAvatar();
    }

    public static View getRootLayout(ServiceBagZoonActivity activity) {
        return activity.rootLayout;
    }

    public static MyScrollView getScrollView(ServiceBagZoonActivity activity) {
        return activity.scrollView;
    }

    public static RelativeLayout getHeadLayout(ServiceBagZoonActivity activity) {
        return activity.headLayout;
    }

    public static int setMaxMemberCount(ServiceBagZoonActivity activity, int maxMemberCount) {
        activity.maxMemberCount = maxMemberCount;
        return maxMemberCount;
    }

    public static int[] getMemberCountValues(ServiceBagZoonActivity activity) {
        return activity.memberCountValues;
    }

    public static int setValidDuration(ServiceBagZoonActivity activity, int validDuration) {
        activity.validDuration = validDuration;
        return validDuration;
    }

    public static int[] getValidDurationValues(ServiceBagZoonActivity activity) {
        return activity.validDurationValues;
    }

    /**
     * Besides checking the form, validateInput copies the name, summary and price into the fields
     * that doSubmit sends, so it must succeed before submit is called.
     */
    public static boolean checkInput(ServiceBagZoonActivity activity) {
        return activity.validateInput();
    }

    public static void submit(ServiceBagZoonActivity activity) {
        activity.doSubmit();
    }

    public static TextView getSummaryNumText(ServiceBagZoonActivity activity) {
        return activity.summaryNumText;
    }

    public static int getSummaryMaxLength(ServiceBagZoonActivity activity) {
        return activity.summaryMaxLength;
    }

    public static EditText getSummaryEdit(ServiceBagZoonActivity activity) {
        return activity.summaryEdit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getExtras() must be non-null and should carry the bag id under "id". organizationId
        // stays null when there is no current user or the user has no organization.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_bag_zoon_activity_layout);
        doctorId = DoctorApplication.getLoginUserId();
        if (DoctorApplication.getCurrentUser() != null && DoctorApplication.getCurrentUser().organization != null) {
            organizationId = DoctorApplication.getCurrentUser().organization.id;
        }
        serviceBagId = getIntent().getExtras().getString("id");

        photoOptionTexts = new String[2];
        photoOptionTexts[0] = getString(R.string.text_base_info_take_picture);
        photoOptionTexts[1] = getString(R.string.text_base_info_select_from);
        findChineseWidget();

        // Both messages are queued on the main looper and handled after onCreate returns,
        // initMessage first and then fetchBagMessage, because they are posted in that order with
        // no delay.
        messageHandler.sendEmptyMessage(initMessage);

        // 加载数据
        messageHandler.sendEmptyMessage(fetchBagMessage);
    }

    private void findChineseWidget() {
        // Looks up every form view and wires its listeners. The popup is built last because it
        // needs photoOptionTexts and this activity as its listener.
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        scrollView = (MyScrollView) findViewById(R.id.scrollview);
        headLayout = (RelativeLayout) findViewById(R.id.layout_head);
        avatarImage = (ImageView) findViewById(R.id.avatar_image);
        memberSettingLayout = (RelativeLayout) findViewById(R.id.zoon_member_setting);
        serviceTimeSettingLayout = (RelativeLayout) findViewById(R.id.zoon_service_time_setting);
        priceSettingLayout = (RelativeLayout) findViewById(R.id.zoon_price_setting);
        summaryEdit = (EditText) findViewById(R.id.zoon_summary_edit);
        summaryNumText = (TextView) findViewById(R.id.zoon_summary_num_tv);
        nameEdit = (EditText) findViewById(R.id.zoon_name_edit);
        priceEdit = (EditText) findViewById(R.id.zoon_price_et);
        priceFreeText = (TextView) findViewById(R.id.zoon_price_free_tx);
        introduceText = (TextView) findViewById(R.id.zoon_introduce);

        // The global layout listener fires after every layout pass of the root view, including the
        // ones caused by the soft keyboard opening or closing.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ServiceBagZoonKeyboardListener(this));

        scrollView.setListener(ServiceBagZoonActivity.this);
        avatarImage.setOnClickListener(this);
        memberSettingLayout.setOnClickListener(this);
        serviceTimeSettingLayout.setOnClickListener(this);
        priceSettingLayout.setOnClickListener(this);
        summaryEdit.addTextChangedListener(new ServiceBagZoonTextWatcher(this));
        saveButton = (Button) findViewById(R.id.saveview);
        saveButton.setOnClickListener(new ServiceBagZoonSubmitClickListener(this));
        popupWindow = new PopupButtonWindow(ServiceBagZoonActivity.this, getString(R.string.set_doctor_photo), getString(R.string.cancel),
                photoOptionIds, photoOptionTexts, photoOptionIcons, ServiceBagZoonActivity.this);
    }

    private void bindItem(final ServiceBagTempItem item) {
        // Copies the item's fields into the form state and shows its values. A pricing of 0 marks
        // the bag as free, which hides the service-time row and the price field and shows the free
        // label. Any other pricing shows both and puts the formatted price in the field.
        mdseType = item.mdseType;
        mdseDesc = item.mdseDesc;
        validDuration = item.validDuration;
        maxMemberCount = item.maxMemberCount;
        TextView memberCountText = (TextView) findView(R.id.zoon_member_tx);
        TextView serviceTiTextView = (TextView) findView(R.id.zoon_service_time_tx);
        memberCountText.setText(getString(R.string.service_bag_people, maxMemberCount));
        serviceTiTextView.setText(getString(R.string.service_bag_month, validDuration));
        if (item.pricing == 0) {
            pricingType = freeTag;

            serviceTimeSettingLayout.setVisibility(View.GONE);
            priceFreeText.setVisibility(View.VISIBLE);
            priceEdit.setVisibility(View.GONE);
        } else {
            pricingType = chargeTag;

            serviceTimeSettingLayout.setVisibility(View.VISIBLE);
            priceFreeText.setVisibility(View.GONE);
            priceEdit.setVisibility(View.VISIBLE);
            priceEdit.setText(getString(R.string.service_bag_price, item.pricing));
        }
        introduceText.setText(item.mdseDesc);

        // The option arrays are rebuilt only from non-empty lists; an empty list leaves the
        // earlier arrays, possibly null, in place. For example, a validDurationList of 3, 6 and 12
        // gives values {3, 6, 12} and three labels formatted by service_bag_month, at matching
        // indexes.
        if (item.validDurationList.size() > 0) {
            validDurationValues = new int[item.validDurationList.size()];
            validDurationLabels = new String[item.validDurationList.size()];
            for (int i = 0; i < item.validDurationList.size(); i++) {
                validDurationValues[i] = item.validDurationList.get(i);
                validDurationLabels[i] = getString(R.string.service_bag_month, item.validDurationList.get(i));
            }
        }

        if (item.memberCountList.size() > 0) {
            memberCountValues = new int[item.memberCountList.size()];
            memberCountLabels = new String[item.memberCountList.size()];
            for (int i = 0; i < item.memberCountList.size(); i++) {
                memberCountValues[i] = item.memberCountList.get(i);
                memberCountLabels[i] = getString(R.string.service_bag_people, item.memberCountList.get(i));
            }
        }
    }

    private void requestDetail() {
        // The reply goes to detailListener and failures to errorListener, both built at field
        // initialisation.
        ServiceBagApi.getInstance().queryServiceBagTempDetail(ServiceBagZoonActivity.this, detailListener, errorListener, serviceBagId);
    }

    private boolean validateInput() {
        // Fields are checked in order (name, summary, head image URL, then price for charged
        // bags), and the first failure shows its toast and returns false. For example, with
        // maxPrice 200: "abc" fails parsing and "0" fails the positive check, both with the format
        // toast; "250" shows the limit toast with 200; "99.5" stores price 99.5 and returns true.
        boolean result = false;
        if (nameEdit.getText().toString().length() == 0) {
            Toast.makeText(ServiceBagZoonActivity.this, getString(R.string.service_bag_name_empty_toast), Toast.LENGTH_SHORT).show();
        } else if (summaryEdit.getText().toString().length() == 0) {
            Toast.makeText(ServiceBagZoonActivity.this, getString(R.string.zone_desc_empty_toast), Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(headUrl)) {
            Toast.makeText(ServiceBagZoonActivity.this, getString(R.string.zone_headurl_empty_toast), Toast.LENGTH_SHORT).show();
        } else if (pricingType.equals(chargeTag)) {
            if (priceEdit.getText().toString().length() == 0 || !isParsablePrice(priceEdit.getText().toString())) {
                result = false;
                Toast.makeText(ServiceBagZoonActivity.this, getString(R.string.service_bag_price_form_error_toast), Toast.LENGTH_SHORT).show();
            } else if (Float.parseFloat(priceEdit.getText().toString()) <= 0) {
                Toast.makeText(ServiceBagZoonActivity.this, getString(R.string.service_bag_price_form_error_toast), Toast.LENGTH_SHORT).show();
            } else if (maxPrice > 0 && Float.parseFloat(priceEdit.getText().toString()) > maxPrice) {
                Toast.makeText(ServiceBagZoonActivity.this, getString(R.string.service_bag_price_error_toast, maxPrice), Toast.LENGTH_SHORT).show();
            } else if (Float.parseFloat(priceEdit.getText().toString()) > 0) {
                price = Float.parseFloat(priceEdit.getText().toString());
                bagName = nameEdit.getText().toString();
                summary = summaryEdit.getText().toString();
                result = true;
            } else if (Float.parseFloat(priceEdit.getText().toString()) <= 0) {
                Toast.makeText(ServiceBagZoonActivity.this, getString(R.string.service_bag_price_error_toast, maxPrice), Toast.LENGTH_SHORT).show();
            } else {
                price = Float.parseFloat(priceEdit.getText().toString());
                bagName = nameEdit.getText().toString();
                summary = summaryEdit.getText().toString();
                result = true;
            }
        } else {
            // A free bag needs no price check, so only the name and summary are stored.
            bagName = nameEdit.getText().toString();
            summary = summaryEdit.getText().toString();
            result = true;
        }
        return result;
    }

    private boolean isParsablePrice(String text) {
        // Returns true exactly when Float.parseFloat accepts the text without a
        // NumberFormatException.
        try {
            Float.parseFloat(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void doSubmit() {
        // Sends the fields stored by validateInput, with null passed in the slot between mdseDesc
        // and headUrl.
        ServiceBagApi.getInstance().addServiceBagMdse(this, saveListener, errorListener, doctorId, organizationId, mdseType, bagName, price, validDuration,
                mdseDesc, null, headUrl, summary, maxMemberCount);
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        // The title bar starts with no title and an invisible bottom view, which matches the alpha
        // of 0 that onScrollChanged uses at the top of the page.
        titleBar.setCenterTitle(null);
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back_gray, 0, new ServiceBagZoonBackClickListener(this));
        titleBar.getBottomView().setAlpha(0f);
    }

    @Override
    public void onClick(View v) {
        // This one listener receives both the form's view clicks and the popup's option clicks,
        // because the popup reports photoOptionIds as the clicked ids. A chosen option dismisses
        // the popup before starting the camera or the gallery.
        switch (v.getId()) {
            case R.id.avatar_image:
                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                // The popup is shown first and the keyboard is hidden after, so it does not stay
                // over the sheet.
                hideKeyboard();
                break;
            case R.id.zoon_member_setting:
                showMemberOptions();
                break;
            case R.id.zoon_service_time_setting:
                showServiceTimeOptions();
                break;
            case APP_PHOTO_GRAPH:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                takePhoto();
                break;
            case APP_PHOTO_ALBUM:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                pickPhoto();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Logger.verbose("TAG", "requestCode=" + requestCode + ",resultCode=" + resultCode);

        // 通过switch来判断返回的数值。
        switch (requestCode) {
            // A successful capture has written the photo to tempPhotoFile, whose URI is passed to
            // the crop screen under request 1003. Without that file, a failure toast is shown.
            case takePhotoId:
                if (resultCode != RESULT_OK) {
                    break;
                }
                if (tempPhotoFile != null) {
                    Uri uri = Uri.fromFile(tempPhotoFile);
                    Intent intent = buildCropIntent(uri);
                    startActivityForResult(intent, 1003);
                } else {
                    ToastUtil.showShortToast(this, R.string.get_photo_fail);
                }
                break;

            // The gallery result carries the chosen image URI in data, and the URI is handed to
            // the same crop step. The result code is not checked, only that data is non-null.
            case 1002:

                if (null != data && !"".equals(data)) {
                    Uri uri = data.getData();
                    Intent intent = buildCropIntent(uri);
                    startActivityForResult(intent, 1003);
                }
                break;
            case 1003:
                // The cropped bitmap comes back in the intent's "data" extra because of
                // return-data. No bytes means no upload.
                byte[] imageBytes = this.extractBitmapBytes(data);
                if (imageBytes != null) {
                    this.uploadAvatar(imageBytes);
                }

                break;
            default:
                break;
        }
        // The superclass still receives every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showMemberOptions() {
        // Passes the current labels, which may still be null; the dialog then waits for them.
        showOptionDialog("member", memberCountLabels);
    }

    private void showServiceTimeOptions() {
        showOptionDialog("service_time", validDurationLabels);
    }

    private void showOptionDialog(String type, String[] data) {
        // The keyboard is hidden before either path, so neither the loading dialog nor the picker
        // sits under it.
        hideKeyboard();
        showOptionDialogOrWait(type, data, false);
    }

    /**
     * Show option dialog or wait for the option data.
     * 
     * @param type
     *            the option type.
     * @param data
     *            the option data, will wait if <tt>null</tt>.
     * @param multiSelect
     *            if <tt>true</tt>, no loading dialog is shown while waiting.
     */
    private void showOptionDialogOrWait(String type, String[] data, boolean multiSelect) {
        // With null data, this shows a loading dialog (skipped when multiSelect is true) and posts
        // dialogMessage to messageHandler 100 ms later. With data, it dismisses the loading
        // dialog, picks the title from the type and opens a list whose picks go to
        // ServiceBagZoonPickerListener. Any type other than "member" or "service_time" gets the
        // credentials-type hint title.
        if (optionDialog == null || !optionDialog.isShowing()) {
            if (data == null) {
                if (!multiSelect)
                    DialogUtil.showLoadingDialog(ServiceBagZoonActivity.this, getString(R.string.loading_data_please_wait));
                messageHandler.sendEmptyMessageDelayed(dialogMessage, 100);
            } else {
                DialogUtil.dismissLoadingDialog();

                int titleRes = R.string.base_info_credentials_type_hint;
                if (type.equals("member"))
                    titleRes = R.string.zoon_select_member;
                else if (type.equals("service_time"))
                    titleRes = R.string.zoon_select_service_time;

                optionDialog = new AlertDialog.Builder(ServiceBagZoonActivity.this, AlertDialog.THEME_HOLO_LIGHT).setTitle(titleRes)
                        .setItems(data, new ServiceBagZoonPickerListener(ServiceBagZoonActivity.this, type, data)).create();
                optionDialog.show();
                
            }
        }
    }

    private void uploadAvatar(byte[] data) {
        // The loading dialog opens first. The JPEG bytes are given both to the request handler's
        // constructor and as the task argument, and ServiceBagZoonImageSaveCallback receives the
        // outcome.
        DialogUtil.showLoadingDialog(this, getString(R.string.avatar_saving_now));
        // 提交任务到后台执行
        TaskRunner.getInstance().executeAsync(null, new ServiceBagZoonImageRequestHandler(ServiceBagZoonActivity.this, data),
                new ServiceBagZoonImageSaveCallback(ServiceBagZoonActivity.this), new Object[] { data });
    }

    private void showAvatar() {
        // The image is loaded asynchronously with displayOptions; a null headUrl clears the view
        // instead.
        if (headUrl != null && avatarImage != null) {

            imageLoader.displayImage(headUrl, avatarImage, displayOptions);
        } else if (avatarImage != null) {
            avatarImage.setImageDrawable(null);
        }
    }

    private void takePhoto() {
        // 判断设备图片存放目录是否存在，不存在就创建
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
        tempPhotoName = createPhotoFileName();

        tempPhotoFile = new File(photoDir, tempPhotoName); // 创建一个保存图片的file

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to tempPhotoFile instead of returning
        // it in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempPhotoFile)); // 指定保存到这个file中
        startActivityForResult(intent, takePhotoId);
    }

    private void pickPhoto() {
        // The gallery is opened for JPEG images under request 1002. Any exception while starting
        // it, such as no app able to handle the pick, ends in a failure toast.
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
            startActivityForResult(intent, 1002);
        } catch (Exception e) {
            ToastUtil.showShortToast(this, R.string.get_photo_fail);
        }
    }

    private String createPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());

        // The quoted IMG is literal text, so the name is "IMG_" followed by a 12-digit
        // year-to-minute stamp, and ".jpg" is added.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMddHHmm");

        return dateFormat.format(date) + ".jpg";
    }

    private Intent buildCropIntent(Uri uri) {
        // Asks for a square crop (aspect 1:1) scaled to 180 by 180 pixels. Because return-data is
        // true, the result comes back as a bitmap in the "data" extra, which extractBitmapBytes
        // reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 180);
        intent.putExtra("outputY", 180);
        intent.putExtra("return-data", true);
        return intent;

    }

    private byte[] extractBitmapBytes(Intent intent) {
        // Returns null when the intent is null or carries no bitmap. Otherwise it returns the
        // bitmap as JPEG at quality 60 and recycles the bitmap after compressing, since only the
        // bytes are used from then on.
        Bitmap image = null;
        byte[] bytes = null;
        if (intent != null) {
            image = intent.getParcelableExtra("data");
            if (null == image) {
                return null;
            }
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            if (bs != null) {
                image.compress(Bitmap.CompressFormat.JPEG, 60, bs);
                bytes = bs.toByteArray();
            }
        }
        if (null != image && !image.isRecycled()) {
            image.recycle();
        }
        return bytes;
    }

    private void hideKeyboard() {
        // Hides the soft keyboard only when the input method is active and some view holds focus,
        // because the window token is taken from that focused view.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    private void fetchServiceConfig() {
        // The reply goes to ServiceBagZoonConfigListener and errors to the shared errorListener.
        ConfigApi.getInstance().getAllSystemConfigs(ServiceBagZoonActivity.this, new ServiceBagZoonConfigListener(ServiceBagZoonActivity.this), errorListener);
    }

    private void applySystemConfigs(List<SystemConfigResultBean.SystemConfigBean> systemConfigList) {
        // Runs ServiceBagZoonListTask on the config list in the background, with no completion
        // callback.
        TaskRunner.getInstance().executeAsync(null, new ServiceBagZoonListTask(ServiceBagZoonActivity.this, systemConfigList), null);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Alpha is the scroll offset divided by the header height, clamped to the range 0 to 1.
        // For a 400 px header, t = 100 gives 0.25, a negative t gives 0 and any t of 400 or more
        // gives 1.
        if (t < 0) {
            titleBar.getBottomView().setAlpha(0f);
            updateTitleAlpha(0f);
        } else if (t < headLayout.getHeight()) {
            titleBar.getBottomView().setAlpha((float) t / headLayout.getHeight());
            updateTitleAlpha((float) t / headLayout.getHeight());
        } else {
            titleBar.getBottomView().setAlpha(1f);
            updateTitleAlpha(1f);
        }
    }

    private void updateTitleAlpha(float alpha) {

        // Draws the back button into its drawing cache, tints that bitmap with a colour between
        // color_255_102_102_102 at alpha 0 and white at alpha 1, and sets the result as its image.
        ImageView leftImageButton = titleBar.getLeftImageButton();

        leftImageButton.setDrawingCacheEnabled(true);
        leftImageButton.setWillNotCacheDrawing(false);
        leftImageButton.setWillNotDraw(false);
        leftImageButton.buildDrawingCache();

        Bitmap originBitmap = leftImageButton.getDrawingCache();

        Bitmap tintBitmap = ImageUtils.tintBitmap(originBitmap, (Integer) new ArgbEvaluator().evaluate(alpha, getResources().getColor(R.color.color_255_102_102_102),
                getResources().getColor(R.color.white)));
        leftImageButton.setImageBitmap(tintBitmap);

        // autoDown turns off only when alpha is exactly 1, which happens once the scroll passes
        // the full header height.
        if (alpha == 1.0) {
            autoDown = false;
        } else {
            autoDown = true;
        }
    }

    @Override
    public void onScrollStopped(int l, int t) {
        // Any scroll that stops while the header is still partly visible jumps back to the top of
        // the page.
        if (autoDown) {
            scrollView.fullScroll(ScrollView.FOCUS_UP);
        }
    }

}

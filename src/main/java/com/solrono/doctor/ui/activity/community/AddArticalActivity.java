/*
 * Screen for writing or editing a community article with at most one picture. The open_mode extra,
 * "add" or "edit", chooses the title text, whether the delete row shows and which request the send
 * button fires; edit mode first loads the existing article through the handler and detail listener
 * into showArticle. The picture comes from the camera or gallery via a popup. A local picture is
 * uploaded first on TaskRunner, otherwise publish or update is sent directly. Static accessors
 * expose private fields to the separate handler, listener and callback classes.
 */
package com.solrono.doctor.ui.activity.community;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.community.CommunityArticalDetailBean;
import com.solrono.doctor.bean.community.CommunityArticalListItem;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.dialog.popupwindow.PopupButtonWindow;
import com.solrono.doctor.ui.view.TitleBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AddArticalDetailListener;
import unnamed.AddArticalErrorListener;
import unnamed.AddArticalHandler;
import unnamed.AddArticalSaveListener;
import unnamed.AppConstants;
import unnamed.AppDeviceUtil;
import unnamed.ArticalImageUploadRequest;
import unnamed.ArticalSaveCallback;
import unnamed.CommunityRequests;
import unnamed.ImageLoaderConfig;
import unnamed.ImageUtils;
import unnamed.Logger;
import unnamed.TaskRunner;
import unnamed.ToastUtil;

public class AddArticalActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * onClick matches these ids against the clicked view's id. They are passed to
     * PopupButtonWindow together with the labels and icons at the same index. Camera and gallery
     * results come back under request codes 1001 and 1002 instead.
     */
    private static final int PHOTO_GRAPH_CODE = 0x2014;
    private static final int PHOTO_ALBUM_CODE = 0x2015;

    private EditText titleEdit;
    private EditText contentEdit;

    private ImageView imageView;

    private FrameLayout imageLayout;
    private LinearLayout deleteLayout;
    private Button deleteButton;

    private ImageLoader imageLoader = ImageLoader.getInstance();

    private PopupButtonWindow photoPopup;
    /**
     * Parallel arrays: index 0 is the camera item and index 1 the album item.
     */
    private int[] popupItemIds = { PHOTO_GRAPH_CODE, PHOTO_ALBUM_CODE };
    private String[] popupItemLabels = null;
    private int[] popupItemIcons = { R.drawable.photo_graph_selector, R.drawable.photo_album_selector };
    /**
     * Title and content are set only by validateInput, and only when both fields are non-empty.
     */
    private String articleTitle;
    private String articleContent;
    /**
     * Non-null once a camera or gallery picture is chosen; from then on, submitting uploads that
     * file first.
     */
    private String localPicturePath;
    /**
     * Remote picture address, taken from the loaded article or set through setPictureUrl. It may
     * be null when there is no picture.
     */
    private String pictureUrl;
    private String openMode;
    private String zoneId;
    private String userId;
    private String articleId;

    /* 图片存储路径 */
    private final File picturesDir = new File(AppConstants.IMAGE_DIR);
    /* 裁剪图片存储路径 */
    private final File cropDir = new File(AppConstants.TEMP_IMAGE_DIR);
    /* 需要拍照时的图片名 */
    private File cameraFile;
    /**
     * Minute-stamped name of the photo being taken; the camera writes to cameraFile under
     * picturesDir.
     */
    private String cameraFileName;
    /* 裁剪完成的图片名 */
    private File cropFile;
    private int currentStatus;
    private int currentMode;

    /**
     * Stores the URL and returns it, so the caller can use it inline.
     */
    public static String setPictureUrl(AddArticalActivity activity, String url) {
        activity.pictureUrl = url;
        return url;
    }

    public static void loadDetail(AddArticalActivity activity) {
        activity.loadArticleDetail();
    }

    public static void displayArticle(AddArticalActivity activity, CommunityArticalListItem artical) {
        activity.showArticle(artical);
    }

    public static String getOpenMode(AddArticalActivity activity) {
        return activity.openMode;
    }

    public static Response.Listener<StringResult> getSaveListener(AddArticalActivity activity) {
        return activity.saveListener;
    }

    public static Response.ErrorListener getErrorListener(AddArticalActivity activity) {
        return activity.errorListener;
    }

    public static String getArticleTitle(AddArticalActivity activity) {
        return activity.articleTitle;
    }

    public static String getPictureUrl(AddArticalActivity activity) {
        return activity.pictureUrl;
    }

    public static String getArticleContent(AddArticalActivity activity) {
        return activity.articleContent;
    }

    public static String getArticleId(AddArticalActivity activity) {
        return activity.articleId;
    }

    public static String getZoneId(AddArticalActivity activity) {
        return activity.zoneId;
    }

    public static String getUserId(AddArticalActivity activity) {
        return activity.userId;
    }

    public static Handler getHandler(AddArticalActivity activity) {
        return activity.handler;
    }

    public static TitleBar getActivityTitleBar(AddArticalActivity activity) {
        return activity.titleBar;
    }

    /**
     * setContentView runs after super.onCreate; the title bar is looked up later in onStart, so
     * initTitleBar already sees openMode.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* 设置Layout */

        setContentView(R.layout.community_add_artical_activity_layout);
        userId = DoctorApplication.getLoginUserId();
        // The launching intent must carry extras with open_mode. openMode is dereferenced without
        // null checks here, in initTitleBar and in onClick.
        openMode = getIntent().getExtras().getString("open_mode");
        zoneId = getIntent().getExtras().getString("zone_id");


        // Labels must exist before initViews, which passes them to the popup.
        popupItemLabels = new String[2];
        popupItemLabels[0] = getString(R.string.text_base_info_take_picture);
        popupItemLabels[1] = getString(R.string.text_base_info_select_from);

        /* 初始化控件 */
        initViews();


        // Two messages queue in order: show loading first, then load the article detail by
        // articleId.
        if (openMode.equals("edit")) {
            articleId = getIntent().getExtras().getString("artical_id");
            handler.sendEmptyMessage(msgShowLoading);
            handler.sendEmptyMessage(msgLoadDetail);
        }
    }


    /**
     * 初始化控件
     */
    private void initViews() {

        imageLayout = (FrameLayout) findViewById(R.id.artical_add_image_layout);
        titleEdit = (EditText) findViewById(R.id.artical_title_et);
        contentEdit = (EditText) findViewById(R.id.artical_main_et);

        imageView = (ImageView) findViewById(R.id.artical_image);
        deleteLayout = (LinearLayout) findViewById(R.id.deletelayout);

        deleteButton = (Button) findViewById(R.id.deleteview);

        imageLayout.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        imageView.setOnClickListener(this);

        // A mode other than "edit" or "add" leaves the delete row as the layout defines it.
        if (openMode.equals("edit")) {
            deleteLayout.setVisibility(View.VISIBLE);
        } else if (openMode.equals("add")) {
            deleteLayout.setVisibility(View.GONE);
        }

        photoPopup = new PopupButtonWindow(this, getString(R.string.add_pic), getString(R.string.cancel), popupItemIds, popupItemLabels, popupItemIcons, this);
    }


    /**
     * Null input is ignored. pictureList is used directly as the picture URL, and the preview
     * replaces the add-image area only when that string is non-empty.
     */
    private void showArticle(CommunityArticalListItem artical) {
        if (artical != null) {
            pictureUrl = artical.pictureList;
            titleEdit.setText(artical.articleTitle);
            contentEdit.setText(artical.articleContent);
            if (artical.pictureList != null && artical.pictureList.length() > 0) {
                imageLoader.displayImage(toThumbnailUrl(pictureUrl), imageView, ImageLoaderConfig.defaultPhotoOptions);
                imageView.setVisibility(View.VISIBLE);
                imageLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Created during construction like the other listeners, so it exists before onCreate can
     * trigger loadArticleDetail.
     */
    private Response.Listener<CommunityArticalDetailBean> detailListener = new AddArticalDetailListener(this);

    private void loadArticleDetail() {
        CommunityRequests.getInstance().requestArticleDetail(this, detailListener, errorListener, articleId);
    }


    /**
     * 初始化标题栏
     */
    @Override protected void initTitleBar(TitleBar titleBar) {
        if (openMode.equals("edit")) {
            titleBar.setCenterTitle(getString(R.string.xy_community_edit_artical));
        } else if (openMode.equals("add")) {
            titleBar.setCenterTitle(getString(R.string.xy_community_add_artical));
        }
        // Both title buttons send their clicks to this activity's onClick.
        titleBar.setLeftButton(R.drawable.transparent, R.drawable.title_back, 0, this);
        titleBar.setRightButton(R.drawable.send_icon, R.drawable.transparent, 0, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case PHOTO_GRAPH_CODE: {
                if (photoPopup != null) {
                    photoPopup.dismiss();
                }
                takePhoto();
            }
            break;
            case PHOTO_ALBUM_CODE: {

                if (photoPopup != null) {
                    photoPopup.dismiss();
                }
                pickPhoto();
            }
            break;

            // The send button is disabled before the request goes out, so a second tap cannot
            // start another submission while this one is running.
            case R.id.titlebar_right_imagebutton:
                if (validateInput()) {
                    titleBar.getRightImageButton().setEnabled(false);
                    if (openMode.equals("edit")) {
                        updateArticle();
                    } else if (openMode.equals("add")) {
                        submitArticle();
                    }
                }
                break;
            case R.id.titlebar_left_imagebutton:
                this.finish();
                break;
            // Sends quitCircle with the zone and article ids; its result goes to the same
            // saveListener that publish and update use.
            case R.id.deleteview:
                deleteArticle(); //删除文章
                break;
            case R.id.artical_add_image_layout:
            case R.id.artical_image:
                // Shows the photo popup at the bottom of the window and hides the keyboard so it
                // does not cover the popup.
                photoPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                hideKeyboard();
                break;
            default:
                break;
        }
    }


    /**
     * 发布文章：有本地图片时先上传图片，否则直接提交文章信息
     */
    private void submitArticle() {
        // msgSubmit is posted before either branch. With a local picture only the upload starts
        // here, and ArticalSaveCallback handles what follows. Without one, pictureUrl, possibly
        // null, is sent as is.
        handler.sendEmptyMessage(msgSubmit);
        if (localPicturePath != null) {
            uploadPicture(localPicturePath); //上传图片
        } else {
            CommunityRequests.getInstance().publishArticle(this, saveListener, errorListener, articleTitle, pictureUrl, articleContent, zoneId, userId);
        }
    }


    private void updateArticle() { //修改文章的信息
        // Same as submitting, except the update request identifies the article by articleId
        // instead of zone and user.
        handler.sendEmptyMessage(msgSubmit);
        if (localPicturePath != null) {
            uploadPicture(localPicturePath); //上传图片
        } else {
            CommunityRequests.getInstance().updateArticle(this, saveListener, errorListener, articleTitle, pictureUrl, articleContent, articleId);
        }
    }


    private void deleteArticle() {
        handler.sendEmptyMessage(msgShowLoading);
        CommunityRequests.getInstance().quitCircle(this, saveListener, errorListener, zoneId, articleId);
    }

    /**
     * 验证标题和内容是否为空
     *
     * @return 都不为空时返回true
     */
    private boolean validateInput() {
        // Only zero length fails, so whitespace-only text passes. The title is checked first, so
        // when both are empty only the title toast appears.
        if (titleEdit.getText().toString().length() == 0) {
            Toast.makeText(this, getString(R.string.xy_community_artical_name_empty_toast), Toast.LENGTH_SHORT).show();
            return false;
        } else if (contentEdit.getText().toString().length() == 0) {
            Toast.makeText(this, getString(R.string.xy_community_artical_content_empty_toast), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            articleTitle = titleEdit.getText().toString();
            articleContent = contentEdit.getText().toString();
            return true;
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.verbose("TAG", "requestCode=" + requestCode + ",resultCode=" + resultCode);
        switch (requestCode) {
            /* 拍照返回 */
            case 1001: {
                // The camera writes to cameraFile through EXTRA_OUTPUT, so the result intent is
                // not read. The preview is decoded to at most screen width by a quarter of screen
                // height; a 1080x1920 screen gives 1080x480.
                if (cameraFile == null || resultCode != RESULT_OK) {
                    ToastUtil.showShortToast(this, R.string.get_photo_fail);
                } else {
                    localPicturePath = cameraFile.getAbsolutePath();
                    Bitmap bm = ImageUtils.decodeSampledBitmapWithRotation(localPicturePath, AppDeviceUtil.screenWidth, AppDeviceUtil.screenHeight / 4);
                    imageView.setImageBitmap(bm);
                    imageView.setVisibility(View.VISIBLE);
                    imageLayout.setVisibility(View.GONE);
                }
            }
            break;
            /* 相册选择返回 */
            case 1002: {
                // A cancelled or empty gallery result leaves the previous picture and path
                // unchanged.
                if (data != null && !"".equals(data) && resultCode == RESULT_OK) {
                    localPicturePath = getPathFromUri(data.getData());
                    Bitmap bm = ImageUtils.decodeSampledBitmapWithRotation(localPicturePath, AppDeviceUtil.screenWidth, AppDeviceUtil.screenHeight / 4);
                    imageView.setImageBitmap(bm);
                    imageView.setVisibility(View.VISIBLE);
                    imageLayout.setVisibility(View.GONE);
                }
            }
            break;
            case 1003:
                showPicture();
                break;
            default:
                break;
        }
        // The superclass is called after every branch, so handled codes also reach it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示图片
     */
    private void showPicture() {
        // Needs both the view and a remote URL; otherwise nothing changes.
        if (imageView != null && pictureUrl != null) {
            imageView.setVisibility(View.VISIBLE);
            imageLayout.setVisibility(View.GONE);
            imageLoader.getInstance().displayImage(toThumbnailUrl(pictureUrl), imageView, ImageLoaderConfig.defaultPhotoOptions);
        }
    }


    /**
     * 拍照
     */
    private void takePhoto() {
        // The directory is created on demand. Names have minute resolution, so two photos taken in
        // the same minute get the same file name.
        if (!picturesDir.exists()) {
            picturesDir.mkdirs();
        }
        cameraFileName = createPhotoFileName();
        cameraFile = new File(picturesDir, cameraFileName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(intent, 1001);
    }

    /**
     * 从相册中获取
     */
    private void pickPhoto() {
        Intent intent;
        try {
            // Asks a gallery app for a JPEG from external image storage. Any exception, such as no
            // app handling the pick, shows the failure toast instead.
            intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
            startActivityForResult(intent, 1002);
        } catch (Exception e) {
            ToastUtil.showShortToast(this, R.string.get_photo_fail);
        }
    }

    private String createPhotoFileName() {
        // The quoted 'IMG' is literal, so names read IMG_ followed by twelve digits for year,
        // month, day, hour and minute, then .jpg.
        SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMddHHmm");
        Date date = new Date(System.currentTimeMillis());
        return format.format(date) + ".jpg";
    }

    /**
     * Builds a crop request that writes a JPEG into cropDir, under a name from
     * createPhotoFileName, instead of returning bitmap data in the intent.
     */
    private Intent buildCropIntent(Uri uri) {
        if (!cropDir.exists()) {
            cropDir.mkdirs();
        }
        cropFile = new File(cropDir, createPhotoFileName());
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 1200);
        intent.putExtra("outputY", 800);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        return intent;
    }

    private void onCropResult(Intent intent) {

    }


    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token is taken from the focused view, so without focus there is nothing to
        // hide.
        if (inputMethodManager.isActive() && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Replaces every ".jpg" occurrence: "x/a.jpg" becomes "x/a.160X160.jpg". A URL without ".jpg"
     * is returned unchanged.
     */
    private String toThumbnailUrl(String url) {
        return url.replace(".jpg", ".160X160.jpg");
    }

    /**
     * 上传图片
     */
    private void uploadPicture(String picturePath) {
        // The upload runs through TaskRunner rather than on the click handler. The path goes to
        // the request and also as the task argument.
        TaskRunner.getInstance().executeAsync(null, new ArticalImageUploadRequest(this, picturePath), new ArticalSaveCallback(this), picturePath);
    }

    /* 获取本地图片地址 */
    private String getPathFromUri(Uri uri) {
        // A file path or a URI with no scheme uses its path directly. A content URI is queried for
        // the image DATA column of its first row. Any other scheme, or a failed lookup, returns
        // null. The cursor is closed in every case where one is returned.
        String path = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null) {
                path = uri.getPath();
            } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                path = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = getContentResolver().query(uri, new String[] { Images.ImageColumns.DATA }, null, null, null);
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(Images.ImageColumns.DATA);
                        if (index > -1) {
                            path = cursor.getString(index);
                        }
                    }
                    cursor.close();
                }
            }
        }
        return path;
    }

    /**
     * Final fields assigned in the instance initializer below, which runs before the constructor
     * body. 2000 to 2003 are what codes for AddArticalHandler.
     */
    private final int size;
    private final int msgLoadDetail, msgShowLoading, msgUnused, msgSubmit;

    {
        size = 1012;
        msgLoadDetail = 2000;
        msgShowLoading = 2001;
        msgUnused = 2002;
        msgSubmit = 2003;
    }

    /**
     * Field initializers run during construction, before onCreate, so the handler and listeners
     * are ready even though they are declared after the code that uses them.
     */
    private Handler handler = new AddArticalHandler(this);
    /* 保存文章信息的响应侦听器 */
    private Response.Listener<StringResult> saveListener = new AddArticalSaveListener(this);
    /* 网络加载失败的错误侦听器 */
    private Response.ErrorListener errorListener = new AddArticalErrorListener(this);
}

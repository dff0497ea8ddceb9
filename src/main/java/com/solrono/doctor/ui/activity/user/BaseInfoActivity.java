/*
 * Android screen where a doctor either completes a profile during registration
 * ("create_base_info") or edits an existing one ("update_base_info"), chosen by an intent extra
 * that defaults to update. It clones the app's current user into the field originalUserInfo, and
 * every edit is written into that copy; the field editedUserInfo keeps the app's user for
 * comparison. Child screens report back through onActivityResult request codes: hospital, phone or
 * email, camera, gallery and crop. Dictionary lists are loaded in background tasks, stored through
 * public setters and shown in select dialogs. Certificate photos live in two index-aligned lists,
 * and submission validates the copy and then starts an upload task.
 */
package com.solrono.doctor.ui.activity.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.volley.Response;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.PhotoFileBean;
import com.solrono.doctor.bean.PictureBean;
import com.solrono.doctor.bean.dictionary.DepartResultBean;
import com.solrono.doctor.bean.dictionary.DictionaryTypeBean;
import com.solrono.doctor.bean.dictionary.DictionaryTypeResultBean;
import com.solrono.doctor.bean.dictionary.RegionInfoResultBean;
import com.solrono.doctor.bean.login.UserInfoStatusResult;
import com.solrono.doctor.bean.user.UserInfo;
import com.solrono.doctor.bean.wallet.PayPasswordStatusResultBean;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.PhotoFolderListActivity;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.activity.login.LoginActivity;
import com.solrono.doctor.ui.dialog.popupwindow.PopupButtonWindow;
import com.solrono.doctor.ui.view.InputPasswordView;
import com.solrono.doctor.ui.view.PhotoSelectedPreview;
import com.solrono.doctor.ui.view.TitleBar;
import com.solrono.doctor.ui.view.UserInfoElemLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.BaseInfoHandlerCallback;
import unnamed.BaseInfoDateSetListener;
import unnamed.BaseInfoDialogClickListener;
import unnamed.BaseInfoDictRequestHandler;
import unnamed.DictionaryItemPicker;
import unnamed.JobTitleDictionaryCallback;
import unnamed.DepartmentListCallback;
import unnamed.IdentityTypeCallback;
import unnamed.RegionListCallback;
import unnamed.SilentErrorListener;
import unnamed.DictionaryCacheWriter;
import unnamed.NameTextWatcher;
import unnamed.PathOpener;
import unnamed.ImageUploadTask;
import unnamed.CertificateUploadCallback;
import unnamed.UpdateInfoResponseListener;
import unnamed.UpdateInfoErrorListener;
import unnamed.PayPasswordStatusListener;
import unnamed.PayPasswordErrorListener;
import unnamed.ShowHelpClickListener;
import unnamed.ClickDismissListener;
import unnamed.OpenAccountProtectionClickListener;
import unnamed.LoginIdTextWatcher;
import unnamed.NoOpLoadingClickListener;
import unnamed.PasswordTextWatcher;
import unnamed.CheckPwdResponseListener;
import unnamed.ErrorToastListener;
import unnamed.ActivityRefreshReceiver;
import unnamed.ProgressDismissCallback;
import unnamed.ItemClickCallback;
import unnamed.BackButtonClickListener;
import unnamed.LoadingHideClickListener;
import unnamed.EditClickListener;
import unnamed.FinishClickListener;
import unnamed.PictureGridAdapter;
import unnamed.OnAddClickListener;
import unnamed.OnPictureClickListener;
import unnamed.CascadePickerDialog;
import unnamed.CascadePickerListener;
import unnamed.BirthdayPickerDialog;
import unnamed.TaskRunner;
import unnamed.ImageUtils;
import unnamed.Logger;
import unnamed.BitmapUtil;
import unnamed.DialogUtil;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.CommonUtils;
import unnamed.AppConstants;
import unnamed.ApiUrls;
import unnamed.DoctorApi;

/**
 * 完善/修改医生基本信息
 */
@SuppressWarnings("deprecation")
public class BaseInfoActivity extends BaseTitleActivity implements 
	View.OnClickListener, AdapterView.OnItemClickListener, 
	CompoundButton.OnCheckedChangeListener, OnAddClickListener, 
	OnPictureClickListener,CascadePickerListener {


	/**
	 * Assigned in initTitleBar; setPhotoPreviewShown dereferences it, so the title bar must
	 * already be set up before any preview is shown.
	 */
	private TitleBar mTitleBar = null;
	
	/**
	 * 图片加载
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	/**
	 * 头像显示配置
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.showImageOnFail(R.drawable.default_user_photo2)
		.displayer(new RoundedBitmapDisplayer((int) (100f * DoctorApplication.getScreenDensity())))
		.build();

	// create_base_info 或 update_base_info
	private String createOrUpdateMode = "update_base_info";
	
	/**
	 * 医生职务列表
	 */
	private ArrayList<DictionaryTypeBean> jobTitleList;

    /**
     * Stays null until dictionary loading fills it through setJobTitleNames; a null array makes
     * showSelectDialogWithLoading post a handler message instead of opening the list.
     */
    private String[] jobTitleNames; // 职务

	/**
	 * 头像
	 */
	private ImageView avatarView;

    /**
     * Assigned only in the update-mode branch of initViews; refreshPhotoGrid dereferences it.
     */
    private GridView photoGrid; // 证件照列表

    /**
     * Set by openCamera just before the capture intent is sent.
     */
    private String currentPhotoName; // 本次拍照的文件名
    /**
     * Result 1001 checks whether this file exists to decide whether the capture succeeded, because
     * the result code is not checked there.
     */
    private File currentPhotoFile; // 本次拍照的文件

	/**
	 * 证件照预览
	 */
    private PhotoSelectedPreview photoPreview;

    /**
     * Anchor view for the photo-source popup, which is shown at the bottom left of this view.
     */
    private View topLayout = null;
    /**
     * Hidden together with the title bar while the certificate preview is visible.
     */
    private View scrollView = null;

	/**
	 * 拍照图片保存目录
	 */
	private final File photoDir = new File(AppConstants.IMAGE_DIR);

    /**
     * One PhotoFileBean per certificate, kept in the same order as pictures. The preview shows
     * this list, and submitBaseInfoRequest builds the upload list from it by index.
     */
    private ArrayList<PhotoFileBean> selectedPhotos = null; // 证件照路径列表

    /**
     * Created in onCreate before the layout is set, because initViews attaches it to photoGrid; it
     * always receives a clone of pictures, never the live list.
     */
    private PictureGridAdapter photoAdapter = null; // 证件照列表适配器

	/**
	 * 展示到ui上的证件照信息数据
	 */
	private ArrayList<PictureBean> pictures = new ArrayList<PictureBean>();

    /**
     * Set by showPhotoSourceDialog. When results 1001 and 1002 arrive, it decides whether the
     * image goes to the crop flow (avatar) or is added as a certificate.
     */
    private boolean isAvatarMode = false; // 是否为设置头像

	/**
	 * 类型字典
	 */
	private ArrayList<DictionaryTypeBean> dictionaryTypes;

    /**
     * Identity-type names for the select dialog; null until loaded through
     * setCredentialsTypeNames.
     */
    private String[] credentialsTypeNames;  // 身份类型

	/**
	 * 科室列表
	 */
	private ArrayList<DepartResultBean.DepartBean> departBeans;

	/**
	 * 科室名数组, 用于选择对话框
	 */
    private String[] departmentNames;

	/**
	 * 选择科室，身份，职务对话框
	 */
	private Dialog selectDialog = null;

    /**
     * A new window is created on every showPhotoSourceDialog call; the static getter exposes the
     * latest one to the click listener.
     */
    private PopupButtonWindow popupWindow;

    /**
     * Reused only while it is showing; otherwise a new dialog is built so it starts from the
     * current working date.
     */
    private BirthdayPickerDialog birthdayDialog = null;

	/**
	 * 应用中保存的当前用户信息
	 */
	private UserInfo editedUserInfo = null;

	/**
	 * 当前用户信息的副本，界面上的修改写入其中
	 */
	private UserInfo originalUserInfo = null;
	
	/**
	 * Rebuilt whenever it is null or not showing, so a picker that is already open keeps its
	 * state.
	 */
	private CascadePickerDialog regionPicker = null;
	/**
	 * Province name mapped to its cities, and each city mapped to its county array; null until
	 * loaded through setRegionData.
	 */
	private LinkedHashMap<String, LinkedHashMap<String,String[]>> regionData = null;
	
    /**
     * JPEG bytes of the cropped avatar at quality 60, produced only by handleCroppedAvatar. Create
     * mode refuses to continue while it is null.
     */
    private byte[] photoData;

	/**
	 * 是否编辑过用户信息之一的标志
	 */
	private boolean isModified = false;

	/**
	 * 是否要从个人详情界面跳转回到首页
	 */
	private boolean isToHomePage = false;

	/**
	 * 密码输入对话框
	 */
	private View passwordDialogView = null;

	/**
	 * 当前要修改的项（手机号或邮箱）
	 */
	private String pendingOperation = null;

	/**
	 * 处理延迟消息
	 */
	private Handler handler = new Handler(new BaseInfoHandlerCallback(this));

    /**
     * Volley callbacks are created once per activity and handed to helper classes through getters,
     * so repeated dictionary requests reuse the same objects.
     */
    private Response.Listener<DictionaryTypeResultBean> jobTitleListener = new JobTitleDictionaryCallback(this);

	private Response.Listener<DepartResultBean> departListener = new DepartmentListCallback(this);
	
	private Response.Listener<DictionaryTypeResultBean> departmentListener = new IdentityTypeCallback(this);
	
	private Response.Listener<RegionInfoResultBean> regionListener = new RegionListCallback(this);
	
	private Response.ErrorListener dictionaryErrorListener = new SilentErrorListener(this);
	
	private Response.Listener<UserInfoStatusResult> userInfoListener = new UpdateInfoResponseListener(this);
	
	private Response.ErrorListener userInfoErrorListener = new UpdateInfoErrorListener(this);

	/**
	 * 审核状态通知
	 */
	private BroadcastReceiver auditReceiver = new ActivityRefreshReceiver(this);

	/*
	 * 供 unnamed 中的监听器、任务调用。注意命名：监听器所说的"edited"用户信息是界面修改写入的副本
	 * (字段 originalUserInfo)，"original"用户信息是应用中保存的用户(字段 editedUserInfo，可为 null)。
	 */
	public UserInfo getEditedUserInfo() {
		return originalUserInfo;
	}

	public static UserInfo getEditedUserInfo(BaseInfoActivity activity) {
		return activity.originalUserInfo;
	}

	public UserInfo getOriginalUserInfo() {
		return editedUserInfo;
	}

	public void setModified(boolean modified) {
		isModified = modified;
	}

	/**
	 * Returns the flag it stored so a caller can use the call inside an expression.
	 */
	public static boolean setModified(BaseInfoActivity activity, boolean modified) {
		activity.isModified = modified;
		return modified;
	}

	public String getOperatingType() {
		return createOrUpdateMode;
	}

	public boolean isToHomePage() {
		return isToHomePage;
	}

	/**
	 * Public entry to the private navigateToHome, which acts only in create mode or when
	 * isToHomePage is set.
	 */
	public void navigateToHomeStatic() {
		navigateToHome();
	}

	public byte[] getPhotoData() {
		return photoData;
	}

	public View getPasswordDialogView() {
		return passwordDialogView;
	}

	public Response.Listener<UserInfoStatusResult> getUserInfoListener() {
		return userInfoListener;
	}

	public Response.ErrorListener getUserInfoErrorListener() {
		return userInfoErrorListener;
	}

	public ArrayList<DictionaryTypeBean> getJobTitleList() {
		return jobTitleList;
	}

	public void setJobTitleList(ArrayList<DictionaryTypeBean> list) {
		jobTitleList = list;
	}

	public String[] getJobTitleNames() {
		return jobTitleNames;
	}

	public void setJobTitleNames(String[] names) {
		jobTitleNames = names;
	}

	public ArrayList<DictionaryTypeBean> getDictionaryTypes() {
		return dictionaryTypes;
	}

	public void setDictionaryTypes(ArrayList<DictionaryTypeBean> list) {
		dictionaryTypes = list;
	}

	public String[] getCredentialsTypeNames() {
		return credentialsTypeNames;
	}

	public void setCredentialsTypeNames(String[] names) {
		credentialsTypeNames = names;
	}

	public ArrayList<DepartResultBean.DepartBean> getDepartBeans() {
		return departBeans;
	}

	public void setDepartBeans(ArrayList<DepartResultBean.DepartBean> list) {
		departBeans = list;
	}

	public String[] getDepartmentNames() {
		return departmentNames;
	}

	public void setDepartmentNames(String[] names) {
		departmentNames = names;
	}

	public LinkedHashMap<String, LinkedHashMap<String, String[]>> getRegionData() {
		return regionData;
	}

	public void setRegionData(LinkedHashMap<String, LinkedHashMap<String, String[]>> data) {
		regionData = data;
	}

	/**
	 * Public wrapper so background handlers can start DictionaryCacheWriter for a fetched list.
	 */
	public void requestDictionaryTypesStatic(ArrayList<DictionaryTypeBean> result, String type) {
		requestDictionaryTypes(result, type);
	}

	public static PopupButtonWindow getPopupWindow(BaseInfoActivity activity) {
		return activity.popupWindow;
	}

	/**
	 * Lets the popup click listener reach the private openCamera.
	 */
	public static void openCameraStatic(BaseInfoActivity activity) {
		activity.openCamera();
	}

	/** 职务(job_title)字典的监听 */
	public static Response.Listener<DictionaryTypeResultBean> getDictionaryListener(BaseInfoActivity activity) {
		return activity.jobTitleListener;
	}

	/** 身份类型(identity_type)字典的监听 */
	public static Response.Listener<DictionaryTypeResultBean> getDepartmentListener(BaseInfoActivity activity) {
		return activity.departmentListener;
	}

	/** 科室列表的监听 */
	public static Response.Listener<DepartResultBean> getDepartListener(BaseInfoActivity activity) {
		return activity.departListener;
	}

	public static Response.ErrorListener getDictionaryErrorListener(BaseInfoActivity activity) {
		return activity.dictionaryErrorListener;
	}

	@Override
	protected void onCreate(Bundle arg0) {
		// Must exist before initViews, which appends the user's existing certificates to it.
		selectedPhotos = new ArrayList<PhotoFileBean>();
		createOrUpdateMode = getIntent().getStringExtra("create_or_update_base_info");
		// A missing or empty extra falls back to update mode, so only an explicit
		// "create_base_info" shows the registration layout.
		createOrUpdateMode = StringUtils.isEmpty(createOrUpdateMode) ? "update_base_info" : createOrUpdateMode;
		// When true, leaving the screen in update mode also opens IndexActivity; see
		// navigateToHome.
		isToHomePage = getIntent().getBooleanExtra("is_to_home_page", false);
		// Dictionary loading starts before any view exists; its results reach the activity later
		// through the public setters.
		loadInitialDictionaries();
	    photoAdapter = new PictureGridAdapter(this, false, false, BaseInfoActivity.this);
	    photoAdapter.setItemWidth(getResources().getDimensionPixelSize(R.dimen.base_info_picture_item_width));		// 设置证件照列表宽度
	    photoAdapter.setOnAddClickListener((OnAddClickListener)BaseInfoActivity.this);				// 设置add事件
	    photoAdapter.setOnPictureClickListener((OnPictureClickListener)BaseInfoActivity.this);			// 设置单张照片点击事件
	    // The layout must be set before initViews, which looks up every view by id.
	    setContentView(R.layout.layout_base_info);

		initViews();
        // Registered here and unregistered in onDestroy; unregistering a receiver that was never
        // registered throws IllegalArgumentException, so the two calls must stay paired.
        registerAuditReceiver();
		
		// Runs after the views are built, so the base class sees a fully inflated layout.
		super.onCreate(arg0);
	}

	/**
	 * 初始化相关view
	 */
	private void initViews() {
        // The app user is read once here; later changes to it are seen only by refreshTopLayout
        // and isUserInfoChanged.
        editedUserInfo = DoctorApplication.getCurrentUser();
        // Edits go into this clone, so the app's user is untouched until a save succeeds. With no
        // logged-in user an empty UserInfo is used, and editedUserInfo stays null.
        originalUserInfo = editedUserInfo == null ? new UserInfo() : editedUserInfo.clone();
		((ViewStub)findView(R.id.layout_doctor_register_info)).setVisibility(
				"create_base_info".equals(createOrUpdateMode) ? View.VISIBLE : View.GONE);
		((ViewStub)findView(R.id.layout_doctor_user_info)).setVisibility(
				"create_base_info".equals(createOrUpdateMode) ? View.GONE : View.VISIBLE);

		topLayout = findView(R.id.top_layout);
		scrollView = findView(R.id.scroll_view);
		
		UserInfoElemLayout userAvatarLayout = (UserInfoElemLayout) findView(R.id.lay_user_avatar);
		
		// A tap on the avatar row opens the photo-source popup in avatar mode (see onClick).
		userAvatarLayout.setOnClickListener(this);
		
		avatarView = userAvatarLayout.getImageView();
		
		UserInfoElemLayout hospitalLayout = (UserInfoElemLayout) findView(R.id.lay_hospital);
		hospitalLayout.setOnClickListener(this);
		
		UserInfoElemLayout departmentLayout = (UserInfoElemLayout) findView(R.id.lay_department);
		departmentLayout.setOnClickListener(this);
		
		UserInfoElemLayout jobTitleLayout = (UserInfoElemLayout) findView(R.id.lay_job_title);
		jobTitleLayout.setOnClickListener(this);
		
		UserInfoElemLayout nameLayout = (UserInfoElemLayout) findView(R.id.lay_user_name);
		// Attached in both modes, so typed names reach the working copy during registration as
		// well.
		nameLayout.getEditText().addTextChangedListener(new NameTextWatcher(this));
		
		// Create mode wires only the name, avatar, hospital, department and job-title rows plus
		// the next button; the update branch below handles everything else.
		if ("create_base_info".equals(createOrUpdateMode)) {
            ((Button) findViewById(R.id.btn_register_next)).setOnClickListener(BaseInfoActivity.this);
		} else {
			
			UserInfoElemLayout xynumberLayout = (UserInfoElemLayout) findView(R.id.lay_xynumber);
			
			if (originalUserInfo.loginId != null) {
				xynumberLayout.setEditText(originalUserInfo.loginId);
			}
			// The login id can be typed only while the user has none, so an id that is already set
			// cannot be changed from this screen.
			xynumberLayout.setEditTextEnable(StringUtils.isEmpty(originalUserInfo.loginId));
			xynumberLayout.getEditText().addTextChangedListener(new LoginIdTextWatcher(this));
			
			UserInfoElemLayout phoneLayout = (UserInfoElemLayout) findView(R.id.lay_bind_phone);
			phoneLayout.setOnClickListener(this);
			
			// A bound phone number is shown and its row disabled; the email row below follows the
			// same rule.
			if (originalUserInfo.cellphone != null) {
				phoneLayout.setEditText(originalUserInfo.cellphone);
				phoneLayout.setEnabled(false);
			}
			
			UserInfoElemLayout emailLayout = (UserInfoElemLayout) findView(R.id.lay_bind_email);
			emailLayout.setOnClickListener(this);
			
			if (originalUserInfo.email != null) {
				emailLayout.setEditText(originalUserInfo.email);
				emailLayout.setEnabled(false);
			}
			
			UserInfoElemLayout sexLayout = (UserInfoElemLayout) findView(R.id.lay_sex);
			String gender = originalUserInfo.gender;
			// Only the exact string "male" checks the switch; null or any other value shows
			// female.
			sexLayout.setCheck("male".equals(gender));
			// The listener is attached after setCheck, so showing the stored gender does not call
			// onCheckedChanged or set isModified.
			sexLayout.setOnCheckedChangeListener(this);

            findView(R.id.lay_doctor_certificate).setOnClickListener(this);

			findView(R.id.layout_bottom_button).setOnClickListener(this);

			if (originalUserInfo.name != null) {
				nameLayout.setEditText(originalUserInfo.name);
			}
			
			if (originalUserInfo.headUrl != null) {
				imageLoader.displayImage(originalUserInfo.headUrl, avatarView, displayOptions);
			}

			photoGrid = (GridView) findView(R.id.grid_view); // 证件照列表
			// 设置gridview的点击
			photoGrid.setAdapter(photoAdapter);//为grid设置适配器
			photoGrid.setOnItemClickListener(this);//grid设置点击事件

            // Certificates come from the app user, not from the clone; with no user or no
            // certificate info the list starts empty.
            pictures = editedUserInfo == null || editedUserInfo.certificateInfo == null ?
                    new ArrayList<PictureBean>() : (ArrayList) editedUserInfo.getCertificateInfoList();

            // Mirrors each PictureBean into a PhotoFileBean with the same index, so both lists
            // start aligned for preview and upload.
            for (int i = 0; i < pictures.size(); i++) {
                PhotoFileBean photoFileInfo = new PhotoFileBean();
                photoFileInfo.originalUrl = pictures.get(i).imageUrl;
                photoFileInfo.thumbUrl = pictures.get(i).thumbnailUrl;
                photoFileInfo.id = pictures.get(i).imageId;
                selectedPhotos.add(photoFileInfo);
            }
            // Also shows or hides the add-certificate hint according to the nine-photo limit.
            refreshPhotoGrid();
			
			// Hospital, department and job title are displayed from the app user; the row stays
			// blank when there is no user.
			if (editedUserInfo != null) {
				hospitalLayout.setEditText(editedUserInfo.hospitalName);
				departmentLayout.setEditText(editedUserInfo.departmentName);
				String workingTime = editedUserInfo.workingTime;
				String jobTitle = editedUserInfo.jobTitle;
				workingTime = StringUtils.formatDate(workingTime, "yyyy-MM-dd");
				jobTitleLayout.setEditText(jobTitle);
			}
			
			// 审核提示布局, 点击后隐藏
			View closeView = findView(R.id.layout_baseinfo_top);
			// The audit banner's visibility follows the app user's audit status; tapping it hides
			// it (see onClick).
			refreshTopLayout();
			closeView.setOnClickListener(this);

		}
		
		// The preview exists in both layouts, so its close and delete listeners are wired whatever
		// the mode.
		photoPreview = (PhotoSelectedPreview) findViewById(R.id.layout_photo_preview);
		photoPreview.setCloseListener(new ProgressDismissCallback(this));
		photoPreview.setDeleteListener(new ItemClickCallback(this));
	}

    /**
     * 判断是否显示审核状态通知修改页面的布局
     */
    public void refreshTopLayout() {
        // Reads the live app user rather than the working copy, so the banner reflects the latest
        // audit status. With no user the banner keeps its current visibility.
        UserInfo userInfo = DoctorApplication.getCurrentUser();
        if (userInfo != null) {
			/**
			 * 信息变更页, 资料审核中
			 */
            if ("update_audit".equals(userInfo.auditStatus)) {
                findView(R.id.layout_baseinfo_top).setVisibility(View.VISIBLE);
			/**
			 * 信息变更页, 审核未通过
			 */
            } else if ("unapprove".equals(userInfo.auditStatus)) {
                findView(R.id.layout_baseinfo_top).setVisibility(View.VISIBLE);
            } else {
                findView(R.id.layout_baseinfo_top).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
		mTitleBar = titleBar;
		// Create mode gets the "complete info" title and update mode gets the edit title.
		titleBar.setCenterTitle(getString("create_base_info".equals(createOrUpdateMode) ?
				R.string.complete_doctor_userinfo : R.string.userinfo_edit));
        if (!"create_base_info".equals(createOrUpdateMode)) {
            // A back button is added only in update mode; in create mode leaving goes through
            // onBackPressed to the login screen.
            titleBar.setLeftButton(R.drawable.transparent, R.drawable.title_back, 0, this);
        }
        // In create mode the right button skips ahead; in update mode it finishes editing.
        titleBar.setRightButton(getResources().getString("create_base_info".equals(createOrUpdateMode) ? R.string.jump : R.string.text_base_info_complete), this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
			case R.id.titlebar_left_imagebutton:
			// An open certificate preview is closed first. Only a second press, with the preview
			// gone, can leave the screen or ask to discard changes.
			if (photoPreview.getVisibility() != View.GONE) {
				setPhotoPreviewShown(false);
			} else {
				if (isModified) {
					showExitConfirmDialog();
				} else {
					// The activity finishes first; navigateToHome then opens IndexActivity only in
					// create mode or when isToHomePage is set.
					finish();
					navigateToHome();
				}
			}
			break;
        case R.id.titlebar_right_btn: // 完成
            hideKeyboard();
            // In create mode "skip" goes straight home without validation. In update mode a
            // confirm dialog decides whether to save.
            if ("create_base_info".equals(createOrUpdateMode)) {
                hideKeyboard();
                navigateToHome();
            } else {
                hideKeyboard();
                showSubmitConfirmDialog();
            }
            break;
        case R.id.avatar_image:
        case R.id.avatar_change_btn:
		case R.id.lay_user_avatar:
			// True marks avatar mode; the certificate row passes false from addCertificate.
			boolean isCameraPhoto = true;
			showPhotoSourceDialog(isCameraPhoto);
			break;
		case R.id.layout_baseinfo_top:
			findView(R.id.layout_baseinfo_top).setVisibility(View.GONE);
			break;
		case R.id.lay_bind_phone:
			bindPhone();
			break;
		case R.id.lay_bind_email:
			bindEmail();
			break;
		case R.id.lay_hospital:
			chooseHospital();
			break;
		case R.id.lay_department:
			chooseDepartment();
			break;
		case R.id.lay_job_title:
			chooseJobTitle();
			break;
		case R.id.lay_doctor_certificate:
			addCertificate();
			break;
		case R.id.layout_bottom_button:
			onBottomButtonClick();
			break;
		case R.id.lay_organization:
			onOrganizationClick();
			break;
		case R.id.lay_became_time:
			chooseBecameTime();
			break;
		case R.id.btn_register_next:
			// Registration moves on to verification only after every required field and the avatar
			// bytes are present.
			if(validateBaseInfo()) {
				hideKeyboard();
				startVerifyActivity();
            }
			break;
		case R.id.lay_credentials_type:
			chooseCredentialsType();
			break;
		case R.id.lay_address:
			chooseAddress();
			break;
		case R.id.rightBtn2:
			// Cancel button of the pay-password dialog built in showPasswordDialog.
			Logger.verbose("TAG", "rightBtn");
			DialogUtil.dismissDialog();
			break;
		case R.id.leftBtn2:
			// The password dialog's buttons exist only after showPasswordDialog has inflated
			// passwordDialogView, so this field is non-null when leftBtn2 is clicked.
			String payPassword = ((InputPasswordView) passwordDialogView.findViewById(R.id.pwd_view)).getText().toString();
			submitPayPassword(payPassword);
			break;
		default:
			break;
        }
    }

	private boolean validateBaseInfo() {
		// Create-mode checks run in order: avatar bytes, name, hospital, department, job title.
		// The first failure shows its toast and returns false.
		boolean result = false;

		if (photoData == null) {
            ToastUtil.showShortToast(BaseInfoActivity.this, getString(R.string.text_base_info_complete_url_toast));
		} else if (StringUtils.isEmpty(originalUserInfo.name)) {
            ToastUtil.showShortToast(BaseInfoActivity.this, getString(R.string.text_base_info_complete_name_toast));
        } else if (StringUtils.isEmpty(originalUserInfo.hospitalName)) {
			ToastUtil.showShortToast(BaseInfoActivity.this, getString(R.string.hospital_empty_toast));
        } else if (StringUtils.isEmpty(originalUserInfo.departmentName)) {
			ToastUtil.showShortToast(BaseInfoActivity.this, getString(R.string.department_empty_toast));
        } else if (StringUtils.isEmpty(originalUserInfo.jobTitle)){
			ToastUtil.showShortToast(BaseInfoActivity.this, getString(R.string.jobtitle_empty_toast));
        } else {
			result = true;
		}

		return result;
	}

	/**
	 * 隐藏键盘
	 */
	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService( INPUT_METHOD_SERVICE);
		View focusView = getCurrentFocus();
		// getCurrentFocus may be null when no view has focus; the keyboard is hidden only when
		// there is a focused window token to pass.
		if (imm.isActive() && focusView != null) {
		    imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
		}
	}
	
	/**
	 * Carries the working copy, plus the avatar bytes only when an avatar was cropped.
	 */
	private void startNextActivity() {
		Intent intent = new Intent(BaseInfoActivity.this, BaseInfoNextActivity.class);
		intent.putExtra("user_info", originalUserInfo);
		if(photoData != null) {
			intent.putExtra("photo_data", photoData);
		}
		startActivity(intent);
	}
	
	private void startVerifyActivity() {
		Intent intent = new Intent(BaseInfoActivity.this, BaseInfoVerifyActivity.class);
		intent.putExtra("user_info", originalUserInfo);
		// Always puts photo_data; validateBaseInfo has already required it to be non-null.
		intent.putExtra("photo_data", photoData);
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// Back during registration returns to the login screen instead of the previous activity.
		if ("create_base_info".equals(createOrUpdateMode)) {
			startActivity(new Intent(BaseInfoActivity.this, LoginActivity.class));
			finish();
		} else {
			// Back first closes the preview, then asks about unsaved edits, and otherwise leaves
			// normally.
			if (photoPreview.getVisibility() != View.GONE) {
				setPhotoPreviewShown(false);
			} else if (isModified) {
				showExitConfirmDialog();
			} else {
				super.onBackPressed();
				navigateToHome();
			}
		}
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
         return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	private void showExitConfirmDialog() {
	
        // BackButtonClickListener and LoadingHideClickListener decide what the two buttons do when
        // leaving with unsaved edits.
        DialogUtil.showConfirmDialog(BaseInfoActivity.this, "",
		getResources().getString( R.string.text_base_info_toast),
		new BackButtonClickListener(this),
		new LoadingHideClickListener(this)
		);
	}

	private void showSubmitConfirmDialog() {
		// EditClickListener and FinishClickListener receive the two answers to the save prompt.
		DialogUtil.showConfirmDialog(BaseInfoActivity.this, "",
						getResources().getString( R.string.text_base_info_complete_toast),
                        new EditClickListener(this),
                        new FinishClickListener(this));
	}

	private void navigateToHome() {
		// In update mode without isToHomePage this does nothing, and the caller's own finish or
		// back handling closes the screen.
		if ("create_base_info".equals(createOrUpdateMode) ||
				isToHomePage) {
            startActivity(new Intent(BaseInfoActivity.this, IndexActivity.class));
			finish();
		}
	}

	public void setPhotoPreviewShown(boolean isShown) {
		// Showing the preview hides the title bar and the scroll view, so it covers the form;
		// hiding it restores both.
		photoPreview.setVisibility(isShown ? View.VISIBLE : View.GONE);
		mTitleBar.setVisibility(isShown ? View.GONE : View.VISIBLE);
		scrollView.setVisibility(isShown ? View.GONE : View.VISIBLE);
	}

	public void removePicture(int position) {
		// Finds, in pictures, the entry whose normalized URL equals the normalized URL of
		// selectedPhotos[position], removes only that first match, and refreshes the adapter.
		// selectedPhotos itself is left unchanged.
		int length = pictures.size();

		for (int i = 0; i < length; i++) {
			String url = pictures.get(i).imageUrl;
			if (StringUtils.isNotEmpty(url)) {
				if (url.contains("file://")) { // 手机上本地路径
					url = url.substring(7, url.length());
				}
				if (StringUtils.isNotEmpty(url) && (url.contains("http://") || url.contains("https://"))) { // 云端路径
					// Remote URLs are passed through ApiUrls.keepUrl on both sides so they are
					// compared in the same form.
					url = ApiUrls.keepUrl(url);
				}
			}
			String url2 = selectedPhotos.get(position).originalUrl;
			if (StringUtils.isNotEmpty(url2)) {
				if (url2.contains("file://")) { // 手机上本地路径
					url2 = url2.substring(7, url2.length());
				}
				if (StringUtils.isNotEmpty(url2) && (url2.contains("http://") || url2.contains("https://"))) { // 云端路径
					url2 = ApiUrls.keepUrl(url2);
				}
			}
			
			// url2 comes from selectedPhotos and must be non-null here, because equals is called
			// on it.
			if (url2.equals(url)) {
				pictures.remove(i);
				break;
			}
		}

		// The adapter receives a clone, so later changes to pictures do not reach it until the
		// next setPictures call.
		photoAdapter.setPictures((ArrayList<PictureBean>)pictures.clone());
	}
	
	private void bindPhone() {
		// These operating-type strings must match the checks in openOriginalItemPage and in result
		// 1010.
		String operatingType = "phoneNumber";
		verifyThenEdit(operatingType);
	}
	
	private void bindEmail() {
		String operatingType = "email";
		verifyThenEdit(operatingType);
	}

	private void chooseCredentialsType() {
		String type = "identity_type";

		showSelectDialog(type, credentialsTypeNames);
	}

	private void chooseAddress() {
		// Before the region data has loaded, a loading dialog is shown and message 1000 is posted
		// after 100 ms to the handler driven by BaseInfoHandlerCallback.
		if (regionData == null) {
			DialogUtil.showLoadingDialog(
					BaseInfoActivity.this, getString(R.string.loading_data_please_wait) );
			Message msg = new Message();
			msg.what = 1000;
			handler.sendMessageDelayed(msg, 100);
		} else {
			// The picker is rebuilt with the current regionData unless one is already showing.
			if (regionPicker == null || !regionPicker.isShowing()) {
				regionPicker = new CascadePickerDialog(this);
				regionPicker.setOnSelectedListener(this);
				regionPicker.setData(this.regionData);
			}
			if (StringUtils.isEmpty(originalUserInfo.province) 
					&& StringUtils.isEmpty(originalUserInfo.province) 
					&& StringUtils.isEmpty(originalUserInfo.province)) {
				regionPicker.showDefault();
			} else {
				// Builds "province,city,county". An empty city or county is concatenated as null,
				// e.g. province "A" with no city or county gives "A,null,null".
				String value = originalUserInfo.province +","+
					(StringUtils.isEmpty(originalUserInfo.city)?null:originalUserInfo.city) +",";
				value += StringUtils.isEmpty(originalUserInfo.county)?null:originalUserInfo.county;
				regionPicker.setValue(value);
			}
		}
	}

	private void onOrganizationClick() {}

	private void chooseDepartment() {
		String type = "department";
		showSelectDialog(type, departmentNames);
	}	
	
	private void chooseBecameTime() {
        Calendar calendar = Calendar.getInstance();
		// Defaults to today; month is zero-based as Calendar returns it.
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int date = calendar.get(Calendar.DATE);

		if (originalUserInfo != null && StringUtils.isNotEmpty(originalUserInfo.workingTime)) {

			String dateStr = originalUserInfo.workingTime;
			String[] split;
			// When formatDate returns an empty string, the raw workingTime is split instead of the
			// formatted one.
			int length = StringUtils.formatDate(dateStr, "yyyy-MM-dd").length();
			dateStr = length == 0 ? dateStr : StringUtils.formatDate(dateStr, "yyyy-MM-dd");
			// Expects a yyyy-MM-dd string, e.g. "2010-05-03" gives year 2010, month 4 (zero-based
			// May) and day 3. Fewer than three parts or non-digits throw.
			split = dateStr.split("-");
			year = Integer.parseInt(split[0]);
			month = Integer.parseInt(split[1]) - 1;
			date = Integer.parseInt(split[2]);
		}

		if (birthdayDialog == null || !birthdayDialog.isShowing()) {
			birthdayDialog = new BirthdayPickerDialog(this,
					3,
					new BaseInfoDateSetListener(this), 
					year, month, date);
			// Dates after now cannot be picked.
			birthdayDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
			birthdayDialog.show();
		}
	}

	private void chooseJobTitle() {
		String type = "job_title";
		showSelectDialog(type, jobTitleNames);
	}		

	/**
	 * 底部button
	 */
	private void onBottomButtonClick() {
		startNextActivity();
	}

	private void onEmptyActionClick() {}

	private void addCertificate() {
		// 只有在证件数量小于9张的情况下，才可添加证件照
        if (pictures.size() < 9) {
			showPhotoSourceDialog(false);
		}
	}

	private void refreshCertificateHint() {
		// 证件数量少于9张时显示添加入口和提示
        boolean isCertificateOk = pictures.size() < 9;
		UserInfoElemLayout certificateAddLayout = (UserInfoElemLayout) findView(R.id.lay_doctor_certificate);
		certificateAddLayout.setRightVisibility(isCertificateOk ? View.VISIBLE : View.INVISIBLE);
		certificateAddLayout.setHint(isCertificateOk ?
				getString(R.string.base_info_doctor_certificate_hint) : null);
	}

	/**
	 * 选择一家医院，进入医院选择界面
	 */
	private void chooseHospital() {
		// 跳转到选择医院界面，同时传递之前编辑的内容；如果没有编辑内容，则传递原始值
		Intent intent = new Intent(this, BelongHospitalListActivity.class);
		// If the app user exists but has neither hospital name nor code, the copy's values are
		// passed. Otherwise the copy's values are passed when it has a name, and the app user's
		// (or "" with no user) when it does not.
		if (editedUserInfo != null && editedUserInfo.hospitalName == null && editedUserInfo.hospitalCode == null) {
			intent.putExtra("content", originalUserInfo.hospitalName);
			intent.putExtra("code", originalUserInfo.hospitalCode);
		} else if (originalUserInfo.hospitalName != null) {
			intent.putExtra("content", originalUserInfo.hospitalName);
			intent.putExtra("code", originalUserInfo.hospitalCode);
		} else {
			intent.putExtra("content", editedUserInfo == null ?
					"" : editedUserInfo.hospitalName);
			intent.putExtra("code", editedUserInfo == null ?
					"" : editedUserInfo.hospitalCode);
		}
		// Request code 4000 is handled in onActivityResult, which writes the chosen hospital into
		// the working copy.
		startActivityForResult(intent, 4000);
	}
	
	/**
	 * 选择头像或证件照的来源
	 */
	private void showPhotoSourceDialog(boolean isAvatarMode) {
		hideKeyboard();
		this.isAvatarMode = isAvatarMode;
		// This lookup's result is unused; the title comes from the next line.
		getString(R.string.add_doctor_certificate);
		String title = this.isAvatarMode ? getString(R.string.set_doctor_photo) : getString(R.string.add_doctor_certificate);
		popupWindow = new PopupButtonWindow(this,
				title,
				getString(R.string.cancel), 
				new int[] { R.id.button1, R.id.button2 }, 
				new String[] { getResources()
								.getString(R.string.text_base_info_take_picture),
						getResources().getString(R.string.text_base_info_select_from), },
				new int[] { R.drawable.photo_graph_selector,
						R.drawable.photo_album_selector },
				new BaseInfoDialogClickListener(this));
		popupWindow.showAtLocation(topLayout, Gravity.BOTTOM
				| Gravity.LEFT, 0, 0);
	}

	private void openCamera() {
		if (!photoDir.exists()) {
			// The capture target folder is created on demand; the return value of mkdirs is not
			// checked.
			photoDir.mkdirs();
		}
        currentPhotoName = createPhotoFileName();
        currentPhotoFile = new File(photoDir, currentPhotoName);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 
		// The camera writes the full image to currentPhotoFile, so result 1001 reads that file
		// rather than intent data.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(currentPhotoFile)); 
		startActivityForResult(intent, 1001);
	}

    public void openPhotoPicker() {
        // Avatars use the system picker for JPEG images, followed by a crop. Certificates use
        // PhotoFolderListActivity with the current selection, which returns the whole new
        // selection.
        if (isAvatarMode) {
            try {
                Intent intent = new Intent("android.intent.action.PICK", null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
                startActivityForResult(intent, 1002);
            } catch (Exception e) {
				e.printStackTrace();
				ToastUtil.showShortToast(this, getString(R.string.get_photo_fail));
            }
        } else {
            Intent i = new Intent(this, PhotoFolderListActivity.class);
            i.putExtra("selected_photo", selectedPhotos);
            startActivityForResult(i, 1002);
        }
    }

    private String createPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // Name pattern is IMG_ followed by yyyyMMdd_HHmmss and .jpg, in the device's default time
        // zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		Logger.verbose("TAG", "onActivityResult");
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
		case 1001:// 当选择拍照时调用
			// Success is judged by the file's existence, not by resultCode; a canceled capture
			// leaves no file and shows the failure toast.
			if (currentPhotoFile != null && currentPhotoFile.exists()) {
				isModified = true;
				if (isAvatarMode) {
					Uri uri = Uri.fromFile(currentPhotoFile);
					Intent cropIntent = buildCropIntent(uri);
					startActivityForResult(cropIntent, 1003);
				} else {
                    Logger.verbose("TAG", "mCurrentPhotoFile.getAbsolutePath()=" + currentPhotoFile.getAbsolutePath());
                    // Certificate photos from the camera are added to both lists together so their
                    // indexes stay aligned; tagType -1 marks a new, untagged image.
                    PhotoFileBean photoFileInfo = new PhotoFileBean("temp_pic_name.png", currentPhotoFile.getAbsolutePath());
                    photoFileInfo.orientation = ImageUtils.readExifRotation(currentPhotoFile.getAbsolutePath());
                    selectedPhotos.add(photoFileInfo);
					PictureBean pictureInfo = new PictureBean();
					pictureInfo.imageUrl = "file://" + currentPhotoFile.getAbsolutePath();
					pictureInfo.tagType = -1;
                    pictures.add(pictureInfo);
					refreshPhotoGrid();
				}
			} else {
				ToastUtil.showShortToast(this,
						getString(R.string.get_photo_fail));
			}
			break;
		case 1002:// 当选择从本地获取图片时
			if (resultCode == RESULT_OK && 
					intent != null && !"".equals(intent)) {
				isModified = true;
				if (isAvatarMode) {
					Uri uri = intent.getData();
					Intent cropIntent = buildCropIntent(uri);
					startActivityForResult(cropIntent, 1003);
				} else {
					// The returned selection replaces selectedPhotos outright, including any
					// server images PhotoFolderListActivity kept in it.
					selectedPhotos = (ArrayList<PhotoFileBean>) intent.getSerializableExtra("selected_photo");
					int i;
					ArrayList<PhotoFileBean> selectedPhotosTemp = (ArrayList<PhotoFileBean>) selectedPhotos.clone();
					Logger.verbose("TAG", "mSelectList.size()=" + selectedPhotos.size());
					// 移除原先ui上的本地图片，记下它们的标记类型
					Map<String, Integer> localUrlMap = new HashMap<String, Integer>();
					for (i = 0; i < pictures.size(); i++) {
						String url = pictures.get(i).imageUrl;

						if (StringUtils.isNotEmpty(url) && url.contains("file://")) {
							localUrlMap.put(url, pictures.get(i).tagType);
							pictures.remove(i);
							i--;
						}
					}
					// Server images are dropped only from the temporary copy, because their
					// PictureBean entries are still in pictures; each local image is re-added with
					// its remembered tag type, or -1 if new.
					for (i = 0; i < selectedPhotosTemp.size(); i++) {
						String url = selectedPhotosTemp.get(i).originalUrl;
						if (StringUtils.isNotEmpty(url) && // 服务器上的图片
								(url.contains("http://") || url.contains("https://"))) {
							selectedPhotosTemp.remove(i);
							i--;
						} else {
							PictureBean pictureInfo = new PictureBean();
							pictureInfo.imageUrl = "file://" + selectedPhotosTemp.get(i).originalUrl;
							pictureInfo.tagType = localUrlMap.get(pictureInfo.imageUrl) == null ? -1 : localUrlMap.get(pictureInfo.imageUrl);
							pictures.add(pictureInfo);
						}
					}
					refreshPhotoGrid();
				}
			}
			break;
		case 1003:
			// Crop result; handleCroppedAvatar ignores a null intent, which covers a canceled
			// crop.
			handleCroppedAvatar(intent);
			break;
		case 1010: //分别是手机号邮箱页面跳转回来
			if (RESULT_OK == resultCode) {
				// type decides which row and which field of the copy receive the new value;
				// anything other than "phoneNumber" is treated as email.
				String type = intent.getStringExtra("operating_type");
				String value = intent.getStringExtra("value");
				if ("phoneNumber".equals(type)) {
					UserInfoElemLayout phoneLayout = ((UserInfoElemLayout) findView(R.id.lay_bind_phone));
					phoneLayout.setEditText(value);
					originalUserInfo.cellphone = value;
				} else {
					UserInfoElemLayout emailLayout = ((UserInfoElemLayout) findView(R.id.lay_bind_email));
					emailLayout.setEditText(value);
					originalUserInfo.email = value;
				}
			}
			break;
		case 2001:
			UserInfoElemLayout addressLayout = ((UserInfoElemLayout) findView(R.id.lay_address));
			// Writes the detail_address extra into the address row without checking resultCode.
			addressLayout.setEditText(intent.getStringExtra("detail_address"));
			break;
            case 3000:
                if (resultCode == RESULT_OK) {
					// Request 3000 reopens the pay-password dialog on RESULT_OK.
					showPasswordDialog();
                }
                break;
		case 4000: // 从选择一家医院界面返回
			if (resultCode == RESULT_OK) {
				isModified = true;

				// 获得选中的医院信息，显示到界面上
				originalUserInfo.hospitalCode = intent.getStringExtra("code");
				originalUserInfo.hospitalName = intent.getStringExtra("content");
				// The array must hold at least three entries: province, city and county. Without
				// it the region fields are cleared, so an address from a previously chosen
				// hospital does not linger.
				if (intent.getStringArrayExtra("hospital_address_code") != null) {
					String[] address = intent.getStringArrayExtra("hospital_address_code");
					originalUserInfo.province = address[0];
					originalUserInfo.city = address[1];
					originalUserInfo.county = address[2];
				} else {
					originalUserInfo.province = null;
					originalUserInfo.city = null;
					originalUserInfo.county = null;
				}

				Logger.verbose("TAG", "mUserInfo.hospitalName=" + originalUserInfo.hospitalName);

				((UserInfoElemLayout) findView(R.id.lay_hospital)).setEditText(originalUserInfo.hospitalName);
			}
			break;
		default:
			break;
		}
	}

	private void refreshPhotoGrid() {
		// 当不显示图片时，隐藏gridview
        photoGrid.setVisibility(pictures.size() > 0 ? View.VISIBLE : View.GONE);
		// 将照片数据放到适配器中
		photoAdapter.setPictures((ArrayList<PictureBean>)pictures.clone());
		refreshCertificateHint();
	}

	private Intent buildCropIntent(Uri uri) {
		// Asks a camera crop activity for a 1:1 crop scaled to 180 by 180; return-data makes the
		// bitmap come back in the "data" extra.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1); // 剪裁框比例 1:1
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 180); // 剪裁后的大小
		intent.putExtra("outputY", 180);
		intent.putExtra("return-data", true);
		return intent;
	}

	private void handleCroppedAvatar(Intent data) {
		// Both a null intent and a missing "data" bitmap leave the avatar and photoData unchanged.
		if (data != null) {
			Bitmap imgBitmap = (Bitmap) data.getParcelableExtra("data");
			if (imgBitmap != null) {
				Bitmap bm = BitmapUtil.toAvatarBitmap(imgBitmap);
				avatarView.setImageBitmap(bm);
				UserInfoElemLayout userAvatarLayout =
						(UserInfoElemLayout) findView(R.id.lay_user_avatar);
                userAvatarLayout.setRightImageView(bm);

				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				
				if (stream != null) {
					// The original bitmap, not the rounded one, is compressed at quality 60; these
					// bytes are what create mode passes on as photo_data.
					imgBitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
                    photoData = stream.toByteArray();
					Bitmap newBitmap = BitmapUtil.toAvatarBitmap(imgBitmap);
					avatarView.setImageBitmap(newBitmap);
				}

				// Recycled only after both rounded copies and the JPEG bytes have been made from
				// it.
				imgBitmap.recycle();
			}
		}
	}

	@Override
	public void onAddClick(View v) {}

	@Override
	public void onPictureClick(ArrayList<PictureBean> pictures, View v, int position) {
        // Shows selectedPhotos, not the pictures argument, so position must index selectedPhotos
        // in the same order as the grid.
        if (photoPreview != null && selectedPhotos != null) {
            photoPreview.showPhotos(selectedPhotos, position);// 设置Photo展示的数据
            setPhotoPreviewShown(true);
        }
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		originalUserInfo.gender = arg1 ? "male" : "female";
        // With no app user every toggle counts as a change. The flag is never reset here, even if
        // the gender is toggled back.
        if (editedUserInfo == null || !originalUserInfo.gender.equals(editedUserInfo.gender)) { // 只有性别修改了，才能算作已经修改
			isModified = true;
		}
	}
	
	private void loadInitialDictionaries() {
		// BaseInfoDictRequestHandler runs on TaskRunner without a result callback; data comes back
		// through the setters.
		TaskRunner.getInstance().executeAsync(null, new BaseInfoDictRequestHandler(this), null);			
	}

	private void showSelectDialog(String type, String[] items) {
		hideKeyboard();
		showSelectDialogWithLoading(type, items, false);
	}

	private void showSelectDialogWithLoading(String type, String[] items, boolean isLoading) {
		Logger.verbose("TAG", "showSelectDialog");
		if (selectDialog == null || !selectDialog.isShowing()) {
			// A null list means its dictionary has not loaded yet: message 1000 is posted after
			// 100 ms instead of opening a dialog.
			if (items == null) {
				// Callers that already show the loading dialog pass true, so repeated waits do not
				// stack loading dialogs.
				if (isLoading == false) {
					DialogUtil.showLoadingDialog(
							BaseInfoActivity.this, getString(R.string.loading_data_please_wait) );
				}
				
				Message msg = new Message();
				msg.what = 1000;
				handler.sendMessageDelayed(msg, 100);
			} else {
				DialogUtil.dismissLoadingDialog();
				
				int titleId;
				if (type.equals("job_title")) {
					titleId = R.string.base_info_job_title_hint;
				} else if (type.equals("department")) {
					titleId = R.string.base_info_dept_hint;
				} else if (type.equals("identity_type")) {
					titleId = R.string.base_info_credentials_type_hint;
				} else {
					// Any unrecognized type falls back to the credentials-type title.
					titleId = R.string.base_info_credentials_type_hint;
				}
				
				selectDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
				.setTitle(titleId)
				.setItems(items, new DictionaryItemPicker(this,type,items))
				.create();
				selectDialog.show();
			}
		}
	}

	/**
	 * 在后台任务中处理指定类型的列表
	 */
	private void requestDictionaryTypes(ArrayList<DictionaryTypeBean> result,
			String type) {
		// DictionaryCacheWriter runs in the background with the fetched list and its type, without
		// a completion callback.
		TaskRunner.getInstance().executeAsync(null, new DictionaryCacheWriter(this, result, type), null);
	}

	/**
	 * 在后台任务中按type加载相应的类型列表
	 */
	public void loadDictionaryByTypeInstance(String type) {
		// The type is passed both to PathOpener and as the task argument.
		TaskRunner.getInstance().executeAsync(null, new PathOpener(this, type), null, type);
	}

	@Override
	public void onSelected(String date,String province, String city, String county) {
		// date is the display text for the chosen region; the three codes go into the working
		// copy.
		isModified = true;

		originalUserInfo.province = province;
		originalUserInfo.city = city;
		originalUserInfo.county = county;

		UserInfoElemLayout addressLayout = ((UserInfoElemLayout) findView(R.id.lay_address));
		addressLayout.setEditText(date);
	}

	public void submitBaseInfoRequest() {
		// Nothing is uploaded unless validateUserInfo passes, and that requires at least one
		// certificate.
		if (validateUserInfo(originalUserInfo)) {
			ArrayList<PictureBean> urls = new ArrayList<PictureBean>();
            for (int i = 0; i < selectedPhotos.size(); i++) {
                PictureBean pictureBean = new PictureBean();
				pictureBean.imageId = selectedPhotos.get(i).id;
                pictureBean.imageUrl = selectedPhotos.get(i).originalUrl;
                // Thumbnails are taken from pictures at the same index, so pictures must have at
                // least as many entries as selectedPhotos, in the same order.
                pictureBean.thumbnailUrl = pictures.get(i).thumbnailUrl;
                Logger.verbose("TAG", "imageUrl=" + pictureBean.imageUrl);
				urls.add(pictureBean);
			}
            DialogUtil.showLoadingDialog(BaseInfoActivity.this,
                    getString(R.string.is_saving_data));

			// ImageUploadTask uploads with the URL list as its argument, and
			// CertificateUploadCallback receives its result.
			TaskRunner.getInstance().executeAsync(null, new ImageUploadTask(this), new CertificateUploadCallback(this), urls);
		}
	}

	private boolean validateUserInfo(UserInfo userInfo) {
		boolean result = false;

		// Update-mode checks run in order: login id format, login id or phone present, name, name
		// pattern and byte size, email format, hospital name, department id, job-title code, and
		// at least one certificate.
		if (StringUtils.isNotEmpty(userInfo.loginId) && !(CommonUtils.isValidUsername(userInfo.loginId))) {
			ToastUtil.showLongToast(BaseInfoActivity.this,
					R.string.register_xiaoyun_length_tips);
        } else if ((StringUtils.isEmpty(userInfo.loginId)
                && StringUtils.isEmpty(userInfo.cellphone))) {
			ToastUtil.showLongToast(BaseInfoActivity.this,
					R.string.xiaoyun_number_and_cellphone_all_empty_toast);
        } else if (StringUtils.isEmpty(userInfo.name)) {
			ToastUtil.showLongToast(BaseInfoActivity.this,
					R.string.text_base_info_complete_name_toast);
        } else {
			try {
				// The name must be 2 to 20 characters from two CJK ideograph ranges or word
				// characters, and at most 60 UTF-8 bytes; e.g. 20 CJK ideographs take 3 bytes
				// each, exactly 60.
				if (!(userInfo.name.matches("^[\\u4E00-\\u9FA5\\uF900-\\uFA2D\\w]{2,20}$")) || userInfo.name.getBytes("UTF-8").length > 60) {
					ToastUtil.showLongToast(BaseInfoActivity.this,
							R.string.name_length_tips);
					return result;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (StringUtils.isNotEmpty(userInfo.email) && !CommonUtils.isEmail(userInfo.email)) {
				ToastUtil.showLongToast(this,
						R.string.text_base_info_complete_email_right_toast);
			} else if (StringUtils.isEmpty(userInfo.hospitalName)) {
				ToastUtil.showLongToast(BaseInfoActivity.this,
						R.string.hospital_empty_toast);
			} else if (StringUtils.isEmpty(userInfo.departmentId)) {
				ToastUtil.showLongToast(BaseInfoActivity.this,
						R.string.department_empty_toast);
			} else if (StringUtils.isEmpty(userInfo.jobTitleCode)) {
				ToastUtil.showLongToast(BaseInfoActivity.this,
						R.string.jobtitle_empty_toast);
			} else if (selectedPhotos != null && selectedPhotos.size() >= 1) {
				result = true;
			} else {
				ToastUtil.showLongToast(BaseInfoActivity.this,
						R.string.credentials_empty_toast);
			}
		}
		
		return result;
	}

	private boolean isUserInfoChanged(UserInfo originalUserInfo) {
		// Compares the given user with the app's current user field by field through
		// CommonUtils.isSame; it dereferences that user, so a logged-in user is required.
		UserInfo finalUserInfo = DoctorApplication.getCurrentUser();
		
		boolean changed =
		!CommonUtils.isSame(originalUserInfo.loginId, finalUserInfo.loginId) ||
		!CommonUtils.isSame(originalUserInfo.name, finalUserInfo.name) ||
		!CommonUtils.isSame(originalUserInfo.identityType, finalUserInfo.identityType) ||
		!CommonUtils.isSame(originalUserInfo.identityCode, finalUserInfo.identityCode) ||
		!CommonUtils.isSame(originalUserInfo.province, finalUserInfo.province) ||
		!CommonUtils.isSame(originalUserInfo.city, finalUserInfo.city) ||
		!CommonUtils.isSame(originalUserInfo.county, finalUserInfo.county) ||
		!CommonUtils.isSame(originalUserInfo.hospitalCode, finalUserInfo.hospitalCode) ||
		!CommonUtils.isSame(originalUserInfo.departmentId, finalUserInfo.departmentId) ||
		!CommonUtils.isSame(originalUserInfo.workingTime, finalUserInfo.workingTime) ||
		!CommonUtils.isSame(originalUserInfo.jobTitleCode, finalUserInfo.jobTitleCode) ||
		!CommonUtils.isSame(originalUserInfo.doctorPost, finalUserInfo.doctorPost) ||
		!CommonUtils.isSame(originalUserInfo.verifyPhone, finalUserInfo.verifyPhone) ||
		!CommonUtils.isSame(originalUserInfo.city, finalUserInfo.city);
		
		return changed;
	}

	private void verifyThenEdit(String operation) {
		// Remembered so openOriginalItemPage can open the right edit screen after the pay-password
		// check completes.
		pendingOperation = operation;
		
		// create_base_info时不校验支付密码，直接进入修改页
		if ("create_base_info".equals(createOrUpdateMode)) {
			openOriginalItemPage();
		} else {
			DialogUtil.showLoadingDialog(this, getString(R.string.loading_data));
            // Update mode checks the pay-password status first; the status result is handled by
            // handlePayPasswordStatusInstance.
            DoctorApi.getInstance().getPayPasswordStatus(this,
					new PayPasswordStatusListener(this, operation),
					new PayPasswordErrorListener(this),
                    DoctorApplication.getLoginUserId());
		}
	}

    public void handlePayPasswordStatusInstance(PayPasswordStatusResultBean result, String operatingType) {
	    pendingOperation = operatingType;
	    // A frozen account gets a help-or-later choice showing the server message. With no pay
	    // password set, the user is prompted to set one up. Otherwise the password dialog opens;
	    // result.data must be non-null.
	    if (result.data.frozen) { // 账户冻结
			DialogUtil.showChoiceDialog(
					this, 
					null, 
					result.message, 
					getString( R.string.contact_customer_service ),
					getString( R.string.try_again_later ),
					new ShowHelpClickListener(this),
					new ClickDismissListener(this), 
					true);
        } else if (result.data.initPswd) { // 未设置支付密码
			DialogUtil.showConfirmDialog(
					this,
					null,
					getString( R.string.account_not_set_pay_pwd ),
					new OpenAccountProtectionClickListener(this),
					new NoOpLoadingClickListener(this)
					);
        } else { // 已经设置过了
			showPasswordDialog();
		}
    }

	/**
	 * 显示支付密码输入对话框
	 */
	private void showPasswordDialog() {
		// A fresh view is inflated on every call and kept in passwordDialogView, which onClick
		// reads when leftBtn2 is tapped.
		passwordDialogView = getLayoutInflater().inflate( R.layout.layout_input_account_protected_dialog, null );
		passwordDialogView.findViewById( R.id.rightBtn2 ).setOnClickListener(this);

		((InputPasswordView) passwordDialogView.findViewById(R.id.pwd_view)).addTextChangedListener(new PasswordTextWatcher(this));
		Button leftButton2 = (Button) passwordDialogView.findViewById(R.id.leftBtn2);
		leftButton2.setOnClickListener(this);
		// The confirm button starts disabled and grey; PasswordTextWatcher is attached to the
		// password input.
		leftButton2.setEnabled(false);
		leftButton2.setTextColor(getResources().getColor(R.color.text_default_color_light_gray));
		DialogUtil.showCustomDialog( BaseInfoActivity.this, passwordDialogView, true);
	}

    private void submitPayPassword(String password) {
        // Sends the typed password for the logged-in user; CheckPwdResponseListener and
        // ErrorToastListener handle the reply.
        DoctorApi.getInstance().checkPayPassword(this,
                new CheckPwdResponseListener(this),
                new ErrorToastListener(this),
                DoctorApplication.getLoginUserId(),
                password);
    }

	public void openOriginalItemPage() {
        Intent intent = new Intent(this, BaseInfoItemUpdateActivity.class); // 跳转
        intent.putExtra("operating_type", pendingOperation);
		// Any pendingOperation other than "phoneNumber" uses the email title and hint.
		intent.putExtra("show_title", getString("phoneNumber".equals(pendingOperation) ?
				R.string.change_phone_number :
				R.string.change_email));
		intent.putExtra("show_hint", getString("phoneNumber".equals(pendingOperation) ?
				R.string.base_info_bind_phone_hint :
				R.string.base_info_bind_email_hint));
		// Pre-fills the edit screen from the app user, not the working copy; an empty string is
		// used when there is no user.
		intent.putExtra("value", editedUserInfo == null ?
				"" :
				"phoneNumber".equals(pendingOperation) ?
				editedUserInfo.cellphone : editedUserInfo.email);
        startActivityForResult(intent, 1010);
    }

	private void registerAuditReceiver() {
		// ActivityRefreshReceiver is called for audit-state broadcasts while this activity is
		// alive.
		IntentFilter intentFilter = new IntentFilter("com.solrono.doctor.action.update.audit.state");
		registerReceiver(auditReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		// Unregisters before the base class tears down, matching the registration in onCreate.
		unregisterReceiver(auditReceiver);
		super.onDestroy();
	}
		
}

package com.solrono.doctor.ui.activity.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.PhotoFileBean;
import com.solrono.doctor.bean.PictureBean;
import com.solrono.doctor.bean.dictionary.DepartResultBean;
import com.solrono.doctor.bean.dictionary.DictionaryTypeBean;
import com.solrono.doctor.bean.login.UserInfoStatusResult;
import com.solrono.doctor.bean.user.UserInfo;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.PhotoFolderListActivity;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.dialog.popupwindow.PopupButtonWindow;
import com.solrono.doctor.ui.view.PhotoSelectedPreview;
import com.solrono.doctor.ui.view.TitleBar;
import com.solrono.doctor.ui.view.UserInfoElemLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import unnamed.AppConstants;
import unnamed.ApiUrls;
import unnamed.BaseInfoVerifyMessageHandler;
import unnamed.BirthdayPickerDialog;
import unnamed.CommonUtils;
import unnamed.DialogUtil;
import unnamed.ImageUtils;
import unnamed.ItemClickListener;
import unnamed.Logger;
import unnamed.OnAddClickListener;
import unnamed.OnPictureClickListener;
import unnamed.PictureGridAdapter;
import unnamed.StringUtils;
import unnamed.TaskRunner;
import unnamed.ToastUtil;
import unnamed.UserInfoErrorListener;
import unnamed.UserInfoStatusListener;
import unnamed.VerifyActivityRefreshCallback;
import unnamed.VerifyDialogClickListener;
import unnamed.VerifyDictionaryItemClickListener;
import unnamed.VerifyImageUploadAction;
import unnamed.VerifyPictureResultAction;

/**
 * Title: BaseInfoVerifyActivity
 * Description:完善用户信息-医生认证
 */
public class BaseInfoVerifyActivity extends BaseTitleActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, OnAddClickListener, OnPictureClickListener, ItemClickListener {

	/**
	 * Read from the "user_info" intent extra in onCreate and filled in by the hospital result
	 * (request 4000).
	 */
	private UserInfo userInfo;

	private PopupButtonWindow pictureTypeWindow;
	private GridView gridView;
	private View topView;

	private PhotoSelectedPreview photoPreview;
	private PopupWindow photoPopupWindow = null;

	/** 照片存储目录 */
	private final File photoDirectory = new File(AppConstants.IMAGE_DIR);

	/** 当前照片文件 */
	private File currentPhotoFile;

	/** 当前相片的名称 */
	private String currentPhotoName;

	/**
	 * Chosen photo files. Camera shots are appended here, while a gallery result replaces the
	 * whole list. The preview and submitVerify read it by the same index as pictures.
	 */
	private ArrayList<PhotoFileBean> selectedPhotos = null;

	/** 图标adapter */
	private PictureGridAdapter pictureAdapter = null;

	@SuppressWarnings("rawtypes")
	private ArrayList<PictureBean> pictures = new ArrayList<PictureBean>();

	// 弹出框
	private Dialog dialog = null;

	private BirthdayPickerDialog birthdayDialog = null;

	/** 职称类型列表 */
	private ArrayList<DictionaryTypeBean> jobTitleTypes;
	/** 职称名称列表 */
	private String[] jobTitleNames;

	/** 证件类型列表 */
	private ArrayList<DictionaryTypeBean> identityTypes;
	/** 证件名称列表 */
	private String[] identityTypeNames;

	/** 科室类型列表 */
	private ArrayList<DepartResultBean.DepartBean> departmentTypes;
	/** 科室名称列表 */
	private String[] departmentNames;


	private LinkedHashMap<String, LinkedHashMap<String, String[]>> regionData = null;
	
	/** 用户头像  */
	private byte[] photoData = null;

	/**
	 * Static accessors give code outside this class access to private state and methods.
	 */
	public static UserInfo getUserInfo(BaseInfoVerifyActivity activity) {
		return activity.userInfo;
	}

	public static void callShowSelectDialog(BaseInfoVerifyActivity activity, String type, String[] item) {
		activity.showSelectDialog(type, item);
	}

	public static ArrayList<DictionaryTypeBean> getJobTitleTypes(BaseInfoVerifyActivity activity) {
		return activity.jobTitleTypes;
	}

	public static ArrayList<DictionaryTypeBean> getIdentityTypes(BaseInfoVerifyActivity activity) {
		return activity.identityTypes;
	}

	public static ArrayList<DepartResultBean.DepartBean> getDepartmentTypes(BaseInfoVerifyActivity activity) {
		return activity.departmentTypes;
	}

	public static PopupButtonWindow getPictureTypeWindow(BaseInfoVerifyActivity activity) {
		return activity.pictureTypeWindow;
	}

	public static void callOpenCamera(BaseInfoVerifyActivity activity) {
		activity.openCamera();
	}

	public static byte[] getPhotoData(BaseInfoVerifyActivity activity) {
		return activity.photoData;
	}

	public static Response.Listener getResponseListener(BaseInfoVerifyActivity activity) {
		return activity.responseListener;
	}

	public static Response.ErrorListener getErrorListener(BaseInfoVerifyActivity activity) {
		return activity.errorListener;
	}

	public static void callStartIndexActivity(BaseInfoVerifyActivity activity) {
		activity.startIndexActivity();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The adapter must exist before setContentView and initViews, because initViews binds it
		// to the grid and calls refreshPictures.
		selectedPhotos = new ArrayList<PhotoFileBean>();
		pictureAdapter = new PictureGridAdapter(this, false, true, this);
		pictureAdapter.setOnPictureClickListener(this);
		pictureAdapter.setOnAddClickListener(this);

		// 获取用户基本信息
		userInfo = (UserInfo) getIntent().getSerializableExtra("user_info");
		
		photoData = getIntent().getByteArrayExtra("photo_data");

		// super.onCreate runs only after the layout and views are set up.
		setContentView(R.layout.layout_base_info_doctor_verify_step);
		initViews();
		super.onCreate(savedInstanceState);
	}

	private void initViews() {
		topView = findView(R.id.top_view);

		// 提交验证
		((Button) findView(R.id.btn_submit_check)).setOnClickListener(this);
		findView(R.id.btn_submit_check).setOnClickListener(this);

		// 证件照片
		gridView = (GridView) findView(R.id.grid_view);
		gridView.setAdapter(pictureAdapter);
		gridView.setOnItemClickListener(this);
		refreshPictures();

		initPhotoPreview();
	}

	private void initPhotoPreview() {
		photoPreview = new PhotoSelectedPreview(this);
		photoPreview.setDeleteVisible(true);
		photoPreview.setCloseListener(new VerifyActivityRefreshCallback(this));
		photoPreview.setDeleteListener(this);
	}

	private void initPhotoPopupWindow() {
		// 屏幕宽度
		Display display = getWindowManager().getDefaultDisplay();
		// The popup is sized to the full screen width and to the screen height below the top of
		// the visible window frame.
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		int width = dm.widthPixels;

		// 屏幕高度
		int height = dm.heightPixels;
		View v = getWindow().getDecorView();
		Rect frame = new Rect();
		v.getWindowVisibleDisplayFrame(frame);
		// For example, a 1920 px screen with frame.top at 72 gives a popup 1848 px high.
		height = height - frame.top;

		photoPopupWindow = new PopupWindow(photoPreview, width, height);
		photoPopupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * The popup is built lazily on the first call, so even a hide request creates it first.
	 */
	public void setPhotoPopupVisible(boolean visible) {
		if (photoPopupWindow == null) {
			initPhotoPopupWindow();
		}
		if (visible) {
			photoPopupWindow.showAtLocation(topView, Gravity.BOTTOM, 0, 0);
		} else {
			photoPopupWindow.dismiss();
		}
	}

	@Override
	protected void initTitleBar(TitleBar bar) {
		bar.setVisibility(View.VISIBLE);
		bar.setCenterTitle(getString(R.string.complete_doctor_userinfo_verify));
		bar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, this);
		bar.setRightButton(getResources().getString(R.string.jump), this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 右侧按钮
		case R.id.titlebar_right_btn:
			// Goes to the index screen without finishing this activity, so back returns here.
			hideKeyboard();
			startActivity(new Intent(this, IndexActivity.class));
			break;

		case R.id.titlebar_left_imagebutton:
			this.finish();
			break;
		// Submits only when checkCredentials finds at least one picture.
		case R.id.btn_submit_check:
			if (checkCredentials()) {
				hideKeyboard();
				submitVerify();
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	/**
	 * Called by the preview's delete button, with position indexing selectedPhotos.
	 */
	@Override
	public void onItemClick2(View v, int position) {
		removePicture(position);
	}

	@Override
	public void onPictureClick(ArrayList<PictureBean> pictures, View view, int position) {
		// Shows selectedPhotos, not the list passed in, starting at the tapped position.
		if (photoPreview != null && selectedPhotos != null) {
			photoPreview.showPhotos(selectedPhotos, position);
			setPhotoPopupVisible(true);
		}
	}

	@Override
	public void onAddClick(View view) {
		hideKeyboard();
		checkCertificateCount();
	}

	/**
	 * 检查提交信息
	 * 
	 * @return
	 */
	private boolean checkCredentials() {
		// Only the grid count is checked here; validateUserInfo is not called on this path.
		if (pictures.size() == 0) {// 无证件照片
			ToastUtil.showShortToast(BaseInfoVerifyActivity.this,
					getString(R.string.credentials_empty_toast));
			return false;
		}
		return true;
	}

	/**
	 * Messages sent from showSelectDialog are handled by BaseInfoVerifyMessageHandler, which is
	 * built with this activity.
	 */
	private Handler handler = new Handler(new BaseInfoVerifyMessageHandler(this));

	/**
	 * Opens a single-choice list for type "job_title", "department" or "identity_type", but
	 * returns at once while another dialog is showing.
	 */
	private void showSelectDialog(String type, String[] item) {
		hideKeyboard();
		if (dialog != null && dialog.isShowing()) {
			return;
		}
		// With no items yet, a loading dialog is shown and the type is posted to the handler; a
		// later call with the items dismisses the loading dialog and builds the list.
		if(item == null){
			DialogUtil.showLoadingDialog(this, getString(R.string.loading_data));
			Message msg = handler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putStringArray("content", item);
			bundle.putString("type", type);
			msg.setData(bundle);
			handler.sendMessage(msg);
		}else{
			DialogUtil.dismissLoadingDialog();
			int title = R.string.base_info_credentials_type_hint;
			if (type.equals("job_title")) {
				title = R.string.base_info_job_title_hint;
			} else if (type.equals("department")) {
				title = R.string.base_info_dept_hint;
			} else if (type.equals("identity_type")) {
				title = R.string.base_info_credentials_type_hint;
			}
			// A type not matched above keeps the credentials-type title. Item taps go to
			// VerifyDictionaryItemClickListener with the type and items.
			dialog = new AlertDialog.Builder(this, 3)
					.setTitle(title)
					.setItems(item, new VerifyDictionaryItemClickListener(this, type, item)).create();
			dialog.show();
		}
	}

	private void checkCertificateCount() {
		// At most 9 certificates, counted from pictures. At 9 or more, tapping add does nothing
		// and shows no message.
		if (pictures.size() < 9) {
			showPictureTypeDialog();
		}
	}

	/**
	 * Finds the pictures entry matching selectedPhotos[position] and removes only the first match.
	 * Only pictures is changed; selectedPhotos is left as is.
	 */
	private void removePicture(int position) {
		int pictureCount = pictures.size();
		for (int i = 0; i < pictureCount; i++) {
			String s = pictures.get(i).imageUrl;
			if (StringUtils.isNotEmpty(s) && s.contains("file://")) {
				s = s.substring(7, s.length());
			}
			if (StringUtils.isNotEmpty(s) && (s.contains("http://") || s.contains("https://"))) {
				s = ApiUrls.keepUrl(s);
			}
			String imageUrl = selectedPhotos.get(position).originalUrl;
			if (StringUtils.isNotEmpty(imageUrl) && imageUrl.contains("file://")) {
				imageUrl = imageUrl.substring(7, imageUrl.length());
			}
			if (StringUtils.isNotEmpty(imageUrl) && (imageUrl.contains("http://") || imageUrl.contains("https://"))) {
				imageUrl = ApiUrls.keepUrl(imageUrl);
			}
			if (imageUrl.equals(s)) {
				pictures.remove(i);
				break;
			}
		}
		// The adapter receives a shallow copy, so later edits to pictures do not reach it until
		// the next refresh.
		pictureAdapter.setPictures((ArrayList<PictureBean>) pictures.clone());
	}

	/**
	 * A new popup is created on each call, offering take-photo and pick-from-album buttons. Clicks
	 * go to VerifyDialogClickListener.
	 */
	private void showPictureTypeDialog() {
		hideKeyboard();
		pictureTypeWindow = new PopupButtonWindow(this, getString(R.string.add_doctor_certificate), getString(R.string.cancel),
				new int[] { R.id.button1, R.id.button2 }, new String[] {
						getResources().getString(R.string.text_base_info_take_picture),
						getResources().getString(R.string.text_base_info_select_from) }, new int[] {
						R.drawable.photo_graph_selector, R.drawable.photo_album_selector },
				new VerifyDialogClickListener(this));
		pictureTypeWindow.showAtLocation(topView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
	}

	private void hideKeyboard() {
		// 隐藏输入键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard only when some view has focus, since the window token comes from that
		// view.
		if (imm.isActive() && getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * The camera writes straight to currentPhotoFile; onActivityResult case 1001 then reads that
	 * same field.
	 */
	private void openCamera() {
		if (!photoDirectory.exists()) {
			photoDirectory.mkdirs();
		}
		// The name is "IMG_" plus date and time to the second plus ".jpg", so two shots in the
		// same second would share a file path.
		this.currentPhotoName = createPhotoFileName();
		currentPhotoFile = new File(photoDirectory, currentPhotoName);
		Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(currentPhotoFile));
		startActivityForResult(intent, 1001);
	}

	private String createPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		String atTime = dateFormat.format(date);
		String photoFileName = atTime + ".jpg";
		return photoFileName;
	}
	
	/**
	 * Passes the current selection to the picker so it can show which photos are already chosen.
	 * The result comes back as request 1002.
	 */
	public void openPhotoFolderList() {
		Intent intent = new Intent(this, PhotoFolderListActivity.class);
		intent.putExtra("selected_photo", selectedPhotos);
		startActivityForResult(intent, 1002);
	}

	private void refreshPictures() {
		// Every change to pictures should end here so that the grid shows it.
		pictureAdapter.setPictures((ArrayList<PictureBean>) pictures.clone());
		checkPictureLimit();
	}

	private void checkPictureLimit() {
		if (pictures.size() <= 9) {
			// 不做什么操作
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.verbose("TAG", "onActivityResult");
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// 拍照
		case 1001:
			Logger.verbose("TAG", "mCurrentPhotoFile== NULL ?" + (currentPhotoFile == null));
			// resultCode is not checked; success is judged only by whether the target file exists.
			if (currentPhotoFile == null || !currentPhotoFile.exists()) {
				ToastUtil.showShortToast(BaseInfoVerifyActivity.this,
						getString(R.string.get_photo_fail));
			} else {
				Logger.verbose("TAG",
						"mCurrentPhotoFile.getAbsolutePath()=" + currentPhotoFile.getAbsolutePath());
				// The display name is fixed for every camera shot, and the absolute path
				// identifies the file. The EXIF rotation is stored for later display.
				PhotoFileBean item = new PhotoFileBean("temp_pic_name.png",
						currentPhotoFile.getAbsolutePath());
				item.orientation = ImageUtils.readExifRotation(currentPhotoFile.getAbsolutePath());
				selectedPhotos.add(item);

				PictureBean pictureBean = new PictureBean();
				pictureBean.imageUrl = "file://" + currentPhotoFile.getAbsolutePath();
				pictureBean.tagType = -1;
				pictures.add(pictureBean);
				refreshPictures();
			}
			break;
		// 从相册选择
		case 1002:
			// The returned list replaces selectedPhotos entirely, including any earlier camera
			// shots.
			if (resultCode == RESULT_OK && data != null && !"".equals(data)) {
				selectedPhotos = (ArrayList<PhotoFileBean>) data
						.getSerializableExtra("selected_photo");
				ArrayList<PhotoFileBean> mSelectList = (ArrayList<PhotoFileBean>) selectedPhotos
						.clone();
				Logger.verbose("TAG", "mSelectList.size()=" + selectedPhotos.size());
				HashMap<String, Integer> keepMap = new HashMap<String, Integer>();
				// 移除本地图片并记录其标签类型
				for (int i = 0; i < pictures.size(); i++) {
					// Removes every local entry from pictures but keeps each one's tagType by URL,
					// so re-selected photos keep their tag. The i-- stops the element shifted into
					// slot i from being skipped.
					String s = pictures.get(i).imageUrl;
					if (StringUtils.isNotEmpty(s) && s.contains("file://")) {
						keepMap.put(s, pictures.get(i).tagType);
						pictures.remove(i);
						i--;
					}
				}
				for (int i = 0; i < mSelectList.size(); i++) {
					if (StringUtils.isNotEmpty(mSelectList.get(i).originalUrl)
							&& (mSelectList.get(i).originalUrl.contains("http://") || mSelectList
									.get(i).originalUrl.contains("https://"))) {
						mSelectList.remove(i);
						i--;
					} else {
						PictureBean b = new PictureBean();
						b.imageUrl = "file://" + mSelectList.get(i).originalUrl;
						b.tagType = keepMap.get(b.imageUrl) == null ? -1 : keepMap
								.get(b.imageUrl);
						pictures.add(b);
					}
				}
				refreshPictures();
			}
			break;
		case 4000:
			// Stores the "code" and "content" extras as hospital code and name, then shows the
			// name in the hospital field.
			if(resultCode == RESULT_OK){
				userInfo.hospitalCode = data.getStringExtra("code");
				userInfo.hospitalName = data.getStringExtra("content");
				Logger.verbose("TAG", "mUserInfo.hospitalName="+userInfo.hospitalName);
				((UserInfoElemLayout) findView(R.id.lay_hospital)).setEditText(userInfo.hospitalName);
			}
			break;
		}
	}
	
	/**
	 * 检查输入信息
	 */
	private boolean validateUserInfo(UserInfo userInfo) {
		// Checks run in a fixed order, and the first failure shows its toast and returns false.
		// Login ID and email are optional but must be valid if given, and at least one of login ID
		// or cellphone is required.
		if (StringUtils.isNotEmpty(userInfo.loginId) && !CommonUtils.isValidUsername(userInfo.loginId)) {// 验证小运号码
			ToastUtil.showLongToast(this, R.string.register_xiaoyun_length_tips);
			return false;
		} else if (StringUtils.isEmpty(userInfo.loginId) && StringUtils.isEmpty(userInfo.cellphone)) {
			ToastUtil.showLongToast(this, R.string.xiaoyun_number_and_cellphone_all_empty_toast);
			return false;
		} else if (StringUtils.isEmpty(userInfo.name)) {// 验证姓名
			ToastUtil.showLongToast(this, R.string.text_base_info_complete_name_toast);
			return false;
		} else if (StringUtils.isNotEmpty(userInfo.email) && !CommonUtils.isEmail(userInfo.email)) {// 验证电子邮箱
			ToastUtil.showLongToast(this, R.string.text_base_info_complete_email_right_toast);
			return false;
		} else if (StringUtils.isEmpty(userInfo.identityType)) {// 验证证件类型
			ToastUtil.showLongToast(this, R.string.identity_empty_toast);
			return false;
		} else if (StringUtils.isEmpty(userInfo.identityCode)) {// 验证证件号码
			ToastUtil.showLongToast(this, R.string.identity_number_empty_toast);
			return false;
		} else if (StringUtils.isEmpty(userInfo.province) && StringUtils.isEmpty(userInfo.city)
				&& StringUtils.isEmpty(userInfo.county)) {// 验证居住地址
			// The address fails only when province, city and county are all empty.
			ToastUtil.showLongToast(this, R.string.address_empty_toast);
			return false;
		} else if (StringUtils.isEmpty(userInfo.hospitalName)) {// 验证所属医院
			ToastUtil.showLongToast(this, R.string.hospital_empty_toast);
			return false;
		} else if (StringUtils.isEmpty(userInfo.departmentId)) {// 验证所属科室
			ToastUtil.showLongToast(this, R.string.department_empty_toast);
			return false;
		} else if (StringUtils.isEmpty(userInfo.workingTime)) {// 验证工作时间
			ToastUtil.showLongToast(this, R.string.workingtime_empty_toast);
			return false;
		} else if (StringUtils.isEmpty(userInfo.jobTitleCode)) {// 验证医生等级
			ToastUtil.showLongToast(this, R.string.jobtitle_empty_toast);
			return false;
		} else if (StringUtils.isEmpty(userInfo.verifyPhone)) {// 验证手机号码
			ToastUtil.showLongToast(this, R.string.verify_phone_empty_toast);
			return false;
		} else if (!(selectedPhotos != null && selectedPhotos.size() >= 1)) {// 验证证件照片
			ToastUtil.showLongToast(this, R.string.credentials_empty_toast);
			return false;
		}
		return true;
	}
	
	private void submitVerify() {
		ArrayList<PictureBean> temp = new ArrayList<PictureBean>();
		// Pairs selectedPhotos[i] with pictures[i] by index, so pictures must be at least as long
		// as selectedPhotos and in the same order.
		for (int i = 0; i < selectedPhotos.size(); i++) {
			PictureBean pic = new PictureBean();
			pic.imageUrl = selectedPhotos.get(i).originalUrl;
			pic.thumbnailUrl = pictures.get(i).thumbnailUrl;
			Logger.verbose("TAG", "imageUrl="+pic.imageUrl);
			temp.add(pic);
		}
		DialogUtil.showLoadingDialog(this, getString(R.string.is_saving_data));
		// The upload runs through TaskRunner with VerifyImageUploadAction and
		// VerifyPictureResultAction, taking temp as its argument. The loading dialog shown above
		// stays up until some other code dismisses it.
		TaskRunner.getInstance().executeAsync(null, new VerifyImageUploadAction(this), new VerifyPictureResultAction(this), temp);
	}

	/**
	 * Listeners built with this activity, exposed through the static getters above.
	 */
	private Response.Listener<UserInfoStatusResult> responseListener = new UserInfoStatusListener(this);

	private Response.ErrorListener errorListener = new UserInfoErrorListener(this);

	private void startIndexActivity() {
		startActivity(new Intent(this, IndexActivity.class));
	}
	
}

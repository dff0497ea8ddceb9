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
import android.provider.MediaStore;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.PhotoFileBean;
import com.solrono.doctor.bean.PictureBean;
import com.solrono.doctor.bean.dictionary.DepartResultBean;
import com.solrono.doctor.bean.dictionary.DictionaryTypeBean;
import com.solrono.doctor.bean.dictionary.DictionaryTypeResultBean;
import com.solrono.doctor.bean.dictionary.RegionInfoResultBean;
import com.solrono.doctor.bean.login.UserInfoStatusResult;
import com.solrono.doctor.bean.user.UserInfo;
import com.solrono.doctor.ui.activity.PhotoFolderListActivity;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.dialog.popupwindow.PopupButtonWindow;
import com.solrono.doctor.ui.view.PhotoSelectedPreview;
import com.solrono.doctor.ui.view.TitleBar;
import com.solrono.doctor.ui.view.UserInfoElemLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import unnamed.BaseInfoNextMessageHandler;
import unnamed.IdentityTypeDictListener;
import unnamed.BaseInfoNextErrorListener;
import unnamed.RegionInfoListener;
import unnamed.ListSubmitTask;
import unnamed.StringSubmitTask;
import unnamed.BaseInfoNextUploadTask;
import unnamed.PictureBatchCallback;
import unnamed.SubmitInfoSuccessListener;
import unnamed.SubmitInfoErrorListener;
import unnamed.VerifyPhoneWatcher;
import unnamed.ActivityRefreshCallback;
import unnamed.WorkingTimeDateSetListener;
import unnamed.DictionaryItemClickListener;
import unnamed.DialogButtonClickListener;
import unnamed.DictionaryLoadTask;
import unnamed.JobTitleDictListener;
import unnamed.DepartmentListListener;
import unnamed.PictureGridAdapter;
import unnamed.OnPictureClickListener;
import unnamed.BirthdayPickerDialog;
import unnamed.ItemClickListener;
import unnamed.TaskRunner;
import unnamed.ImageUtils;
import unnamed.Logger;
import unnamed.DialogUtil;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.CommonUtils;
import unnamed.AppConstants;
import unnamed.ApiUrls;
import unnamed.ActivityStackManager;

/**
 * 功能描述：医生认证信息第二步
 */
public class BaseInfoNextActivity extends BaseTitleActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        OnPictureClickListener, ItemClickListener {
    /**
     * Shows the certificate thumbnails; it is hidden while pictures is empty, see
     * refreshPhotoGrid.
     */
    private GridView gridView;

    /**
     * Created lazily by showPreview on first use, because its size comes from the display metrics
     * and the window's visible frame.
     */
    private PopupWindow previewPopupWindow = null;
    /**
     * Full-screen photo preview that shows selectedPhotos; its close and delete callbacks are
     * wired in initPreview.
     */
    private PhotoSelectedPreview previewView;

    /** 存放照片的目录 */
    private final File photoDir = new File(AppConstants.IMAGE_DIR);

    /** 存放选择的照片 */
    private ArrayList<PhotoFileBean> selectedPhotos = null;

    /** 显示证书图片的GirdView适配器 */
    private PictureGridAdapter photoAdapter = null;

    /** 证书图片信息 */
    private ArrayList<PictureBean> pictures = new ArrayList<PictureBean>();

    /** 录入职称 */
    private ArrayList<DictionaryTypeBean> jobTitleList;

    /** 职称名称 */
    private String[] jobTitleNames;

    /** 证件类型列表 */
    private ArrayList<DictionaryTypeBean> credentialsTypeList;

    /** 所属科室 */
    private ArrayList<DepartResultBean.DepartBean> departList;

    /** 科室名称 */
    private String[] departmentNames;

    /** 证件类型 */
    private String[] credentialsTypeNames;

    /** 临时存放证书照片名称 */
    private String currentPhotoName;
    /**
     * Target file handed to the camera in takePhoto; onActivityResult case 1001 checks that it
     * exists to decide whether a photo was captured.
     */
    private File currentPhotoFile;
    
    
    /**
     * The last dictionary selection dialog; showSelectDialog opens a new one only when this is
     * null or no longer showing, so taps cannot stack dialogs.
     */
    private Dialog dialog = null;
    
    /**
     * Kept so showDatePicker does not open a second picker while one is still showing.
     */
    private BirthdayPickerDialog datePicker = null; 
    
    /**
     * Comes from the "user_info" intent extra and collects every value the form edits; validation
     * and submit read it directly, and several paths dereference it without a null check.
     */
    private UserInfo userInfo = null;
    
    /**
     * Stored when showCertificatePicker opens it, so DialogButtonClickListener can reach it
     * through getPopupButtonWindow.
     */
    private PopupButtonWindow popupButtonWindow;
    
    /**
     * Two-level map, a String key to a map from String keys to String arrays; it is filled from
     * outside through setRegionMap and read back through getRegionMap.
     */
    private LinkedHashMap<String, LinkedHashMap<String, String[]>> regionMap = null;
    
    /**
     * Anchor view for the preview and certificate popups, which both attach to the bottom of the
     * window.
     */
    private View anchorView;
    
    /**
     * Raw bytes from the "photo_data" intent extra; this class only stores them and hands them out
     * through getPhotoData.
     */
    private byte[] photoData = null;
    
    /**
     * Messages sent here are handled by BaseInfoNextMessageHandler, which receives this activity;
     * showSelectDialog posts to it while a list is still missing.
     */
    private Handler handler = new Handler(new BaseInfoNextMessageHandler(this));
    
    /**
     * Each response listener is built once per activity and handed out through the static getters,
     * so requests started from other classes report back to this same instance.
     */
    private Response.Listener<DictionaryTypeResultBean> jobTitleDictListener = new JobTitleDictListener(this);

    private Response.ErrorListener errorListener = new BaseInfoNextErrorListener(this);
    
    private Response.Listener<DictionaryTypeResultBean> identityTypeDictListener = new IdentityTypeDictListener(this);

    private Response.Listener<DepartResultBean> departListener = new DepartmentListListener(this);

    private Response.Listener<RegionInfoResultBean> regionListener = new RegionInfoListener(this);
    
    private Response.Listener<UserInfoStatusResult> userInfoStatusListener = new SubmitInfoSuccessListener(this);
    
    private Response.ErrorListener statusErrorListener = new SubmitInfoErrorListener(this);

    // 供回调类访问界面状态的方法

    public static UserInfo getUserInfo(BaseInfoNextActivity activity) {
        // The activity is passed in explicitly, so these helpers work from classes that hold only
        // a reference to it.
        return activity.userInfo;
    }

    public static ArrayList setJobTitleList(BaseInfoNextActivity activity, ArrayList list) {
        // The setters return their argument, so a caller can assign the field and use the value in
        // a single expression.
        activity.jobTitleList = list;
        return list;
    }

    public static LinkedHashMap setRegionMap(BaseInfoNextActivity activity, LinkedHashMap map) {
        activity.regionMap = map;
        return map;
    }

    public static void loadRegionInfo(BaseInfoNextActivity activity, String regionCode) {
        activity.loadRegionInfo(regionCode);
    }

    public static void showSelectDialog(BaseInfoNextActivity activity, String type, String[] content) {
        activity.showSelectDialog(type, content);
    }

    public static void loadDictionary(BaseInfoNextActivity activity, ArrayList dicList, String type) {
        activity.loadDictionary(dicList, type);
    }

    public static String[] setJobTitleNames(BaseInfoNextActivity activity, String[] names) {
        activity.jobTitleNames = names;
        return names;
    }

    public static ArrayList<DictionaryTypeBean> getJobTitleList(BaseInfoNextActivity activity) {
        return activity.jobTitleList;
    }

    public static ArrayList setDepartList(BaseInfoNextActivity activity, ArrayList list) {
        activity.departList = list;
        return list;
    }

    public static String[] setDepartmentNames(BaseInfoNextActivity activity, String[] names) {
        activity.departmentNames = names;
        return names;
    }

    public static ArrayList getCredentialsTypeList(BaseInfoNextActivity activity) {
        return activity.credentialsTypeList;
    }

    public static ArrayList setCredentialsTypeList(BaseInfoNextActivity activity, ArrayList list) {
        activity.credentialsTypeList = list;
        return list;
    }

    /** 身份类型(identity_type)字典列表 */
    public static ArrayList<DictionaryTypeBean> getDepartmentList(BaseInfoNextActivity activity) {
        // Reads and writes the same credentialsTypeList field as getCredentialsTypeList and
        // setCredentialsTypeList, under a different name and with a typed list.
        return activity.credentialsTypeList;
    }

    public static ArrayList<DictionaryTypeBean> setDepartmentList(BaseInfoNextActivity activity, ArrayList<DictionaryTypeBean> list) {
        activity.credentialsTypeList = list;
        return list;
    }

    public static String[] setCredentialsTypeNames(BaseInfoNextActivity activity, String[] names) {
        activity.credentialsTypeNames = names;
        return names;
    }

    public static ArrayList<DepartResultBean.DepartBean> getDepartList(BaseInfoNextActivity activity) {
        return activity.departList;
    }

    public static PopupButtonWindow getPopupButtonWindow(BaseInfoNextActivity activity) {
        return activity.popupButtonWindow;
    }

    public static void takePhoto(BaseInfoNextActivity activity) {
        activity.takePhoto();
    }

    public static Response.Listener getJobTitleDictListener(BaseInfoNextActivity activity) {
        return activity.jobTitleDictListener;
    }

    public static Response.ErrorListener getErrorListener(BaseInfoNextActivity activity) {
        return activity.errorListener;
    }

    public static Response.Listener getIdentityTypeDictListener(BaseInfoNextActivity activity) {
        return activity.identityTypeDictListener;
    }

    public static Response.Listener getDepartListener(BaseInfoNextActivity activity) {
        return activity.departListener;
    }

    public static Response.Listener getRegionListener(BaseInfoNextActivity activity) {
        return activity.regionListener;
    }

    public static String[] getJobTitleNames(BaseInfoNextActivity activity) {
        return activity.jobTitleNames;
    }

    public static String[] getDepartmentNames(BaseInfoNextActivity activity) {
        return activity.departmentNames;
    }

    public static String[] getCredentialsTypeNames(BaseInfoNextActivity activity) {
        return activity.credentialsTypeNames;
    }

    public static LinkedHashMap getRegionMap(BaseInfoNextActivity activity) {
        return activity.regionMap;
    }

    public static byte[] getPhotoData(BaseInfoNextActivity activity) {
        return activity.photoData;
    }

    public static Response.Listener getUserInfoStatusListener(BaseInfoNextActivity activity) {
        return activity.userInfoStatusListener;
    }

    public static Response.ErrorListener getStatusErrorListener(BaseInfoNextActivity activity) {
        return activity.statusErrorListener;
    }

    public static void openSpecialityEdit(BaseInfoNextActivity activity) {
        activity.openSpecialityEdit();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The list and the adapter must exist before initViews, because initViews binds the
        // adapter to the grid and refreshPhotoGrid uses both.
        selectedPhotos = new ArrayList<PhotoFileBean>();


        photoAdapter = new PictureGridAdapter(this, false, false, this);
        photoAdapter.setOnPictureClickListener(this);
        
        // Both extras are read before the dictionary load starts, so the async tasks and listeners
        // can already see userInfo.
        userInfo = (UserInfo) getIntent().getSerializableExtra("user_info");
        photoData = getIntent().getByteArrayExtra("photo_data");
        
        loadDictionaryTypes();

        // setContentView and initViews run before super.onCreate, so the views are in place before
        // the base class starts its own setup.
        setContentView(R.layout.layout_base_info_doctor_verify_info);
        
        initViews();
        super.onCreate(savedInstanceState);
    }

    private void initViews() {
    	// Looks views up by id, so it must run after setContentView.
    	anchorView =findView(R.id.top_view);
    	
    	findView(R.id.textview1).setVisibility(View.GONE);
    	
    	ViewStub  bottomButton = (ViewStub) findView(R.id.layout_bottom_button);
    	// The submit button lives in the stub's layout, so the stub has to be inflated before
    	// findView can return it.
    	bottomButton.inflate();
    	View button = findView(R.id.btn_submit_check);
    	button.setOnClickListener(this);
    	
        findView(R.id.lay_organization).setOnClickListener(this);
        // The listener is still set, but a GONE view receives no clicks, so onOrganizationClick is
        // not reached through this row.
        findView(R.id.lay_organization).setVisibility(View.GONE);
        findView(R.id.lay_department).setOnClickListener(this);
        findView(R.id.lay_became_time).setOnClickListener(this);
        findView(R.id.lay_job_title).setOnClickListener(this);
        findView(R.id.lay_hospital).setOnClickListener(this);
        findView(R.id.lay_doctor_certificate).setOnClickListener(this);
        UserInfoElemLayout lay1 = (UserInfoElemLayout) findView(R.id.lay_credentials_type);
        lay1.setOnClickListener(this);
        UserInfoElemLayout layVerifyPhone = (UserInfoElemLayout) findView(R.id.lay_verify_phone);
        // Phone input type for the verify phone field; VerifyPhoneWatcher receives this activity
        // and tracks changes to the text.
        layVerifyPhone.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        layVerifyPhone.getEditText().addTextChangedListener(new VerifyPhoneWatcher(this));

        gridView = (GridView) findView(R.id.grid_view);
        gridView.setAdapter(photoAdapter);
        gridView.setOnItemClickListener(this);
        // At this point pictures is still empty, so this first call hides the grid and shows the
        // certificate hint.
        refreshPhotoGrid();
        initPreview();

    }
    
    /*
     * 初始化预览界面
     */
    private void initPreview() {
        previewView = new PhotoSelectedPreview(this);
        
        previewView.setDeleteVisible(true);
        // Closing the preview goes through ActivityRefreshCallback; deleting a photo comes back to
        // this activity through onItemClick2.
        previewView.setCloseListener(new ActivityRefreshCallback(this));
        previewView.setDeleteListener(this);
    }
    
    private void initPreviewPopup(){
    	Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        
        // The popup takes the full screen width and the height minus the top of the visible frame,
        // so it stays below the status bar; for example, a 1080x1920 screen with frame.top 63
        // gives a 1080x1857 popup.
        int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		
		View view = getWindow().getDecorView();

		Rect frame = new Rect();
		view.getWindowVisibleDisplayFrame(frame);

		int t = frame.top;
		
		
		previewPopupWindow = new PopupWindow(previewView,width,height - t);
		// A non-null background drawable is commonly needed for a PopupWindow to respond to
		// outside touches and the back key.
		previewPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    }
    
    public void showPreview(boolean show){
    	// The popup is built on first use, even when the first call asks to hide it.
    	if(previewPopupWindow == null){
    		initPreviewPopup();
    	}
    	
    	if(show){
    		previewPopupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    	}else{
    		previewPopupWindow.dismiss();
    	}
    }
    
    @Override
    protected void initTitleBar(TitleBar titleBar) {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setCenterTitle(getString(R.string.complete_doctor_userinfo_next));
        titleBar.setLeftButton(R.drawable.transparent, R.drawable.title_back, 0, this);
    }
    
    @Override
	public void onClick(View v) {
		 switch (v.getId()) {
		 case R.id.titlebar_left_imagebutton:
			 this.finish();
			 break;
		 case R.id.lay_organization:
			 onOrganizationClick();
			 break;
		 case R.id.lay_department:
			 selectDepartment();
			 break;
		 case R.id.lay_became_time:
			 showDatePicker();
			 break;
		 case R.id.lay_hospital:
			 openHospitalList();
			 break;
		 case R.id.lay_credentials_type:
			 selectCredentialsType();
			 break;
		 case R.id.lay_job_title:
			 selectJobTitle();
			 break;
		 case R.id.lay_doctor_certificate:
			 checkCertificateLimit();
			 break;
		 case R.id.btn_submit_check:
			 hideKeyboard();
			 submitUserInfo();
			 break;
		 default:
			 break;
		}
	}
    
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
	/**
	 * 选择证件类型
	 */
	private void selectCredentialsType(){
		showSelectDialog("identity_type", credentialsTypeNames);
	}
	
	/**
	 * 打开所属医院界面
	 */
	private void openHospitalList(){
		Intent intent = new Intent(BaseInfoNextActivity.this, BelongHospitalListActivity.class);
		// An empty string stands in for the current hospital name and code when no userInfo came
		// with the intent.
		intent.putExtra("content", userInfo == null ? "" : userInfo.hospitalName);
		intent.putExtra("code", userInfo == null ? "" : userInfo.hospitalCode);
		// Request code 4000 is matched in onActivityResult, which copies the chosen hospital and
		// its address codes into userInfo.
		startActivityForResult(intent, 4000);
	}
    
    private void onOrganizationClick(){
    }
    
    /**
     * 选择科室
     */
    private void selectDepartment(){
    	showSelectDialog("department", departmentNames);
    }
    
    private void showDatePicker(){
    	
    	// The picker defaults to today; a saved workingTime replaces this after being normalised
    	// to yyyy-MM-dd and split on "-".
    	String displayFormat = "yyyy-MM-dd";
    	Calendar calendar = Calendar.getInstance();
    	int year = calendar.get(Calendar.YEAR);
    	int month = calendar.get(Calendar.MONTH);
    	int day	= calendar.get(Calendar.DAY_OF_MONTH);
    	if(userInfo != null && StringUtils.isNotEmpty(userInfo.workingTime)){
    		String strTime = StringUtils.formatDate(userInfo.workingTime, displayFormat);
    		String[] time = strTime.split("-");
    		year = Integer.parseInt(time[0]);
    		// Calendar and DatePicker count months from zero, so month field 03 becomes 2 here.
    		month = Integer.parseInt(time[1]) - 1;
    		day = Integer.parseInt(time[2]);
    	}
    	
    	
    	// A new dialog is built on each open that passes this check, so it always starts from the
    	// current workingTime.
    	if(datePicker == null || !datePicker.isShowing()){
    		
    			datePicker = new BirthdayPickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, 
    					new WorkingTimeDateSetListener(this),
    	    			year, month, day);
    	    	// Caps the selectable date at the current time, so no future working start date
    	    	// can be picked.
    	    	datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
    	    	datePicker.show();
    	    	
    	    	
    	}
    }
    
    /**
     * 显示选择数据的dialog
     * @param type 类型
     * @param content 显示内容
     */
    private void showSelectDialog(String type, String[] content){
    	hideKeyboard();
    	if(dialog == null || !dialog.isShowing()){
    		
    		// A null array means that dictionary has not been loaded yet; a loading dialog is
    		// shown and a message carrying the type is posted to the handler after 100 ms instead
    		// of opening an empty list.
    		if(content == null){
        		DialogUtil.showLoading(this, getString(R.string.loading_data));
        		Message msg = handler.obtainMessage();
        		Bundle bundle = new Bundle();
        		bundle.putStringArray("content", content);
        		bundle.putString("type", type);
        		msg.setData(bundle);
        		handler.sendMessageDelayed(msg, 100);
        	}else{
        		// Closes any loading dialog left by an earlier call on the null path.
        		DialogUtil.dismissLoading();
        		// The credentials-type hint is the default title; the branches below override it
        		// for the job_title and department keys.
        		String title = getString(R.string.base_info_credentials_type_hint);
        		if(type.equals("job_title")){
        			title = getString(R.string.base_info_job_title_hint);
        		}else if(type.equals("department")){
        			title = getString(R.string.base_info_dept_hint);
        		}else if(type.equals("identity_type")){
        			title = getString(R.string.base_info_credentials_type_hint);
        		}
        		dialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
        				.setTitle(title)
        				.setItems(content, new DictionaryItemClickListener(this, type, content))
        				.create();
        		dialog.show();
        	}
    	}
    	
    }
    
    
    /**
     * 选择职务
     */
    private void selectJobTitle(){
    	showSelectDialog("job_title", jobTitleNames);
    }
    
    
    private void doNothing(){
    	
    }
    
    private void checkCertificateLimit() {
    	// The count comes from pictures. The picker opens
    	// only while it holds 0 to 8 entries.
    	int count = pictures.size();
    	if(count < 9){
    		showCertificatePicker();
    	}
	}
    
    @Override
    public void onItemClick2(View view, int position) {
    	// position refers to selectedPhotos; removePicture looks for the matching entry in
    	// pictures.
    	removePicture(position);
    }
    
    
    private void removePicture(int position){
    	int size = pictures.size();
    	for(int i = 0; i < size; i++){
    		String url = pictures.get(i).imageUrl;
    		if(StringUtils.isNotEmpty(url) && url.contains("file://")){
    			url = url.substring(7, url.length());
    		}
    		if(StringUtils.isNotEmpty(url) && (url.contains("http://") || url.contains("https://"))){
    			url = ApiUrls.keepUrl(url);
    		}
    		
    		String currentPicUrl = selectedPhotos.get(position).originalUrl;
    		if(StringUtils.isNotEmpty(currentPicUrl) && currentPicUrl.contains("file://")){
    			currentPicUrl = currentPicUrl.substring(7, currentPicUrl.length());
    		}
    		if(StringUtils.isNotEmpty(currentPicUrl) && (currentPicUrl.contains("http://") || currentPicUrl.contains("https://"))){
    			currentPicUrl = ApiUrls.keepUrl(currentPicUrl);
    		}
    		// Only the first match is removed; selectedPhotos itself is not changed here.
    		if(currentPicUrl.equals(url)){
    			pictures.remove(i);
    			break;
    		}
    	}
    	// The adapter gets a shallow copy, so later changes to pictures do not reach the grid
    	// until the next setPictures call.
    	photoAdapter.setPictures((ArrayList<PictureBean>) pictures.clone());
    }
    
    
    private void showCertificatePicker(){
    	hideKeyboard();
    	// Two buttons (take picture and choose from album) with their icons;
    	// DialogButtonClickListener handles the taps, and takePhoto and selectFromAlbum are
    	// reachable from it.
    	popupButtonWindow = new PopupButtonWindow(this, 
    			getString(R.string.add_doctor_certificate), getString(R.string.cancel), 
    			new int[]{R.id.button1, R.id.button2}, 
    			new String[]{getResources().getString(R.string.text_base_info_take_picture), 
    			getResources().getString(R.string.text_base_info_select_from)}, 
    			new int[]{R.drawable.photo_graph_selector,R.drawable.photo_album_selector}, 
    			new DialogButtonClickListener(this));
    	popupButtonWindow.showAtLocation(anchorView, 
    			Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }
   
    
    private void hideKeyboard(){
    	//隐藏键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		// The window token comes from the focused view, so nothing is hidden when no view has
		// focus.
		if (imm.isActive() && getCurrentFocus() != null) {
		    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
		}
    }
    

    /**
     * 调用相机
     */
    private void takePhoto() {
        // 检查目录，保证有效
        if (!photoDir.exists()) {
            // The camera app writes straight into this directory, so it is created before the
            // intent is sent.
            photoDir.mkdirs();
        }

        currentPhotoName = createPhotoFileName();
        // Stored in fields so the 1001 result can find the file after the camera returns.
        currentPhotoFile = new File(photoDir, currentPhotoName);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(currentPhotoFile));
        // Request code 1001; onActivityResult ignores resultCode for it and decides success only
        // from whether the file exists.
        startActivityForResult(intent, 1001);
    }

    private String createPhotoFileName() {
        String fileName = "";
        Date date = new Date(System.currentTimeMillis());
        // 'IMG' is quoted, so it appears literally and the name has the form
        // IMG_yyyyMMdd_HHmmss.jpg, in the device's default locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        fileName = dateFormat.format(date) + ".jpg";
        return fileName;
    }

    /**
     * 从相册选择照片
     */
    public void selectFromAlbum() {
        Intent intent = new Intent(this, PhotoFolderListActivity.class);
        // The current selection is sent along, and the 1002 result replaces selectedPhotos with
        // the list that comes back.
        intent.putExtra("selected_photo", selectedPhotos);
        
        startActivityForResult(intent, 1002);
    }
    
    /**
     * 刷新gridview，显示图片
     */
    private void refreshPhotoGrid() {
        int count = pictures.size();
        gridView.setVisibility((count > 0) ? View.VISIBLE : View.GONE);
        // Sends the adapter a shallow copy of pictures.
        photoAdapter.setPictures((ArrayList<PictureBean>) pictures.clone());
            
        // Called on every refresh, so the arrow and hint follow the current number of pictures.
        updateCertificateHint();

    }
    
    /**
     * 根据证书图片数量更新UI提示信息
     */
    private void updateCertificateHint() {
    	
        int count = pictures.size();
        // The arrow and hint stay shown up to 8 pictures and are hidden from 9 on.
        boolean visible = (count >= 9) ? false : true;
        UserInfoElemLayout layout = (UserInfoElemLayout) findView(R.id.lay_doctor_certificate);
        layout.setRightVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        layout.setHint(visible ? getString(R.string.base_info_doctor_certificate_hint) : null);
    }

    @Override
    public void onPictureClick(ArrayList<PictureBean> pictures, View view, int position) {
    	// The preview shows selectedPhotos, not the pictures list passed in, and uses position as
    	// an index into selectedPhotos.
    	if (previewView != null && selectedPhotos != null) {
    		previewView.showPhotos(selectedPhotos, position);
            showPreview(true);
        }
    }
    
    /**
     * 横竖屏切换的回调
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only defers to the base class; the current views and lists are kept.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.verbose("TAG", "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1002:
                if (resultCode == RESULT_OK && data != null && !"".equals(data)) {
                    // The returned list replaces selectedPhotos completely, remote http or https
                    // entries included; only the working copy below drops those.
                    selectedPhotos = (ArrayList<PhotoFileBean>) data.getSerializableExtra("selected_photo");
                    ArrayList<PhotoFileBean> list = (ArrayList<PhotoFileBean>) selectedPhotos.clone();
                    Logger.verbose("TAG", "mSelectList.size()=" + selectedPhotos.size());

                    HashMap<String, Integer> picMap = new HashMap<String, Integer>();

                    for (int i = 0; i < pictures.size(); i++) {
                        String imageUrl = pictures.get(i).imageUrl;
                        if (StringUtils.isNotEmpty(imageUrl) && imageUrl.contains("file://")) {
                            picMap.put(imageUrl, pictures.get(i).tagType);
                            pictures.remove(i);
                            i--;
                        }
                    }

                    for (int i = 0; i < list.size(); i++) {
                        String url = list.get(i).originalUrl;
                        if (StringUtils.isNotEmpty(url) && (url.contains("http://") || url.contains("https://"))) {
                            list.remove(i);
                            i--;
                        } else {
                            PictureBean pictureBean = new PictureBean();
                            pictureBean.imageUrl = "file://" + list.get(i).originalUrl;
                            pictureBean.tagType = picMap.get(pictureBean.imageUrl) == null ? -1
                                    : picMap.get(pictureBean.imageUrl);
                            pictures.add(pictureBean);
                        }
                    }

                    refreshPhotoGrid();
                }
                break;

            case 1001:
                Logger.verbose("TAG", "mCurrentPhotoFile== NULL ?" + (currentPhotoFile == null ? "null"
                        : currentPhotoFile.getAbsolutePath() + ",exists=" + currentPhotoFile.exists()));
                if (currentPhotoFile != null && currentPhotoFile.exists()) {
                    Logger.verbose("TAG", "mCurrentPhotoFile.getAbsolutePath()=" + currentPhotoFile.getAbsolutePath());
                    // The photo is appended to both lists, keeping selectedPhotos and pictures at
                    // the same length for the index-based pairing in submitUserInfo.
                    PhotoFileBean photoFile = new PhotoFileBean("temp_pic_name.png", currentPhotoFile.getAbsolutePath());
                    // The EXIF rotation of the captured file is stored on the bean in orientation.
                    photoFile.orientation = ImageUtils.readExifRotation(currentPhotoFile.getAbsolutePath());
                    selectedPhotos.add(photoFile);
                    PictureBean pictureBean = new PictureBean();
                    pictureBean.imageUrl = "file://" + currentPhotoFile.getAbsolutePath();
                    pictureBean.tagType = -1;
                    pictures.add(pictureBean);
                    refreshPhotoGrid();
                } else {
                    ToastUtil.showShortToast(BaseInfoNextActivity.this, getString(R.string.get_photo_fail));
                }

                break;

            case 4000:
                if (resultCode == RESULT_OK) {
                    // On RESULT_OK the result intent is read without a null check; userInfo is
                    // also expected to be non-null here.
                    userInfo.hospitalCode = data.getStringExtra("code");
                    userInfo.hospitalName = data.getStringExtra("content");
                    // The address array is read as province, city and county, in that order;
                    // without it all three are cleared.
                    if(data.getStringArrayExtra("hospital_address_code") != null){
                    	String[] p_c_c = data.getStringArrayExtra("hospital_address_code");
            			userInfo.province = p_c_c[0];
            			userInfo.city = p_c_c[1];
            			userInfo.county = p_c_c[2];
                    }else{
                    	userInfo.province = null;
                		userInfo.city = null;
                		userInfo.county = null;
                    }
                    
                    Logger.verbose("TAG", "mUserInfo.hospitalName=" + userInfo.hospitalName);
                    UserInfoElemLayout layout = (UserInfoElemLayout) findView(R.id.lay_hospital);
                    layout.setEditText(userInfo.hospitalName);
                }
                break;
                
            default:
                break;
        }
    }
    
    /** 
     * 初始化词典信息查询 
     */
    private void loadDictionaryTypes(){
    	// Runs DictionaryLoadTask through the shared TaskRunner; the names arrays stay null until
    	// the dictionary listeners fill them.
    	TaskRunner.getInstance().executeAsync(null, new DictionaryLoadTask(this), null);
    }
    
    private void loadDictionary(ArrayList<DictionaryTypeBean> dicList, String type){
    	// Loads a single dictionary type, given by the type key, through ListSubmitTask.
    	TaskRunner.getInstance().executeAsync(null, new ListSubmitTask(this, dicList, type), null);
    }
    
    
    private void loadRegionInfo(String regionCode){
    	// regionCode is given both to StringSubmitTask and as the extra argument of executeAsync.
    	TaskRunner.getInstance().executeAsync(null, new StringSubmitTask(this, regionCode), null, regionCode);
    }

    private boolean validateUserInfo(UserInfo userInfo) {
		boolean result = false;
		// Checks run in a fixed order and stop at the first failure, which shows a single long
		// toast, so the user sees one problem at a time. loginId is optional but must be valid
		// when set, and at least one of loginId and cellphone is required.
		if(StringUtils.isNotEmpty(userInfo.loginId) && !CommonUtils.isValidUsername(userInfo.loginId)){
			ToastUtil.showLongToast(BaseInfoNextActivity.this, R.string.register_xiaoyun_length_tips);
		}else if(StringUtils.isEmpty(userInfo.loginId) && StringUtils.isEmpty(userInfo.cellphone)){
			ToastUtil.showLongToast(BaseInfoNextActivity.this, R.string.xiaoyun_number_and_cellphone_all_empty_toast);
		}else if(StringUtils.isEmpty(userInfo.name)){
			ToastUtil.showLongToast(BaseInfoNextActivity.this, R.string.text_base_info_complete_name_toast);
		}else if(StringUtils.isNotEmpty(userInfo.email) && !CommonUtils.isEmail(userInfo.email)){
			ToastUtil.showLongToast(BaseInfoNextActivity.this, R.string.text_base_info_complete_email_right_toast);
		}else if(StringUtils.isEmpty(userInfo.identityType)){
			ToastUtil.showLongToast(BaseInfoNextActivity.this, R.string.identity_empty_toast);
		}else if(StringUtils.isEmpty(userInfo.identityCode)){
			ToastUtil.showLongToast(BaseInfoNextActivity.this, R.string.identity_number_empty_toast);
		}else if(StringUtils.isEmpty(userInfo.province) && StringUtils.isEmpty(userInfo.city) && StringUtils.isEmpty(userInfo.county)){
			ToastUtil.showLongToast(BaseInfoNextActivity.this, R.string.address_empty_toast);
		}else if(StringUtils.isEmpty(userInfo.hospitalName)){
			ToastUtil.showLongToast(BaseInfoNextActivity.this, R.string.hospital_empty_toast);
		}else if(StringUtils.isEmpty(userInfo.departmentId)){
			ToastUtil.showLongToast(BaseInfoNextActivity.this, R.string.department_empty_toast);
		}else if(StringUtils.isEmpty(userInfo.workingTime)){
			ToastUtil.showLongToast(BaseInfoNextActivity.this, R.string.workingtime_empty_toast);
		}else if(StringUtils.isEmpty(userInfo.jobTitleCode)){
			ToastUtil.showLongToast(BaseInfoNextActivity.this, R.string.jobtitle_empty_toast);
		}else if(StringUtils.isEmpty(userInfo.verifyPhone)){
			ToastUtil.showLongToast(BaseInfoNextActivity.this, R.string.verify_phone_empty_toast);
		}else if(selectedPhotos == null || selectedPhotos.size() < 1){
			ToastUtil.showLongToast(BaseInfoNextActivity.this, R.string.credentials_empty_toast);
		}else{
			result = true;
		}
		return result;
	}
    
    /**
     * 提交用户属性
     */
	private void submitUserInfo() {
		// 验证
		boolean result = validateUserInfo(userInfo);
		if (result) {
			ArrayList<PictureBean> imagePathList = new ArrayList<PictureBean>();
			for (int i = 0; i < selectedPhotos.size(); i++) {
				PictureBean pictureBean = new PictureBean();
				pictureBean.imageUrl = selectedPhotos.get(i).originalUrl;
				pictureBean.thumbnailUrl = pictures.get(i).thumbnailUrl;
				Logger.verbose("TAG", "imageUrl=" + pictureBean.imageUrl);
				imagePathList.add(pictureBean);
			}

			DialogUtil.showLoading(BaseInfoNextActivity.this, getString(R.string.is_saving_data));
			// BaseInfoNextUploadTask receives imagePathList, and PictureBatchCallback is given
			// this activity; the loading dialog shown above stays up until something dismisses it.
			TaskRunner.getInstance().executeAsync(null, new BaseInfoNextUploadTask(this), new PictureBatchCallback(this),
					imagePathList);
		}
	}
    

    private void openSpecialityEdit(){
    		Intent intent = new Intent(this, SpecialityEditActivity.class);
    		// Opens speciality editing in create mode, then finishes this screen.
    		intent.putExtra("key_create_or_update_speciality", "create_speciality");
    		startActivity(intent);
    		this.finish();
    		// Passes BaseInfoActivity.class to ActivityStackManager.finishFirstOfClass.
    		ActivityStackManager.getInstance().finishFirstOfClass(BaseInfoActivity.class);
    }
}

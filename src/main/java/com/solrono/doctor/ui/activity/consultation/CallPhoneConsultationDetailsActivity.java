/*
 * Shows the details of one phone consultation, taken from the application's current consultation
 * item: appointment time, illness description, visit details, uploaded pictures, both avatars, and
 * either call records or a call-status hint. onCreate reads the type and privacy info from the
 * intent, builds the views in setChineseLocale and then fills them in initData, which also posts a
 * delayed MSG_INIT to the handler. Opening the health archives needs privacy info; if none is
 * held, a request is sent with a listener built on this activity. A downward drag or fling moves
 * the whole layout and closes the screen, and the finishing flag keeps finish from being called
 * twice.
 */
package com.solrono.doctor.ui.activity.consultation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.PictureBean;
import com.solrono.doctor.bean.consultation.ConsultationListItemInfo;
import com.solrono.doctor.bean.consultation.PrivacyInfoResultBean.PrivacyInfoBean;
import com.solrono.doctor.bean.user.UserInfo;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.activity.report.PersonalTabActivity;
import com.solrono.doctor.ui.view.MyListView;
import com.solrono.doctor.ui.view.NoScrollGridView;
import com.solrono.doctor.ui.view.PhotoSelectedPreview;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.ArrayList;

import unnamed.CallPhoneErrorListener;
import unnamed.CallPhoneHandler;
import unnamed.CallPhonePrivacyInfoListener;
import unnamed.CallPhoneRetryListener;
import unnamed.CommonUtils;
import unnamed.DoctorApi;
import unnamed.DialogUtil;
import unnamed.Logger;
import unnamed.OnPictureClickListener;
import unnamed.PictureGridAdapter;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.VoipRecordAdapter;

/**
 * 详情页面
 * @ClassName: CallPhoneConsultationDetailsActivity 
 */
@SuppressLint("SimpleDateFormat")
public class CallPhoneConsultationDetailsActivity extends BaseTitleActivity 
	implements GestureDetector.OnGestureListener, View.OnClickListener, OnPictureClickListener{
	private Button backButton = null;
	
	private static final int MSG_INIT = 1001;
	/**
	 * True until the first onDown records the layout's original bounds; initData sets it to true
	 * again.
	 */
	private boolean viewPending = true;
	/**
	 * Set just before each call to finish, so the back button, a drag and a fling together close
	 * the screen at most once.
	 */
	private boolean finishing = false;

	private GestureDetector mGesture = null;
	private LinearLayout visitHospitalLayout;
	private LinearLayout departmentLayout;
	private TextView uploadPicturesTitle;
	private LinearLayout picturesLayout;
	private TextView healthArchivesText;
	private LinearLayout seeMoreLayout;
	private TextView loadMoreText;

	/*
	 * 整体布局
	 */
	private LinearLayout parentLayout;
	
	/*
	 * 整体布局下拉滑动效果
	 */
	private float dotRawLeft, dotRawRight, dotRawTop, dotRawBottom;
	/**
	 * The raw bounds are captured on the first touch, and drags move the layout relative to them;
	 * these two hold the shifted top and bottom, which are the raw values plus the drag distance.
	 */
	private float dotEndTop, dotEndBottom;
	
	private TextView appointmentTimeText; 
	private TextView illnessText;
	
	private TextView visitTimeText;
	private TextView visitHospitalText;
	private TextView departmentText;
	private ImageView doctorPhoto;
	private ImageView patientPhoto;
	private MyListView callRecordsList;
	private TextView callTimeHint;
	private PhotoSelectedPreview photoPreview = null;
    private LinearLayout visitTimeLayout;
	private NoScrollGridView picturesGrid;
	
	/**
	 * Chooses which branch toggleDescription takes on the next see-more click; the flag flips
	 * after each call.
	 */
	private boolean descriptionExpanded = false;
	private ScrollView scrollView;
	private PictureGridAdapter picturesAdapter = null;
	/**
	 * pictures and imageUrls are filled in the same order, so a grid position also indexes the
	 * matching full-size URL for the preview.
	 */
	private ArrayList<PictureBean> pictures = null;
	private ArrayList<String> imageUrls = null;
	private VoipRecordAdapter callRecordsAdapter = null;
	private ConsultationListItemInfo consultation = null;
	private UserInfo currentUser = null;
	private String callType = null;
	private PrivacyInfoBean privacyInfo = null;

    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Avatar options: the image is stretched to the view, cached in memory and on disk, replaced
     * by a default photo on failure, and drawn with rounded corners of radius 100 scaled by screen
     * density.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.showImageOnFail(R.drawable.default_user_photo2)
				.displayer(new RoundedBitmapDisplayer((int)(100 * DoctorApplication.getScreenDensity())))
				.build();

	private Handler handler = new CallPhoneHandler(this);
	private ErrorListener errorListener = new CallPhoneErrorListener(this);

	/**
	 * These public static accessors let code that holds only an activity reference read or set the
	 * scroll view and the privacy info, toggle the preview and open the health archives.
	 */
	public static ScrollView getScrollView(CallPhoneConsultationDetailsActivity a) {
		return a.scrollView;
	}
	/**
	 * Returns the value just stored, as an assignment expression does.
	 */
	public static PrivacyInfoBean setPrivacyInfo(CallPhoneConsultationDetailsActivity a, PrivacyInfoBean p) {
		return a.privacyInfo = p;
	}
	public static void setPhotoPreviewVisible(CallPhoneConsultationDetailsActivity a, boolean v) {
		a.showPhotoPreview(v);
	}
	
	public static PrivacyInfoBean getPrivacyInfo(CallPhoneConsultationDetailsActivity a) {
		return a.privacyInfo;
	}
	public static void showHealthArchives(CallPhoneConsultationDetailsActivity a) {
		a.openHealthArchives();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		callType = intent.getStringExtra("type");
		privacyInfo = (PrivacyInfoBean) intent.getSerializableExtra("content");
		// Clears the inherited transitionEnabled flag and applies the up_down enter and exit
		// animations instead.
		super.transitionEnabled = false;
		overridePendingTransition(R.anim.up_down_in, R.anim.up_down_out);
		
		this.setContentView(R.layout.activity_call_phone_consultation_details);
		// The views must exist before initData runs, because initData writes into them.
		this.setChineseLocale();
		this.initData();
	}
	
	/**
	 * 初始化控件
	 */
	private void setChineseLocale() {
		parentLayout = (LinearLayout) findViewById(R.id.call_phone_consultation_details_layout_parent);
		backButton = (Button) this.findViewById(R.id.call_phone_back_buton_titlebar);
		backButton.setOnClickListener(this);
		appointmentTimeText = (TextView) findViewById(R.id.call_phone_appointment_times_text);		
		illnessText = (TextView) findViewById(R.id.call_phone_illness_description_text);
		visitTimeLayout = (LinearLayout) findViewById(R.id.call_phone_visit_time_layout);
		visitTimeText = (TextView) findViewById(R.id.call_phone_visit_time_text);
        visitHospitalLayout = (LinearLayout) findViewById(R.id.call_phone_visit_hospital_layout);
		visitHospitalText = (TextView) findViewById(R.id.call_phone_visit_hospital_text);
		departmentLayout = (LinearLayout) findViewById(R.id.call_phone_medical_department_layout);
        departmentText = (TextView) findViewById(R.id.call_phone_medical_department_text);

        uploadPicturesTitle = (TextView) findViewById(R.id.call_phone_upload_pictures_title);
        
		photoPreview = (PhotoSelectedPreview) findViewById(R.id.layout_call_phone_consultation_details_photo_preview);
		// The preview only views pictures here: its delete control is hidden, and its close
		// listener is built on this activity.
		photoPreview.setDeleteVisible(false);
		photoPreview.setCloseListener(new CallPhoneRetryListener(this));
		//图片
		picturesGrid = (NoScrollGridView) findViewById(R.id.call_phone_layout_grid_view);
		//健康档案
		healthArchivesText = (TextView) findViewById(R.id.call_phone_see_health_archives_text);
		healthArchivesText.setOnClickListener(this);
		picturesLayout = (LinearLayout) findViewById(R.id.call_phone_upload_pictures_parents_layout);
		
		seeMoreLayout = (LinearLayout) findViewById(R.id.call_phone_layout_see_more_layout);		
		seeMoreLayout.setOnClickListener(this);
		loadMoreText = (TextView) findViewById(R.id.call_phone_layout_load_more_text);
		
		doctorPhoto = (ImageView) findViewById(R.id.call_phone_img_doctor_photo);		
		patientPhoto = (ImageView) findViewById(R.id.call_phone_img_patient_photo);	
		
		callTimeHint = (TextView) findViewById(R.id.call_phone_call_phone_time_hint);
		callRecordsList = (MyListView) findViewById(R.id.call_phone_phone_call_records_list);

		scrollView = (ScrollView) findViewById(R.id.call_phone_scroll_view_layout);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		consultation = DoctorApplication.getConsultationItem();
		currentUser = DoctorApplication.getCurrentUser();
		viewPending = true;
		// The detector reports gestures back to this activity, which feeds it every touch it
		// receives in onTouchEvent.
		mGesture = new GestureDetector(this);
		finishing = false;
		this.bindConsultationInfo();
		this.loadAvatars();
		this.initPictures();
		this.initCallRecords();
		// MSG_INIT reaches the handler 300 ms after the views are filled; nothing is posted if the
		// handler is null.
		Message msg = new Message();
		msg.what = MSG_INIT;
		if (handler != null) {
			handler.sendMessageDelayed(msg, 300);
		}
	}
	
	/**
	 * 加载咨询信息
	 */
	private void bindConsultationInfo() {
		if (consultation != null) {
			// A missing or empty booking time shows a single space; the branch for a null
			// consultation uses an empty string instead.
			if (consultation.bookingStartTime != null && !consultation.bookingStartTime.equals("")) {
				appointmentTimeText.setText(StringUtils.formatDateString(consultation.bookingStartTime, "yyyy-MM-dd HH:mm"));
			} else {
				appointmentTimeText.setText(" ");
			}
			if (consultation.advisoryIllnessDescription != null && !consultation.advisoryIllnessDescription.equals("")) {
				// The label resource is put in front of the text, and setColoredText then colours
				// the first five characters of the combined string, where the label starts.
				setColoredText(getResources().getString(R.string.details_condition_description)+consultation.advisoryIllnessDescription,illnessText);
			} else {
				setColoredText(getResources().getString(R.string.details_condition_description)+" ",illnessText);
			}
			
			// Visit time, hospital and department are each shown only when their value is non-null
			// and non-empty; with no health detection, all three are hidden.
			if (consultation.userHealthDetection != null) {
				
				if (consultation.userHealthDetection.detectAt != null && !consultation.userHealthDetection.detectAt.equals("")) {
					visitTimeLayout.setVisibility(View.VISIBLE);
					visitTimeText.setText(consultation.userHealthDetection.detectAt);
				} else {
					visitTimeLayout.setVisibility(View.GONE);
				}
				if (consultation.userHealthDetection.hosptialName != null
						&& !consultation.userHealthDetection.hosptialName.equals("")) {
					visitHospitalLayout.setVisibility(View.VISIBLE);
					visitHospitalText.setText(consultation.userHealthDetection.hosptialName);
				} else {
					visitHospitalLayout.setVisibility(View.GONE);
				}
				if (consultation.userHealthDetection.departmentName != null 
						&& !consultation.userHealthDetection.departmentName.equals("")) {
					departmentLayout.setVisibility(View.VISIBLE);
					departmentText.setText(consultation.userHealthDetection.departmentName);
				} else {
					departmentLayout.setVisibility(View.GONE);
				}
			} else {
				visitTimeLayout.setVisibility(View.GONE);
				visitHospitalLayout.setVisibility(View.GONE);
				departmentLayout.setVisibility(View.GONE);
			}
		} else {
			// With no consultation, the fields get placeholders: an empty time, the label followed
			// by a space, and hidden hospital and department rows.
			appointmentTimeText.setText(""); 
			setColoredText(getResources().getString(R.string.details_condition_description)+" ",illnessText);
			visitTimeLayout.setVisibility(View.VISIBLE);
			visitHospitalLayout.setVisibility(View.GONE);
			departmentLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 初始化图片
	 */
	private void initPictures() {
		picturesAdapter = new PictureGridAdapter(this, false, false, this);
		pictures = new ArrayList<PictureBean>();
		imageUrls = new ArrayList<String>();
		// Pictures appear only when the health detection has at least one image; otherwise the
		// title and grid are hidden and the adapter is never attached to the grid.
		if (consultation != null && consultation.userHealthDetection != null) {
			if (consultation.userHealthDetection.images != null && consultation.userHealthDetection.images.length > 0) {
				for (int i = 0; i < consultation.userHealthDetection.images.length; i ++) {
					PictureBean bean = new PictureBean();
					// Each image produces one bean holding its full and thumbnail URLs, and its
					// full URL goes into imageUrls at the same index.
					bean.imageUrl = consultation.userHealthDetection.images[i].imageUrl;
					bean.thumbnailUrl = consultation.userHealthDetection.images[i].thumbnailUrl;
					pictures.add(bean);
					imageUrls.add(bean.imageUrl);
				}
				picturesGrid.setAdapter(picturesAdapter);
				picturesAdapter.setPictures(pictures);
				uploadPicturesTitle.setVisibility(View.VISIBLE);
				picturesGrid.setVisibility(View.VISIBLE);
			} else {
				uploadPicturesTitle.setVisibility(View.GONE);
				picturesGrid.setVisibility(View.GONE);
			}
		} else {
			uploadPicturesTitle.setVisibility(View.GONE);
			picturesGrid.setVisibility(View.GONE);
		}
	}

	private void showPhotoPreview(boolean v) {
		photoPreview.setVisibility(v ? View.VISIBLE : View.GONE);
	}

	/**
	 * 下载两方头像
	 */
	private void loadAvatars() {
		// The patient avatar comes from the consultation user and the doctor avatar from the
		// logged-in user; each loads only when its URL is non-empty, and neither loads when there
		// is no consultation.
		if (consultation != null) {
			if (consultation.user != null 
					&& consultation.user.headUrl != null 
					&& !consultation.user.headUrl.equals("")) {
				this.imageLoader.displayImage(consultation.user.headUrl, patientPhoto, displayOptions);
			}
			if (currentUser != null
					&& currentUser.headUrl != null 
					&& !currentUser.headUrl.equals("")) {
				this.imageLoader.displayImage(currentUser.headUrl, doctorPhoto, displayOptions);
			}
		}
	}
	
	/**
	 * 加载电话记录信息
	 */
	private void initCallRecords() {
		// audited always shows the status hint; inquired shows the records list when there is at
		// least one record, and otherwise the hint, left blank if there is no booking time; any
		// other or null status leaves both views as they are.
		if (consultation != null && consultation.advisoryStatus != null) {
			if (consultation.advisoryStatus.equals("audited")) {
				callRecordsList.setVisibility(View.GONE);
				callTimeHint.setVisibility(View.VISIBLE);
				callTimeHint.setText(this.getCallStatusText(consultation.callStatus, consultation.callStatusMin));
			} else if (consultation.advisoryStatus.equals("inquired")) {
				if (consultation.voipRecordList == null || consultation.voipRecordList.size() <= 0) {
					callRecordsList.setVisibility(View.GONE);
					callTimeHint.setVisibility(View.VISIBLE);
					if (consultation.bookingStartTime != null && !consultation.bookingStartTime.equals("")) {
						callTimeHint.setText(this.getCallStatusText(consultation.callStatus, consultation.callStatusMin));
					} else {
						callTimeHint.setText("");
					}
				} else {
					callRecordsList.setVisibility(View.VISIBLE);
					callTimeHint.setVisibility(View.GONE);
					callRecordsAdapter = new VoipRecordAdapter(this, consultation.voipRecordList);
					callRecordsList.setAdapter(callRecordsAdapter);
				}
			}
		}
		// Scrolls back to the top after the record views may have changed the content height.
		scrollView.scrollTo(0, 0);
	}
	
	/**
	 * 根据通话状态显示不同的提示信息
	 * @param status
	 * @param min
	 * @return
	 */
	private String getCallStatusText(String status, int min) {
		// Builds the hint from the status and the formatted minutes: going and nowpre use the
		// distance format, now uses the between format, and nowpast and forbid use the beyond
		// format; any other status, null included, gives an empty string.
		String text = "";
		if ("going".equals(status)) {
			text = getString(R.string.distance_book_time_format, CommonUtils.formatMinutesDuration(min, false));
		} else if ("nowpre".equals(status)) {
			text = getString(R.string.distance_book_time_format, CommonUtils.formatMinutesDuration(min, false));
		} else if ("now".equals(status)) {
			text = getString(R.string.between_book_time_format, CommonUtils.formatMinutesDuration(min, false));
		} else if ("nowpast".equals(status)) {
			text = getString(R.string.beyond_book_time_format, CommonUtils.formatMinutesDuration(min, false));
		} else if ("forbid".equals(status)) {
			text = getString(R.string.beyond_book_time_format, CommonUtils.formatMinutesDuration(min, false));
		}
		return text;
	}

	@Override
	protected void initTitleBar(TitleBar bar) {
		// The title is the patient's name when known, and otherwise the generic details title.
		if (consultation != null && consultation.user != null && consultation.user.name != null) {
			bar.setCenterTitle(consultation.user.name);
		} else {
			bar.setCenterTitle(getResources().getString(R.string.details_consultation_details_title));
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.call_phone_back_buton_titlebar:
			// Skips finish if a gesture has already started closing the screen.
			if (!finishing) {
				finishing = true;
				finish();
			}
			break;
		case R.id.call_phone_see_health_archives_text:
			// If privacy info is already held, the archives open directly; otherwise it is
			// requested with the loading flag set to true.
			if (privacyInfo != null) {
				openHealthArchives();
			} else {
				requestPrivacyInfo(true);
			}
			break;
		case R.id.call_phone_layout_see_more_layout:
			// Passes the current flag, so the first click, with the flag false, takes the collapse
			// branch and sets the flag to true, and the next click expands.
			toggleDescription(descriptionExpanded);
			break;
		}
	}
	
	/**
	 * 切换简介和图片栏目的显示方式
	 * @param expanded
	 */
	private void toggleDescription(boolean expanded) {
		// Expanded: the pictures are shown, the line limit is removed, and the hide-details text
		// and icon are set.
		if (expanded) {
			picturesLayout.setVisibility(View.VISIBLE);
       	    illnessText.setMaxLines(Integer.MAX_VALUE);
			loadMoreText.setText(getResources().getString(R.string.details_hide_more_details));
			loadMoreText.setCompoundDrawablesWithIntrinsicBounds(null, null,
					getResources().getDrawable(R.drawable.details_hidde_icon), null);
	   } else {
		   picturesLayout.setVisibility(View.GONE);
   	       // Collapsed: the description is held to two lines if it currently spans two or more,
   	       // and to one line otherwise.
   	       if(illnessText.getLineCount()>=2) {
   	    		illnessText.setLines(2);
        		illnessText.setMaxLines(2);
   	       } else {
   	    		illnessText.setLines(1);
        		illnessText.setMaxLines(1);
   	       }
      		loadMoreText.setText(getResources().getString(R.string.details_see_more_details));
      		loadMoreText.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(R.drawable.details_load_more), null);
	   }
	   descriptionExpanded = !expanded;
	}
	/**
	 * 设置文字，前5个字符使用默认黑色
	 * @param t
	 * @param view
	 */
	private void setColoredText(String t,TextView view) {
        // The first five characters get the default black colour and the rest keep the view's own
        // colour; t must contain at least five characters for the span range 0 to 5.
        SpannableStringBuilder style = new SpannableStringBuilder(t);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_default_color_black)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(style);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch the activity receives goes to the gesture detector; returning false leaves
		// the event unconsumed.
		mGesture.onTouchEvent(event);
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Bounds are recorded only on the first down after initData, so later drags start from the
		// original position and not from a moved one.
		if (viewPending) {
			dotRawLeft = parentLayout.getLeft();
			dotRawRight = parentLayout.getRight();
			dotRawTop = parentLayout.getTop();
			dotRawBottom = parentLayout.getBottom();
			Logger.debug("cj-------------1------->dotRawLeft="+dotRawLeft+",dotRawTop="+dotRawTop+",dotRawRight="+dotRawRight+",dotRawBottom="+dotRawBottom);
			viewPending = false;
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// A positive distY means the finger moved down from the initial touch.
		float distY = e2.getY() - e1.getY();
		if (e2 != null && e1 != null) {
			dotEndTop = dotRawTop + distY;
			dotEndBottom = dotRawBottom + distY;
			// Example: a downward drag of 100 px moves the layout 100 px down and, because it is
			// over 80, also finishes; drags of 5 px or less, or upward drags, leave the layout in
			// place.
			if (distY < 150 && distY > 5) {
				parentLayout.layout((int)dotRawLeft, (int)dotEndTop, (int)dotRawRight, (int)dotEndBottom);
			}
			if (distY > 80 && !finishing) {
				finishing = true;
				finish();
			}
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
           // A fling first puts the layout back at the recorded bounds, then closes the screen for
           // any downward distance over 5 px.
           float distY = e2.getY() - e1.getY();
           parentLayout.layout((int)dotRawLeft, (int)dotRawTop, (int)dotRawRight, (int)dotRawBottom);
           if (distY > 5 && !finishing) {
				finishing = true;
				finish();
           }
		return false;
	}
	
	/**
	 * 返回执行
	 */
	@Override
	public void onBackPressed() {
		// Back first closes an open preview, and leaves the screen only when the preview is
		// already gone.
		if (View.GONE != photoPreview.getVisibility()) {
			photoPreview.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	public void onPictureClick(ArrayList<PictureBean> pictures, View v,
			int position) {
		// Opens the preview at the tapped position in imageUrls, which follows the grid order.
		photoPreview.setPaths(imageUrls, position);
		showPhotoPreview(true);
	}


	/**
	 * 请求查看隐私权限
	 */
	private void requestPrivacyInfo(boolean loading) {
		// The loading dialog shows before the request is sent; the patient id comes from the
		// application and the type from the launching intent.
		DialogUtil.showLoading(this, getString(R.string.loading_data));
		DoctorApi.getInstance()
			.getPrivacyInfo(this, new CallPhonePrivacyInfoListener(this, loading), 
					errorListener,DoctorApplication.getConsultationPatientId(), callType);
	}
	/**
	 * 打开健康档案
	 */
	private void openHealthArchives() {
		// The archives open only if at least one of the four permissions is set, passing the
		// privacy info and the consultation's user id; the same toast appears when the info is
		// missing and when all four permissions are false.
		if (privacyInfo == null) {
			ToastUtil.showShortToast(this, R.string.no_has_limit_view_health_record);
		} else if (privacyInfo.healthRecord || privacyInfo.healthReport 
				|| privacyInfo.healthTrend || privacyInfo.detectionRecord) {
			Intent intent = new Intent(this, PersonalTabActivity.class);
			intent.putExtra("content", privacyInfo);
			intent.putExtra("id", consultation.userId);
			startActivity(intent);
		} else {
			ToastUtil.showShortToast(this, R.string.no_has_limit_view_health_record);
		}
	}
	
}

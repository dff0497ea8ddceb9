/*
 * Shows one phone consultation to the doctor and lets them cancel it, write remarks, place a VoIP
 * call or open the patient's health records. The item comes from DoctorApplication. If that is
 * absent, it is requested by the intent's "id" extra, and the static accessors let the separate
 * listener classes store the result and re-render. Rendering runs resolveStatus, which maps
 * advisoryStatus to one of three states, then updateStatusViews, which sets button and section
 * visibility for that state and then fills the pictures, basic info, call records and patient
 * profile. Privacy info is fetched on resume or on demand and decides whether health records may
 * open. The call flow needs a connected VoIP state; without one it logs out and asks the handler
 * to retry after a delay.
 */
package com.solrono.doctor.ui.activity.consultation;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.PictureBean;
import com.solrono.doctor.bean.UserHealthInfoResultBean.HealthExtraInfoResult.HealthInfo;
import com.solrono.doctor.bean.consultation.AdvisoryDetailResultBean;
import com.solrono.doctor.bean.consultation.ConsultationListItemInfo;
import com.solrono.doctor.bean.consultation.PrivacyInfoResultBean.PrivacyInfoBean;
import com.solrono.doctor.bean.consultation.VoipRecordListItem;
import com.solrono.doctor.bean.result.AdvisoryCancelRersult;
import com.solrono.doctor.bean.user.UserInfo;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.activity.report.PersonalTabActivity;
import com.solrono.doctor.ui.view.MyListView;
import com.solrono.doctor.ui.view.NoScrollGridView;
import com.solrono.doctor.ui.view.PhotoSelectedPreview;
import com.solrono.doctor.ui.view.TitleBar;
import com.yuntongxun.ecsdk.ECDevice.ECConnectState;
import com.yuntongxun.ecsdk.ECMessage;

import java.util.ArrayList;
import java.util.List;

import unnamed.CancelAdvisoryResponseListener;
import unnamed.CancelReasonDialog;
import unnamed.ConsultationActionListener;
import unnamed.ConsultationBackListener;
import unnamed.ConsultationCancelCallback;
import unnamed.ConsultationCancelReasonListener;
import unnamed.ConsultationCollapseListener;
import unnamed.ConsultationDetailListener;
import unnamed.ConsultationDetailsErrorListener;
import unnamed.ConsultationDetailsHandler;
import unnamed.ConsultationPrivacyInfoListener;
import unnamed.ConsultationTextLinesRunnable;
import unnamed.ConsultationTitleClickListener;
import unnamed.CommonUtils;
import unnamed.DoctorApi;
import unnamed.ConsultationDetailsHealthInfoAdapter;
import unnamed.ImageLoaderConfig;
import unnamed.ListUtils;
import unnamed.DialogUtil;
import unnamed.Logger;
import unnamed.OnPictureClickListener;
import unnamed.PhoneConsultationApi;
import unnamed.PictureGridAdapter;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.VoipHelper;
import unnamed.VoipRecordAdapter;
import unnamed.ChatEventListener;

/**
 * 类描述：咨询详情页
 * 类名称：com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity
 */
@SuppressLint({ "HandlerLeak", "SimpleDateFormat" })
public class ConsultationDetailsActivity extends BaseTitleActivity implements View.OnClickListener, OnPictureClickListener, ChatEventListener {

	/** 初始化详情页handle的what值 */
	private static final int INIT_DETAIL_WHAT = 1001;
	/** 延迟重试呼出电话的what值 */
	private static final int RETRY_CONNECT_WHAT = 1002;
	/** 查看健康档案 文字 */
	private TextView healthArchivesText;
	/** 上传图片 父容器 */
	private LinearLayout uploadPicturesLayout;
	/** 就诊时间 父容器 */
	private LinearLayout visitTimeLayout;
	/** 就诊时间 文字 */
	private TextView visitTimeText;
	/** 就诊医院 父容器 */
	private LinearLayout visitHospitalLayout;
	/** 就诊医院 文字 */
	private TextView visitHospitalText;
	/** 就诊科室 父容器 */
	private LinearLayout medicalDepartmentLayout;
	/** 就诊科室 文字 */
	private TextView medicalDepartmentText;
	/** 查看更多 父容器 */
	private LinearLayout seeMoreLayout;
	/** 查看更多 文字 */
	private TextView loadMoreText;
	/** 详情记录 容器 */
	private View detailsRecordLayout;
	/** 咨询取消 容器 */
	private RelativeLayout cancelLayout;
	/** 记录 容器 */
	private View recordView;
	/** 评价 容器 */
	private View commentLayout;
	/** 总结 容器 */
	private View summaryLayout;
	/** 关闭状态 容器 */
	private View closeLayout;
	/** 医生头像 */
	private ImageView doctorPhoto;
	/** 患者头像 */
	private ImageView patientPhoto;
	/** 时间提示 */
	private TextView callTimeHint;
	/** 通话记录 列表 */
	private MyListView callRecordsList;
	/** 页面滚动父容器 */
	private ScrollView scrollView;
	/** 用户基本信息 容器 */
	private ScrollView userInfoView;
	/** 性別 */
	private TextView sexText;
	/** 年龄 */
	private TextView ageText;
	/** 身高 */
	private TextView heightText;
	/** 体重 */
	private TextView weightText;
	/** 咨询次数 */
	private TextView consultationNumText;
	/** 查看健康记录　按钮 */
	private RelativeLayout checkHealthRecordsLayout;
	/** 健康信息 列表 */
	private MyListView healthInfoListView;
	/** 用户健康信息 */
	public List<HealthInfo> healthInfos;
	
	/** 操作按钮 容器 */
	private LinearLayout buttonLayout;
	/** 取消 按钮 */
	private TextView cancelText;
	/** 填写备注 按钮 */
	private TextView writeRemarksText;
	/** 拨打电话 按钮 */
	private TextView callPhoneText;
	/** 咨询时间 文字 */
	private TextView appointmentTimesText;
	/** 咨询病症描述 文字 */
	private TextView illnessText;
	/** 上传图片标题 文字 */
	private TextView uploadPicturesTitle;
	/** 上传图片 列表 */
	private NoScrollGridView pictureGrid;
	/** 咨询详情标题栏　控件集合 */
	private TitleBar titleBar;
	/** "audited" 状态 */
	private final int auditedState = 0;
	/** "inquired" 状态 */
	private final int inquiredState = 1;
	/** 其它 状态(排除"audited"与"inquired"状态) */
	private final int otherState = 2;
	/**　当前详情状态　默认为auditedState */
	private int consultationState = auditedState;
	/** 是否已经展开病症描述 */
	private boolean descriptionExpanded = false;
	/** 是否已经展开用户基本信息 */
	private boolean userInfoExpanded = false;
	/** 通话记录 */
	private List<VoipRecordListItem> voipRecords = null;
	/** 咨询对象 */
	private ConsultationListItemInfo consultationItem=new ConsultationListItemInfo();
	/** 当前登录用户 */
	private UserInfo currentUser = null;
	/** 图片放大预览 */
	private PhotoSelectedPreview photoPreview = null;
	/** 上传图片 适配器 */
	private PictureGridAdapter pictureAdapter = null;
	/** 上传图片 实例 */
	private ArrayList<PictureBean> pictureBeans = null;
	/** 上传图片 地址集合 */
	private ArrayList<String> imageUrls = null;
	/** 通话记录 适配器 */
	private VoipRecordAdapter voipRecordAdapter = null;
	/** 用户隐私信息 */
	private PrivacyInfoBean privacyInfo = null;
	/***页面传入的类型*/
	private String callType=null;

	//供监听器调用
	public static ScrollView getScrollView(ConsultationDetailsActivity a) {
		return a.scrollView;
	}
	// These static accessors give the listener, handler and runnable classes built with this
	// activity access to its private state. Each one only reads or writes a single field, or
	// forwards to a single private method.
	public static ConsultationListItemInfo getConsultationItem(ConsultationDetailsActivity a) {
		return a.consultationItem;
	}
	// Replaces the item but renders nothing. Call updateViews afterwards for the page to reflect
	// the new item.
	public static ConsultationListItemInfo setDetail(ConsultationDetailsActivity a, ConsultationListItemInfo item) {
		return a.consultationItem = item;
	}
	// Re-runs the full status classification and every section update. The views must already be
	// bound by initViews, and the launching intent must carry extras, because resolveStatus reads
	// getIntent().getExtras() without a null check.
	public static void updateViews(ConsultationDetailsActivity a) {
		a.resolveStatus();
	}
	public static String getCallType(ConsultationDetailsActivity a) {
		return a.callType;
	}
	public static PrivacyInfoBean getPrivacyInfo(ConsultationDetailsActivity a) {
		return a.privacyInfo;
	}
	public static PrivacyInfoBean setPrivacyInfo(ConsultationDetailsActivity a, PrivacyInfoBean p) {
		return a.privacyInfo = p;
	}
	// Forwards to openHealthRecords, so privacyInfo must be set first or the user only gets the
	// no-permission toast.
	public static void showHealthArchives(ConsultationDetailsActivity a) {
		a.openHealthRecords();
	}
	public static boolean isUserInfoOpen(ConsultationDetailsActivity a) {
		return a.userInfoExpanded;
	}
	// Changes only the flag. The title drawable and userInfoView visibility stay as they are,
	// unlike hideUserInfo, which updates all three together.
	public static boolean setUserInfoOpen(ConsultationDetailsActivity a, boolean open) {
		return a.userInfoExpanded = open;
	}
	public static ScrollView getUserInfoView(ConsultationDetailsActivity a) {
		return a.userInfoView;
	}
	public static void hideUserInfo(ConsultationDetailsActivity a) {
		a.collapseUserInfo();
	}
	public static Response.Listener<AdvisoryCancelRersult> getCancelResponseListener(ConsultationDetailsActivity a) {
		return a.cancelResponseListener;
	}
	public static ErrorListener getCancelErrorListener(ConsultationDetailsActivity a) {
		return a.errorListener;
	}
	// Forwards to setPreviewVisible, so this shows or hides the full-size photo preview overlay.
	public static void setDetailsExpanded(ConsultationDetailsActivity a, boolean visible) {
		a.setPreviewVisible(visible);
	}
	public static TextView getDescriptionView(ConsultationDetailsActivity a) {
		return a.illnessText;
	}
	public static LinearLayout getToggleView(ConsultationDetailsActivity a) {
		return a.seeMoreLayout;
	}
	// 描述超过两行时置为true，随后refreshToggle将其折叠为两行
	public static boolean setExpandable(ConsultationDetailsActivity a, boolean expandable) {
		return a.descriptionExpanded = expandable;
	}
	public static boolean isExpandable(ConsultationDetailsActivity a) {
		return a.descriptionExpanded;
	}
	// Forwards to toggleDescription, which switches the description between all lines and two
	// lines and then inverts descriptionExpanded.
	public static void refreshToggle(ConsultationDetailsActivity a) {
		a.toggleDescription();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before anything else because it is later forwarded to the privacy request and to
		// the call screen.
		callType=getIntent().getStringExtra("type");
		setContentView(R.layout.activity_consultation_details);
		initViews();
		// Overwrites the empty instance the field was initialized with. A null result means the
		// page was opened without a shared item, so the detail is requested instead.
		consultationItem = DoctorApplication.getConsultationItem();
		currentUser = DoctorApplication.getCurrentUser();
		// Makes this activity the receiver of VoIP callbacks (onCallStatus, onMessage). onResume
		// registers again and onDestroy clears it.
		VoipHelper.getInstance().setRegistCallback(this);
		// With no item, nothing is rendered here; loadConsultationDetail only shows a loading
		// dialog and sends the request. With an item, the page renders immediately.
		if (consultationItem == null) {
			//加载详情 
			loadConsultationDetail();
		} else {
			resolveStatus();
		}
	}

	/**
	 * 初始化视图
	 */
	@SuppressWarnings("deprecation")
	private void initViews() {
		buttonLayout = (LinearLayout) findViewById(R.id.consultation_button_layout);
		cancelText = (TextView) findViewById(R.id.details_consultation_cancel_text);
		writeRemarksText = (TextView) findViewById(R.id.details_consultation_write_remarks_text);
		callPhoneText = (TextView) findViewById(R.id.details_consultation_call_phone_text);
		cancelText.setOnClickListener(this);
		writeRemarksText.setOnClickListener(this);
		callPhoneText.setOnClickListener(this);
		appointmentTimesText = (TextView) findViewById(R.id.appointment_times_text);
		illnessText = (TextView) findViewById(R.id.illness_description_text);
		// post queues the runnable on the view's message queue, so it runs after the current
		// layout pass, when the description's line count can be read.
		illnessText.post(new ConsultationTextLinesRunnable(this));
			
		
		uploadPicturesTitle = (TextView) findViewById(R.id.upload_pictures_title);
		pictureGrid = (NoScrollGridView) findViewById(R.id.layout_grid_view);// 初始化咨询照片试图
		//图片预览
		photoPreview = (PhotoSelectedPreview) findViewById(R.id.layout_consultation_details_photo_preview);
		// The preview here only displays consultation photos, so its delete control is hidden.
		photoPreview.setDeleteVisible(false);
		photoPreview.setCloseListener(new ConsultationCollapseListener(this));
		healthArchivesText = (TextView) findViewById(R.id.see_health_archives_text);
		healthArchivesText.setOnClickListener(this);
		uploadPicturesLayout = (LinearLayout) findViewById(R.id.upload_pictures_parents_layout);
		// Starts hidden. The picture title and grid are shown or hidden separately in
		// updatePictures.
		uploadPicturesLayout.setVisibility(View.GONE);
		visitTimeLayout = (LinearLayout) findViewById(R.id.visit_time_layout);
		visitTimeText = (TextView) findViewById(R.id.visit_time_text);
		visitHospitalLayout = (LinearLayout) findViewById(R.id.visit_hospital_layout);
		visitHospitalText = (TextView) findViewById(R.id.visit_hospital_text);
		medicalDepartmentLayout = (LinearLayout) findViewById(R.id.medical_department_layout);
		medicalDepartmentText = (TextView) findViewById(R.id.medical_department_text);
		seeMoreLayout = (LinearLayout) findViewById(R.id.layout_see_more_layout);
		seeMoreLayout.setOnClickListener(this);
		loadMoreText = (TextView) findViewById(R.id.layout_load_more_text);
		detailsRecordLayout = findView(R.id.details_record_layout);
		cancelLayout = (RelativeLayout) findViewById(R.id.consultation_details_advisory_cancel_layout);
		recordView = findView(R.id.layout_record);
		commentLayout = findView(R.id.layout_comment);
		summaryLayout = findView(R.id.layout_summary);
		closeLayout = findView(R.id.layout_close);

		doctorPhoto = (ImageView) findViewById(R.id.img_doctor_photo);
		patientPhoto = (ImageView) findViewById(R.id.img_patient_photo);
		callTimeHint = (TextView) findViewById(R.id.call_phone_time_hint);
		callRecordsList = (MyListView) findViewById(R.id.phone_call_records_list);
		scrollView = (ScrollView) findViewById(R.id.scroll_view_layout);
		sexText = (TextView) findViewById(R.id.details_user_info_sex);
		ageText = (TextView) findViewById(R.id.details_user_info_age);
		heightText = (TextView) findViewById(R.id.details_user_info_hight);
		weightText = (TextView) findViewById(R.id.details_user_info_wight);
		consultationNumText = (TextView) findViewById(R.id.details_user_info_consultation_num);
		checkHealthRecordsLayout = (RelativeLayout) findViewById(R.id.details_check_health_records);
		scrollView = (ScrollView) findViewById(R.id.layout_consultation_details_user_info);
		healthInfoListView = (MyListView) findViewById(R.id.health_info);
		userInfoView = (ScrollView) findViewById(R.id.layout_consultation_details_user_info);
		// Tapping the overlay itself toggles it through the user-info case in onClick.
		userInfoView.setOnClickListener(this);
		checkHealthRecordsLayout.setOnClickListener(this);
		// This view, see_health_archives_text and details_check_health_records all share one
		// onClick case that opens or fetches health-record permissions.
		findView(R.id.txt_view_health_record).setOnClickListener(this);
	}

	/**
	 * 获取状态
	 */
	private void resolveStatus() {
		Bundle bundle = getIntent().getExtras();
		@SuppressWarnings("unused")
		String state = bundle.getString("StartState");
		// Any status other than the two named ones, including null, falls to otherState. For
		// example, "finished" or "closed" gives otherState, and "inquired" gives inquiredState.
		if ("audited".equals(consultationItem.advisoryStatus)) {
			consultationState = auditedState;
		} else if ("inquired".equals(consultationItem.advisoryStatus)) {
			consultationState = inquiredState;
		} else {
			consultationState = otherState;
		}
		updateStatusViews();
	}

	/**
	 * 更新状态试图
	 */
	private void updateStatusViews() {
		// The state fields are final with constant initializers, which makes them compile-time
		// constants usable as case labels.
		switch (consultationState) {
		// Audited means not yet consulted: the record area shows, while summary, comment and close
		// sections are hidden. Only the call button's text and icon depend on callStatus. A
		// callStatus matching none of the branches leaves the buttons as they were.
		case auditedState:
			//加载用户、医生头像
			loadAvatars();
			summaryLayout.setVisibility(View.GONE);
			commentLayout.setVisibility(View.GONE);
			recordView.setVisibility(View.VISIBLE);
			closeLayout.setVisibility(View.GONE);
			// "going" gets the too-early call style. The onClick check for the same status shows a
			// toast instead of calling.
			if ("going".equals(consultationItem.callStatus)) {
				cancelText.setVisibility(View.VISIBLE);
				writeRemarksText.setVisibility(View.GONE);
				callPhoneText.setVisibility(View.VISIBLE);
				callPhoneText.setText(getResources().getString(R.string.my_consultation_list_call_phone_prematurity));
				callPhoneText.setCompoundDrawablesWithIntrinsicBounds(null, 
						getResources().getDrawable(R.drawable.my_consultation_call_phone_prematurity), null, null);
			} else if ("nowpre".equals(consultationItem.callStatus)|| "now".equals(consultationItem.callStatus) || "nowpast".equals(consultationItem.callStatus)) {
				cancelText.setVisibility(View.VISIBLE);
				writeRemarksText.setVisibility(View.GONE);
				callPhoneText.setVisibility(View.VISIBLE);
				callPhoneText.setText(getResources().getString(R.string.my_consultation_list_call_phone));
				callPhoneText.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.my_consultation_call_phone), null, null);
			} else if ("forbid".equals(consultationItem.callStatus)) {
				cancelText.setVisibility(View.VISIBLE);
				writeRemarksText.setVisibility(View.GONE);
				callPhoneText.setVisibility(View.VISIBLE);
				callPhoneText.setText(getResources().getString(R.string.my_consultation_list_call_phone_forbid));
				callPhoneText.setCompoundDrawablesWithIntrinsicBounds(
						null, getResources().getDrawable(R.drawable.my_consultation_call_phone_forbid), null, null);
			}
			break;
		// Inquired shows all three buttons. The call button reads "call again" unless callStatus
		// is "forbid", and the remarks button switches wording once a summary exists.
		case inquiredState:
			recordView.setVisibility(View.VISIBLE);
			summaryLayout.setVisibility(View.VISIBLE);
			commentLayout.setVisibility(View.VISIBLE);
			updateBottomLayout();
			cancelText.setVisibility(View.VISIBLE);
			writeRemarksText.setVisibility(View.VISIBLE);
			callPhoneText.setVisibility(View.VISIBLE);
			if ("forbid".equals(consultationItem.callStatus)) {
				callPhoneText.setText(getResources().getString(R.string.my_consultation_list_call_phone_forbid));
				callPhoneText.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.my_consultation_call_phone_forbid), null, null);
			} else {
				callPhoneText.setText(getResources().getString(R.string.call_phone_call_again));
				callPhoneText.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.my_consultation_call_phone_again), null, null);
			}
			writeRemarksText.setText(StringUtils.isEmpty(consultationItem.summary) 
					? R.string.my_consultation_list_write_remarks : R.string.my_consultation_list_remand_remarks);
			break;
		// Other statuses hide cancel and call and keep only the remarks button. updateBottomLayout
		// then hides the whole button row when the status is "closed".
		case otherState:// 其它
			cancelText.setVisibility(View.GONE);
			writeRemarksText.setVisibility(View.VISIBLE);
			callPhoneText.setVisibility(View.GONE);
			writeRemarksText.setText(StringUtils.isEmpty(consultationItem.summary) 
					? R.string.my_consultation_list_write_remarks : R.string.my_consultation_list_remand_remarks);
			updateBottomLayout();
			break;
		}
		// These four section updates run for every state, after the state-specific visibility
		// above.
		updatePictures();
		updateBasicInfo();
		updateVoipRecords();
		updateUserInfo();
		// A delayed INIT_DETAIL_WHAT message goes to ConsultationDetailsHandler 300 ms after
		// rendering. The handler is a field initializer, so it already exists when onCreate
		// reaches this point.
		Message message = new Message();
		message.what = INIT_DETAIL_WHAT;
		if (handler != null) {
			handler.sendMessageDelayed(message, 300);
		}
	}
	/**
	 * 测量TextView宽高
	 * @param textView 待测量的控件
	 * @return 宽和高
	 */
	@SuppressWarnings("unused")
	private int[] measureView(TextView textView) {
		// UNSPECIFIED specs with size 0 let the TextView measure at its natural size, with no
		// width limit forcing line wraps.
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		textView.measure(w, h);
		int textHeight = textView.getMeasuredHeight();
		return new int[] { textView.getMeasuredWidth(), textHeight };
	}

	/**
	 * 更新基本信息 
	 * 需要更新： <br>
	 * 预约咨询时间、 <br>
	 * 病症描述 <br>
	 * 用户求医信息<br>
	 * 
	 */
	private void updateBasicInfo() {
		// A null item clears every field. The appointment time gets an empty string here, while a
		// present item with no booking time gets a single space.
		if(null!=consultationItem){
			if (consultationItem.bookingStartTime != null && !(consultationItem.bookingStartTime).equals("")) {
				// The booking time goes through StringUtils.formatDate with the "yyyy-MM-dd HH:mm"
				// pattern.
				appointmentTimesText.setText(StringUtils.formatDate(consultationItem.bookingStartTime, "yyyy-MM-dd HH:mm"));
			} else {
				appointmentTimesText.setText(" ");
			}

			if (consultationItem.advisoryIllnessDescription != null && !consultationItem.advisoryIllnessDescription.equals("")) {
				// The description is prefixed with the label string. setColoredText then recolors
				// the first five characters of the combined text.
				setColoredText(getResources().getString(R.string.details_condition_description) + consultationItem.advisoryIllnessDescription, illnessText);
			} else {
				setColoredText(getResources().getString(R.string.details_condition_description) + " ", illnessText);
			}

			// Each of the visit time, hospital and department rows shows only when its own field
			// is non-null and non-empty. When userHealthDetection is missing, all three are
			// hidden.
			if (consultationItem.userHealthDetection != null) {
				if (consultationItem.userHealthDetection.detectAt != null && !consultationItem.userHealthDetection.detectAt.equals("")) {
					visitTimeLayout.setVisibility(View.VISIBLE);
					visitTimeText.setText(consultationItem.userHealthDetection.detectAt);
				} else {
					visitTimeLayout.setVisibility(View.GONE);
				}

				if (consultationItem.userHealthDetection.hosptialName != null && !consultationItem.userHealthDetection.hosptialName.equals("")) {
					visitHospitalLayout.setVisibility(View.VISIBLE);
					visitHospitalText.setText(consultationItem.userHealthDetection.hosptialName);
				} else {
					visitHospitalLayout.setVisibility(View.GONE);
				}

				if (consultationItem.userHealthDetection.departmentName != null && !consultationItem.userHealthDetection.departmentName.equals("")) {
					medicalDepartmentLayout.setVisibility(View.VISIBLE);
					medicalDepartmentText.setText(consultationItem.userHealthDetection.departmentName);
				} else {
					medicalDepartmentLayout.setVisibility(View.GONE);
				}

			} else {
				visitTimeLayout.setVisibility(View.GONE);
				visitHospitalLayout.setVisibility(View.GONE);
				medicalDepartmentLayout.setVisibility(View.GONE);
			}

		}else{
			appointmentTimesText.setText("");
			setColoredText(getResources().getString(R.string.details_condition_description) + " ", illnessText);
			visitTimeLayout.setVisibility(View.GONE);
			visitHospitalLayout.setVisibility(View.GONE);
			medicalDepartmentLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 加载照片
	 */
	private void updatePictures() {

		// A new adapter and new lists are created on each call, so earlier picture data is
		// dropped. imageUrls keeps the same order as pictureBeans, which lets onPictureClick use a
		// grid position directly as an index into imageUrls.
		pictureAdapter = new PictureGridAdapter(this, false, false, this);
		pictureBeans = new ArrayList<PictureBean>();
		imageUrls = new ArrayList<String>();
		if (consultationItem != null && consultationItem.userHealthDetection != null) {
			if (consultationItem.userHealthDetection.images != null && consultationItem.userHealthDetection.images.length > 0) {
				for (int i = 0; i < consultationItem.userHealthDetection.images.length; i++) {
					PictureBean bean = new PictureBean();
					bean.imageUrl = consultationItem.userHealthDetection.images[i].imageUrl;
					bean.thumbnailUrl = consultationItem.userHealthDetection.images[i].thumbnailUrl;
					pictureBeans.add(bean);
					imageUrls.add(bean.imageUrl);
				}
				// The adapter is attached to the grid only when at least one image exists.
				pictureGrid.setAdapter(pictureAdapter);
				pictureAdapter.setPictures(pictureBeans);
				uploadPicturesTitle.setVisibility(View.VISIBLE);
				pictureGrid.setVisibility(View.VISIBLE);
			} else {
				uploadPicturesTitle.setVisibility(View.GONE);
				pictureGrid.setVisibility(View.GONE);
			}
		} else {
			uploadPicturesTitle.setVisibility(View.GONE);
			pictureGrid.setVisibility(View.GONE);
		}
	}

	/**
	 * 照片预览－是否展示
	 * @param visible 照片父容器 是否显示
	 */
	private void setPreviewVisible(boolean visible) {
		photoPreview.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * 加載患者和醫生頭像
	 */
	private void loadAvatars(){
		// Each avatar loads only when its URL is non-empty. Otherwise the ImageView keeps whatever
		// it showed before. The doctor's photo comes from the logged-in user captured in onCreate.
		if(null!=consultationItem){
			if(null!=consultationItem.user){
				if(null!=consultationItem.user.headUrl&& !"".equals(consultationItem.user.headUrl)){
					ImageLoaderConfig.getImageLoader().displayImage(consultationItem.user.headUrl, patientPhoto, ImageLoaderConfig.roundPhotoOptions);
				}
			}
			
			if(null!=currentUser){
				if(null!=currentUser.headUrl&& !"".equals(currentUser.headUrl)){
					ImageLoaderConfig.getImageLoader().displayImage(currentUser.headUrl, doctorPhoto, ImageLoaderConfig.roundPhotoOptions);
				}
			}
		}
	}
	
	
	/**
	 * 更新通话记录
	 */
	private void updateVoipRecords() {
		loadAvatars();
		LinearLayout audioView = (LinearLayout) findView(R.id.layout_left2);
		TextView recordTimeTextView = (TextView) findView(R.id.consultation_time_title);
		// The record list is taken directly from the item. The otherState and inquiredState
		// branches call size() on it.
		voipRecords = consultationItem.voipRecordList;
		voipRecordAdapter = new VoipRecordAdapter(this, voipRecords);
		// Other states show the record list only when it has entries, and the time hint is hidden
		// either way.
		if (consultationState == otherState) {
			if (voipRecords.size() > 0) {
				callTimeHint.setVisibility(View.GONE);
				callRecordsList.setVisibility(View.VISIBLE);
				callRecordsList.setAdapter(voipRecordAdapter);
			} else {
				callRecordsList.setVisibility(View.GONE);
				callTimeHint.setVisibility(View.GONE);
			}
		} else if (consultationState == inquiredState) {
			callTimeHint.setVisibility(View.GONE);
			if (voipRecords.size() > 0) {
				callRecordsList.setVisibility(View.VISIBLE);
				callRecordsList.setAdapter(voipRecordAdapter);
			} else {
				callRecordsList.setVisibility(View.GONE);
				if (consultationItem.bookingStartTime != null && !consultationItem.bookingStartTime.equals("")) {
					callTimeHint.setText(formatCallTime(consultationItem.callStatus, consultationItem.callStatusMin));
				} else {
					callTimeHint.setText("");
				}

			}
			// The audio row and the record time title appear only when the item has a comment or a
			// summary; an empty comment and summary hide them.
			if (StringUtils.isEmpty(consultationItem.comment) && StringUtils.isEmpty(consultationItem.summary)) {
				audioView.setVisibility(View.INVISIBLE);
				recordTimeTextView.setVisibility(View.GONE);
			} else {
				audioView.setVisibility(View.VISIBLE);
				recordTimeTextView.setVisibility(View.VISIBLE);
			}
		} else {
			// Audited state never shows the record list. It shows the time hint instead, with text
			// from formatCallTime, or blank when no booking time is set.
			callRecordsList.setVisibility(View.GONE);
			callTimeHint.setVisibility(View.VISIBLE);
			audioView.setVisibility(View.INVISIBLE);
			recordTimeTextView.setVisibility(View.GONE);
			if (consultationItem.bookingStartTime != null && !consultationItem.bookingStartTime.equals("")) {
				callTimeHint.setText(formatCallTime(consultationItem.callStatus, consultationItem.callStatusMin));
			} else {
				callTimeHint.setText("");
			}
		}

	}

	/**
	 * 格式呼叫时间
	 * @param status 时间段状态
	 * @param minute 时间
	 * @return 格式化时间间隔
	 */
	private String formatCallTime(String status, int minute) {
		// "going" and "nowpre" use the distance-to-booking format, "now" uses a fixed text, and
		// "nowpast" and "forbid" use the beyond-booking format. Any other status gives "". For
		// example, ("nowpast", 90) fills beyond_book_time_format with
		// CommonUtils.formatMinutesDuration(90, false).
		if ("going".equals(status)) {
			return getString(R.string.distance_book_time_format, CommonUtils.formatMinutesDuration(minute, false));
		} else if ("nowpre".equals(status)) {
			return getString(R.string.distance_book_time_format, CommonUtils.formatMinutesDuration(minute, false));
		} else if ("now".equals(status)) {
			return getString(R.string.between_book_time_format);
		} else if ("nowpast".equals(status)) {
			return getString(R.string.beyond_book_time_format, CommonUtils.formatMinutesDuration(minute, false));
		} else if ("forbid".equals(status)) {
			return getString(R.string.beyond_book_time_format, CommonUtils.formatMinutesDuration(minute, false));
		}
		return "";
	}

	/**
	 * 更新底部
	 */
	private void updateBottomLayout() {
		// A closed consultation swaps the button row and record area for the cancelled layout. Any
		// other status shows the button row and record area and hides the cancelled layout.
		if ("closed".equals(consultationItem.advisoryStatus)) {
			buttonLayout.setVisibility(View.GONE);
			detailsRecordLayout.setVisibility(View.GONE);
			cancelLayout.setVisibility(View.VISIBLE);
		} else {
			buttonLayout.setVisibility(View.VISIBLE);
			detailsRecordLayout.setVisibility(View.VISIBLE);
			cancelLayout.setVisibility(View.GONE);
		}
		// Runs after the bottom swap, so the close section and comment and summary details follow
		// the same status.
		updateCommentAndSummary();
	}

	/**
	 * 更新评论和总结
	 */
	private void updateCommentAndSummary() {
		// For "finished", the comment block shows the rating and text. imageview4 is visible only
		// when a summary also exists, so it is invisible when only a comment is present.
		if ((null != consultationItem) && (null != consultationItem.advisoryStatus) && "finished".equals(consultationItem.advisoryStatus)) {
			closeLayout.setVisibility(View.GONE);
			if (StringUtils.isNotEmpty(consultationItem.comment)) {
				findView(R.id.imageview3).setVisibility(View.VISIBLE);
				findView(R.id.imageview4).setVisibility(StringUtils.isNotEmpty(consultationItem.summary) ? View.VISIBLE : View.INVISIBLE);
				((RatingBar) findView(R.id.score_bar)).setProgress(consultationItem.commentLevel);
				((TextView) findView(R.id.txt_comment)).setText(consultationItem.comment);
			} else {
				// This only hides the section. Showing it again depends on updateStatusViews
				// setting it VISIBLE before this runs.
				commentLayout.setVisibility(View.GONE);
			}

			if (StringUtils.isNotEmpty(consultationItem.summary)) {
				findView(R.id.imageview5).setVisibility(View.VISIBLE);
				findView(R.id.imageview6).setVisibility(View.INVISIBLE);
				((TextView) findView(R.id.txt_remark)).setText(consultationItem.summary);
			} else {
				summaryLayout.setVisibility(View.GONE);
			}
		} else if ((null != consultationItem) && (null != consultationItem.advisoryStatus) && "closed".equals(consultationItem.advisoryStatus)) {
			if (StringUtils.isNotEmpty(consultationItem.comment)) {
				findView(R.id.imageview3).setVisibility(View.VISIBLE);
				findView(R.id.imageview4).setVisibility(StringUtils.isNotEmpty(consultationItem.summary) ? View.VISIBLE : View.INVISIBLE);
				((RatingBar) findView(R.id.score_bar)).setProgress(consultationItem.commentLevel);
				((TextView) findView(R.id.txt_comment)).setText(consultationItem.comment);
			} else {
				commentLayout.setVisibility(View.GONE);
			}

			if (StringUtils.isNotEmpty(consultationItem.summary)) {
				findView(R.id.imageview5).setVisibility(View.VISIBLE);
				findView(R.id.imageview6).setVisibility(View.VISIBLE);
				((TextView) findView(R.id.txt_remark)).setText(consultationItem.summary);
			} else {
				summaryLayout.setVisibility(View.GONE);
			}
			closeLayout.setVisibility(View.VISIBLE);
		} else if ((null != consultationItem) && (null != consultationItem.advisoryStatus) && "inquired".equals(consultationItem.advisoryStatus)) {
			commentLayout.setVisibility(View.GONE);
			if (StringUtils.isNotEmpty(consultationItem.summary)) {
				findView(R.id.imageview5).setVisibility(View.VISIBLE);
				findView(R.id.imageview6).setVisibility(View.INVISIBLE);
				((TextView) findView(R.id.txt_remark)).setText(consultationItem.summary);
			} else {
				summaryLayout.setVisibility(View.GONE);
			}
			closeLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 加载用户基本信息
	 */
	private void updateUserInfo() {
		if (consultationItem != null && consultationItem.user != null) {
			// Any gender value other than "female", including null, shows 男.
			sexText.setText("female".equals(consultationItem.user.gender) ? "女" : "男");
			ageText.setText(consultationItem.user.age + "岁");
			heightText.setText(consultationItem.user.height + "cm");
			weightText.setText(consultationItem.user.weight + "kg");
			consultationNumText.setText(consultationItem.user.advTimesFromDoctor + "次");
		} else {
			sexText.setText("--");
			ageText.setText("--岁");
			heightText.setText("--cm");
			weightText.setText("--kg");
			consultationNumText.setText("--次");
		}

		// healthInfos is rebuilt from scratch before the adapter is created at the end of this
		// method. Rows come in a fixed order: lifestyle entries, one chronic-disease summary row,
		// then medication entries.
		healthInfos = new ArrayList<HealthInfo>();
		String drugStr = "";
		if (consultationItem.user != null && consultationItem.user.healthInfo != null) {
			// 生活方式
			if (!ListUtils.isEmpty(consultationItem.user.healthInfo.lifeStyle)) {
				List<HealthInfo> lifeStyle = consultationItem.user.healthInfo.lifeStyle;
				for (int i = 0, len = lifeStyle.size(); i < len; i++) {
					HealthInfo healthbean = lifeStyle.get(i);
					Logger.v("======>", healthbean.text);
					// The HealthInfo objects taken from the item are rewritten in place. The raw
					// "1" becomes 是 and every other value becomes 否. A value already converted
					// to 是 is kept, so the conversion can run again on the same item.
					if (healthbean.healthVaule.equals("1") || healthbean.healthVaule.equals("是")) {
						healthbean.healthVaule = "是";
					} else {
						healthbean.healthVaule = "否";
					}
					healthInfos.add(healthbean);
				}
			}
			// 慢性病
			if (!ListUtils.isEmpty(consultationItem.user.healthInfo.disease)) {
				// Example: disease values "1", "0", "1" for names A, B, C give drugStr "A，C，". The
				// trailing full-width comma is then stripped, leaving "A，C".
				List<HealthInfo> chronicDisease = consultationItem.user.healthInfo.disease;
				for (int i = 0; i < chronicDisease.size(); i++) {
					Logger.v("------>disease.get(i).healthVaule", chronicDisease.get(i).healthVaule);
					if (chronicDisease.get(i).healthVaule.equals("1")) {
						drugStr = drugStr + chronicDisease.get(i).name + "，";
						Logger.v("------>drugStr", drugStr);
					}
				}
				// 去掉末尾最后一个" ，"
				if (drugStr.length() > 0 && drugStr.charAt(drugStr.length() - 1) == '，') {
					drugStr = drugStr.substring(0, drugStr.length() - 1);
				}
				// The first disease bean is reused as the single summary row. Its name becomes the
				// chronic-disease label and its value becomes the joined names, or 无 when none are
				// marked. An item already converted keeps its summary row as it is.
				HealthInfo healthbean = chronicDisease.get(0);
				// The first entry exists because the list was checked non-empty above.
				if (!getResources().getString(R.string.base_info_chronic_diseases).equals(healthbean.name)) {
					healthbean.name = getResources().getString(R.string.base_info_chronic_diseases);
					if (drugStr.length() == 0) {
						healthbean.healthVaule = "无";
					} else {
						healthbean.healthVaule = drugStr;
					}
				}
				healthInfos.add(healthbean);
			}
			// 最近用药
			if (!ListUtils.isEmpty(consultationItem.user.healthInfo.medicine)) {
				// Every medication entry is renamed in place to the recent-medication label. A
				// value of "0" becomes 无, and any other value is kept.
				List<HealthInfo> recentMedication = consultationItem.user.healthInfo.medicine;
				for (int i = 0; i < recentMedication.size(); i++) {
					HealthInfo healthbean = recentMedication.get(i);
					healthbean.name = getResources().getString(R.string.base_info_recent_medication);
					if (healthbean.healthVaule.equals("0")) {
						healthbean.healthVaule = "无";
					}
					healthInfos.add(healthbean);
				}
			}
			Logger.v("------>", "size: " + healthInfos.size());
			for (int i = 0; i < healthInfos.size(); i++) {
				Logger.v("------>", "healthData: " + healthInfos.get(i).healthVaule);
				Logger.v("------>", "healthData: " + healthInfos.get(i).name);
			}
			// A new adapter is attached each time the profile is rendered.
			ConsultationDetailsHealthInfoAdapter healthInfoAdapter = new ConsultationDetailsHealthInfoAdapter(this);
			healthInfoListView.setAdapter(healthInfoAdapter);
			healthInfoAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The cancel dialog opens only when the item has a non-empty id. Otherwise the tap does
		// nothing.
		case R.id.details_consultation_cancel_text:// 取消
			if (consultationItem != null) {
				if (consultationItem.id != null && !consultationItem.id.equals("")) {
					showCancelDialog(consultationItem.id);
				}
			}

			break;
		case R.id.details_consultation_write_remarks_text:// 填写备注
		{
			// The item goes through DoctorApplication rather than the intent, and finish removes
			// this page, so going back from the remarks screen does not land here.
			Intent consultationRemarkIntent = new Intent(this, WriteConsultationRemarksActivity.class);
			consultationRemarkIntent.putExtra("startType", "List");
			DoctorApplication.setConsultationItem(consultationItem);
			startActivity(consultationRemarkIntent);
			finish();
			break;
		}
		case R.id.details_consultation_call_phone_text:// 拨打电话
			// Audited with "going" gives the too-early toast. Audited or inquired with "forbid"
			// gives the forbidden toast. Any other combination calls. callStatus must be non-null
			// here because equals is called on it.
			if (consultationState == auditedState && consultationItem.callStatus.equals("going")) {
				Toast.makeText(this, getResources().getString(R.string.my_consultation_list_call_phone_prematurity_hint), Toast.LENGTH_LONG).show();
			} else if ((consultationState == auditedState || consultationState == inquiredState) && consultationItem.callStatus.equals("forbid")) {
				Toast.makeText(this, getResources().getString(R.string.my_consultation_list_call_phone_forbid_hint), Toast.LENGTH_LONG).show();
			} else {
				startCall();
			}
			break;
		case R.id.see_health_archives_text:// 查看健康档案
		case R.id.details_check_health_records:
		case R.id.txt_view_health_record:
			// Cached privacy info opens the records directly. Otherwise loadPrivacyInfo passes
			// true to its listener.
			if (privacyInfo != null) {
				openHealthRecords();
			} else {
				loadPrivacyInfo(true);
			}
			break;
		case R.id.layout_see_more_layout: // 更多
			toggleDescription();
			break;
		case R.id.layout_consultation_details_user_info: // 展开与折叠用户基本信息
			// Flag, title drawable and overlay visibility change together. The closing branch
			// matches collapseUserInfo.
			if (userInfoExpanded) {
				userInfoExpanded = false;
				titleBar.getCenterTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.my_consultation_open_user_info));
				userInfoView.setVisibility(View.INVISIBLE);
			} else {
				userInfoExpanded = true;
				titleBar.getCenterTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.my_consultation_close_user_info));
				userInfoView.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	/**
	 * 当Activity显示在前台时
	 */
	@Override
	protected void onResume() {
		super.onResume();
		VoipHelper.getInstance().setRegistCallback(this);
		// Fetched on each resume only while nothing is cached. The non-null item check matters
		// because loadPrivacyInfo reads consultationItem.userId.
		if (privacyInfo == null&&consultationItem!=null) {
			loadPrivacyInfo(false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		VoipHelper.getInstance().clearRegistCallback(this);
	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		this.titleBar = titleBar;
		if (consultationItem != null) {
			if (consultationItem.user != null && consultationItem.user.name != null) {
				titleBar.setCenterTitle(consultationItem.user.name);
			} else {
				titleBar.setCenterTitle(getResources().getString(R.string.details_consultation_details_title));
			}
		} else {
			titleBar.setCenterTitle(getResources().getString(R.string.details_consultation_details_title));
		}

		// The page always starts with the user-info overlay closed. Taps on the title go to
		// ConsultationTitleClickListener, which receives this title bar.
		userInfoExpanded = false;
		titleBar.getCenterTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.my_consultation_open_user_info));
		userInfoView.setVisibility(View.INVISIBLE);
		titleBar.getCenterTextView().setOnClickListener(new ConsultationTitleClickListener(this, titleBar));
		titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, new ConsultationBackListener(this));
		titleBar.setRightImageButton(R.drawable.white_question_mark, R.drawable.transparent, 0, new ConsultationActionListener(this));
	}

	/**
	 * 关闭展开的用户信息
	 */
	private void collapseUserInfo() {
		userInfoExpanded = false;
		titleBar.getCenterTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.my_consultation_open_user_info));
		userInfoView.setVisibility(View.INVISIBLE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes an open user-info overlay and consumes the key. Otherwise default
		// handling continues to onBackPressed, which closes the photo preview before leaving the
		// page.
		if (keyCode == KeyEvent.KEYCODE_BACK && userInfoExpanded) {
			collapseUserInfo();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * handle处理
	 */
	private Handler handler = new ConsultationDetailsHandler(this);
		
	private void showCancelDialog(final String consultationAdvisoryId) {
		// The reason strings and the advisory id both go to the item listener, which receives the
		// chosen index and can map it back to its reason text.
		final String[] cancelReason = getResources().getStringArray(R.array.cancel_consultation_reason);
		AlertDialog.Builder dialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
		dialog.setTitle(R.string.my_consultation_cancel_reason);
		dialog.setItems(cancelReason, new ConsultationCancelReasonListener(this, cancelReason, consultationAdvisoryId));
		dialog.create().show();
	}

	private void showCancelReasonDialog(final String consultationAdvisoryId) {
		final String[] stringArray = getResources().getStringArray(R.array.cancel_consultation_reason);
		// CancelReasonDialog takes a list, so the resource array is copied element by element.
		// ConsultationCancelCallback keeps the advisory id for the cancel request.
		ArrayList<String> reasonList = new ArrayList<String>();
		int stringArrayLength = stringArray.length;
		for (int i = 0; i < stringArrayLength; i++) {
			reasonList.add(stringArray[i]);
		}
		CancelReasonDialog reasonDialog = new CancelReasonDialog(this, reasonList);
		reasonDialog.setReasonListener(new ConsultationCancelCallback(this, consultationAdvisoryId));
		reasonDialog.show();
	}

	/** 取消咨询回复监听器 */
	private Response.Listener<AdvisoryCancelRersult> cancelResponseListener = new CancelAdvisoryResponseListener(this);
	/** 错误监听器 */
	private ErrorListener errorListener =  new ConsultationDetailsErrorListener(this);
	/**
	 * 为呼叫电话初始化相关环境
	 */
	private void startCall() {
		// When connected, the item is passed through DoctorApplication, callType is forwarded, and
		// this page finishes. Otherwise the user is told registration is in progress, VoIP logs
		// out, test mode resets, and RETRY_CONNECT_WHAT is sent to the handler after 2000 ms.
		if (VoipHelper.getConnectState() == ECConnectState.CONNECT_SUCCESS) {
			Intent callIntent = new Intent(this, VoipCallOutActivity.class);
			DoctorApplication.setConsultationItem(consultationItem);
			callIntent.putExtra("type", callType);
			startActivity(callIntent);
			finish();
		} else {
			Toast.makeText(this, getResources().getString(R.string.call_phone_registering), Toast.LENGTH_LONG).show();
			VoipHelper.logout();
			DoctorApplication.isTestMode = false;
			Message message = new Message();
			message.what = RETRY_CONNECT_WHAT;
			if (handler != null) {
				handler.sendMessageDelayed(message, 2000);
			}
		}
	}

	/**
	 * 设置描述展开状态
	 * @param expanded 是否展开
	 */
	private void setDescriptionExpanded(boolean expanded) {
		if (expanded) {
			illnessText.setMaxLines(Integer.MAX_VALUE);
			loadMoreText.setText(getResources().getString(R.string.details_hide_more_details));
			loadMoreText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.details_hidde_icon), null);
		} else {
			// Collapsing fixes the height at two lines when the text spans two or more, and at one
			// line otherwise, so short descriptions leave no blank second line.
			if (illnessText.getLineCount() >= 2) {
				illnessText.setLines(2);
				illnessText.setMaxLines(2);
			} else {
				illnessText.setLines(1);
				illnessText.setMaxLines(1);
			}
			loadMoreText.setText(getResources().getString(R.string.details_see_more_details));
			loadMoreText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.details_load_more), null);
		}
		descriptionExpanded = !expanded;
	}

	/**
	 * 切换显示和隐藏描述
	 */
	private void toggleDescription() {
		// With the flag false the description shows all lines and the toggle reads "hide"; with it
		// true it drops to two lines and reads "see more". The flag then flips. For example,
		// setExpandable(true) followed by this call leaves two lines and the flag false.
		if (!descriptionExpanded) {
			illnessText.setMaxLines(Integer.MAX_VALUE);
			loadMoreText.setText(getResources().getString(R.string.details_hide_more_details));
			loadMoreText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.details_hidde_icon), null);
		} else {
			illnessText.setMaxLines(2);
			loadMoreText.setText(getResources().getString(R.string.details_see_more_details));
			loadMoreText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.details_load_more), null);
		}
		descriptionExpanded = !descriptionExpanded;
	}
	
	/**
	 * 设置文字颜色
	 * @param rawText 颜色化之前文字
	 * @param textView 容器
	 */
	private void setColoredText(String rawText, TextView textView) {
		// Characters 0 to 4 get the default black color. SPAN_EXCLUSIVE_EXCLUSIVE keeps text later
		// inserted at either edge uncolored. rawText needs at least five characters, or setSpan
		// throws.
		SpannableStringBuilder builder = new SpannableStringBuilder(rawText);

		ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_default_color_black));
		builder.setSpan(colorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(builder);
	}

	/**
	 * VOIP 连接状态回调
	 */
	@Override
	public void onCallStatus(int status, String msg) {
		// One status code sets DoctorApplication.isTestMode to true and the other two listed codes
		// set it to false. Any other status leaves it unchanged. msg is not used.
		switch (status) {
		case 8192:
			DoctorApplication.isTestMode = true;
			break;
		case 8193:
			DoctorApplication.isTestMode = false;
			break;
		case 8194:
			DoctorApplication.isTestMode = false;
			break;
		}
	}

	/**
	 * 点击系统返回按钮的时候要看看是否在预览大图，如果是预览大图时则要收起来照片视图
	 */
	@Override
	public void onBackPressed() {
		// Any preview state other than GONE, including INVISIBLE, counts as open and is closed
		// first, so a second back press is needed to leave.
		if (View.GONE != photoPreview.getVisibility()) {
			photoPreview.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * 图片点击，放大预览
	 * @param arrayList 图片集合
	 * @param view 被点击的控件
	 * @param position 图片位置
	 */
	@Override
	public void onPictureClick(ArrayList<PictureBean> arrayList, View view, int position) {
		// The passed list and view are ignored. position indexes imageUrls, which updatePictures
		// built in grid order.
		photoPreview.setPaths(imageUrls, position);
		setPreviewVisible(true);
	}
	/** 加载用户信息查看权限 */
	private void loadPrivacyInfo(boolean isOpen) {
		// A loading dialog opens before the request. Both success and failure go to listeners
		// built here or held in fields, and isOpen travels with the success listener.
		DialogUtil.show(this, getString(R.string.loading_data));
		DoctorApi.getInstance().getPrivacyInfo(this, new ConsultationPrivacyInfoListener(this,isOpen), errorListener,consultationItem.userId,
				 callType);
	}

	/**
	 * 打开用户健康档案
	 */
	private void openHealthRecords() {
		// Any one of the four permission flags is enough to open the records. The user-info
		// overlay is then collapsed, so it is closed when the user returns.
		if (privacyInfo == null) {
			ToastUtil.showShortToast(this, R.string.no_has_limit_view_health_record);
		} else if (privacyInfo.healthRecord || privacyInfo.healthReport || privacyInfo.healthTrend || privacyInfo.detectionRecord) {
			Intent intent = new Intent(this, PersonalTabActivity.class);
			intent.putExtra("id", consultationItem.userId);
			intent.putExtra("content", privacyInfo);
			startActivity(intent);
			collapseUserInfo();
		} else {
			ToastUtil.showShortToast(this, R.string.no_has_limit_view_health_record);
		}
	}

	/**
	 * 加载用户请求详情
	 */
	private void loadConsultationDetail() {
		// The detail is requested with the intent's "id" extra. The response goes to
		// detailListener and failures go to the shared errorListener.
		DialogUtil.show(this, getString(R.string.loading_data));
		PhoneConsultationApi.getInstance().requestAdvisoryDetail(this, detailListener, errorListener, getIntent().getStringExtra("id"));
	}

	/**　用户请求详情相应监听 */
	private Response.Listener<AdvisoryDetailResultBean> detailListener =new ConsultationDetailListener(this);

	// Chat messages from the VoIP callback are ignored on this page; only onCallStatus changes
	// state.
	@Override
	public void onMessage(String from, ECMessage msg){
		// 不处理消息
	}

}

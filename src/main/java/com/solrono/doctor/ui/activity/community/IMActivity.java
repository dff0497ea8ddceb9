/*
 * Runs a one-to-one chat screen inside a community circle between the current doctor's VoIP
 * account and a peer VoIP account, both named by the launching intent. On creation it connects the
 * VoIP SDK if needed and registers itself for chat callbacks. It then requests server message info
 * and fills the chat list from the local chattingrecords table: the newest PAGE_SIZE rows first,
 * with older pages prepended by appendOlderRecords. A sent text carries a generated msgId in its
 * user data, and onMessage uses that id to match the echo, store it and queue a MsgInfo entry.
 * Incoming texts that pass a sender, receiver and circle filter are also shown, stored and queued,
 * and onStop and onDestroy upload the queued entries as JSON. The static accessors expose private
 * state to the listener and runnable classes that are built with this activity.
 */
package com.solrono.doctor.ui.activity.community;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.UserHealthInfoResultBean;
import com.solrono.doctor.bean.UserHealthInfoResultBean.HealthExtraInfoResult.HealthInfo;
import com.solrono.doctor.bean.UserHealthInfoResultBean.HealthExtraInfoResult.HealthInfoResult;
import com.solrono.doctor.bean.community.BroadcastDataBean;
import com.solrono.doctor.bean.community.IMChatMessageDetail;
import com.solrono.doctor.bean.community.IMUserDataBean;
import com.solrono.doctor.bean.community.MsgInfoBean;
import com.solrono.doctor.bean.community.MsgInfoLoadBean;
import com.solrono.doctor.bean.consultation.PrivacyInfoResultBean;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.module.db.table.TableChattingRecords;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.activity.consultation.VoipCallInActivity;
import com.solrono.doctor.ui.activity.report.PersonalTabActivity;
import com.solrono.doctor.ui.view.MyListView;
import com.solrono.doctor.ui.view.NoEmojEditText;
import com.solrono.doctor.ui.view.PullAddMoreListView;
import com.solrono.doctor.ui.view.TitleBar;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.ChatEventListener;
import unnamed.CommunityRequests;
import unnamed.DatabaseManager;
import unnamed.DialogUtil;
import unnamed.DoctorApi;
import unnamed.HealthInfoAdapter;
import unnamed.IMActivityHandler;
import unnamed.IMClickListener;
import unnamed.IMConnectErrorListener;
import unnamed.IMHideKeyboardTouchListener;
import unnamed.IMMessageLoadListener;
import unnamed.IMPageLoadStarter;
import unnamed.IMPollRunnable;
import unnamed.IMPrivacyInfoListener;
import unnamed.IMProgressErrorListener;
import unnamed.IMRefreshErrorListener;
import unnamed.IMRefreshRunnable;
import unnamed.IMUploadResponseListener;
import unnamed.IMUserInfoToggleListener;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.PrivacyChatAdapter;
import unnamed.TimeUtil;
import unnamed.ToastUtil;
import unnamed.VoipHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Implements ChatEventListener so that, once onCreate registers it with VoipHelper, the SDK
 * delivers onMessage and onCallStatus here; onDestroy removes that registration.
 */
public class IMActivity extends BaseTitleActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, ChatEventListener {

	/**
	 * Rows per history page: the first screen shows at most the last 7 rows of the query, and each
	 * older page adds up to 7 more.
	 */
	private static final int PAGE_SIZE = 7;

	private PullAddMoreListView chatListView;
	private List<IMChatMessageDetail> messageList;
	private NoEmojEditText contentEditText;
	private Button sendButton;
	private RelativeLayout healthRecordsLayout;
	/**
	 * Entries queued by onMessage for each matched sent echo and each accepted incoming text; it
	 * is created in onCreate before any callback can add to it and is uploaded in onStop and
	 * onDestroy.
	 */
	private List<MsgInfoBean.MsgInfo> pendingMsgInfos;
	// the batch of the last upload sent; its success removes only these from pendingMsgInfos
	private List<MsgInfoBean.MsgInfo> uploadingMsgInfos;

	private String voipId;
	private String circleId;
	private String communityName;
	private String userId;
	private String sentMessageId;
	private String userName;
	/**
	 * Hyphen-free random UUID made for each send; it is both the msgId inside the message's user
	 * data and the id of the listed item, which is what lets the echo find its item again.
	 */
	private String messageId;
	private String userHeadUrl;
	private String doctorId;

	/**
	 * JSON of the pending entries, set just before the upload request and cleared to null right
	 * after the call; helpers can also read and set it through the accessors.
	 */
	private String pendingJson = null;
	/**
	 * Current time taken once while reading the intent and passed to the message-info request.
	 */
	private String timestamp;

	/**
	 * 1 when VoipHelper reports CONNECT_SUCCESS, otherwise 0; set in onCreate, recomputed on every
	 * send click, and settable by helpers.
	 */
	private int connectState;
	/**
	 * Number of history pages shown so far; starts at 1 for the page built in initChatView and is
	 * advanced through incrementPageIndex.
	 */
	private int pageIndex = 1;
	/**
	 * Row count for this sender, receiver and circle, taken once in initChatView; every paging
	 * offset is computed from it, not from the live count.
	 */
	private int recordCount = 0;
	/**
	 * Ceiling of recordCount / PAGE_SIZE by integer arithmetic, e.g. 15 rows gives (15 + 6) / 7 =
	 * 3 pages and 0 rows gives 0.
	 */
	private int pageCount = 1;
	/**
	 * Base count query; each use appends the same sender, receiver and communityId filter.
	 */
	private String countQuery = "select count(*) from chattingrecords";
	private List<TableChattingRecords> pageRecords;
	/**
	 * When true, finishActivity sets result code 100 before closing.
	 */
	private boolean hasChanged = false;
	/**
	 * Last status passed to onCallStatus; onMessage processes messages normally only while this is
	 * 0 or 1.
	 */
	private int sendStatus=0;

	
	// 用户信息
	private UserHealthInfoResultBean userHealthInfo;
	private TextView sexText;
	private TextView ageText;
	private TextView heightText;
	private TextView weightText;
	private TextView consultationNumText;
	private MyListView healthInfoListView;

	// 更多健康详细信息
	public List<HealthInfo> healthInfoList;
	/**
	 * Source of the lifeStyle, disease and medicine lists that bindHealthInfo flattens into
	 * healthInfoList.
	 */
	public HealthInfoResult healthExtraInfo;

	private ScrollView userInfoScrollView;
	/**
	 * Tracks whether the user info panel is open; initTitleBar and resetUserInfoPanel both set it
	 * false and hide the scroll view.
	 */
	private boolean userInfoVisible = false;
	/**
	 * Title bar kept from initTitleBar so resetUserInfoPanel can restore the center arrow drawable
	 * later.
	 */
	private TitleBar titleBar3;

	/**
	 * Permission flags for viewing this user's health data; null until loaded, and
	 * openHealthRecords needs at least one flag set.
	 */
	private PrivacyInfoResultBean.PrivacyInfoBean privacyInfo = null;
	boolean hasLoaded = false;

	@SuppressLint("HandlerLeak")
	public Handler uiHandler = new IMActivityHandler(this);

	/**
	 * Older messages gathered by appendOlderRecords before they are inserted at the head of
	 * messageList.
	 */
	private List<IMChatMessageDetail> historyMessages;
	/**
	 * Main-looper handler holding the delayed runnable; onDestroy removes that runnable from it.
	 */
	private Handler delayHandler;
	private Runnable timeoutRunnable;
	/**
	 * Most recent queued entry; onMessage replaces it for each stored message and helpers reach it
	 * through the accessors.
	 */
	private MsgInfoBean.MsgInfo currentMsgInfo;
	/**
	 * Most recently built list item; set by sends, history loading and incoming messages, and
	 * changed by onMessage's fallback branch.
	 */
	private IMChatMessageDetail currentMessage;

	// 聊天数据适配器
	private PrivacyChatAdapter chatAdapter;

	// Accessors used by the helper classes
	public static MsgInfoBean.MsgInfo getCurrentMsgInfo(IMActivity activity) {
		return activity.currentMsgInfo;
	}

	public static String getVoipId(IMActivity activity) {
		return activity.voipId;
	}

	public static void runInitChatView(IMActivity activity) {
		activity.initChatView();
	}

	public static PrivacyInfoResultBean.PrivacyInfoBean getPrivacyInfo(IMActivity activity) {
		return activity.privacyInfo;
	}

	public static void runOpenHealthRecords(IMActivity activity) {
		activity.openHealthRecords();
	}

	/**
	 * Setters of this form return the value they assign so a helper can use the assignment inline.
	 */
	public static int setConnectState(IMActivity activity, int state) {
		activity.connectState = state;
		return state;
	}

	public static UserHealthInfoResultBean setUserHealthInfo(IMActivity activity, UserHealthInfoResultBean bean) {
		activity.userHealthInfo = bean;
		return bean;
	}

	public static IMChatMessageDetail setCurrentMessage(IMActivity activity, IMChatMessageDetail detail) {
		activity.currentMessage = detail;
		return detail;
	}

	public static MsgInfoBean.MsgInfo setCurrentMsgInfo(IMActivity activity, MsgInfoBean.MsgInfo info) {
		activity.currentMsgInfo = info;
		return info;
	}

	public static PrivacyInfoResultBean.PrivacyInfoBean setPrivacyInfo(IMActivity activity,
			PrivacyInfoResultBean.PrivacyInfoBean bean) {
		activity.privacyInfo = bean;
		return bean;
	}

	public static String setPendingJson(IMActivity activity, String json) {
		activity.pendingJson = json;
		return json;
	}

	public static List setMessageList(IMActivity activity, List list) {
		activity.messageList = list;
		return list;
	}

	public static void runBindHealthInfo(IMActivity activity) {
		activity.bindHealthInfo();
	}

	public static boolean setUserInfoVisible(IMActivity activity, boolean visible) {
		activity.userInfoVisible = visible;
		return visible;
	}

	public static int getConnectState(IMActivity activity) {
		return activity.connectState;
	}

	public static boolean setHasChanged(IMActivity activity, boolean changed) {
		activity.hasChanged = changed;
		return changed;
	}

	public static Button getSendButton(IMActivity activity) {
		return activity.sendButton;
	}

	public static List getPendingMsgInfos(IMActivity activity) {
		return activity.pendingMsgInfos;
	}

	public static List getUploadingMsgInfos(IMActivity activity) {
		return activity.uploadingMsgInfos;
	}

	public static void setUploadingMsgInfos(IMActivity activity, List infos) {
		activity.uploadingMsgInfos = infos;
	}

	public static Response.Listener getSaveListener(IMActivity activity) {
		return activity.saveListener;
	}

	public static Response.ErrorListener getSaveErrorListener(IMActivity activity) {
		return activity.saveErrorListener;
	}

	public static String getPendingJson(IMActivity activity) {
		return activity.pendingJson;
	}

	public static String getCircleId(IMActivity activity) {
		return activity.circleId;
	}

	public static String getDoctorId(IMActivity activity) {
		return activity.doctorId;
	}

	public static String getUserId(IMActivity activity) {
		return activity.userId;
	}

	public static Handler getDelayHandler(IMActivity activity) {
		return activity.delayHandler;
	}

	/**
	 * Post-increment, so it returns the old index: with pageIndex 1 it returns 1 and leaves 2.
	 */
	public static int incrementPageIndex(IMActivity activity) {
		return activity.pageIndex++;
	}

	public static int getPageIndex(IMActivity activity) {
		return activity.pageIndex;
	}

	public static int getPageCount(IMActivity activity) {
		return activity.pageCount;
	}

	public static void runAppendOlderRecords(IMActivity activity) {
		activity.appendOlderRecords();
	}

	public static List getHistoryMessages(IMActivity activity) {
		return activity.historyMessages;
	}

	public static PullAddMoreListView getChatListView(IMActivity activity) {
		return activity.chatListView;
	}

	public static PrivacyChatAdapter getChatAdapter(IMActivity activity) {
		return activity.chatAdapter;
	}

	public static UserHealthInfoResultBean getUserHealthInfo(IMActivity activity) {
		return activity.userHealthInfo;
	}

	public static boolean isUserInfoVisible(IMActivity activity) {
		return activity.userInfoVisible;
	}

	public static ScrollView getUserInfoScrollView(IMActivity activity) {
		return activity.userInfoScrollView;
	}

	public static void runFinishActivity(IMActivity activity) {
		activity.finishActivity();
	}

	public static IMChatMessageDetail getCurrentMessage(IMActivity activity) {
		return activity.currentMessage;
	}

	public static String getUserName(IMActivity activity) {
		return activity.userName;
	}

	public static String getUserHeadUrl(IMActivity activity) {
		return activity.userHeadUrl;
	}

	public static List getMessageList(IMActivity activity) {
		return activity.messageList;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initChatView looks up its views.
		setContentView(R.layout.layout_im);
		
		// Initializes the SDK only when a helper instance exists and the connection is not yet
		// successful, passing this context, the application context and the incoming-call screen
		// class.
		if(VoipHelper.getInstance()!=null&&VoipHelper.getConnectState()!=ECDevice.ECConnectState.CONNECT_SUCCESS){
			VoipHelper.getInstance().init(this, IndexActivity.appContext,
					VoipCallInActivity.class);
		}
		//connectstate为1时，说明连接成功
		if (VoipHelper.getConnectState()==ECDevice.ECConnectState.CONNECT_SUCCESS) {
			connectState = 1;
		}else {
			connectState = 0;
		}
		// 注册聊天监听
		VoipHelper.getInstance().setRegistCallback(this);

		// The order matters: initIntentData sets voipId and circleId, which the initChatView
		// queries use, and pendingMsgInfos must exist before onMessage can add to it. onCreate
		// continues even when initIntentData has called finish().
		initIntentData();
		pendingMsgInfos = new ArrayList<MsgInfoBean.MsgInfo>();

		initChatView();

		delayHandler = new Handler(Looper.getMainLooper());
		timeoutRunnable = new IMPollRunnable(this);

		// Posts the runnable once, 30 000 ms later, on the main looper; onDestroy removes it if it
		// has not run yet.
		delayHandler.postDelayed(timeoutRunnable, 30 * 1000);
	}

	/**
	 * Closes the screen when there are no extras or no voipId. Otherwise it records the timestamp
	 * and, if the doctor's own VoIP account is known, shows a progress dialog and requests message
	 * info for this circle, peer and account through loadListener and loadErrorListener; without
	 * that account it only shows a refresh-failure toast.
	 */
	private void initIntentData() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle extras = intent.getExtras();
			if (extras == null) {
				finish();
			} else {
				userId = extras.getString("userId");
				voipId = extras.getString("voipId");
				userName = extras.getString("userName");
				circleId = extras.getString("circleId");
				doctorId = extras.getString("doctorId");
				communityName = extras.getString("communityName");
				userHeadUrl = extras.getString("userHeadUrl");
				Logger.verbose("IMActivity------------>[initialize] ",
						"mVoipAccount=" + voipId + ",mVoipAccountIconUrl="
								+ userHeadUrl + ",mVoipAccountName=" + userName
								+ ",mCircleId =" + circleId + ",mDoctorId ="
								+ doctorId);
				if (voipId == null) {
					finish();
				} else {
					timestamp = TimeUtil.getCurrentTime();
					if (DoctorApplication.getVoipAccount() != null
							&& DoctorApplication.getVoipAccount().voipAccount != null) {
						Logger.verbose("======>voipAccount",
								DoctorApplication.getVoipAccount().voipAccount);
						DialogUtil.showProgress(this,
								getString(R.string.loading_data), false);
						CommunityRequests.getInstance().loadMsgInfo(this,
								loadListener, loadErrorListener, timestamp,
								circleId, voipId,
								DoctorApplication.getVoipAccount().voipAccount);
					} else {
						ToastUtil.showShortToast(this,
								getString(R.string.refresh_fail));
					}
				}
			}
		}
	}

	// Escapes single quotes for values placed in SQL literals
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside a quoted SQL literal, e.g. O'Neil
		// becomes O''Neil; a null input returns null.
		return value == null ? null : value.replace("'", "''");
	}

	// Returns the listed message with the given id, searching from the newest
	private IMChatMessageDetail findMessageById(String id) {
		// Searches from the end because newly sent items are appended there; returns null when the
		// list is null or no item has that id.
		if (messageList != null) {
			for (int i = messageList.size() - 1; i >= 0; i--) {
				IMChatMessageDetail item = messageList.get(i);
				if (item.getMessageId() != null && item.getMessageId().equals(id)) {
					return item;
				}
			}
		}
		return null;
	}

	private void initChatView() {

		// Both lists are replaced on each call, so rerunning this through runInitChatView rebuilds
		// the list from the database.
		messageList = new ArrayList<IMChatMessageDetail>();
		historyMessages = new ArrayList<IMChatMessageDetail>();
		recordCount = DatabaseManager.getInstance()
				.getDatabase()
				.count(TableChattingRecords.class,
						countQuery
								+ " where sender='"
								+ escapeSql(DoctorApplication.getVoipAccount().voipAccount)
								+ "' and receiver='" + escapeSql(voipId)
								+ "' and communityId='" + escapeSql(circleId) + "'");
		pageCount = (recordCount + PAGE_SIZE - 1) / PAGE_SIZE;

		List<TableChattingRecords> carChattingRecordses;

		// With at most PAGE_SIZE rows it loads all of them. Otherwise it takes the last 7 rows of
		// the query result, e.g. 15 rows gives "limit 8,7", which covers result offsets 8 to 14.
		if (recordCount < PAGE_SIZE + 1) {
			carChattingRecordses = DatabaseManager.getInstance().getDatabase()
					.findByWhere(TableChattingRecords.class, "sender='"
							+ escapeSql(DoctorApplication.getVoipAccount().voipAccount)
							+ "' and receiver='" + escapeSql(voipId)
							+ "' and communityId='" + escapeSql(circleId) + "'");
		} else {
			carChattingRecordses = DatabaseManager
					.getInstance()
					.getDatabase()
					.findByWhere(TableChattingRecords.class,
							"sender='"
									+ escapeSql(DoctorApplication.getVoipAccount().voipAccount)
									+ "' and receiver='" + escapeSql(voipId)
									+ "' and communityId='" + escapeSql(circleId)
									+ "' limit "
									+ String.valueOf(recordCount - PAGE_SIZE)
									+ "," + String.valueOf(PAGE_SIZE));
		}

		// Copies each row's time, text, state tag, sender name, sender id and head URL into a new
		// list item; the sender name fills both the group sender and the user data.
		for (int i = 0; i < carChattingRecordses.size(); i++) {
			currentMessage = new IMChatMessageDetail();

			currentMessage.setDateCreated(carChattingRecordses.get(i).getTime());
			currentMessage.setMessageContent(carChattingRecordses.get(i)
					.getRecords());
			currentMessage.setImState(carChattingRecordses.get(i).getTag());
			currentMessage.setGroupSender(carChattingRecordses.get(i)
					.getSenderName());
			currentMessage.setUserData(carChattingRecordses.get(i).getSenderName());
			currentMessage.setUserId(carChattingRecordses.get(i).getSenderId());
			currentMessage.setmVoipIconUrl(carChattingRecordses.get(i).getHeadUrl());
			// Copies the user create time only when it is neither null nor empty.
			if (carChattingRecordses.get(i).getUserCreateTime() != null&&!carChattingRecordses.get(i).getUserCreateTime().equals("")) {
							currentMessage.setUserCreateTime(carChattingRecordses.get(i).getUserCreateTime());
						}
			messageList.add(currentMessage);

		}

		chatAdapter = new PrivacyChatAdapter(this, messageList);

		chatListView = (PullAddMoreListView) findViewById(R.id.chat_list);
		chatListView.setDivider(null);
		// Pull-to-refresh starts older-page loading through a listener built with this activity.
		chatListView.setOnRefreshListener(new IMPageLoadStarter(this));

		chatListView.setAdapter(chatAdapter);
		// Selecting past the last position scrolls the list to the newest message.
		chatListView.setSelection(chatAdapter.getCount() + 1);
		chatListView.setOnItemClickListener(this);
		chatListView.setOnTouchListener(new IMHideKeyboardTouchListener(this));

		sendButton = (Button) findViewById(R.id.send);
		sendButton.setOnClickListener(this);
		// The connection state was fixed in onCreate, so the warning toast shows when the SDK was
		// not connected at that moment.
		if (connectState != 1) {
			ToastUtil.showShortToast(this, "当前网络不可用，请检查网络是否正常");
		}
		contentEditText = (NoEmojEditText) findViewById(R.id.et_content);
		findViewById(R.id.send_file).setOnClickListener(this);

		healthRecordsLayout = (RelativeLayout) findViewById(R.id.details_check_health_records);
		healthRecordsLayout.setOnClickListener(this);

		sexText = (TextView) findViewById(R.id.details_user_info_sex);
		ageText = (TextView) findViewById(R.id.details_user_info_age);
		heightText = (TextView) findViewById(R.id.details_user_info_hight);
		weightText = (TextView) findViewById(R.id.details_user_info_wight);
		consultationNumText = (TextView) findViewById(R.id.details_user_info_consultation_num);

		// Panel holding the user's basic info and health list; initTitleBar and resetUserInfoPanel
		// toggle its visibility.
		userInfoScrollView = (ScrollView) findViewById(R.id.layout_consultation_details_user_info);
		healthInfoListView = (MyListView) findViewById(R.id.health_info);

	}
	
	

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		this.titleBar3 = titleBar;
		titleBar.setCenterTitle(userName);
		userInfoVisible = false;
		Drawable drawable = getResources().getDrawable(
				R.drawable.my_consultation_open_user_info);
		titleBar.getCenterTextView().setCompoundDrawablesWithIntrinsicBounds(
				null, null, null, drawable);
		userInfoScrollView.setVisibility(View.INVISIBLE);

		titleBar.getCenterTextView().setOnClickListener(
				new IMUserInfoToggleListener(this, titleBar));

		titleBar.setLeftImageButton(R.drawable.transparent,
				R.drawable.title_back, 0, new IMClickListener(this));
	}

	// 健康数据
	private void bindHealthInfo() {

		// Without loaded user info, each field shows a "--" placeholder with its unit.
		if (userHealthInfo != null) {
			sexText.setText("female".equals(userHealthInfo.user.gender) ? "女"
					: "男");
			ageText.setText(userHealthInfo.user.age + "岁");
			heightText.setText(userHealthInfo.user.height + "cm");
			weightText.setText(userHealthInfo.user.weight + "kg");
			consultationNumText.setText(userHealthInfo.user.advTimesFromDoctor
					+ "次");
		} else {
			sexText.setText("--");
			ageText.setText("--岁");
			heightText.setText("--cm");
			weightText.setText("--kg");
			consultationNumText.setText("--次");
		}

		// 其他健康信息
		healthInfoList = new ArrayList<HealthInfo>();
		String drugStr = "";
		if (!ListUtils.isEmpty(healthExtraInfo.lifeStyle)) {
			List<HealthInfo> lifeStyle = healthExtraInfo.lifeStyle;
			for (int i = 0, size = lifeStyle.size(); i < size; i++) {
				HealthInfo info = lifeStyle.get(i);
				Logger.verbose("======>", info.text);
				if (info.healthVaule.equals("1"))
					info.healthVaule = "是";
				else
					info.healthVaule = "否";
				healthInfoList.add(info);
			}
		}
		if (!ListUtils.isEmpty(healthExtraInfo.disease)) {
			List<HealthInfo> disease = healthExtraInfo.disease;
			for (int i = 0; i < disease.size(); i++) {
				Logger.verbose("------>disease.get(i).healthVaule",
						disease.get(i).healthVaule);
				// Collects the names of diseases whose value is "1", each followed by a full-width
				// comma, e.g. A=1, B=0, C=1 gives "A，C，" before trimming.
				if (disease.get(i).healthVaule.equals("1")) {
					drugStr += disease.get(i).name + "，";
					Logger.verbose("------>drugStr", drugStr);
				}

			}
			// Drops the single trailing full-width comma, so "A，C，" becomes "A，C"; the length
			// check keeps an empty string from failing.
			if (drugStr.length()>0&&drugStr.charAt(drugStr.length() - 1) == '，') {
				drugStr = drugStr.substring(0, drugStr.length() - 1);
			}
			// Reuses the first disease object as the combined entry, overwriting its name and
			// value in the loaded bean.
			HealthInfo info = disease.get(0);
			info.name = getResources().getString(R.string.base_info_chronic_diseases);
			if (drugStr.length() == 0) {
				info.healthVaule = "无";
			} else {
				info.healthVaule = drugStr;
			}
			healthInfoList.add(info);
		}
		if (!ListUtils.isEmpty(healthExtraInfo.medicine)) {
			List<HealthInfo> medicine = healthExtraInfo.medicine;
			for (int i = 0; i < medicine.size(); i++) {
				HealthInfo info = medicine.get(i);
				info.name = getResources().getString(
						R.string.base_info_recent_medication);
				if (info.healthVaule.equals("0"))
					info.healthVaule = "无";
				healthInfoList.add(info);
			}
		}
		Logger.verbose("------>", "size: " + healthInfoList.size());
		for (int i = 0; i < healthInfoList.size(); i++) {
			Logger.verbose("------>", "healthData: "
					+ healthInfoList.get(i).healthVaule);
			Logger.verbose("------>", "healthData: "
					+ healthInfoList.get(i).name);
		}
		HealthInfoAdapter adapter = new HealthInfoAdapter(this);
		healthInfoListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.send:
			
			// Re-reads the SDK state on every click instead of trusting the value from onCreate.
			if (VoipHelper.getConnectState()==ECDevice.ECConnectState.CONNECT_SUCCESS) {
				connectState = 1;
				Logger.verbose("------>state0: "+VoipHelper.getConnectState());
			}else {
				connectState = 0;
				Logger.verbose("------>state1: "+VoipHelper.getConnectState());
			}
			if (connectState == 1&&VoipHelper.getChatManager()!=null) {
				sendButton.setEnabled(true);

				// Empty input does nothing; only non-empty text builds a message.
				if (VoipHelper.getChatManager()!=null && !TextUtils.isEmpty(contentEditText.getText())) {
					String content = contentEditText.getText().toString();
					currentMessage = IMChatMessageDetail.getGroupItemMessage(1,
							0, voipId);
					currentMessage.setMessageContent(content);
					currentMessage.setDateCreated(TimeUtil.getCurrentTime());
					currentMessage.setmVoipIconUrl(userHeadUrl);
					currentMessage.setUserData(DoctorApplication.getCurrentUser().name);
					
					currentMessage.setCircleId(circleId);
					// The user data JSON carries type "message", the circle id and a 32-character
					// hyphen-free UUID as msgId; the SDK echo returns this JSON to onMessage for
					// matching.
					BroadcastDataBean info=new BroadcastDataBean();
					info.setType("message");
					info.setCircleId(circleId);
					messageId =UUID.randomUUID().toString();
					messageId= messageId.replace("-", "");
					info.setMsgId(messageId);
					String userData=new Gson().toJson(info);
					
					ECMessage msg = ECMessage
							.createECMessage(ECMessage.Type.TXT);
					msg.setTo(voipId);

					ECTextMessageBody msgBody = new ECTextMessageBody(content);

					msg.setBody(msgBody);
					msg.setUserData(userData);
			
					Logger.verbose("======>senderId", DoctorApplication
									.getVoipAccount().voipAccount);
					sentMessageId=VoipHelper.sendMessage(msg);
					
					contentEditText.setText("");
					// The id is set before the item is added, so findMessageById can match the SDK
					// echo to this item.
					currentMessage.setMessageId(messageId);
					if (messageList == null) {
						messageList = new ArrayList<IMChatMessageDetail>();
					}
					messageList.add(currentMessage);
					chatAdapter.notifyDataSetChanged();
					chatAdapter.notifyDataSetInvalidated();
					chatListView.setSelection(chatAdapter.getCount() + 1);
					
				}
			} else {
				sendButton.setEnabled(false);
				ToastUtil.showShortToast(this, "当前网络不可用，请检查网络是否正常");
			}
			break;
		case R.id.details_check_health_records:
			// With permissions already known it opens the records at once; otherwise it loads
			// them, passing true so the privacy listener can continue with opening.
			if (privacyInfo != null) {
				openHealthRecords();
			} else {
				loadUserHealthInfo(true);
			}
			break;
		}
	}

	private void openHealthRecords() {
		// Opens the personal tab screen with the user id and privacy info only when one of the
		// four permission flags is true, then closes the info panel; in every other case it shows
		// a no-permission toast.
		if (privacyInfo == null) {
			ToastUtil.showShortToast(this,
					R.string.no_has_limit_view_health_record);
		} else {
			if (privacyInfo.healthRecord || privacyInfo.healthReport
					|| privacyInfo.healthTrend || privacyInfo.detectionRecord) {
				Intent intent = new Intent(this, PersonalTabActivity.class);
				intent.putExtra("id", userId);
				intent.putExtra("content", privacyInfo);
				startActivity(intent);
				resetUserInfoPanel();
			} else {
				ToastUtil.showShortToast(this,
						R.string.no_has_limit_view_health_record);
			}
		}
	}

	private void resetUserInfoPanel() {
		userInfoVisible = false;
		Drawable drawable = getResources().getDrawable(
				R.drawable.my_consultation_open_user_info);
		titleBar3.getCenterTextView().setCompoundDrawablesWithIntrinsicBounds(
				null, null, null, drawable);
		userInfoScrollView.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * These listeners are field initializers, so they exist before onCreate runs and can be passed
	 * by initIntentData.
	 */
	private Response.Listener<StringResult> saveListener = new IMUploadResponseListener(
			this);
	private Response.ErrorListener saveErrorListener = new IMProgressErrorListener(
			this);
	private Response.Listener<MsgInfoLoadBean> loadListener = new IMMessageLoadListener(
			this);

	private Response.ErrorListener loadErrorListener = new IMRefreshErrorListener(
			this);

	private Response.ErrorListener circleErrorListener = new IMConnectErrorListener(
			this);

	@Override
	protected void onStop() {
		super.onStop();
		// When entries are queued, it copies them into uploadingMsgInfos as the batch in flight
		// and serializes only @Expose fields of the pending list. It then sends them with the
		// circle, doctor and user ids.
		if (!pendingMsgInfos.isEmpty()) {
			uploadingMsgInfos = new ArrayList<MsgInfoBean.MsgInfo>(pendingMsgInfos);
			pendingJson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(pendingMsgInfos);
			CommunityRequests.getInstance().sendCircleMessage(this, saveListener,
					saveErrorListener, pendingJson, circleId,
					doctorId, userId);
			pendingJson = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the chat callback so the SDK stops delivering messages to this finished
		// activity.
		VoipHelper.getInstance().clearRegistCallback(this);

		// Cancels the delayed runnable if it has not run yet.
		delayHandler.removeCallbacks(timeoutRunnable);

		// Same upload as onStop, for whatever is still queued at destruction time.
		if (!pendingMsgInfos.isEmpty()) {
			uploadingMsgInfos = new ArrayList<MsgInfoBean.MsgInfo>(pendingMsgInfos);
			pendingJson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(pendingMsgInfos);
			CommunityRequests.getInstance().sendCircleMessage(this, saveListener,
					saveErrorListener, pendingJson, circleId,
					doctorId, userId);
			pendingJson = null;
		}

		// 结束时去除输入键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(contentEditText.getWindowToken(), 0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	public void saveChatRecord(IMChatMessageDetail chatMessages) {

		// Loads every stored row of this conversation and collects their ids, so a message is
		// inserted only when its id is not stored yet; a repeated echo of the same message adds no
		// second row.
		List<TableChattingRecords> carChattingRecordses = new ArrayList<TableChattingRecords>();
		carChattingRecordses = DatabaseManager.getInstance().getDatabase()
				.findByWhere(TableChattingRecords.class, "sender='"
						+ escapeSql(DoctorApplication.getVoipAccount().voipAccount)
						+ "' and receiver='" + escapeSql(voipId)
								+ "' and communityId='" + escapeSql(circleId)
						+ "'");
		TableChattingRecords tableChattingRecords;
		List<String> records = new ArrayList<String>();
		for (TableChattingRecords item : carChattingRecordses) {
			records.add(item.getId());
		}

		if (!records.contains(chatMessages.getMessageId())) {
			tableChattingRecords = new TableChattingRecords();
			tableChattingRecords.setTime(chatMessages.getDateCreated());
			tableChattingRecords.setReceiver(voipId);
			tableChattingRecords
					.setSender(DoctorApplication.getVoipAccount().voipAccount);
			tableChattingRecords.setCommunityId(circleId);
			// Text is set only when present; the other fields are copied unconditionally.
			if (chatMessages.getMessageContent() != null)
				tableChattingRecords.setRecords(chatMessages.getMessageContent());
			tableChattingRecords.setSenderName(chatMessages.getUserData());
			tableChattingRecords.setTag(chatMessages.getImState());
			tableChattingRecords.setId(chatMessages.getMessageId());
			tableChattingRecords.setSenderId(chatMessages.getUserId());
			tableChattingRecords.setHeadUrl(chatMessages.getmVoipIconUrl());
			if (chatMessages.getUserCreateTime() != null&&!chatMessages.getUserCreateTime().equals("")) {
				tableChattingRecords.setUserCreateTime(chatMessages.getUserCreateTime());
			}
			DatabaseManager.getInstance().getDatabase()
					.save(tableChattingRecords);

			// recordCount and pageCount are computed only in initChatView, so older pages keep
			// their offsets.
			int allRecords = DatabaseManager.getInstance()
					.getDatabase()
					.count(TableChattingRecords.class,
							countQuery
									+ " where sender='"
									+ escapeSql(DoctorApplication.getVoipAccount().voipAccount)
									+ "' and receiver='" + escapeSql(voipId)
									+ "' and communityId='" + escapeSql(circleId) + "'");
			Logger.verbose("======>allRecorders2", "" + allRecords);
		}

	}

	private void appendOlderRecords() {

		// Loads the page just above the rows already shown. With 15 rows and pageCount 3,
		// pageIndex 2 gives "limit 1,7" (result offsets 1 to 7). pageIndex 3 reaches the last page
		// and gives "limit 0,1", the single remaining row at offset 0.
		if (pageIndex < pageCount) {
			pageRecords = DatabaseManager
					.getInstance()
					.getDatabase()
					.findByWhere(TableChattingRecords.class,
							"sender='"
									+ escapeSql(DoctorApplication.getVoipAccount().voipAccount)
									+ "' and receiver='" + escapeSql(voipId)
									+ "' and communityId='" + escapeSql(circleId)
									+ "' limit "
									+ String.valueOf(recordCount - pageIndex
											* PAGE_SIZE) + ","
									+ String.valueOf(PAGE_SIZE));
		} else {
			pageRecords = DatabaseManager
					.getInstance()
					.getDatabase()
					.findByWhere(TableChattingRecords.class,
							"sender='"
									+ escapeSql(DoctorApplication.getVoipAccount().voipAccount)
									+ "' and receiver='" + escapeSql(voipId)
									+ "' and communityId='" + escapeSql(circleId)
									+ "' limit "
									+ String.valueOf(0)
									+ ","
									+ String.valueOf(recordCount
											- (pageIndex -1) * PAGE_SIZE));

		}
		if (pageRecords != null) {
			for (int i = 0; i < pageRecords.size(); i++) {
				currentMessage = new IMChatMessageDetail();

				currentMessage.setDateCreated(pageRecords.get(i).getTime());
				currentMessage.setMessageContent(pageRecords.get(i).getRecords());
				currentMessage.setImState(pageRecords.get(i).getTag());
				currentMessage.setmVoipIconUrl(pageRecords.get(i).getHeadUrl());
				currentMessage.setUserData(pageRecords.get(i).getSenderName());
				currentMessage.setGroupSender(pageRecords.get(i).getSenderName());
				currentMessage.setUserId(pageRecords.get(i).getSenderId());
				if (pageRecords.get(i).getUserCreateTime() != null&&!pageRecords.get(i).getUserCreateTime().equals("")) {
					currentMessage.setUserCreateTime(pageRecords.get(i).getUserCreateTime());
				}
				// Items are collected in query order and then inserted as one block at the head of
				// messageList, so older rows appear above the newer ones already shown.
				historyMessages.add(currentMessage);
			}
		}
		messageList.addAll(0, historyMessages);
	}
	
	@Override
	public void onCallStatus(int Status, String catdInfo) {
		// Records -1, 0 or 1; any other status leaves sendStatus unchanged.
		switch (Status) {
			case -1:
				sendStatus = -1;
				break;

			case 0:
				sendStatus = 0;
				break;

			case 1:
				sendStatus = 1;
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// Sets the result before super.onBackPressed closes the screen.
		finishActivity();
		super.onBackPressed();
	}

	private void finishActivity() {
		if (hasChanged) {
			setResult(100);
		}
		finish();
	}

	@Override
	public void onMessage(String sessionId, ECMessage message) {
		Logger.verbose("IMActivity------------>[onPushMessage] "+message.getBody().toString());
		if (sendStatus == 0||sendStatus==1) {
			// Sent-message echoes are applied to the listed message whose id matches the msgId
			// in the echo's user data.
			if (message.getDirection()==ECMessage.Direction.SEND) {
				if (message.getType()==ECMessage.Type.TXT) {
					Gson jsonParser=new Gson();
					BroadcastDataBean infoBean=new BroadcastDataBean();
					// Reads the msgId from the echo's user data; an echo whose id matches no
					// listed item is only logged.
					infoBean=jsonParser.fromJson(message.getUserData(), BroadcastDataBean.class);
					IMChatMessageDetail sentMessage = findMessageById(infoBean.getMsgId());
					if (sentMessage != null) {
						sentMessage.setImState(0);
						Logger.verbose("IMActivity------------>[onPushMessage] "+message.getMsgTime()+" ==== "+TimeUtil.formatTime(message.getMsgTime()));
						saveChatRecord(sentMessage);
						chatAdapter.notifyDataSetChanged();
						chatAdapter.notifyDataSetInvalidated();
						currentMsgInfo = new MsgInfoBean.MsgInfo();
						currentMsgInfo.setMsgId(infoBean.getMsgId());
						currentMsgInfo.setCircleId(circleId);
						currentMsgInfo.setSenderVoip(
								DoctorApplication.getVoipAccount().voipAccount);
						currentMsgInfo.setReceiverVoip(voipId);
						currentMsgInfo.setContent(sentMessage.getMessageContent());
						currentMsgInfo.setUserVoip(DoctorApplication
								.getVoipAccount().voipAccount);
						currentMsgInfo.setSendTime(sentMessage.getDateCreated());

						pendingMsgInfos.add(currentMsgInfo);
					}
					Log.w(getClass().getName(),
							"onSendInstanceMessage IMTextMsg "
									+ message.getBody());
				}else {
					Log.w(getClass().getName(),
							"onSendInstanceMessage IMAttachedMsg getFileSize "
									+ message);
				}
			}else {
				if (message.getType()==ECMessage.Type.TXT) {
					ECTextMessageBody textMessageBody=(ECTextMessageBody) message.getBody();
					Log.w(getClass().getName(),
							"onReceiveInstanceMessage IMTextMsg");
	
					String phone = message.getForm();
					String receiverVoip=message.getTo();
					Logger.verbose(
							"IMActivity------------>[onPushMessage] "+phone+"---"+voipId);
					Logger.verbose(
							"IMActivity------------>[onPushMessage] "+receiverVoip+"---"+DoctorApplication.getVoipAccount().voipAccount);
					IMUserDataBean userData=new IMUserDataBean();
					Gson jsonParser=new Gson();
					userData=jsonParser.fromJson(message.getUserData(), IMUserDataBean.class);
					Logger.verbose("IMActivity------------>[onPushMessage] "+(userData == null ? null : userData.getCircleId())+"---"+circleId);
					// All three checks must pass: sender equals the peer voipId, receiver equals
					// our own account, and the user data's circle id equals this circle; anything
					// else is ignored apart from the refresh below.
					if (phone.equals(voipId)&&receiverVoip.equals(DoctorApplication.getVoipAccount().voipAccount)&&userData != null&&userData.getCircleId() != null&&userData.getCircleId().equals(circleId)) {
						String content = textMessageBody.getMessage();// 接收到的消息
						String timeReceive =TimeUtil.formatTime((message.getMsgTime()));
						Logger.verbose("======>接收", ""+message.getMsgTime());
						Logger.verbose("======>接收", timeReceive);
						Logger.verbose("======>接收", content);
						String name = this.userName;
						String receive = DoctorApplication.getCurrentUser().name;
						// Drops the message without listing or storing it when the peer name, the
						// text or the current user's name is empty.
						if (TextUtils.isEmpty(name) || TextUtils.isEmpty(content)
								|| TextUtils.isEmpty(receive)) {
							return;
						}
								
						// Builds the item with state 3, the msgId taken from the sender's user
						// data, and the SDK message time formatted as its creation time.
						currentMessage = new IMChatMessageDetail();
						currentMessage.setImState(3);
						currentMessage.setMessageId(userData.getMsgId());
						currentMessage.setMessageContent(content);
						currentMessage.setDateCreated(TimeUtil.formatTime(message.getMsgTime()));
						currentMessage.setGroupSender(userName);
						currentMessage.setMessageType(1);
						currentMessage.setUserData(userData.getUserName());
						currentMessage.setUserId(userData.getUserId());
						currentMessage.setCircleId(userData.getCircleId());
						currentMessage.setmVoipIconUrl(userData.getHeadUrl());
						currentMessage.setUserCreateTime(userData.getUserCreateTime());
						if (messageList == null) {
							messageList = new ArrayList<IMChatMessageDetail>();
						}
						messageList.add(currentMessage);
						chatAdapter.notifyDataSetChanged();
						chatListView.setSelection(chatAdapter.getCount() + 1);
						saveChatRecord(currentMessage);
						currentMsgInfo = new MsgInfoBean.MsgInfo();
						currentMsgInfo.setMsgId(userData.getMsgId());
						currentMsgInfo.setCircleId(circleId);
						currentMsgInfo.setSenderVoip(phone);
						currentMsgInfo.setReceiverVoip(receiverVoip);
						currentMsgInfo.setContent(currentMessage.getMessageContent());
						currentMsgInfo.setUserVoip(DoctorApplication
								.getVoipAccount().voipAccount);
						currentMsgInfo.setSendTime(currentMessage.getDateCreated());
		
						pendingMsgInfos.add(currentMsgInfo);
					}
				}

				// Posted for every receive-direction message, whether or not it passed the filter.
				runOnUiThread(new IMRefreshRunnable(this));
			}
		}else {
			// With sendStatus -1, the message itself is not processed; only the latest list item
			// is marked state 2.
			currentMessage.setImState(2);
			chatAdapter.notifyDataSetChanged();
			chatAdapter.notifyDataSetInvalidated();
		}

	}
	
	/**
	 * Shows a progress dialog and requests the user's privacy info with type "circle"; the flag is
	 * passed on to the listener, and failures go to circleErrorListener.
	 */
	private void loadUserHealthInfo(boolean isOpenUserInfo) {
		DialogUtil.showProgress(this, getString(R.string.loading_data));
		DoctorApi.getInstance().getPrivacyInfo(this,
				new IMPrivacyInfoListener(this, isOpenUserInfo),
				circleErrorListener, userId, "circle");
	}

}

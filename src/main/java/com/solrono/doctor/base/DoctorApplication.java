/*
 * Acts as the process-wide Application that holds static shared state for the app: the application
 * context, the logged-in doctor, the selected consultation, the message count and the location
 * client. onCreate runs once per process and starts crash reporting, analytics, networking, an
 * async advert load and push, then opens the database, configures the image loader, reads version
 * info and builds the location client. The static helpers read appContext, so they need onCreate
 * to have run first. The user is cached in memory and lazily reloaded from the database. login
 * replaces that user, picks VoIP credentials from the publish_environment resource, connects VoIP
 * and queues follow-up background tasks.
 */
package com.solrono.doctor.base;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushSettings;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.AdvertInfoResultBean.AdvertInfoBean;
import com.solrono.doctor.bean.MessageCountBean.MessageCount;
import com.solrono.doctor.bean.VoipAccountResult.VoipAccount;
import com.solrono.doctor.bean.consultation.AdvisoryPatientInfo;
import com.solrono.doctor.bean.consultation.ConsultationListItemInfo;
import com.solrono.doctor.bean.healthreport.HealthReportMain;
import com.solrono.doctor.bean.user.OrganizationBean;
import com.solrono.doctor.bean.user.UserInfo;
import com.umeng.analytics.MobclickAgent;
import com.yuntongxun.ecsdk.ECDevice.ECConnectState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.AdvertLoader;
import unnamed.AppDeviceUtil;
import unnamed.AppSettingsInit;
import unnamed.ConditionalStarter;
import unnamed.DatabaseManager;
import unnamed.FtpCrashReporter;
import unnamed.LocationReceiver;
import unnamed.Logger;
import unnamed.NetworkHelper;
import unnamed.StringUtils;
import unnamed.TaskRunner;
import unnamed.UserInfoSetter;
import unnamed.VoipHelper;
import unnamed.VoipManager;

public class DoctorApplication extends Application {

	/**
	 * onCreate sets this to true again at every process start.
	 */
	public static boolean appReady = true;

	public static MessageCount messageCount = new MessageCount();
	public static LocationClient locationClient = null;
	public static LocationReceiver locationListener = new LocationReceiver();
	public static HealthReportMain healthReport = null;

	/**
	 * A null value means the user has not been read from the database yet or has been logged out;
	 * getCurrentUser then reloads it.
	 */
	private static UserInfo userInfo = null;
	/**
	 * Only login and setUserInfoLoaded change this flag; logout leaves it as it is.
	 */
	private static boolean userInfoLoaded = false;
	
	public static boolean isTestMode = false;

	private static ConsultationListItemInfo consultationItem = null;
	/**
	 * Set through setAdverts and still null until then; getAdverts reads the database while it is
	 * null.
	 */
	private ArrayList<AdvertInfoBean> adverts = null;

	/**
	 * Assigned first in onCreate, and every static helper below dereferences it.
	 */
	private static Context appContext;

	@Override
	public void onCreate() {

		appReady = true;
		// This must come before NetworkHelper.init, initLocation and any static accessor, since
		// all of them use appContext.
		appContext = getApplicationContext();

		new FtpCrashReporter(this);

		initAnalytics();
		NetworkHelper.init(appContext);
		// Runs on TaskRunner, so the adverts may arrive after onCreate returns.
		queryAdvert();
		initPush();
		super.onCreate();
		// getCurrentUser and getAdverts read from the database opened here.
		DatabaseManager.getInstance().openDatabase();
		initImageLoader(getApplicationContext());
		AppDeviceUtil.loadAppVersionInfo(appContext);
		// Only configures the client and registers the listener; no start call is made here.
		initLocation();
	}

	/**
	 * Each call replaces locationClient with a new client and registers the same shared listener
	 * on it. Fixes use the bd09ll coordinate type and repeat every 5000 ms, that is every 5
	 * seconds, with GPS, an address and a location description.
	 */
	public static void initLocation() {
		locationClient = new LocationClient(appContext); // 声明LocationClient类
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);// 高精度,
		option.setNeedDeviceDirect(false);// 可选，设置是否需要设备方向结果
		option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要是false
		option.setCoorType("bd09ll");// 默认百度地图坐标系
		option.setScanSpan(5000);// 扫描时间间隔
		option.setOpenGps(true);// 设置是否使用gps
		option.setIsNeedLocationDescribe(true);// 是否需要位置信息描述,默认false
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(locationListener); // 注册监听函数
	}

	private void initPush() {

		// set debug propert.
		PushSettings.enableDebugMode(this, false);

		// Baidu push service start.
		PushManager.startWork(getApplicationContext(), 0, AppDeviceUtil.getMetaDataString(this, "api_key"));
	}

	private void initAnalytics() {
		// 渠道取发布环境
		MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(this, AppDeviceUtil.getMetaDataString(this, "UMENG_APPKEY"), getString(R.string.publish_environment)));
	}

	public static void initImageLoader(Context c) {
		File cacheDir;
		// When external storage is mounted the cache goes to <external storage>/<package
		// name>/cache/ImageLoader/; otherwise it goes under the app's internal cache dir.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			cacheDir = new File(Environment.getExternalStorageDirectory() + "/" + c.getPackageName() + "/cache/ImageLoader/");
		}
		else {
			cacheDir = new File(c.getCacheDir() + "/ImageLoader/");
		}

		DiskCache diskCache;
		try {
			// Holds at most 50 * 1024 * 1024 = 52,428,800 bytes and 100 files, with MD5-hashed
			// file names. If creation throws IOException, diskCache stays null and the builder
			// still receives it.
			diskCache = new LruDiskCache(cacheDir, null, new Md5FileNameGenerator(), 50 * 1024 * 1024, 100);
		} catch (IOException e) {
			diskCache = null;
		}

		// Thread priority is NORM_PRIORITY - 2 = 3, below normal, and LIFO order loads the most
		// recently requested images first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(c).threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).memoryCacheSize(5 * 1024 * 1024)
				.memoryCache(new LruMemoryCache(2 * 1024 * 1024)).memoryCacheSizePercentage(13).diskCache(diskCache).diskCacheSize(50 * 1024 * 1024)
				.diskCacheFileCount(100).defaultDisplayImageOptions(DisplayImageOptions.createSimple()).build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}
	
	public static Context getContextInstance() {
		return appContext;
	}

	public static Context getAppContext() {
		return getContextInstance();
	}
	/**
	 * 获取当前屏幕
	 * @return
	 */
	public static Display getDefaultDisplay2() {

		WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
		return (wm.getDefaultDisplay());
	}

	/**
	 * 获取像素密度
	 * @return
	 */
	public static float getScreenDensity() {
		DisplayMetrics dm = getDisplayMetrics();

		return dm.density;
	}

	public static float getDensity() {
		return getScreenDensity();
	}

	/**
	 * 获取显示指标
	 * @return
	 */
	public static DisplayMetrics getDisplayMetrics() {
		// Builds a new DisplayMetrics from the default display on each call, so nothing is cached.
		WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		Display defaultDisplay = windowManager.getDefaultDisplay();
		defaultDisplay.getMetrics(dm);
		return dm;
	}
	
	public static String getLoginUserId() {
		UserInfo user = getCurrentUser();
		// Returns an empty string when no user exists, while getCurrentUserId returns null in the
		// same case.
		return user != null ? user.id : "";
	}

	public static void onLogin(UserInfo userInfo) {
		login(userInfo, null, null);
	}
	
	/**
	 * Changes the cached user object and then saves it asynchronously through UserInfoSetter.
	 */
	public static void updateAuditStatus(String status) {
		UserInfo currentUser = getCurrentUser();
		currentUser.auditStatus = status;
		TaskRunner.getInstance().executeAsync(null, new UserInfoSetter(currentUser), null);

	}
	
	public static void login(UserInfo userInfo, OrganizationBean orgInfo, VoipAccount voipAccount) {

		/**
		 * 重新登录，退出上一次登录
		 */
		if (VoipHelper.getConnectState() == ECConnectState.CONNECT_SUCCESS) {
			// An existing VoIP session is ended before the user is swapped, so the new account's
			// connection below starts fresh.
			VoipHelper.logout();
		}

		DoctorApplication.userInfo = userInfo;
		userInfoLoaded = true;
		
		// orgInfo and voipAccount overwrite the user's fields only when they are non-null;
		// otherwise the values already in the passed userInfo stay.
		Logger.verbose("TAG", "null == orgInfo ?" + (null == orgInfo));
		if (null != orgInfo) {
			DoctorApplication.userInfo.organization = orgInfo;
		}
		if (voipAccount != null) {
			DoctorApplication.userInfo.voipAccount = voipAccount;

		}
		TaskRunner.getInstance().executeAsync(null, new AppSettingsInit(), null);
		// The publish_environment resource selects the credentials. "pre_release" is tested in a
		// separate if and gets the formal values. Any other value leaves VoipHelper.appKey and
		// token as they were before.
		if("test".equals(getContextInstance().getResources().getString(R.string.publish_environment)))
		{
			VoipHelper.appKey = "YOUR_TEST_APP_ID";
			VoipHelper.token = "YOUR_TEST_APP_TOKEN";
		}
		else if("debug".equals(getContextInstance().getResources().getString(R.string.publish_environment)))
		{
			VoipHelper.appKey = "YOUR_DEBUG_APP_ID";
			VoipHelper.token = "YOUR_DEBUG_APP_TOKEN"; 
		}
		else if("formal".equals(getContextInstance().getResources().getString(R.string.publish_environment)))
		{
			VoipHelper.appKey = "YOUR_FORMAL_APP_ID";
			VoipHelper.token = "YOUR_FORMAL_APP_TOKEN";

		}
		else if("personal".equals(getContextInstance().getResources().getString(R.string.publish_environment)))
		{
			
		}
		
		if("pre_release".equals(getContextInstance().getResources().getString(R.string.publish_environment)))
		{
			VoipHelper.appKey = "YOUR_FORMAL_APP_ID";
			VoipHelper.token = "YOUR_FORMAL_APP_TOKEN";
		}
		
		Logger.verbose("------>SplashActivity:", "App_ID:" + VoipHelper.appKey);
		// the token is a secret, only its presence is logged
		Logger.verbose("------>SplashActivity:", "App_TOKEN:" + (VoipHelper.token != null ? "***" : null));
		
		// VoIP connects only when appKey is non-null and non-empty.
		if (VoipHelper.appKey != null && VoipHelper.appKey.length() > 0) {
			Logger.verbose("------>SplashActivity:", "App_ID2:" + VoipHelper.appKey);
			Logger.verbose("------>SplashActivity:", "App_TOKEN2:" + (VoipHelper.token != null ? "***" : null));
			VoipManager.getInstance().connectVoip();
		}
		

		// Queued after the connect attempt; the AppSettingsInit task was queued earlier.
		TaskRunner.getInstance().executeAsync(null, new ConditionalStarter(), null);

	}

	/**
	 * If the database also returns null, the field stays null and the next call queries again.
	 */
	public static UserInfo getCurrentUser() {

		if (null == userInfo) {
			userInfo = DatabaseManager.getInstance().loadUserInfo();
		}
		return userInfo;
	}

	public static ConsultationListItemInfo getConsultationItem() {
		return consultationItem;
	}

	public static void setConsultationItem(ConsultationListItemInfo item) {
		consultationItem = item;
	}

	/**
	 * Returns null when no consultation is selected or it has no user, while
	 * getConsultationPatientId returns "" in the same cases.
	 */
	public static AdvisoryPatientInfo getConsultationPatient() {
		AdvisoryPatientInfo patient = null;
		ConsultationListItemInfo item = getConsultationItem();
		if (item != null && item.user != null) {
			patient = item.user;
		}
		return patient;
	}

	public static String getConsultationPatientId() {
		String consultationPatientId = "";
		ConsultationListItemInfo item = getConsultationItem();
		if (item != null && item.user != null) {
			consultationPatientId = item.user.id;
		}
		return consultationPatientId;
	}

	/**
	 * Clears the cached user and the user tables. userInfoLoaded, consultationItem and the VoIP
	 * session are left untouched.
	 */
	public static void logout() {
		userInfo = null;
		DatabaseManager.getInstance().clearUserTables();
	}

	public static String getCurrentUserId() {
		return getCurrentUser() == null ? null : getCurrentUser().id;
	}

	public static VoipAccount getVoipAccount() {
		return getCurrentUser().voipAccount;
	}

	public static void setVoipAccount(VoipAccount account) {
		getCurrentUser().voipAccount = account;
	}

	public static boolean isUserInfoLoaded() {
		return userInfoLoaded;
	}

	public static void setUserInfoLoaded(boolean nodified) {
		userInfoLoaded = nodified;
	}

	private void queryAdvert() {
		Logger.verbose("TAG", "querADInfo");
		TaskRunner.getInstance().executeAsync(null, new AdvertLoader(this), null);
	}

	/**
	 * A static method that writes the given instance's field, so callers must pass the Application
	 * object.
	 */
	public static void setAdverts(DoctorApplication application, ArrayList<AdvertInfoBean> adverts) {
		application.adverts = adverts;
	}

	public ArrayList<AdvertInfoBean> getAdverts() {
		// The database result is not stored in the field, so each call reads the database again
		// until setAdverts runs.
		if (null == adverts) {
			return DatabaseManager.getInstance().loadAdverts();
		}
		return adverts;
	}

	/**
	 * Returns null when getAdverts gives null; otherwise it builds a new list in the original
	 * order. For example, codes A, B, A, where the second A has an empty imageUrl, give one entry
	 * for position "A".
	 */
	public ArrayList<AdvertInfoBean> getAdvertsByPosition(String position) {
		ArrayList<AdvertInfoBean> list = getAdverts();
		ArrayList<AdvertInfoBean> result = null;
		if (null != list) {
			result = new ArrayList<AdvertInfoBean>();
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).positionCode.equals(position) && StringUtils.isNotEmpty(list.get(i).imageUrl)) {
					result.add(list.get(i));
				}
			}
		}
		return result;
	}
}

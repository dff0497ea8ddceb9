/*
 * Stores and reads the app's saved state in Android SharedPreferences, split over several private
 * files: SETTING_FILE for device id, credentials, the push-bound flag, search history and
 * free-form keys; LOGIN_SETTING_FILE for the login flag and last login time; BAIDU_PUSH_FILE for
 * the push token and last saved location; plus files for run-count flags, the HTTP base URL,
 * region data and refresh timestamps. Every method opens its file by name, edits through an Editor
 * and calls commit(), and nothing is cached in fields, so the files are the only shared state.
 * Methods without a Context parameter use DoctorApplication.getContextInstance(), which must be
 * available before they run. Methods that take a Context reach the same file as the context-free
 * ones whenever they use the same file string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.format.DateUtils;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.GeoGraphicInfo;

/**
 * SharedPreferences 封装类
 */
public class AppPreferences {
	/**
	 * Main preferences file; clearSettings wipes every key stored here at once.
	 */
	private static final String SETTING_FILE = "tcxy_doctor_setting";

	/**
	 * Kept apart from SETTING_FILE, so the clear() in clearSettings does not reach the login flag
	 * or the last login time; the flag is reset there by a separate saveLoginState(false).
	 */
	public static final String LOGIN_SETTING_FILE = "login_setting";

	public static final String USER_NAME_KEY = "USER_NAME";
	public static final String PASSWORD_KEY = "PASS_WORD";
	public static final String HAS_LOGIN_KEY = "HAS_LOGIN";

	private static final String DEVICE_ID_KEY = "deviceId";

	private static final String BAIDU_LOCAL_CITY_KEY = "baidu_local_city";
	private static final String BAIDU_LOCAL_PROVINCE_KEY = "baidu_local_province";
	private static final String BAIDU_LOCAL_STREET_KEY = "baidu_local_street";
	private static final String BAIDU_LOCAL_STREET_NUMBER_KEY = "baidu_local_street_number";
	/**
	 * The string values, not the constant names, are what is stored on disk (this constant's name
	 * and value differ); changing any key or file string leaves data saved under the old string
	 * unreadable.
	 */
	private static final String BAIDU_LOCAL_COUNTRY_KEY = "baidu_local_street_country";
	private static final String BAIDU_LOCAL_DISTRICT_KEY = "baidu_local_street_district";
	private static final String BAIDU_LOCAL_DETAIL_KEY = "baidu_local_street_detail";
	private static final String BAIDU_LOCAL_LATITUDE_KEY = "baidu_local_latitude";
	private static final String BAIDU_LOCAL_LONGITUDE_KEY = "baidu_local_longitude";

	public static final String LAST_LOGIN_TIME_KEY = "LAST_LOGIN_TIME";

	/**
	 * Written into SETTING_FILE by setBaiduPushBound, not into BAIDU_PUSH_FILE, so clearSettings
	 * erases it while the token stored under BAIDU_PUSH_BIND_TOKEN_KEY in BAIDU_PUSH_FILE remains.
	 */
	public static final String BAIDU_PUSH_BIND_KEY = "key_baidu_push_bind";
	public static final String BAIDU_PUSH_BIND_TOKEN_KEY = "baidu_push_bind_token";
	/**
	 * Also holds the location fields written by saveBaiduLocation.
	 */
	public static final String BAIDU_PUSH_FILE = "baidu_push";

	public static final String REGION_INFO_FILE = "region_info";
	public static final String REGION_INFO_KEY = "key_region_info";

	/**
	 * REGION_INFO_UPDATE_TIME_KEY is kept in DICTIONARY_UPDATE_TIME_FILE through getUpdateTime and
	 * saveUpdateTime, not in REGION_INFO_FILE.
	 */
	public static final String REGION_INFO_UPDATE_TIME_KEY = "key_region_info_last_update_time";
	public static final String DICTIONARY_UPDATE_TIME_KEY = "key_dictionary_last_update_time";
	public static final String SYSTEM_CONFIG_UPDATE_TIME_KEY = "key_systemconfig_last_update_time";
	public static final String SOUND_CONFIG = "sound_config";

	private static final String DICTIONARY_UPDATE_TIME_FILE = "tcxy_dictionary_update_time";

	/**
	 * Writes to the same SETTING_FILE store as saveSetting, putDoctorSetting and putContextString,
	 * so a value saved by any of them can be read back with the same key by getSetting,
	 * getDoctorSetting or getContextString.
	 */
	public static void saveDoctorSetting(String key, String value) {
		SharedPreferences preference = DoctorApplication.getContextInstance()
				.getSharedPreferences(SETTING_FILE,
						Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(key, value);
		// commit() writes synchronously, so the value is on disk when the method returns; every
		// writer below follows the same pattern.
		editor.commit();
	}

	public static void saveDeviceId(String deviceId) {
		SharedPreferences preference = DoctorApplication.getContextInstance()
				.getSharedPreferences(SETTING_FILE,
						Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(DEVICE_ID_KEY, deviceId);
		editor.commit();
	}

	public static String getDeviceId() {
		SharedPreferences preference = DoctorApplication.getContextInstance()
				.getSharedPreferences(SETTING_FILE,
						Context.MODE_PRIVATE);

		// Returns "" when no id has been saved, including after clearSettings has wiped
		// SETTING_FILE.
		return preference.getString(DEVICE_ID_KEY, "");
	}

	/**
	 * 退出登录后清空状态
	 */
	public static void clearSettings() {
		SharedPreferences preference = DoctorApplication.getContextInstance()
				.getSharedPreferences(SETTING_FILE,
						Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		// clear() removes every key in SETTING_FILE at once: device id, credentials, the
		// push-bound flag, search history and any doctor settings or flags.
		editor.clear();
		editor.commit();

		// The login flag lives in LOGIN_SETTING_FILE, which the clear above does not touch, so it
		// needs its own reset; the last login time is left as it was.
		AppPreferences.saveLoginState(false);
		// Stores false explicitly after the clear, so the key is present with false instead of
		// absent; the push token in BAIDU_PUSH_FILE is not removed.
		setBaiduPushBound(DoctorApplication.getContextInstance(), false);
	}

	public static void saveCredentials(String username, String password) {
		SharedPreferences preference = DoctorApplication.getContextInstance()
				.getSharedPreferences(SETTING_FILE,
						Context.MODE_PRIVATE);
		// Both values go through one Editor and one commit, so they are written together.
		Editor editor = preference.edit();
		editor.putString(USER_NAME_KEY, username);
		editor.putString(PASSWORD_KEY, password);
		editor.commit();
	}

	public static String getUserName() {
		SharedPreferences preference = DoctorApplication.getContextInstance()
				.getSharedPreferences(SETTING_FILE,
						Context.MODE_PRIVATE);

		return preference.getString(USER_NAME_KEY, "");
	}

	public static String getPassword() {
		SharedPreferences preference = DoctorApplication.getContextInstance()
				.getSharedPreferences(SETTING_FILE,
						Context.MODE_PRIVATE);

		return preference.getString(PASSWORD_KEY, "");
	}

	public static void saveLoginState(boolean hasLogin) {
		SharedPreferences preference = DoctorApplication.getContextInstance()
				.getSharedPreferences(LOGIN_SETTING_FILE,
						Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean(HAS_LOGIN_KEY, hasLogin);
		editor.commit();
	}

	public static boolean isLoggedIn() {
		SharedPreferences preference = DoctorApplication.getContextInstance()
				.getSharedPreferences(LOGIN_SETTING_FILE,
						Context.MODE_PRIVATE);

		// Defaults to false, so a fresh install reads as logged out.
		return preference.getBoolean(HAS_LOGIN_KEY, false);
	}

	public static long getLastLoginTime() {
		SharedPreferences preference = DoctorApplication.getContextInstance()
				.getSharedPreferences(LOGIN_SETTING_FILE, Context.MODE_PRIVATE);

		// Returns -1 when saveLastLoginTime has never run; clearSettings does not reset this
		// value.
		return preference.getLong(LAST_LOGIN_TIME_KEY, -1);
	}

	public static void saveLastLoginTime(long time) {
		SharedPreferences preference = DoctorApplication.getContextInstance()
				.getSharedPreferences(LOGIN_SETTING_FILE, Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putLong(LAST_LOGIN_TIME_KEY, time);
		editor.commit();
	}

	/**
	 * Same store and effect as putDoctorSetting, but with a caller-supplied Context instead of the
	 * application one.
	 */
	public static void putContextString(Context context, String key,
			String value) {
		SharedPreferences preference = context.getSharedPreferences(SETTING_FILE,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static String getContextString(Context context, String key) {

		SharedPreferences preference = context.getSharedPreferences(SETTING_FILE,
				Context.MODE_PRIVATE);

		return preference == null ? "" : preference.getString(key, "");
	}

	/**
	 * 第一次运行
	 */
	public static void putRunCountFlag(Context context, String key,
			boolean value) {
		// Run-count flags live in their own file, so clearSettings does not reset them.
		SharedPreferences preference = context.getSharedPreferences("xm_app_runcount",
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * 第一次运行
	 */
	public static boolean getRunCountFlag(Context context, String key) {
		SharedPreferences preference = context.getSharedPreferences("xm_app_runcount",
				Context.MODE_PRIVATE);

		// Defaults to true, so a key that was never written reads as a first run until
		// putRunCountFlag stores false for it.
		return preference != null ? preference.getBoolean(key, true) : true;
	}

	public static boolean isBaiduPushBound(Context context) {
		SharedPreferences preference = context.getSharedPreferences(SETTING_FILE,
				Context.MODE_PRIVATE);

		// Reads SETTING_FILE, not BAIDU_PUSH_FILE; returns false when unset.
		return preference.getBoolean(BAIDU_PUSH_BIND_KEY, false);
	}

	public static void setBaiduPushBound(Context context, boolean bind) {
		SharedPreferences preference = context.getSharedPreferences(SETTING_FILE,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean(BAIDU_PUSH_BIND_KEY, bind);
		editor.commit();
	}

	public static void putDoctorSetting(Context context, String key,
			String value) {
		SharedPreferences preference = context.getSharedPreferences(SETTING_FILE,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static String getDoctorSetting(Context context, String key) {

		SharedPreferences preference = context.getSharedPreferences(SETTING_FILE,
				Context.MODE_PRIVATE);

		return preference == null ? "" : preference.getString(key, "");
	}

	public static void putDoctorFlag(Context context, String key, boolean value) {
		SharedPreferences preference = context.getSharedPreferences(SETTING_FILE,
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static boolean getDoctorFlag(Context context, String key) {
		SharedPreferences preference = context.getSharedPreferences(SETTING_FILE,
				Context.MODE_PRIVATE);

		// Defaults to true when the key is absent, unlike isBaiduPushBound, so after clearSettings
		// every flag kept here reads true again.
		return preference.getBoolean(key, true);
	}

	public static String getBaiduPushToken() {
		SharedPreferences preference = DoctorApplication.getContextInstance()
				.getSharedPreferences(BAIDU_PUSH_FILE,
						Context.MODE_PRIVATE);

		// The token is kept in BAIDU_PUSH_FILE, so it survives clearSettings.
		return preference.getString(BAIDU_PUSH_BIND_TOKEN_KEY, "");
	}

	public static void saveBaiduPushToken(String token) {
		SharedPreferences preference = DoctorApplication.getContextInstance()
				.getSharedPreferences(BAIDU_PUSH_FILE,
						Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(BAIDU_PUSH_BIND_TOKEN_KEY, token);
		editor.commit();
	}

	public static void saveSearchKeyword(String history, String searchTag) {
		SharedPreferences preference = DoctorApplication.getContextInstance()
				.getSharedPreferences(SETTING_FILE,
						Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		// A searchTag that StringUtils.isEmpty reports as empty falls back to the shared
		// "search_history" key; any other tag has its own key, so each distinct tag keeps its own
		// history string.
		editor.putString((StringUtils.isEmpty(searchTag)) ? "search_history" : searchTag, history);
		editor.commit();
	}

	public static String getSearchKeyword(String searchTag) {
		SharedPreferences preference = DoctorApplication.getContextInstance()
				.getSharedPreferences(SETTING_FILE,
						Context.MODE_PRIVATE);

		return preference.getString((StringUtils.isEmpty(searchTag)) ? "search_history" : searchTag, "");
	}

	public static void clearSearchKeyword(String searchTag) {
		SharedPreferences preference = DoctorApplication.getContextInstance()
				.getSharedPreferences(SETTING_FILE,
						Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		// Stores "" instead of removing the key, and getSearchKeyword returns "" in both cases.
		editor.putString((StringUtils.isEmpty(searchTag)) ? "search_history" : searchTag, "");
		editor.commit();
	}

	public static String getSetting(String key) {
		SharedPreferences preference = DoctorApplication.getContextInstance()
				.getSharedPreferences(SETTING_FILE,
						Context.MODE_PRIVATE);

		return preference.getString(key, "");
	}

	public static void saveSetting(String key, String val) {
		SharedPreferences preference = DoctorApplication.getContextInstance()
				.getSharedPreferences(SETTING_FILE,
						Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(key, val);
		editor.commit();
	}

	public static void saveHttpUrl(Context context, String value) {
		// Literal 0 is the value of Context.MODE_PRIVATE; this file is separate from SETTING_FILE,
		// so the saved URL outlives clearSettings.
		SharedPreferences preference = context.getSharedPreferences("sp_http_url_setting", 0);
		Editor editor = preference.edit();
		// Adds "/" only to a non-empty value: "base" is stored as "base/", while "" stays "", so
		// getHttpUrl then returns the same as when nothing was saved.
		editor.putString("key_http_url", value + (StringUtils.isNotEmpty(value) ? "/" : ""));
		editor.commit();
	}

	public static String getHttpUrl(Context context) {
		SharedPreferences preference = context.getSharedPreferences("sp_http_url_setting", 0);

		return preference.getString("key_http_url", "");
	}

	public static String getRegionInfo(Context context) {
		SharedPreferences preference = context.getSharedPreferences(REGION_INFO_FILE, 0);

		return preference.getString(REGION_INFO_KEY, "");
	}

	public static long getRegionInfoUpdateTime(Context context) {
		SharedPreferences preference = context.getSharedPreferences(DICTIONARY_UPDATE_TIME_FILE, 0);

		// Returns the same value as getUpdateTime(context, REGION_INFO_UPDATE_TIME_KEY), which is
		// 0 until saveRegionInfo has stored regions once.
		return preference.getLong(AppPreferences.REGION_INFO_UPDATE_TIME_KEY, 0);
	}

	/**
	 * 缓存地区信息，五天缓存一次
	 */
	public static void saveRegionInfo(Context context, String regions) {
		// The timestamp is read through the application context but written below through the
		// given context; both open DICTIONARY_UPDATE_TIME_FILE by the same name.
		Context appContext = DoctorApplication.getContextInstance();
		long lastUpdateTime = AppPreferences.getUpdateTime(appContext, REGION_INFO_UPDATE_TIME_KEY);

		// 5 * DAY_IN_MILLIS is 432,000,000 ms. A stored time of 0 (never saved) always passes. If
		// regions were saved on day 0, a call on day 4 is skipped and its data is dropped, not
		// queued, while a call on day 5 or later stores it. If the clock is set back, the
		// difference is negative and nothing is saved.
		if (System.currentTimeMillis() - lastUpdateTime >= 5 * DateUtils.DAY_IN_MILLIS) {
			// The timestamp is committed in its own write, before the region string.
			AppPreferences.saveUpdateTime(context, REGION_INFO_UPDATE_TIME_KEY);

			SharedPreferences preference = context.getSharedPreferences(REGION_INFO_FILE, 0);
			Editor editor = preference.edit();
			editor.putString(REGION_INFO_KEY, regions);
			editor.commit();
		}
	}

	public static long getUpdateTime(Context context, String updateKey) {
		SharedPreferences preference = context.getSharedPreferences(DICTIONARY_UPDATE_TIME_FILE, 0);

		return preference.getLong(updateKey, 0);
	}

	public static void saveUpdateTime(Context context, String updateKey) {
		SharedPreferences preference = context.getSharedPreferences(DICTIONARY_UPDATE_TIME_FILE, 0);
		Editor editor = preference.edit();
		// Always stores the current time rather than a caller-given one, so saveRegionInfo's
		// five-day window restarts from this call.
		editor.putLong(updateKey, System.currentTimeMillis());
		editor.commit();
	}

	// 保存百度定位
	public static void saveBaiduLocation(String country, String province,
			String city, String district, String address, double latitude,
			double longitude) {

		// Location is stored in BAIDU_PUSH_FILE next to the push token, so clearSettings leaves it
		// in place.
		SharedPreferences preference = DoctorApplication.getContextInstance()
				.getSharedPreferences(BAIDU_PUSH_FILE,
						Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString(BAIDU_LOCAL_COUNTRY_KEY, country);
		editor.putString(BAIDU_LOCAL_PROVINCE_KEY, province);
		editor.putString(BAIDU_LOCAL_CITY_KEY, city);
		editor.putString(BAIDU_LOCAL_DISTRICT_KEY, district);
		editor.putString(BAIDU_LOCAL_DETAIL_KEY, address);
		// Doubles are turned into strings by concatenation, so 31.2 is stored as "31.2", and
		// getBaiduLocation returns them as strings.
		editor.putString(BAIDU_LOCAL_LATITUDE_KEY, latitude + "");
		editor.putString(BAIDU_LOCAL_LONGITUDE_KEY, longitude + "");
		editor.commit();
	}

	//获取百度定位信息
	public static GeoGraphicInfo getBaiduLocation() {
		SharedPreferences preference = DoctorApplication.getContextInstance()
				.getSharedPreferences(BAIDU_PUSH_FILE,
						Context.MODE_PRIVATE);
		// A new object is returned on every call, never null; when nothing has been saved, every
		// field is "".
		GeoGraphicInfo localFastInfo = new GeoGraphicInfo();

		localFastInfo.country = preference.getString(BAIDU_LOCAL_COUNTRY_KEY, "");
		localFastInfo.province = preference.getString(BAIDU_LOCAL_PROVINCE_KEY, "");
		localFastInfo.city = preference.getString(BAIDU_LOCAL_CITY_KEY, "");
		localFastInfo.district = preference.getString(BAIDU_LOCAL_DISTRICT_KEY, "");
		localFastInfo.address = preference.getString(BAIDU_LOCAL_DETAIL_KEY, "");
		localFastInfo.latitude = preference.getString(BAIDU_LOCAL_LATITUDE_KEY, "");
		localFastInfo.longitude = preference.getString(BAIDU_LOCAL_LONGITUDE_KEY, "");

		return localFastInfo;
	}
}

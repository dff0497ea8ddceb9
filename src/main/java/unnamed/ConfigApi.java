/*
 * Fetches dictionary entries, departments, region data and system settings, and serves three of
 * them from a local cache for five days before falling back to the network. Cached dictionary and
 * config lists come from DatabaseManager, whose save methods stamp the per-key update times read
 * here; region data comes from a JSON string in AppPreferences. Every network call builds a
 * GsonRequest, tags it with its ApiUrls constant, adds it to the shared NetworkHelper queue and,
 * when a tracker is given, records the same tag there. Cache hits call the listener before the
 * method returns, while network results arrive later through the queue.
 */
package unnamed;

import com.google.gson.Gson;
import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.SystemConfigResultBean;
import com.solrono.doctor.bean.SystemConfigResultBean.SystemConfigBean;
import com.solrono.doctor.bean.dictionary.DepartResultBean;
import com.solrono.doctor.bean.dictionary.DictionaryTypeBean;
import com.solrono.doctor.bean.dictionary.DictionaryTypeResultBean;
import com.solrono.doctor.bean.dictionary.RegionInfoResultBean;

import java.util.ArrayList;
import java.util.List;

public class ConfigApi {

	/**
	 * Shared instance, made on the first getInstance call; the constructor stays public, so other
	 * instances can still be created.
	 */
	private static ConfigApi instance = null;

	public ConfigApi() {

	}

	public static ConfigApi getInstance() {
		if (instance == null) {
			instance = new ConfigApi();
		}
		return instance;
	}

	public void getDictionaryList(RequestCallback tracker,
			Listener<DictionaryTypeResultBean> listener,
			ErrorListener errorListener, String category) {

		// 先看字典是否本地有缓存, 而且缓存时间在5天以内， 如果有就从缓存中读取
		long lastUpdateTimestamp = AppPreferences.getUpdateTime(DoctorApplication.getContextInstance(), "key_dictionary_last_update_time" + category);
		// This window is the category's own, stamped by DatabaseManager.saveDictionaryList when it
		// rewrites that category.
		if (System.currentTimeMillis() - lastUpdateTimestamp < 432000000L) {
			// The window just tested is 432,000,000 ms = 5 × 86,400,000 ms, which is five days. A
			// stamp from 4 days ago (345,600,000 ms elapsed) reaches this line; one from 6 days
			// ago goes straight to the network.
			ArrayList<DictionaryTypeBean> dictionaryList = DatabaseManager.getInstance().loadDictionaryList(category);
			// A null or empty local list counts as a miss, so a category with no saved rows is
			// fetched from the network even inside the window.
			if (dictionaryList != null && dictionaryList.size() > 0) {
				// With no listener there is nothing to hand the cached list to, so the code falls
				// through and still queues the network request.
				if (listener != null) {
					Logger.verbose("TAG",
						"load dictionary form local database");
					DictionaryTypeResultBean dictionaryTypeResultBean = new DictionaryTypeResultBean();
					// The built result sets code to 2000, so callers that test code treat the
					// cached answer like a server reply carrying that value.
					dictionaryTypeResultBean.code = 2000;
					dictionaryTypeResultBean.setInfo(dictionaryList);
					listener.onResponse(dictionaryTypeResultBean);
					return;
				}
			}
		}

		// The category travels in the POST form through DictionaryListRequest.getParams. This
		// method does not write the response to the local cache itself.
		GsonRequest<DictionaryTypeResultBean> request = new DictionaryListRequest(this, Method.POST,
				ApiUrls.buildApiUrl(ApiUrls.dictList), DictionaryTypeResultBean.class,
				listener, errorListener, category);

		// The tag lets the request be found on the queue later, for example by Volley's cancelAll
		// with the same tag; the tracker receives that same value.
		request.setTag(ApiUrls.dictList);
		NetworkHelper.getRequestQueue().add(request);
		if (tracker != null) {
			tracker.addRequestTag(ApiUrls.dictList);
		}
	}
	
	public void getDepartmentList(RequestCallback tracker, Listener<DepartResultBean> listener,
			ErrorListener errorListener, String parentId) {

		// Departments are not cached here, so each call posts parentId through
		// DepartmentListRequest.
		GsonRequest<DepartResultBean> request = new DepartmentListRequest(this, Method.POST,
				ApiUrls.buildApiUrl(ApiUrls.departmentList), DepartResultBean.class,
				listener, errorListener, parentId);

		request.setTag(ApiUrls.departmentList);
		NetworkHelper.getRequestQueue().add(request);
		if (tracker != null) {
			tracker.addRequestTag(ApiUrls.departmentList);
		}
	}

	public void getDepartmentsOfCategory(RequestCallback tracker, Listener<DepartResultBean> listener,
			ErrorListener errorListener, String level) {

		// Works like getDepartmentList but filters by level through DepartLevelRequest, and it is
		// tagged with its own URL constant.
		GsonRequest<DepartResultBean> request = new DepartLevelRequest(this, Method.POST,
				ApiUrls.buildApiUrl(ApiUrls.departmentListByLevel), DepartResultBean.class, listener,
				errorListener, level);

		request.setTag(ApiUrls.departmentListByLevel);
		NetworkHelper.getRequestQueue().add(request);
		if (tracker != null) {
			tracker.addRequestTag(ApiUrls.departmentListByLevel);
		}
	}

	/**
	 * 获取区域信息，如果缓存时间在5天之内，就不请求接口
	 * 
	 * @param listener
	 * @param errorListener
	 */
	public void getRegionInfo(RequestCallback tracker, Listener<RegionInfoResultBean> listener,
			ErrorListener errorListener) {

		// Region data has one shared update time and one stored JSON string, not per-key entries
		// as dictionaries have.
		long lastUpdated = AppPreferences.getRegionInfoUpdateTime(DoctorApplication.getContextInstance());
		if (System.currentTimeMillis() - lastUpdated < 432000000L) { // 还没过缓存期，从本地读取
			String savedRegionJson = AppPreferences.getRegionInfo(DoctorApplication.getContextInstance());
			Gson parser = new Gson();
			RegionInfoResultBean regionInfo = new RegionInfoResultBean();
			// If the saved string is null, Gson.fromJson returns null, and that null is what the
			// listener receives.
			regionInfo = parser.fromJson(savedRegionJson,
					RegionInfoResultBean.class);
			listener.onResponse(regionInfo);
			Logger.verbose("TAG", "getRegionInfo from local");
		} else {
			
			// A plain GsonRequest with no subclass, so no extra form parameters are added here.
			GsonRequest<RegionInfoResultBean> request = new GsonRequest<RegionInfoResultBean>(Method.POST,
					ApiUrls.buildApiUrl(ApiUrls.regionJson), RegionInfoResultBean.class, listener,
					errorListener);

			request.setTag(ApiUrls.regionJson);
			NetworkHelper.getRequestQueue().add(request);
			if (tracker != null) {
				tracker.addRequestTag(ApiUrls.regionJson);
			}
		}
	}

	public void getSystemConfigs(RequestCallback tracker, Listener<SystemConfigResultBean> listener,
			ErrorListener errorListener, String configName) {
		// 先看配制项是否本地有缓存, 而且缓存时间在5天以内， 如果有就从缓存中读取
		long lastUpdateTimestamp = AppPreferences.getUpdateTime(DoctorApplication.getContextInstance(), "key_systemconfig_last_update_time");
		// One update time covers all config names, unlike the per-category dictionary stamps.
		if (System.currentTimeMillis() - lastUpdateTimestamp < 432000000L) {
			List<SystemConfigBean> systemConfigList = DatabaseManager
					.getInstance().loadSystemConfigs(configName);
			// Only null counts as a miss here: an empty list from the database is returned to the
			// listener as a cached result, unlike in getDictionaryList.
			if (systemConfigList != null) {
				if (listener != null) {
					Logger.verbose("TAG",
						"load systemconfig form local database");
					SystemConfigResultBean systemConfigResultBean = new SystemConfigResultBean();
					systemConfigResultBean.code = 2000;
					systemConfigResultBean.data = systemConfigList;
					listener.onResponse(systemConfigResultBean);
					return;
				}
			}
		}
		
		// The network request is a plain GsonRequest, so configName affects only the cached lookup
		// above.
		GsonRequest<SystemConfigResultBean> request = new GsonRequest<SystemConfigResultBean>(Method.POST,
				ApiUrls.buildApiUrl(ApiUrls.sysConfigList), SystemConfigResultBean.class, listener,
				errorListener);

		request.setTag(ApiUrls.sysConfigList);
		NetworkHelper.getRequestQueue().add(request);
		if (tracker != null) {
			tracker.addRequestTag(ApiUrls.sysConfigList);
		}
	}

	public void getAllSystemConfigs(RequestCallback tracker, Listener<SystemConfigResultBean> listener,
			ErrorListener errorListener) {
		// The empty name reaches DatabaseManager.loadSystemConfigs, which reads every row when
		// StringUtils.isEmpty holds for the name.
		getSystemConfigs(tracker, listener, errorListener, "");
	}
}

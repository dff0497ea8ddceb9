/*
 * Sends the phone consultation requests: listing, silent listing, cancel, reply, call record, next
 * item and detail. Each method builds one request subclass, whose getParams shapes the POST form,
 * tags it with its ApiUrls constant and adds it to the shared NetworkHelper queue. Results and
 * errors therefore reach the listeners only later, through Volley. When a tracker is given it
 * records the same tag, and the silent listing takes no tracker at all. Every request keeps a
 * reference to this singleton as its owner.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.consultation.AdvisoryDetailResultBean;
import com.solrono.doctor.bean.result.AdvisoryCancelRersult;
import com.solrono.doctor.bean.result.PhoneConsultationListResult;
import com.solrono.doctor.bean.result.PhoneConsultationNextItemResult;
import com.solrono.doctor.bean.result.StringResult;

public class PhoneConsultationApi {
	/**
	 * Created lazily on the first getInstance call; the private constructor makes that call the
	 * only way to obtain one.
	 */
	private static PhoneConsultationApi instance = null;

	private PhoneConsultationApi() {

	}

	public static PhoneConsultationApi getInstance() {
		if (instance == null) {
			instance = new PhoneConsultationApi();
		}

		return instance;
	}

	/**
	 * 电话咨询列表
	 * 
	 * @param listener
	 * @param errorListener
	 * @param advisoryStatus
	 * @param pageSize
	 * @param currentPage
	 * @param startTime
	 * @param pageDirection
	 * @param summary
	 * @param commentLevel
	 */
	public void requestPhoneConsultationList(RequestCallback tracker, Listener<PhoneConsultationListResult> listener,
			ErrorListener errorListener, String typeCode, String advisoryStatus, String pageSize, String currentPage,
			String pageDirection, String startTime, String summary, String commentLevel, String currentUserId) {

		// currentUserId is passed first because the request constructor takes userId before
		// typeCode. It becomes the userId field, while doctorId is read from the login at send
		// time.
		GsonRequest<PhoneConsultationListResult> request = new PhoneConsultationListRequest(this, Request.Method.POST,
				ApiUrls.buildApiUrl(ApiUrls.advisoryListByDoctor), PhoneConsultationListResult.class, listener,
				errorListener, currentUserId, typeCode, advisoryStatus, pageSize, currentPage, pageDirection, startTime,
				summary, commentLevel);
		// Both list methods tag with advisoryListByDoctor, so anything that acts on that tag, such
		// as Volley's cancelAll, reaches the silent requests too.
		request.setTag(ApiUrls.advisoryListByDoctor);
		NetworkHelper.getRequestQueue().add(request);
		// A null tracker only skips the bookkeeping, because the request is already queued.
		if (tracker != null) {
			tracker.addRequestTag(ApiUrls.advisoryListByDoctor);
		}
	}

	/**
	 * 请求电话咨询列表
	 * 
	 * @param listener
	 * @param errorListener
	 * @param typeCode
	 * @param advisoryStatus
	 * @param pageSize
	 * @param currentPage
	 * @param pageDirection
	 * @param startTime
	 * @param summary
	 * @param commentLevel
	 * @param userId
	 */
	public void requestPhoneConsultationListSilently(Listener<PhoneConsultationListResult> listener,
			ErrorListener errorListener, String typeCode, String advisoryStatus, String pageSize, String currentPage,
			String pageDirection, String startTime, String summary, String commentLevel, String userId) {
		// Builds the same form as the tracked list, but through
		// PhoneConsultationListSilentRequest, and registers no tag with any tracker.
		GsonRequest<PhoneConsultationListResult> request = new PhoneConsultationListSilentRequest(this, Method.POST,
				ApiUrls.buildApiUrl(ApiUrls.advisoryListByDoctor), PhoneConsultationListResult.class, listener,
				errorListener, userId, typeCode, advisoryStatus, pageSize, currentPage, pageDirection, startTime,
				summary, commentLevel);
		request.setTag(ApiUrls.advisoryListByDoctor);
		NetworkHelper.getRequestQueue().add(request);
	}

	/**
	 * 取消通话预约
	 * 
	 * @param tracker
	 * @param listener
	 * @param errorListener
	 * @param advisoryId
	 * @param cancelReason
	 * @param currentUserId
	 */
	public void cancelAdvisory(RequestCallback tracker, Listener<AdvisoryCancelRersult> listener,
			ErrorListener errorListener, String advisoryId, String cancelReason, String currentUserId) {
		// currentUserId is sent as the updaterId field of the cancel form.
		GsonRequest<AdvisoryCancelRersult> request = new AdvisoryCancelRequest(this, Request.Method.POST,
				ApiUrls.buildApiUrl(ApiUrls.advisoryCancel), AdvisoryCancelRersult.class, listener, errorListener,
				advisoryId, cancelReason, currentUserId);
		request.setTag(ApiUrls.advisoryCancel);
		NetworkHelper.getRequestQueue().add(request);
		if (tracker != null) {
			tracker.addRequestTag(ApiUrls.advisoryCancel);
		}
	}

	/**
	 * 回复咨询
	 * 
	 * @param tracker
	 * @param listener
	 * @param errorListener
	 * @param advisoryId
	 * @param content
	 */
	public void replyAdvisory(RequestCallback tracker, Listener<StringResult> listener, ErrorListener errorListener,
			String advisoryId, String content) {
		// The reply goes to the advisorySummarize endpoint with the consultation id and the
		// content.
		GsonRequest<StringResult> request = new AdvisoryReplyRequest(this, Method.POST,
				ApiUrls.buildApiUrl(ApiUrls.advisorySummarize), StringResult.class, listener, errorListener, advisoryId,
				content);
		request.setTag(ApiUrls.advisorySummarize);
		NetworkHelper.getRequestQueue().add(request);
		if (tracker != null) {
			tracker.addRequestTag(ApiUrls.advisorySummarize);
		}
	}

	public void startCallRecord(RequestCallback tracker, Listener<StringResult> listener, ErrorListener errorListener,
			String advisoryId, String caller, String called) {
		// Caller and called are forwarded unchanged to the voipBind endpoint together with the
		// consultation id.
		GsonRequest<StringResult> request = new CallRecordRequest(this, Method.POST,
				ApiUrls.buildApiUrl(ApiUrls.voipBind), StringResult.class, listener, errorListener, advisoryId, caller,
				called);
		request.setTag(ApiUrls.voipBind);
		NetworkHelper.getRequestQueue().add(request);
		if (tracker != null) {
			tracker.addRequestTag(ApiUrls.voipBind);
		}
	}

	/**
	 * 请求下一个待拨打的咨询的id
	 * 
	 * @param listener
	 * @param errorListener
	 * @param currentAdvId
	 * @param success
	 * @param doctorId
	 */
	public void requestNextConsultationItem(RequestCallback tracker, Listener<PhoneConsultationNextItemResult> listener,
			ErrorListener errorListener, String currentAdvId, boolean success, String doctorId) {
		// The success argument becomes the request's successCall field.
		GsonRequest<PhoneConsultationNextItemResult> request = new NextConsultationItemRequest(this, Method.POST,
				ApiUrls.buildApiUrl(ApiUrls.nextAuditedAdvisory), PhoneConsultationNextItemResult.class, listener,
				errorListener, currentAdvId, success, doctorId);
		request.setTag(ApiUrls.nextAuditedAdvisory);
		NetworkHelper.getRequestQueue().add(request);
		if (tracker != null) {
			tracker.addRequestTag(ApiUrls.nextAuditedAdvisory);
		}
	}

	/**
	 * 获取电话咨询详情
	 * 
	 * @param listener
	 * @param errorListener
	 * @param advisoryId
	 */
	public void requestAdvisoryDetail(RequestCallback tracker, Listener<AdvisoryDetailResultBean> listener,
			ErrorListener errorListener, String advisoryId) {
		// Details are fetched from advisoryDetailAlt, and the id goes in the form under the key
		// id.
		GsonRequest<AdvisoryDetailResultBean> request = new AdvisoryDetailRequest(this, Method.POST,
				ApiUrls.buildApiUrl(ApiUrls.advisoryDetailAlt), AdvisoryDetailResultBean.class, listener,
				errorListener, advisoryId);
		request.setTag(ApiUrls.advisoryDetailAlt);
		NetworkHelper.getRequestQueue().add(request);
		if (tracker != null) {
			tracker.addRequestTag(ApiUrls.advisoryDetailAlt);
		}
	}

}

/*
 * Singleton front for the health-report endpoints. Each method builds a GsonRequest subclass for
 * one server path, queues it on the shared Volley queue from NetworkHelper, and the parsed reply
 * or error goes to the caller's listeners. Most methods use the path both for the URL, through
 * ApiUrls.buildApiUrl, and as the request tag, then tell an optional RequestCallback that tag once
 * the request is queued. getHealthSuggest and getReportDirect set neither a tag nor a callback.
 */
package unnamed;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.solrono.doctor.bean.healthrecord.HealthRecordInfoResultBean;
import com.solrono.doctor.bean.healthreport.HealthAdviseResult;
import com.solrono.doctor.bean.result.GraphDataResult;
import com.solrono.doctor.bean.result.HealthReportItemResult;
import com.solrono.doctor.bean.result.HealthReportMainResult;
import com.solrono.doctor.bean.result.MemberReportByDateListResult;
import com.solrono.doctor.bean.result.StringResult;

public class HealthReportApi {

    private static HealthReportApi instance;

    /**
     * Created on the first call and reused afterwards; the private constructor keeps other code
     * from making more.
     */
    public static HealthReportApi getInstance() {
        if (instance == null) {
            instance = new HealthReportApi();
        }
        return instance;
    }

    private HealthReportApi() {
    }

    /**
     * Same pattern as the other tagged methods. The tag lets one string cancel the request through
     * Volley's cancelAll(tag), and it is what the callback is told.
     */
    public void getReportItem(RequestCallback mCallback, Response.Listener<HealthReportItemResult> listener, Response.ErrorListener errorListener,
                              String reportId) {
        String tag = "pulse/getReportItem";
        HealthReportItemRequest request = new HealthReportItemRequest(this, Method.POST, ApiUrls.buildApiUrl(tag), HealthReportItemResult.class,
                listener, errorListener, reportId);
        request.setTag(tag);
        NetworkHelper.getRequestQueue().add(request);
        // The callback is optional: null skips the notice, and it is told only after the request
        // is already in the queue.
        if (mCallback != null) {
            mCallback.onRequestAdded(tag);
        }

    }


    /**
     * Same path as getReportDirect, but tagged and reported, so cancelling by "pulse/getReport"
     * reaches requests from this method and not from that one.
     */
    public void getReport(RequestCallback mCallback, Response.Listener<HealthReportMainResult> listener, Response.ErrorListener errorListener,
                          String reportId) {
        String tag = "pulse/getReport";
        HealthReportMainRequest request = new HealthReportMainRequest(this, Method.POST, ApiUrls.buildApiUrl(tag), HealthReportMainResult.class,
                listener, errorListener, reportId);
        request.setTag(tag);
        NetworkHelper.getRequestQueue().add(request);
        if (mCallback != null) {
            mCallback.onRequestAdded(tag);
        }

    }

    /**
     * Member, year, month, paging and isTemporary are passed in order to
     * MemberReportByDateRequest, which turns the ints into text.
     */
    public void getReportListByDate(RequestCallback mCallback, Response.Listener<MemberReportByDateListResult> listener, Response.ErrorListener errorListener,
                                    String memberId, int year, int month, int currentPage, int pagerSize, String isTemporary) {
        String tag = "pulse/getReportListByDate";
        MemberReportByDateRequest request = new MemberReportByDateRequest(this, Method.POST, ApiUrls.buildApiUrl(tag), MemberReportByDateListResult.class,
                listener, errorListener, memberId, year, month, currentPage, pagerSize, isTemporary);
        request.setTag(tag);
        NetworkHelper.getRequestQueue().add(request);
        if (mCallback != null) {
            mCallback.onRequestAdded(tag);
        }

    }

    /**
     * The id argument becomes the request's memberId. itemId, currentPage and pageSize are sent as
     * text fields.
     */
    public void getReportByTime(RequestCallback mCallback, Response.Listener<GraphDataResult> listener, Response.ErrorListener errorListener,
                                int itemId, int itemIdSecond, int currentPage, int pageSize, String id) {
        String tag = "pulse/getReportByTime";
        GraphDataRequest request = new GraphDataRequest(this, Method.POST, ApiUrls.buildApiUrl(tag), GraphDataResult.class,
                listener, errorListener, id, itemId, currentPage, pageSize);
        request.setTag(tag);
        NetworkHelper.getRequestQueue().add(request);
        if (mCallback != null) {
            mCallback.onRequestAdded(tag);
        }

    }

    /**
     * Queued and tagged with its path like the other tagged methods; the reply is parsed as a
     * StringResult.
     */
    public void getAdviceByItem(RequestCallback mCallback, Response.Listener<StringResult> listener, Response.ErrorListener errorListener,
                                String abbreviate, int level, String memebrId) {
        String tag = "pulse/getAdviceByItem";
        AdviceByItemRequest request = new AdviceByItemRequest(this, Method.POST, ApiUrls.buildApiUrl(tag), StringResult.class,
                listener, errorListener, abbreviate, level, memebrId);
        request.setTag(tag);
        NetworkHelper.getRequestQueue().add(request);
        if (mCallback != null) {
            mCallback.onRequestAdded(tag);
        }

    }

    /**
     * Both the path and the tag come from ApiUrls.detectionList rather than a literal, and id is
     * sent as userId.
     */
    public void getHealthRecordInfo(RequestCallback mCallback, Response.Listener<HealthRecordInfoResultBean> listener, Response.ErrorListener errorListener,
                                    int currentPage, int pagerSize, String id, String detectId, String memebrId) {
        String tag = ApiUrls.detectionList;
        HealthRecordInfoRequest request = new HealthRecordInfoRequest(this, Method.POST, ApiUrls.buildApiUrl(tag), HealthRecordInfoResultBean.class,
                listener, errorListener, id, currentPage, pagerSize, memebrId, detectId);
        request.setTag(tag);
        NetworkHelper.getRequestQueue().add(request);
        if (mCallback != null) {
            mCallback.onRequestAdded(tag);
        }

    }

    /**
     * Path and tag come from ApiUrls.organizationReportDetail; id goes out in the form field named
     * "id".
     */
    public void getReportDetail(RequestCallback mCallback, Response.Listener<StringResult> listener, Response.ErrorListener errorListener,
                                String id) {
        String tag = ApiUrls.organizationReportDetail;
        ReportDetailRequest request = new ReportDetailRequest(this, Method.POST, ApiUrls.buildApiUrl(tag), StringResult.class,
                listener, errorListener, id);
        request.setTag(tag);
        NetworkHelper.getRequestQueue().add(request);
        if (mCallback != null) {
            mCallback.onRequestAdded(tag);
        }

    }

    /**
     * Has no tag and no callback, so it cannot be cancelled by tag and no RequestCallback hears of
     * it.
     */
    public void getHealthSuggest(Response.Listener<HealthAdviseResult> listener, Response.ErrorListener errorListener,
                                 String reportId) {
        HealthAdviseRequest request = new HealthAdviseRequest(this, Method.POST, ApiUrls.buildApiUrl("pulse/healthSuggest"), HealthAdviseResult.class,
                listener, errorListener, reportId);
        NetworkHelper.getRequestQueue().add(request);
    }


    /**
     * Posts to the same path as getReport, but through HealthReportRequest and without tag or
     * callback.
     */
    public void getReportDirect(Response.Listener<HealthReportMainResult> listener, Response.ErrorListener errorListener,
                                String reportId) {
        HealthReportRequest request = new HealthReportRequest(this, Method.POST, ApiUrls.buildApiUrl("pulse/getReport"), HealthReportMainResult.class,
                listener, errorListener, reportId);
        NetworkHelper.getRequestQueue().add(request);
    }

}

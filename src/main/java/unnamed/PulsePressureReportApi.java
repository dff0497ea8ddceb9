/*
 * Singleton front for pulse and blood-pressure average endpoints. Each method builds a request for
 * one server path, uses that path as the tag, queues it on NetworkHelper's Volley queue and then
 * tells an optional RequestCallback the tag. Replies arrive on the listener as each endpoint's
 * bean type.
 */
package unnamed;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.solrono.doctor.bean.examreport.BloodPressureReportBean;
import com.solrono.doctor.bean.examreport.PulsePressureReportBean;
import com.solrono.doctor.bean.examreport.PulsePressureReportDateBean;

public class PulsePressureReportApi {

    private static PulsePressureReportApi instance;
    /**
     * Created on the first call and reused afterwards.
     */
    public static PulsePressureReportApi getInstance(){
        if(instance==null){
            instance = new PulsePressureReportApi();
        }
        return instance;
    }

    /**
     * Member id and date are passed unchanged to ApiverageDateRequest.
     */
    public void getApiverageDate(RequestCallback mCallback, Response.Listener<PulsePressureReportDateBean> listener, Response.ErrorListener errorListener,
                                      String memberId, String date) {
        String tag = "pulse/getApiverageDate";
        ApiverageDateRequest request = new ApiverageDateRequest(this, Method.POST, ApiUrls.buildApiUrl(tag), PulsePressureReportDateBean.class,
                listener, errorListener, memberId,date);
        request.setTag(tag);
        NetworkHelper.getRequestQueue().add(request);
        // The callback is optional: null skips it, and it is told only after queuing.
        if (mCallback != null) {
            mCallback.onRequestAdded(tag);
        }

    }

    /**
     * Member id and group id are passed unchanged to ApiverageResultRequest.
     */
    public void getApiverageResult(RequestCallback mCallback, Response.Listener<PulsePressureReportBean> listener, Response.ErrorListener errorListener,
                                 String memberId, String groupId) {
        String tag = "pulse/getApiverageResult";
        ApiverageResultRequest request = new ApiverageResultRequest(this, Method.POST, ApiUrls.buildApiUrl(tag), PulsePressureReportBean.class,
                listener, errorListener, memberId,groupId);
        request.setTag(tag);
        NetworkHelper.getRequestQueue().add(request);
        if (mCallback != null) {
            mCallback.onRequestAdded(tag);
        }

    }

    /**
     * The arguments are reordered for the request: avgType comes first here but last in
     * AvgBloodRequest's constructor, so a change to either signature must keep this mapping.
     */
    public void getAvgBlood(RequestCallback mCallback, Response.Listener<BloodPressureReportBean> listener, Response.ErrorListener errorListener,
                                   String avgType, String memberId, String year, String weekOfYear) {
        String tag = "pulse/getAvgBlood";
        AvgBloodRequest request = new AvgBloodRequest(this, Method.POST, ApiUrls.buildApiUrl(tag), BloodPressureReportBean.class,
                listener, errorListener, memberId, year, weekOfYear, avgType);
        request.setTag(tag);
        NetworkHelper.getRequestQueue().add(request);
        if (mCallback != null) {
            mCallback.onRequestAdded(tag);
        }
    }
}

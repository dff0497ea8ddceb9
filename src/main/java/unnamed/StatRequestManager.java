/*
 * Builds the statistics requests, queues them and reports their tags. Each method creates a POST
 * request to ApiUrls.buildApiUrl of an endpoint constant, tags it with that same constant, adds it
 * to NetworkHelper.getRequestQueue() and then, if a RequestCallback was given, records the tag
 * there. The manager passes itself into each request as its service field.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.solrono.doctor.bean.stat.StatPraiseResultBean;
import com.solrono.doctor.bean.stat.StatWorkResultBean;

public class StatRequestManager {

    private static StatRequestManager instance = null;

    /**
     * Created on the first call; every later call returns the same object.
     */
    public static StatRequestManager getInstance() {
        if (null == instance) {
            instance = new StatRequestManager();
        }
        return instance;
    }

    public void requestStatWork(RequestCallback requestCallback, Response.Listener<StatWorkResultBean> workListener, Response.ErrorListener errorListener, String consultationId, int year, int gapCount, int direOlder) {
        // Parameter names change on the way in: consultationId is sent as "id", gapCount as "span"
        // and direOlder as "direction".
        StatWorkRequest request = new StatWorkRequest(this, Request.Method.POST, ApiUrls.buildApiUrl(ApiUrls.workloadAccount), StatWorkResultBean.class, workListener, errorListener, consultationId, year, gapCount, direOlder);
        request.setTag(ApiUrls.workloadAccount);
        NetworkHelper.getRequestQueue().add(request);

        if (requestCallback != null) {
            // A null callback is allowed; the request is still queued, only the tag is not
            // recorded.
            requestCallback.addRequestTag(ApiUrls.workloadAccount);
        }
    }

    public void requestStatWorkById(RequestCallback requestCallback, Response.Listener<StatWorkResultBean> workListener, Response.ErrorListener errorListener, String id) {
        // Uses the same endpoint and tag as requestStatWork, so both kinds of request share one
        // tag in the queue and in the callback.
        StatWorkByIdRequest request = new StatWorkByIdRequest(this, Request.Method.POST, ApiUrls.buildApiUrl(ApiUrls.workloadAccount), StatWorkResultBean.class, workListener, errorListener, id);
        request.setTag(ApiUrls.workloadAccount);
        NetworkHelper.getRequestQueue().add(request);

        if (requestCallback != null) {
            requestCallback.addRequestTag(ApiUrls.workloadAccount);
        }
    }

    public void requestStatPraise(RequestCallback requestCallback, Response.Listener<StatPraiseResultBean> praiseListener, Response.ErrorListener errorListener, String doctorId) {
        // doctorId becomes the request's "id" form field.
        StatPraiseRequest request = new StatPraiseRequest(this, Request.Method.POST, ApiUrls.buildApiUrl(ApiUrls.commentLevelCount), StatPraiseResultBean.class, praiseListener, errorListener, doctorId);
        request.setTag(ApiUrls.commentLevelCount);
        NetworkHelper.getRequestQueue().add(request);

        if (requestCallback != null) {
            requestCallback.addRequestTag(ApiUrls.commentLevelCount);
        }
    }
}

/*
 * Offers one method per community endpoint. Each method builds the matching GsonRequest subclass
 * with POST, a URL from ApiUrls.buildApiUrl and the reply bean class, then tags it with the
 * endpoint constant and adds it to NetworkHelper's Volley queue. If a RequestCallback is given,
 * the same tag is reported to it. The methods return at once; results and errors arrive only
 * through the listener and errorListener that were passed in. The request subclasses keep the
 * arguments and write them into the parameter map in getParams, and callers reach all of this
 * through the instance from getInstance.
 */
package unnamed;

import com.google.gson.Gson;
import com.android.volley.Request;
import com.android.volley.Response;
import com.solrono.doctor.bean.community.CommunityArticalDetailBean;
import com.solrono.doctor.bean.community.CommunityArticalListBean;
import com.solrono.doctor.bean.community.CommunityBroadcastListBean;
import com.solrono.doctor.bean.community.CommunityDetailBean;
import com.solrono.doctor.bean.community.CommunityEditDetailBean;
import com.solrono.doctor.bean.community.CommunityListViewBean;
import com.solrono.doctor.bean.community.CommunityMemberListBean;
import com.solrono.doctor.bean.community.MsgInfoLoadBean;
import com.solrono.doctor.bean.result.StringResult;

public class CommunityRequests {

    /**
     * Stays null until the first getInstance call, then holds the one shared object.
     */
    private static CommunityRequests instance = null;

    /**
     * The first call creates the instance, and every later call returns that same object, so all
     * callers share one CommunityRequests.
     */
    public static CommunityRequests getInstance() {
        if (instance == null) {
            instance = new CommunityRequests();
        }
        return instance;
    }

    /**
     * get communityList
     */
    public void requestCommunityList(RequestCallback callback, Response.Listener<CommunityListViewBean> listener, Response.ErrorListener errorListener, String doctorId, int currentPage, int pageSize) {
        // The arguments go through positionally, so doctorId, currentPage and pageSize become the
        // parameters of the same names in CommunityListRequest.getParams.
        GsonRequest<CommunityListViewBean> gsonRequest =
                new CommunityListRequest(this, Request.Method.POST, ApiUrls.buildApiUrl(ApiUrls.circleDoctorList),
                        CommunityListViewBean.class, listener, errorListener, doctorId, currentPage, pageSize);
        // The tag is set before queuing so the request can be matched by tag as soon as it is
        // queued. Volley's RequestQueue.cancelAll(tag) matches on this value, and because the tag
        // is the endpoint constant, it would cancel every pending request to circleDoctorList, not
        // just this one.
        gsonRequest.setTag(ApiUrls.circleDoctorList);
        // Adding to the queue hands the work to Volley's threads. This method returns right away,
        // and the outcome comes back only through listener or errorListener.
        NetworkHelper.getRequestQueue().add(gsonRequest);
        // With a null callback the request is still sent; only the tag is not reported.
        if (callback != null) {
            // The callback receives the same constant that tags the request, so the tag it records
            // matches the queued request.
            callback.addRequestTag(ApiUrls.circleDoctorList);
        }

    }

    /**
     * get circle detail infomation
     */
    public void requestCommunityDetail(RequestCallback callback, Response.Listener<CommunityDetailBean> listener, Response.ErrorListener errorListener, String circleId) {
        // circleId is the only argument sent; it becomes the circleId parameter in
        // CircleDetailRequest.getParams.
        GsonRequest<CommunityDetailBean> gsonRequest = new CircleDetailRequest(this, Request.Method.POST, ApiUrls.buildApiUrl(ApiUrls.doctorCircleHome), CommunityDetailBean.class, listener, errorListener, circleId);
        gsonRequest.setTag(ApiUrls.doctorCircleHome);
        NetworkHelper.getRequestQueue().add(gsonRequest);
        if (callback != null) {
            callback.addRequestTag(ApiUrls.doctorCircleHome);
        }

    }

    /**
     * join circle
     */
    public void requestJoinCircle(RequestCallback callback, Response.Listener<StringResult> listener, Response.ErrorListener errorListener, String cId, String dId) {
        new Gson().newBuilder().create();
        // cId and dId are sent under the keys circleId and doctorId, and the reply is parsed as
        // StringResult.
        GsonRequest<StringResult> gsonRequest = new JoinCircleRequest(this, Request.Method.POST, ApiUrls.buildApiUrl(ApiUrls.deleteCircle), StringResult.class, listener, errorListener, cId, dId);
        gsonRequest.setTag(ApiUrls.deleteCircle);
        NetworkHelper.getRequestQueue().add(gsonRequest);
        if (callback != null) {
            callback.addRequestTag(ApiUrls.deleteCircle);
        }

    }


    /**
     * get article list
     */
    public void requestArticleList(RequestCallback callback, Response.Listener<CommunityArticalListBean> listener, Response.ErrorListener errorListener, String circleId, int currentPage, int pageSize) {
        // circleId, currentPage and pageSize pass through in that order to ArticleListRequest,
        // which sends the two ints as decimal text.
        GsonRequest<CommunityArticalListBean> gsonRequest = new ArticleListRequest(this, Request.Method.POST, ApiUrls.buildApiUrl(ApiUrls.queryDoctorByArticleList),
                CommunityArticalListBean.class, listener, errorListener, circleId, currentPage, pageSize);
        gsonRequest.setTag(ApiUrls.queryDoctorByArticleList);
        NetworkHelper.getRequestQueue().add(gsonRequest);
        if (callback != null) {
            callback.addRequestTag(ApiUrls.queryDoctorByArticleList);
        }

    }

    /**
     * get broadCast list
     */
    public void requestBroadcastList(RequestCallback callback, Response.Listener<CommunityBroadcastListBean> listener, Response.ErrorListener errorListener, String circleId, int currentPage, int pageSize) {
        GsonRequest<CommunityBroadcastListBean> gsonRequest = new BroadcastListRequest(this, Request.Method.POST, ApiUrls.buildApiUrl(ApiUrls.queryBroadcast)
                , CommunityBroadcastListBean.class, listener, errorListener, circleId, currentPage, pageSize);
        // Tag and URL share one constant, so the tag tells which endpoint a queued request
        // targets.
        gsonRequest.setTag(ApiUrls.queryBroadcast);
        NetworkHelper.getRequestQueue().add(gsonRequest);
        if (callback != null) {
            callback.addRequestTag(ApiUrls.queryBroadcast);
        }

    }

    /**
     * get circle members
     */
    public void requestCircleMembers(RequestCallback callback, Response.Listener<CommunityMemberListBean> listener, Response.ErrorListener errorListener, String circleId, String doctorId, int currentPage, int pageSize) {
        // Unlike requestMemberList below, this also sends doctorId and targets circleMessageList,
        // though both parse into CommunityMemberListBean.
        GsonRequest<CommunityMemberListBean> gsonRequest = new CircleMemberListRequest(this, Request.Method.POST, ApiUrls.buildApiUrl(ApiUrls.circleMessageList),
                CommunityMemberListBean.class, listener, errorListener, circleId, doctorId, currentPage, pageSize);
        gsonRequest.setTag(ApiUrls.circleMessageList);
        NetworkHelper.getRequestQueue().add(gsonRequest);
        if (callback != null) {
            callback.addRequestTag(ApiUrls.circleMessageList);
        }

    }

    /**
     * get circle member list
     */
    public void requestMemberList(RequestCallback callback, Response.Listener<CommunityMemberListBean> listener, Response.ErrorListener errorListener, String circleId, int currentPage, int pageSize) {
        // Sends only circleId, currentPage and pageSize, with no doctorId, to circleMemberList.
        GsonRequest<CommunityMemberListBean> gsonRequest = new MemberListRequest(this, Request.Method.POST, ApiUrls.buildApiUrl(ApiUrls.circleMemberList),
                CommunityMemberListBean.class, listener, errorListener, circleId, currentPage, pageSize);
        gsonRequest.setTag(ApiUrls.circleMemberList);
        NetworkHelper.getRequestQueue().add(gsonRequest);
        if (callback != null) {
            callback.addRequestTag(ApiUrls.circleMemberList);
        }

    }

    /**
     * get article detail
     */
    public void requestArticleDetail(RequestCallback callback, Response.Listener<CommunityArticalDetailBean> listener, Response.ErrorListener errorListener, String id) {
        // The id argument goes out under the key "id", and the reply parses as
        // CommunityArticalDetailBean.
        GsonRequest<CommunityArticalDetailBean> gsonRequest = new ArticleDetailRequest(this, Request.Method.POST, ApiUrls.buildApiUrl(ApiUrls.articleDetails)
                , CommunityArticalDetailBean.class, listener, errorListener, id);
        gsonRequest.setTag(ApiUrls.articleDetails);
        NetworkHelper.getRequestQueue().add(gsonRequest);
        if (callback != null) {
            callback.addRequestTag(ApiUrls.articleDetails);
        }

    }

    /**
     * publish article
     */
    public void publishArticle(RequestCallback callback, Response.Listener<StringResult> listener, Response.ErrorListener errorListener, String arT, String picLi, String arCont, String cId, String auId) {
        new Gson().newBuilder().create();
        // The five arguments map in order: arT to articleTitle, picLi to pictureList, arCont to
        // articleContent, cId to circleId and auId to authorId.
        GsonRequest<StringResult> gsonRequest = new PublishArticleRequest(this, Request.Method.POST, ApiUrls.buildApiUrl(ApiUrls.createArticle)
                , StringResult.class, listener, errorListener, arT, picLi, arCont, cId, auId);
        gsonRequest.setTag(ApiUrls.createArticle);
        NetworkHelper.getRequestQueue().add(gsonRequest);
        if (callback != null) {
            callback.addRequestTag(ApiUrls.createArticle);
        }

    }

    /**
     * update a Article
     */
    public void updateArticle(RequestCallback callback, Response.Listener<StringResult> listener, Response.ErrorListener errorListener, String articleTitle, String pictureList, String acontent, String id) {
        new Gson().newBuilder().create();
        // id names the article being changed. Unlike publishArticle, no circle or author id is
        // sent, only title, picture list, content and id.
        GsonRequest<StringResult> gsonRequest = new UpdateArticleRequest(this, Request.Method.POST, ApiUrls.buildApiUrl(ApiUrls.updateArticle)
                , StringResult.class, listener, errorListener, articleTitle, pictureList, acontent, id);
        gsonRequest.setTag(ApiUrls.updateArticle);
        NetworkHelper.getRequestQueue().add(gsonRequest);
        if (callback != null) {
            callback.addRequestTag(ApiUrls.updateArticle);
        }

    }

    /**
     * quit circle
     */
    public void quitCircle(RequestCallback callback, Response.Listener<StringResult> listener, Response.ErrorListener errorListener, String cId, String id) {
        new Gson().newBuilder().create();
        // cId is sent as circleId and id under the key id; the reply is a StringResult.
        GsonRequest<StringResult> gsonRequest = new QuitCircleRequest(this, Request.Method.POST, ApiUrls.buildApiUrl(ApiUrls.deleteArticle)
                , StringResult.class, listener, errorListener, cId, id);
        gsonRequest.setTag(ApiUrls.deleteArticle);
        NetworkHelper.getRequestQueue().add(gsonRequest);
        if (callback != null) {
            callback.addRequestTag(ApiUrls.deleteArticle);
        }
    }

    /**
     * get edit detail
     */
    public void getEditDetail(RequestCallback callback, Response.Listener<CommunityEditDetailBean> listener, Response.ErrorListener errorListener, String id, boolean isCircle) {
        // isCircle is sent as the text "true" or "false", e.g. getEditDetail(cb, l, e, "42", true)
        // sends id "42" and isCircle "true".
        GsonRequest<CommunityEditDetailBean> gsonRequest = new EditDetailRequest(this, Request.Method.POST, ApiUrls.buildApiUrl(ApiUrls.editCircle)
                , CommunityEditDetailBean.class, listener, errorListener, id, isCircle);
        gsonRequest.setTag(ApiUrls.editCircle);
        NetworkHelper.getRequestQueue().add(gsonRequest);
        if (callback != null) {
            callback.addRequestTag(ApiUrls.editCircle);
        }

    }

    /**
     * Sends edited circle fields to saveCircle. id becomes circleId, heardUrl becomes headUrl,
     * circleName keeps its name, and content is sent as description; the reply parses as
     * StringResult.
     */
    public void updateCircle(RequestCallback callback, Response.Listener<StringResult> listener, Response.ErrorListener errorListener, String id, String heardUrl, String circleName, String content) {
        GsonRequest<StringResult> gsonRequest = new UpdateCircleRequest(this, Request.Method.POST, ApiUrls.buildApiUrl(ApiUrls.saveCircle)
                , StringResult.class, listener, errorListener, id, heardUrl, circleName, content);
        gsonRequest.setTag(ApiUrls.saveCircle);
        NetworkHelper.getRequestQueue().add(gsonRequest);
        if (callback != null) {
            callback.addRequestTag(ApiUrls.saveCircle);
        }
    }

    /**
     * Reports a sent broadcast. message is the only parameter added.
     */
    public void sendMessage(RequestCallback callback, Response.Listener<StringResult> listener, Response.ErrorListener errorListener, String msg) {
        // msg is stored by SendMessageRequest as its message field and goes to the
        // uploadBroadcastMessage URL.
        GsonRequest<StringResult> gsonRequest = new SendMessageRequest(this, Request.Method.POST, ApiUrls.buildApiUrl(ApiUrls.uploadBroadcastMessage)
                , StringResult.class, listener, errorListener, msg);
        gsonRequest.setTag(ApiUrls.uploadBroadcastMessage);
        NetworkHelper.getRequestQueue().add(gsonRequest);
        if (callback != null) {
            callback.addRequestTag(ApiUrls.uploadBroadcastMessage);
        }
    }

    /**
     * send circle Message
     */
    public void sendCircleMessage(RequestCallback callback, Response.Listener<StringResult> listener, Response.ErrorListener errorListener, String message, String circleId, String doctorId, String userId) {
        // The arguments pass in order as message, circleId, doctorId and userId, and all four
        // strings go out unchanged.
        GsonRequest<StringResult> gsonRequest = new SendCircleMessageRequest(this, Request.Method.POST, ApiUrls.buildApiUrl(ApiUrls.uploadDocUserMessage)
                , StringResult.class, listener, errorListener, message, circleId, doctorId, userId);
        gsonRequest.setTag(ApiUrls.uploadDocUserMessage);
        NetworkHelper.getRequestQueue().add(gsonRequest);
        if (callback != null) {
            callback.addRequestTag(ApiUrls.uploadDocUserMessage);
        }
    }

    /**
     * load msg List
     */
    public void loadMsgInfo(RequestCallback callback, Response.Listener<MsgInfoLoadBean> listener, Response.ErrorListener errorListener, String sendTime, String circleId, String senderVoip, String receiverVoip) {
        // sendTime is a String here and is sent exactly as given, so its format is set by the
        // caller. circleId, senderVoip and receiverVoip go out under their own names.
        GsonRequest<MsgInfoLoadBean> gsonRequest = new LoadMsgInfoRequest(this, Request.Method.POST, ApiUrls.buildApiUrl(ApiUrls.downloadDocUserMessage)
                , MsgInfoLoadBean.class, listener, errorListener, sendTime, circleId, senderVoip, receiverVoip);
        gsonRequest.setTag(ApiUrls.downloadDocUserMessage);
        NetworkHelper.getRequestQueue().add(gsonRequest);
        if (callback != null) {
            callback.addRequestTag(ApiUrls.downloadDocUserMessage);
        }

    }

    /**
     * publish broadCast
     */
    public void publishBroadcast(RequestCallback callback, Response.Listener<StringResult> listener, Response.ErrorListener errorListener, String circleId, String broadcastContent, String creatorId) {
        // circleId, broadcastContent and creatorId are passed in that order and sent under the
        // same names.
        GsonRequest<StringResult> gsonRequest = new PublishBroadcastRequest(this, Request.Method.POST, ApiUrls.buildApiUrl(ApiUrls.createCircleBroadcast)
                , StringResult.class, listener, errorListener, circleId, broadcastContent, creatorId);
        gsonRequest.setTag(ApiUrls.createCircleBroadcast);
        NetworkHelper.getRequestQueue().add(gsonRequest);
        if (callback != null) {
            callback.addRequestTag(ApiUrls.createCircleBroadcast);
        }

    }
}

/*
 * Requests message records for a circle between a sender and a receiver, starting from a send
 * time. CommunityRequests.loadMsgInfo supplies the four strings, getParams adds them to the
 * parent's map, and GsonRequest parses the reply as MsgInfoLoadBean.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.community.MsgInfoLoadBean;

import java.util.Map;

class LoadMsgInfoRequest extends GsonRequest<MsgInfoLoadBean> {

    final CommunityRequests api;
    final String sendTime;
    final String circleId;
    final String senderVoip;
    final String receiverVoip;

    LoadMsgInfoRequest(CommunityRequests api, int method, String url, Class cls, Response.Listener listener,
            Response.ErrorListener errorListener, String sendTime, String circleId, String senderVoip,
            String receiverVoip) {
        super(method, url, cls, listener, errorListener);
        this.api = api;
        this.sendTime = sendTime;
        this.circleId = circleId;
        this.senderVoip = senderVoip;
        this.receiverVoip = receiverVoip;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        // sendTime is kept as a String and passed on unparsed, so whatever text the caller gave is
        // what the server receives.
        params.put("sendTime", sendTime);
        params.put("circleId", circleId);
        params.put("senderVoip", senderVoip);
        params.put("receiverVoip", receiverVoip);
        return params;
    }
}

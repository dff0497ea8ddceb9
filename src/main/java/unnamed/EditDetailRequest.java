/*
 * Loads editable detail for an id, marked by a flag as a circle or not.
 * CommunityRequests.getEditDetail builds it, and GsonRequest parses the reply as
 * CommunityEditDetailBean.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.community.CommunityEditDetailBean;

import java.util.Map;

class EditDetailRequest extends GsonRequest<CommunityEditDetailBean> {

    final CommunityRequests api;
    final String id;
    final boolean isCircle;

    EditDetailRequest(CommunityRequests api, int method, String url, Class cls, Response.Listener listener,
            Response.ErrorListener errorListener, String id, boolean isCircle) {
        super(method, url, cls, listener, errorListener);
        this.api = api;
        this.id = id;
        this.isCircle = isCircle;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("id", id);
        // Boolean concatenation yields the literal text, so true is sent as "true" and false as
        // "false".
        params.put("isCircle", isCircle + "");
        return params;
    }
}

/*
 * Holds the id for a single article-detail request. CommunityRequests.requestArticleDetail creates
 * it as a POST, and GsonRequest parses the reply into CommunityArticalDetailBean.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.community.CommunityArticalDetailBean;

import java.util.Map;

class ArticleDetailRequest extends GsonRequest<CommunityArticalDetailBean> {

    final CommunityRequests api;
    final String id;

    ArticleDetailRequest(CommunityRequests api, int method, String url, Class cls, Response.Listener listener,
            Response.ErrorListener errorListener, String id) {
        super(method, url, cls, listener, errorListener);
        this.api = api;
        this.id = id;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        // Map.put replaces any "id" entry the parent map already holds, so this id is the value
        // that goes out.
        params.put("id", id);
        return params;
    }
}

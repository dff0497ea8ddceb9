/*
 * Carries one page of a circle's article-list query. CommunityRequests.requestArticleList builds
 * it with a circle id and paging values, getParams turns them into string parameters, and
 * GsonRequest parses the reply as CommunityArticalListBean.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.community.CommunityArticalListBean;

import java.util.Map;

class ArticleListRequest extends GsonRequest<CommunityArticalListBean> {

    final CommunityRequests api;
    final String circleId;
    final int currentPage;
    final int pageSize;

    ArticleListRequest(CommunityRequests api, int method, String url, Class cls, Response.Listener listener,
            Response.ErrorListener errorListener, String circleId, int currentPage, int pageSize) {
        super(method, url, cls, listener, errorListener);
        this.api = api;
        this.circleId = circleId;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("circleId", circleId);
        // The ints become decimal text by string concatenation, e.g. currentPage 3 is sent as "3"
        // and pageSize 20 as "20". Nothing checks the range, so zero or negative values go out
        // unchanged.
        params.put("currentPage", currentPage + "");
        params.put("pageSize", pageSize + "");
        return params;
    }

}

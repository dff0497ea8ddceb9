package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

/**
 * Changes an existing article. CommunityRequests.updateArticle passes title, picture list, content
 * and article id, getParams writes them under those key names into the parent's map, and the reply
 * parses as StringResult.
 */
class UpdateArticleRequest extends GsonRequest<StringResult> {

    final CommunityRequests api;
    final String articleTitle;
    /**
     * Like the publish request, the picture list travels as one String that the caller has already
     * put together.
     */
    final String pictureList;
    final String articleContent;
    final String id;

    UpdateArticleRequest(CommunityRequests api, int method, String url, Class cls, Response.Listener listener,
            Response.ErrorListener errorListener, String articleTitle, String pictureList, String articleContent,
            String id) {
        super(method, url, cls, listener, errorListener);
        this.api = api;
        this.articleTitle = articleTitle;
        this.pictureList = pictureList;
        this.articleContent = articleContent;
        this.id = id;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("articleTitle", articleTitle);
        params.put("pictureList", pictureList);
        params.put("articleContent", articleContent);
        // Unlike PublishArticleRequest, the key here is "id" and no circleId or authorId is sent.
        params.put("id", id);
        return params;
    }
}

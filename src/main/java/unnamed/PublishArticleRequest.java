/*
 * Creates an article in a circle. CommunityRequests.publishArticle maps its short-named arguments
 * onto the five fields here, getParams writes each field under the key of the same name into the
 * parent's map, and the reply is parsed as StringResult.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class PublishArticleRequest extends GsonRequest<StringResult> {
    final CommunityRequests api;
    final String articleTitle;
    /**
     * pictureList is a single String, not a collection, so any list of pictures must already be
     * encoded into one value by the caller.
     */
    final String pictureList;
    final String articleContent;
    final String circleId;
    final String authorId;

    PublishArticleRequest(CommunityRequests api, int method, String url, Class cls,
            Response.Listener listener, Response.ErrorListener errorListener, String articleTitle,
            String pictureList, String articleContent, String circleId, String authorId) {
        super(method, url, cls, listener, errorListener);
        this.api = api;
        this.articleTitle = articleTitle;
        this.pictureList = pictureList;
        this.articleContent = articleContent;
        this.circleId = circleId;
        this.authorId = authorId;

    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("articleTitle", articleTitle);
        params.put("pictureList", pictureList);
        params.put("articleContent", articleContent);
        params.put("circleId", circleId);
        // authorId is the last key added; each put replaces any entry the parent's map already has
        // under that name.
        params.put("authorId", authorId);
        return params;
    }
}

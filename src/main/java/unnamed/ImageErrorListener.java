package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * Volley error listener that remembers which URL an image request was for and forwards any
 * failure, with that URL, to the ImageLoader.
 */
public class ImageErrorListener implements Response.ErrorListener {

    final ImageLoader imageLoader;
    final String requestUrl;

    public ImageErrorListener(ImageLoader imageLoader, String requestUrl) {
        this.imageLoader = imageLoader;
        this.requestUrl = requestUrl;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Passing the URL lets the loader match the failure to the right pending image request.
        imageLoader.onGetImageError(requestUrl, error);
    }
}

/*
 * Image load listener for a NetworkImageView that shows the loaded bitmap, the default image while
 * none is ready, or the error image on failure.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

public class NetworkImageListener implements ImageLoader.ImageListener {
    final NetworkImageView view;
    final boolean immediate;

    public NetworkImageListener(NetworkImageView view, boolean immediate) {
        this.view = view;
        this.immediate = immediate;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A zero id means no error image is set, so the view keeps what it shows.
        if (view.mErrorImageId != 0) {
            view.setImageResource(view.mErrorImageId);
        }
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // When both the loader and this listener flag the answer as immediate, handling is posted
        // to the view's queue instead of running inside the current call.
        if (isImmediate && immediate) {
            view.post(new ResponseDispatchRunnable(this, response));
        } else if (response.getBitmap() != null) {
            view.setImageBitmap(response.getBitmap());
        } else if (view.mDefaultImageId != 0) {
            view.setImageResource(view.mDefaultImageId);
        }
    }
}

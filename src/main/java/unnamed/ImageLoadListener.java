/*
 * Shows the result of a Volley image load in one ImageView: the loaded bitmap when there is one,
 * otherwise a fallback resource, where a resource id of 0 means no fallback.
 */
package unnamed;

import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;

public final class ImageLoadListener implements ImageListener {
  final int errorImageResId;
  final ImageView imageView;
  final int defaultImageResId;



  public ImageLoadListener(int errorImageResId, ImageView imageView,
      int defaultImageResId) {
    super();
    this.errorImageResId = errorImageResId;
    this.imageView = imageView;
    this.defaultImageResId = defaultImageResId;
  }


  @Override
  public void onErrorResponse(VolleyError error) {

    // With errorImageResId 0 the view keeps whatever it already showed, such as the default image.
    if (errorImageResId != 0) {
      imageView.setImageResource(errorImageResId);
    }
  }

  @Override
  public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
    if (response.getBitmap() != null) {
        imageView.setImageBitmap(response.getBitmap());
    } else if (defaultImageResId != 0) {
      imageView.setImageResource(defaultImageResId);
    }
  }
}

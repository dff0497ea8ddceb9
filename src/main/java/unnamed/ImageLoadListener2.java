/*
 * Relays an image response back to a Volley ImageLoader by passing the stored url with the bitmap
 * to onGetImageSuccess.
 */
package unnamed;

import android.graphics.Bitmap;

import com.android.volley.Response.Listener;
import com.android.volley.toolbox.ImageLoader;

public class ImageLoadListener2 implements Listener<Object> {
	final ImageLoader loader;
	final String url;

	public ImageLoadListener2(ImageLoader loader, String url) {
		this.loader = loader;
		this.url = url;
	}

	@Override
	public void onResponse(Object response) {
		// The cast throws ClassCastException for any response that is not a Bitmap.
		deliverBitmap((Bitmap) response);
	}

	public void deliverBitmap(Bitmap bitmap) {
		loader.onGetImageSuccess(url, bitmap);
	}
}

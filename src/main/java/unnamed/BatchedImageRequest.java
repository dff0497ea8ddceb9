package unnamed;

import android.graphics.Bitmap;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;

import java.util.LinkedList;

/**
 * Wrapper class used to map a Request to the set of active ImageContainer
 * objects that are interested in its results.
 */
public class BatchedImageRequest {
	
	/** The request being tracked */
	private final Request<?> mRequest;

	/** The result of the request being tracked by this item */
	Bitmap mResponseBitmap;

	/** Error if one occurred for this response */
	private VolleyError mError;

	/** List of all of the active ImageContainers that are interested in the request */
	private final LinkedList<ImageContainer> mContainers;
	
	final ImageLoader loader;

	/**
	 * Stores the result bitmap on the given request and returns it.
	 */
	public static Bitmap setResponseBitmap(BatchedImageRequest request, Bitmap bitmap) {
		request.mResponseBitmap = bitmap;
		return bitmap;
	}

	/**
	 * Returns the containers waiting on the given request.
	 */
	public static LinkedList<ImageContainer> getContainers(BatchedImageRequest request) {
		return request.mContainers;
	}

	/**
	 * Constructs a new BatchedImageRequest object
	 * @param request The request being tracked
	 * @param container The ImageContainer of the person who initiated the request.
	 */
	public BatchedImageRequest(ImageLoader loader, Request<?> request, ImageContainer container) {
		
		this.loader = loader;
		mContainers = new LinkedList<ImageContainer>();
		mRequest = request;
		mContainers.add(container);
	}

	/**
	 * Set the error for this response
	 */
	public void setError(VolleyError error) {
		mError = error;
	}

	/**
	 * Get the error for this response
	 */
	public VolleyError getError() {
		return mError;
	}

	/**
	 * Adds another ImageContainer to the list of those interested in the results of the request.
	 */
	public void addContainer(ImageContainer container) {
		
		mContainers.add(container);
	}

	/**
	 * Detatches the bitmap container from the request and cancels the request if no one is left listening.
	 * 
	 * @param container
	 *            The container to remove from the list
	 * @return True if the request was canceled, false otherwise.
	 */
	public boolean removeContainer(ImageContainer container) {
		
		mContainers.remove(container);
		if (mContainers.size() == 0) {
			mRequest.cancel();
			return true;
		}
		return false;
	}
}

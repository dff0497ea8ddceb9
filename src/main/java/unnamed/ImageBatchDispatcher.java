/*
 * Runnable that delivers each batched image result held by an ImageLoader to every container
 * registered on it, then empties the batch map so the same results are not delivered again.
 */
package unnamed;

import com.android.volley.toolbox.ImageLoader;

public class ImageBatchDispatcher  implements Runnable {
    final ImageLoader loader;


    public ImageBatchDispatcher(final ImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        for (BatchedImageRequest bir : loader.mBatchedResponses.values()) {
            for (ImageLoader.ImageContainer container : BatchedImageRequest.getContainers(bir)) {
                // Containers without a listener get nothing delivered
                if (container.mListener == null) {
                    continue;
                }
                // A null error means success: the shared bitmap is put into the container before
                // onResponse, which gets false as its second argument.
                if (bir.getError() == null) {
                    container.mBitmap = bir.bitmap;
                    container.mListener.onResponse(container, false);
                } else {
                    container.mListener.onErrorResponse(bir.getError());
                }
            }
        }

        // Clearing after delivery stops a later run from delivering these results again; mRunnable
        // is reset to null as well.
        loader.mBatchedResponses.clear();
        loader.mRunnable = null;
    }

}

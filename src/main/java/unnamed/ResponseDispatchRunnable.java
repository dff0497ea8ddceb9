/*
 * Runnable that delivers a stored Volley ImageContainer to a NetworkImageListener's onResponse
 * when run. It always passes false as the second argument, and the container is fixed at
 * construction.
 */
package unnamed;

import com.android.volley.toolbox.ImageLoader;

class ResponseDispatchRunnable implements Runnable {
    final NetworkImageListener listener;
    final ImageLoader.ImageContainer container;

    ResponseDispatchRunnable(NetworkImageListener listener, ImageLoader.ImageContainer response) {
        this.listener = listener;
        this.container = response;
    }

    @Override
    public void run() {
        listener.onResponse(container, false);
    }
}

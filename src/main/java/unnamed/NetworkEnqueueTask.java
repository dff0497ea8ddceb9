/*
 * Runnable that puts a Volley request on the cache dispatcher's network queue, so the request is
 * fetched from the network. put() can block until the queue accepts the request.
 */
package unnamed;

import com.android.volley.CacheDispatcher;
import com.android.volley.Request;

public class NetworkEnqueueTask implements Runnable {
    final CacheDispatcher dispatcher;
    final Request request;

    public NetworkEnqueueTask(CacheDispatcher cacheDispatcher, Request queuedRequest) {
        dispatcher = cacheDispatcher;
        request = queuedRequest;
    }

    @Override
    public void run() {
        try {
            this.dispatcher.mNetworkQueue.put(this.request);
        } catch (InterruptedException e) {
            // The request is dropped when interrupted.
        }
    }

}

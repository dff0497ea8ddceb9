/*
 * Runnable that calls notifyDataSetChanged and then notifyDataSetInvalidated on the chat adapter;
 * it touches views, so it must run on the UI thread.
 */
package unnamed;

import com.solrono.doctor.ui.activity.community.IMActivity;

public class IMRefreshRunnable implements Runnable {
    final IMActivity activity;

    public IMRefreshRunnable(IMActivity _activity) {
        activity = _activity;
    }

    @Override
    public void run() {
        IMActivity.getChatAdapter(activity).notifyDataSetChanged();
        IMActivity.getChatAdapter(activity).notifyDataSetInvalidated();
    }
}

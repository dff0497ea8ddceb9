/*
 * Click listener that ignores which view was clicked and passes every click to
 * IMActivity.runFinishActivity for its activity.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.community.IMActivity;

public class IMClickListener implements View.OnClickListener {
    final IMActivity activity;

    public IMClickListener(IMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMActivity.runFinishActivity(activity);
    }
}

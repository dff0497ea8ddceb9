/*
 * A back-button handler that closes the work-trend screen by finishing its activity.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.stat.StatWorkTrendActivity;

public class StatWorkTrendBackClickListener implements View.OnClickListener {
    final StatWorkTrendActivity activity;

    public StatWorkTrendBackClickListener(StatWorkTrendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

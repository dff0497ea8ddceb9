/*
 * A back-button handler that closes the praise-statistics screen by finishing its activity.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.stat.StatWorkPraiseActivity;

public class StatWorkPraiseBackClickListener implements View.OnClickListener {
    final StatWorkPraiseActivity activity;

    public StatWorkPraiseBackClickListener(StatWorkPraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

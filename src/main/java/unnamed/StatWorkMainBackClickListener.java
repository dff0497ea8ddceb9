/*
 * A back-button handler that closes the work-statistics screen by finishing its activity.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.stat.StatWorkMainActivity;

public class StatWorkMainBackClickListener implements View.OnClickListener {
    final StatWorkMainActivity activity;

    public StatWorkMainBackClickListener(StatWorkMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

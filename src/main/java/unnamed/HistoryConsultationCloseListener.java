/*
 * Click listener that closes the history consultation activity it holds by calling its finish
 * method.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.history.HistoryConsultationActivity;

public class HistoryConsultationCloseListener implements View.OnClickListener {
    final HistoryConsultationActivity activity;

    public HistoryConsultationCloseListener(HistoryConsultationActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.finish();
    }
}

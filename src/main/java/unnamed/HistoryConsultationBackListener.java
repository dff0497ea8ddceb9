/*
 * Click listener that calls finish on the history consultation list activity it was built with.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.history.HistoryConsultationListActivity;

/**
 * 历史咨询列表界面返回按钮的监听器
 */
public class HistoryConsultationBackListener implements View.OnClickListener {
    /**
     * The activity to finish; it is set once in the constructor.
     */
    final HistoryConsultationListActivity activity;

    public HistoryConsultationBackListener(HistoryConsultationListActivity activity)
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

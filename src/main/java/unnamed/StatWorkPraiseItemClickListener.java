/*
 * A click handler for one praise image that selects the matching pie slice.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.stat.StatWorkPraiseActivity;

public class StatWorkPraiseItemClickListener implements View.OnClickListener {
    final StatWorkPraiseActivity activity;
    final int position;

    public StatWorkPraiseItemClickListener(StatWorkPraiseActivity activity,
            int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The slice index comes from the image's Integer tag, not from position; position only
        // picks the image. The pie's current touch-enabled state is passed as the second argument.
        StatWorkPraiseActivity.getPieView(
                activity).selectItem(
                (Integer) StatWorkPraiseActivity.getPraiseImages(
                        activity)[position].getTag(),
                StatWorkPraiseActivity.getPieView(activity).isTouchEnabled());
    }
}

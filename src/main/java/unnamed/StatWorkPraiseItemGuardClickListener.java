/*
 * Works like the plain item-click handler, but selects the pie slice only when that item's amount
 * is above zero.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.stat.StatWorkPraiseActivity;

public class StatWorkPraiseItemGuardClickListener implements View.OnClickListener {
    final StatWorkPraiseActivity activity;
    final int position;

    public StatWorkPraiseItemGuardClickListener(StatWorkPraiseActivity activity,
            int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The tag maps the image at position to an index into the amounts array. A null tag throws
        // NullPointerException on unboxing.
        int i = (Integer) StatWorkPraiseActivity.getPraiseImages(
                activity)[position].getTag();
        // Only items with a non-zero amount can be selected
        if (StatWorkPraiseActivity.getItemAmounts(activity)[i] > 0.0) {
            // For example, with amounts {3.0, 0.0}, a tag of 1 does nothing and a tag of 0 selects
            // slice 0.
            StatWorkPraiseActivity.getPieView(
                    activity).selectItem(
                    (Integer) StatWorkPraiseActivity.getPraiseImages(
                            activity)[position].getTag(),
                    StatWorkPraiseActivity.getPieView(activity).isTouchEnabled());
        }
    }
}

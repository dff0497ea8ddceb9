/*
 * A pie-chart change callback that highlights the item at the changed index in the activity.
 */
package unnamed;

import com.solrono.doctor.ui.activity.stat.StatWorkPraiseActivity;

public class StatWorkPraiseChangeListener extends ItemChangeCallback {
    final StatWorkPraiseActivity activity;

    public StatWorkPraiseChangeListener(StatWorkPraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChanged(int itemIndex, String itemKey, Double itemValue,
            float rectX, float rectY) {
        // Only the index is used; the key, the value and the rect position are ignored.
        StatWorkPraiseActivity.highlightItemFor(activity, itemIndex, false);
    }
}

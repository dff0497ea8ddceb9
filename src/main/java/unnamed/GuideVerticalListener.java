/*
 * Selection listener for the guide screen. It ignores selection changes and switches the activity
 * to the Chinese locale only when the selection is cleared.
 */
package unnamed;

import com.solrono.doctor.ui.activity.account.GuideVerticalActivity;

public class GuideVerticalListener implements OnSelectionChangeListener {
    final GuideVerticalActivity activity;

    public GuideVerticalListener(GuideVerticalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(int selection) {
    }

    @Override
    public void onSelectionCleared() {
        activity.setChineseLocale();
    }
}

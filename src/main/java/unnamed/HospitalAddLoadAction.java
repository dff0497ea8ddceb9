/*
 * Task step that writes the given text into the stored region settings through AppPreferences,
 * using the add-hospital activity as context; it returns null, so it passes no payload on.
 */
package unnamed;

import com.solrono.doctor.ui.activity.user.BelongHospitalAddActivity;

public class HospitalAddLoadAction implements TaskProcessor {
    final BelongHospitalAddActivity activity;
    final String text;

    public HospitalAddLoadAction(final BelongHospitalAddActivity activity, final String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public TaskPayload process(final TaskPayload taskPayload) {
        // The activity is passed as the context for the preferences write, and the text is stored
        // as given.
        AppPreferences.saveRegionInfo(this.activity, this.text);
        return null;
    }
}

/*
 * Task step that saves the application's current user through the DatabaseManager singleton and
 * returns null instead of the payload.
 */
package unnamed;

import com.solrono.doctor.base.DoctorApplication;

public final class AppSettingsInit implements TaskProcessor {

    @Override
    public TaskPayload process(TaskPayload payload) {
        DatabaseManager manager = DatabaseManager.getInstance();
        manager.saveUserInfo(DoctorApplication.getCurrentUser());
        return null;
    }
}

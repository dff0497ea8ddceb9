/*
 * Error listener for SystemSettingActivity. onErrorResponse does nothing, so a failed request
 * shows no message and leaves the screen as it was.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.account.SystemSettingActivity;

public class SettingsErrorListener implements ErrorListener {

    final SystemSettingActivity activity;

    public SettingsErrorListener(SystemSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}

/*
 * Shows a long retry toast, then sends what code 1000 to the activity's handler.
 * SplashLoginListener sends the same code after a login, so SplashHandler starts the index screen
 * in both cases.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.SplashActivity;

/**
 * A network failure still moves the splash on to the main screen.
 */
public class SplashErrorListener implements Response.ErrorListener {
    final SplashActivity activity;

    public SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, R.string.connecting_fail_retry, Toast.LENGTH_LONG).show();
        SplashActivity.getHandler(activity).sendEmptyMessage(1000);
    }
}

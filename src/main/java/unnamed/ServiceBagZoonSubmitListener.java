/*
 * Handles the submit response. Code 2000 sets result code 1001 and closes the screen; any other
 * code shows the server message in a toast.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagZoonActivity;

public class ServiceBagZoonSubmitListener implements Listener<StringResult> {
    final ServiceBagZoonActivity activity;

    public ServiceBagZoonSubmitListener(ServiceBagZoonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(StringResult arg0) {
        handleSubmitResult(arg0);
    }

    public void handleSubmitResult(StringResult result) {
        if (2000 == result.code) {
            // The caller receives 1001 as the result code when this activity finishes.
            activity.setResult(1001);
            activity.finish();
        } else {
            Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show();
        }
        // Message 2002 is sent on both paths, even after finish().
        ServiceBagZoonActivity.getHandler(
                activity).sendEmptyMessage(2002);
    }
}

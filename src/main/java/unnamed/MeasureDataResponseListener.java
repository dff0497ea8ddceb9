/*
 * Receives the detail text for MeasureDataDetailsActivity. When the result code is 2000, it puts
 * the returned string into the activity's copy text view.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.report.MeasureDataDetailsActivity;

public class MeasureDataResponseListener implements Response.Listener {

    final MeasureDataDetailsActivity activity;

    public MeasureDataResponseListener(MeasureDataDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleDetailResult((StringResult) response);
    }

    public void handleDetailResult(StringResult result) {
        // Any other code is ignored, leaving the text view unchanged. No progress dialog is shown
        // or dismissed here.
        switch (result.code) {
            case 2000:
                MeasureDataDetailsActivity.getCopywriterText(activity).setText(result.data);
                break;
        }
    }

}

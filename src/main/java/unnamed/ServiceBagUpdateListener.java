/*
 * Handles the server's answer to an open-state change sent by ServiceBagCheckListener.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;

class ServiceBagUpdateListener implements Response.Listener {
    final ServiceBagMainAdapter adapter;

    ServiceBagUpdateListener(ServiceBagMainAdapter arg) {
        super();
        this.adapter = arg;
    }

    @Override
    public void onResponse(Object result) {
        handleStatusResult((StringResult)result);
    }

    public void handleStatusResult(StringResult result) {
        // Code 2000 reports adapter.checked, the last toggled state, to statusListener, so
        // statusListener must be set; other codes show result.message. Unlike the delete path, no
        // progress dialog is dismissed here.
        if(2000 == result.code) {
            this.adapter.statusListener.onOpenStateChanged(this.adapter.checked);
        } else {
            Toast.makeText(this.adapter.activity, result.message, Toast.LENGTH_SHORT).show();
        }
    }


}

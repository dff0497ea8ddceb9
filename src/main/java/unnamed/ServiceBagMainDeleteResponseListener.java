/*
 * Handles the server's answer to a delete request for ServiceBagMainAdapter.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;

class ServiceBagMainDeleteResponseListener implements Response.Listener {
    final ServiceBagMainAdapter adapter;

    ServiceBagMainDeleteResponseListener(ServiceBagMainAdapter arg) {
        super();
        this.adapter = arg;
    }

    @Override
    public void onResponse(Object result) {
        handleDeleteResult((StringResult)result);
    }

    public void handleDeleteResult(StringResult result) {
        // Code 2000 calls deleteListener.onDeleteSuccess, so deleteListener must be set; any other
        // code shows result.message. The progress is dismissed in both cases.
        if(2000 == result.code) {
            this.adapter.deleteListener.onDeleteSuccess();
        } else {
            Toast.makeText(this.adapter.activity, result.message, Toast.LENGTH_SHORT).show();
        }

        DialogUtil.dismissProgress();
    }
}

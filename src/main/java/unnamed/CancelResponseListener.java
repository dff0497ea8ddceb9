/*
 * Volley success callback for the cancel request. It hides the loading indicator first, then
 * counts the cancel as done only when code is 2000 and success is true. In that case it toasts
 * success and has the adapter drop the row at cancelPosition. Any other code, or 2000 with success
 * false, shows the same failure toast and keeps the row.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.AdvisoryCancelRersult;

class CancelResponseListener implements Response.Listener<AdvisoryCancelRersult> {
    final ConsultationListAdapter adapter;

    CancelResponseListener(ConsultationListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(AdvisoryCancelRersult response) {
        handleCancelResult(response);
    }

    public void handleCancelResult(AdvisoryCancelRersult result) {
        DialogUtil.dismissLoading();
        if (2000 == result.code) {
            if (result.success) {
                Logger.debug("dev-------------------"+"->success = "+result.success);
                Toast.makeText(adapter.activity, "取消成功",
                        Toast.LENGTH_LONG).show();
                // Depends on ConfirmCancelListener having stored cancelPosition before the request
                // went out.
                adapter.removeCancelledItem();
            } else {
                Toast.makeText(adapter.activity, "取消失败！",
                        Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(adapter.activity, "取消失败！",
                    Toast.LENGTH_LONG).show();
        }
    }
}

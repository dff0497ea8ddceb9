/*
 * On any Volley request error, closes the loading dialog opened by the adapter's privacy request
 * and shows a retry toast in the adapter's context.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;

/**
 *  链接出错监听 
 */
class ConnectionErrorListener implements Response.ErrorListener
{
    final PrivacyChatAdapter adapter;
    
    ConnectionErrorListener(final PrivacyChatAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public void onErrorResponse(VolleyError error)
    {
        DialogUtil.dismissLoadingDialog();
        ToastUtil.showShortToast(adapter.context, R.string.connecting_fail_retry);
    }
}

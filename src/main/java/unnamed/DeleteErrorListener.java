/*
 * Volley error callback for the delete request: any failure shows a short toast with the
 * saving-failure string on the adapter's activity and leaves the list unchanged.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;

class DeleteErrorListener implements Response.ErrorListener {
	
	final MessageListAdapter adapter;

	DeleteErrorListener(MessageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.showShortToast(adapter.activity, R.string.saving_fail);
	}
	
}

/*
 * When the validate request fails, dismisses the progress dialog and shows the connection-failure
 * toast; it sends no handler message, so the verify button keeps the state it had.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.fragment.PhoneRegisterFragment;

public class PhoneRegisterValidateErrorListener implements Response.ErrorListener {
	final PhoneRegisterFragment fragment;
	public PhoneRegisterValidateErrorListener(PhoneRegisterFragment phoneRegisterFragment) {
		this.fragment = phoneRegisterFragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtil.dismissProgressDialog();
		Toast.makeText(PhoneRegisterFragment.getHostActivityOf(this.fragment), R.string.connecting_fail_retry, Toast.LENGTH_SHORT).show();
	}

}

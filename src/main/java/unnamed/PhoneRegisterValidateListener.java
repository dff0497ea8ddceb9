/*
 * Handles the reply to the verification-code request. Code 2000 stores the result on the fragment,
 * toasts that the code was sent and sends message 1000, which starts the countdown. Any other code
 * toasts the server message when it is neither null nor empty.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.result.ValidateBeanResult;
import com.solrono.doctor.ui.fragment.PhoneRegisterFragment;

public class PhoneRegisterValidateListener implements Response.Listener<ValidateBeanResult> {
	final PhoneRegisterFragment fragment;
	public PhoneRegisterValidateListener(PhoneRegisterFragment phoneRegisterFragment) {
		this.fragment = phoneRegisterFragment;
	}

	@Override
	public void onResponse(ValidateBeanResult validateBeanResult) {
		DialogUtil.dismissProgressDialog();
		switch (validateBeanResult.code) {
		case 2000:
			// The result is stored before 1000 is sent because the handler reads validateResult
			// while handling that message.
			this.fragment.validateResult = validateBeanResult;
			Toast.makeText(PhoneRegisterFragment.getHostActivityOf(this.fragment), R.string.verification_code_has_send_mobile, Toast.LENGTH_SHORT).show();
			PhoneRegisterFragment.getHandlerOf(this.fragment).sendEmptyMessage(1000);
			break;
		default:
			if (null != validateBeanResult.message && !"".equals(validateBeanResult.message)) {
				Toast.makeText(PhoneRegisterFragment.getHostActivityOf(this.fragment), validateBeanResult.message,
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

}

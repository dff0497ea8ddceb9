/*
 * Watches the phone number field and, after each edit, tells the fragment's handler how to update
 * the verify button: 1004 for a valid mobile number, 1001 for a non-empty invalid one and 1002 for
 * an empty field. Only afterTextChanged acts; the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.solrono.doctor.ui.fragment.PhoneRegisterFragment;

public class PhoneRegisterTextWatcher implements TextWatcher {
	final PhoneRegisterFragment fragment;
	public PhoneRegisterTextWatcher(PhoneRegisterFragment phoneRegisterFragment) {
		this.fragment = phoneRegisterFragment;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(
			CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (null != s && s.length() > 0) {
			if (CommonUtils.isMobilePhone(s.toString())) {
				Logger.verbose("TAG", "afterTextChanged 1");
				PhoneRegisterFragment.getHandlerOf(this.fragment).sendEmptyMessage(1004);
			} else {
				PhoneRegisterFragment.getHandlerOf(this.fragment).sendEmptyMessage(1001);
			}
		} else {
			PhoneRegisterFragment.getHandlerOf(this.fragment).sendEmptyMessage(1002);
		}
	}

}

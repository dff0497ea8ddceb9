/*
 * Counts down the resend wait for the phone-registration verify button. Each tick saves the
 * remaining whole seconds as the fragment's start time and shows them on the button while the
 * fragment is attached. onFinish sets start time to 0 and re-enables the button with the resend
 * text.
 */
package unnamed;

import android.os.CountDownTimer;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.fragment.PhoneRegisterFragment;

public class PhoneRegisterCountDownTimer extends CountDownTimer {

	final PhoneRegisterFragment fragment;
	public PhoneRegisterCountDownTimer(PhoneRegisterFragment phoneRegisterFragment, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.fragment = phoneRegisterFragment;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// getString needs a fragment that is attached to its activity, so the text is only updated
		// while isAdded is true.
		if (this.fragment.isAdded()) {
			PhoneRegisterFragment.getVerifyButton(this.fragment).setText(String.format(this.fragment.getString(R.string.resend_format), millisUntilFinished / 1000));
		}
		PhoneRegisterFragment.setStartTime(this.fragment, millisUntilFinished / 1000); 
		// Start time is in seconds but remaining millis is in milliseconds; with remaining millis
		// at 60000, as the handler sets it, the bound is 0, so a tick of 1 second or more does not
		// enable the button here.
		if (PhoneRegisterFragment.getStartTime(this.fragment) <= (PhoneRegisterFragment.getRemainingMillis(this.fragment)-60000)) {
			PhoneRegisterFragment.getVerifyButton(this.fragment).setEnabled(true);
		}
		
	}

	@Override
	public void onFinish() {
		PhoneRegisterFragment.setStartTime(this.fragment, 0);
		PhoneRegisterFragment.getVerifyButton(this.fragment).setEnabled(true);
		PhoneRegisterFragment.getVerifyButton(this.fragment).setText(R.string.resend);
		Logger.verbose("TAG", "time onfinish startTime="+PhoneRegisterFragment.getStartTime(this.fragment));
	}

}

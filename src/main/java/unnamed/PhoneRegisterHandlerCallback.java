/*
 * Runs the phone-registration screen's button and field updates on the handler's thread, picking
 * the update by message codes that the text watcher and the request listeners send. Code 1000
 * starts a new countdown and disables the verify button. Codes 1001, 1002 and 1005 reset the
 * button text and cancel any timer, and 1004 re-enables the button. Code 1003 fills in a code and
 * 1006 recomputes the button from the phone field and the time left.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.fragment.PhoneRegisterFragment;

public class PhoneRegisterHandlerCallback implements Handler.Callback {

	final PhoneRegisterFragment fragment;
	public PhoneRegisterHandlerCallback(PhoneRegisterFragment phoneRegisterFragment) {
		this.fragment = phoneRegisterFragment;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			// The old timer is cancelled first so that two countdowns never write to the same
			// button.
			PhoneRegisterFragment.cancelTimerFor(this.fragment);
			// The wait is first taken from the validate result, but the next line sets it to 60000
			// in every case, so the countdown runs for 60 seconds.
			PhoneRegisterFragment.setRemainingMillis(this.fragment, this.fragment.validateResult==null?60000 :Long.parseLong(this.fragment.validateResult.data.validateActiveTime));
			PhoneRegisterFragment.setRemainingMillis(this.fragment, 60000L);
			PhoneRegisterFragment.setCountDownTimer(this.fragment, new PhoneRegisterCountDownTimer(this.fragment, PhoneRegisterFragment.getRemainingMillis(this.fragment),
					1000));

			PhoneRegisterFragment.getCountDownTimer(this.fragment).start();
			// The button stays disabled until the timer enables it in onTick or onFinish.
			PhoneRegisterFragment.getVerifyButton(this.fragment).setEnabled(false);
			break;

		case 1001:
			PhoneRegisterFragment.getVerifyButton(this.fragment).setText(R.string.get_verification_code);
			PhoneRegisterFragment.getVerifyButton(this.fragment).setEnabled(false);
			PhoneRegisterFragment.cancelTimerFor(this.fragment);
			break;
			
		case 1002:
			PhoneRegisterFragment.getVerifyButton(this.fragment).setText(R.string.get_verification_code);
			PhoneRegisterFragment.getVerifyButton(this.fragment).setEnabled(false);
			PhoneRegisterFragment.cancelTimerFor(this.fragment);
			break;
		case 1003:
			// The string form of msg.obj becomes the code field text; a null obj leaves the field
			// unchanged.
			if (null != msg.obj) {
				this.fragment.verifyCodeEdit.setText(String.valueOf(msg.obj));
			}
			break;
		case 1004:
			PhoneRegisterFragment.getVerifyButton(this.fragment).setText(R.string.get_verification_code);
			PhoneRegisterFragment.getVerifyButton(this.fragment).setEnabled(true);
			break;
		case 1005:
			// Besides resetting the button and timer, this clears both the code and the password
			// fields.
			this.fragment.verifyCodeEdit.setText(null);
			this.fragment.passwordEdit.setText(null);
			PhoneRegisterFragment.cancelTimerFor(this.fragment);
			PhoneRegisterFragment.getVerifyButton(this.fragment).setEnabled(false);
			PhoneRegisterFragment.getVerifyButton(this.fragment).setText(R.string.get_verification_code);
			break;
		case 1006:
			Logger.verbose("TAG", "startTime="+PhoneRegisterFragment.getStartTime(this.fragment)+",TIME="+(PhoneRegisterFragment.getRemainingMillis(this.fragment)-60000));
			// Enables the button for a valid number when start time is positive and at most
			// remaining millis minus 60000; with remaining millis 60000 the bound is 0, so no
			// positive start time takes this branch.
			if (this.fragment.phoneNumberEdit.getText().length()>0 && CommonUtils.isMobilePhone(this.fragment.phoneNumberEdit.getText().toString()) && PhoneRegisterFragment.getStartTime(this.fragment) > 0 && PhoneRegisterFragment.getStartTime(this.fragment) <= (PhoneRegisterFragment.getRemainingMillis(this.fragment)-60000)) {
				PhoneRegisterFragment.getVerifyButton(this.fragment).setEnabled(true);
			}else if (this.fragment.phoneNumberEdit.getText().length()>0  && (PhoneRegisterFragment.getStartTime(this.fragment) > (PhoneRegisterFragment.getRemainingMillis(this.fragment)-60000)&&CommonUtils.isMobilePhone(this.fragment.phoneNumberEdit.getText().toString()))) {
				PhoneRegisterFragment.getVerifyButton(this.fragment).setEnabled(false);
			}else {
				PhoneRegisterFragment.getVerifyButton(this.fragment).setText(R.string.get_verification_code);
				PhoneRegisterFragment.getVerifyButton(this.fragment).setEnabled(true);
			}
			// When a timer exists, more than 1 second left puts the countdown text back, replacing
			// the text set above, and 1 or 0 seconds cancels the timer instead.
			if (null != PhoneRegisterFragment.getCountDownTimer(this.fragment) && PhoneRegisterFragment.getStartTime(this.fragment) >= 0) {
				if (PhoneRegisterFragment.getStartTime(this.fragment) > 1) {
					PhoneRegisterFragment.getVerifyButton(this.fragment).setText(String.format(this.fragment.getString(R.string.resend_format), PhoneRegisterFragment.getStartTime(this.fragment)));
				} else {
					PhoneRegisterFragment.cancelTimerFor(this.fragment);
				}
			}
			break;
		}
		// Returning false lets the Handler also pass the message to its own handleMessage.
		return false;
	}

}

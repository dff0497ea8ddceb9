/*
 * Handles the verification code screen's messages for BaseInvalidateActivity. Code 1000 starts a
 * fresh countdown and disables the button. Codes 1001, 1002 and 1005 stop the countdown, with 1005
 * also clearing the input fields. Code 1003 fills the phone field from msg.obj, 1004 and 1007
 * reset the button text and enable it, 1008 disables it, and 1006 refreshes the seconds shown. The
 * countdown timer and elapsedTime are shared with VerifyCodeCountDownTimer, which updates them on
 * each tick.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.base.BaseInvalidateActivity;

public class VerifyCodeHandlerCallback implements Handler.Callback {

    final BaseInvalidateActivity activity;

    public VerifyCodeHandlerCallback(BaseInvalidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case 1000:
                // Called before the field is reassigned, while activity.countDownTimer still
                // refers to the previous timer.
                BaseInvalidateActivity.stopCountDown(activity);
                // Without a stored validate result the time defaults to 60 * 1000 ms. Otherwise
                // the validateActiveTime string is parsed, and a non-numeric value throws
                // NumberFormatException.
                long re = activity.validateResult == null ? 60 * 1000 : Long.parseLong(activity.validateResult.data.validateActiveTime);
                BaseInvalidateActivity.setRemainingMillis(activity, re);
                // This second call comes after the one above, and the timer below takes its length
                // from getRemainingMillis after both calls.
                BaseInvalidateActivity.setRemainingMillis(activity, 60000L);
                // With a 60000 ms length and a 1000 ms interval, onTick fires about once a second.
                activity.countDownTimer = new VerifyCodeCountDownTimer(activity, BaseInvalidateActivity.getRemainingMillis(activity),
                        1000L);
                activity.countDownTimer.start();
                // The button stays disabled until the timer's tick threshold or its finish enables
                // it.
                activity.timerText.setEnabled(false);
                break;

            case 1001:
                activity.timerText.setText(activity.getString(R.string.get_verification_code));
                // Codes 1001 and 1002 restore the default label but leave the button disabled,
                // unlike 1004 and 1007.
                activity.timerText.setEnabled(false);
                BaseInvalidateActivity.stopCountDown(activity);
                break;

            case 1002:
                activity.timerText.setText(activity.getString(R.string.get_verification_code));
                activity.timerText.setEnabled(false);
                BaseInvalidateActivity.stopCountDown(activity);
                break;

            case 1003:
                if (msg.obj != null) {
                    // String.valueOf accepts any object, so a non-string obj appears in its string
                    // form.
                    activity.phoneEdit.setText(String.valueOf(msg.obj));
                }
                break;

            case 1004:
                activity.timerText.setText(activity.getString(R.string.get_verification_code));
                activity.timerText.setEnabled(true);
                break;

            case 1005:
                // passwordEdit and confirmEdit are null-checked, while phoneEdit and timerText are
                // used directly and must exist.
                if (activity.passwordEdit != null) {
                    activity.passwordEdit.setText(null);
                }
                if (activity.confirmEdit != null) {
                    activity.confirmEdit.setText(null);
                }
                activity.phoneEdit.setText(null);
                BaseInvalidateActivity.stopCountDown(activity);
                activity.phoneEdit.setText(null);
                activity.timerText.setEnabled(true);
                activity.timerText.setText(activity.getString(R.string.get_verification_code));
                break;

            case 1006:
                // the outcome of this check is not used
                if (activity.codeEdit.getText().length() > 0
                        && CommonUtils.isMobilePhone(activity.codeEdit.getText().toString())
                        && activity.elapsedTime > 0
                        && activity.elapsedTime <= (BaseInvalidateActivity.getRemainingMillis(activity) - 60000L)) {

                }
                // This needs a timer to exist; a negative elapsedTime skips the block.
                if (activity.countDownTimer != null && activity.elapsedTime >= 0) {
                    // A value of 1 or 0 stops the countdown instead of showing seconds. For
                    // example, elapsedTime 5 shows 5 followed by the seconds string.
                    if (activity.elapsedTime > 1) {
                        activity.timerText.setText(activity.elapsedTime + activity.getString(R.string.seconds));
                    } else {
                        BaseInvalidateActivity.stopCountDown(activity);
                    }
                }
                break;

            case 1007:
                activity.timerText.setText(activity.getString(R.string.get_verification_code));
                activity.timerText.setEnabled(true);
                break;

            case 1008:
                activity.timerText.setEnabled(false);
                break;

            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage also receive the message.
        return false;
    }
}//end handler

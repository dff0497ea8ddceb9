/*
 * Countdown shown on the verification code button of BaseInvalidateActivity. Each tick writes the
 * seconds left into the button text and into elapsedTime, which the handler's 1006 message reads.
 * The finish restores the resend text and enables the button.
 */
package unnamed;

import android.os.CountDownTimer;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.base.BaseInvalidateActivity;

public class VerifyCodeCountDownTimer extends CountDownTimer {

    final BaseInvalidateActivity activity;

    public VerifyCodeCountDownTimer(BaseInvalidateActivity activity, long millisInFuture,
                                    long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds come from integer division, so 59400 ms left shows as 59 followed by the seconds
        // suffix.
        activity.timerText.setText(activity.getString(R.string.resend) + millisUntilFinished / 1000 + "秒");
        activity.elapsedTime = millisUntilFinished / 1000;

        // The button can be enabled before the countdown ends, once elapsedTime falls to or below
        // this threshold.
        if (activity.elapsedTime <= BaseInvalidateActivity.getRemainingMillis(activity) - 60000L) {
            activity.timerText.setEnabled(true);
        }

    }

    @Override
    public void onFinish() {
        // 倒计时为零, 停止倒计时
        activity.timerText.setEnabled(true);
        activity.timerText.setText(activity.getString(R.string.resend));
        // Zero leaves elapsedTime at a value for which the handler's 1006 branch stops the
        // countdown instead of showing seconds.
        activity.elapsedTime = 0;
    }
}//end timer

/*
 * Animation listener that acts only when the animation ends, clearing the password field; start
 * and repeat events are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import com.solrono.doctor.ui.activity.account.AccountProtectionActivity;

/**
 * 两次输入的密码不一致时密码框抖动，抖动结束后清空密码框以便重新输入
 */
public class PasswordShakeListener implements Animation.AnimationListener {
	final AccountProtectionActivity activity;

	public PasswordShakeListener(AccountProtectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Runs once, after any repeats have finished; setText(null) leaves the field empty.
		AccountProtectionActivity.getPasswordView(activity).setText(null);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}

/*
 * Updates the call-duration text on each chronometer tick.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.Chronometer;
import android.widget.Chronometer.OnChronometerTickListener;

import com.solrono.doctor.ui.activity.consultation.VoipCallOutActivity;

public class CallTimerTickListener implements OnChronometerTickListener {
	final VoipCallOutActivity activity;
	
	public CallTimerTickListener(VoipCallOutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChronometerTick(Chronometer cArg) {
		// Gives the milliseconds elapsed since the chronometer base. For example, 125000 ms
		// becomes 125 whole seconds after the division below, and that value is formatted as a
		// clock string.
		long time = SystemClock.elapsedRealtime() - cArg.getBase();
		String timeText = CommonUtils.formatClock((int)(time/1000L));
		VoipCallOutActivity.getTalkTimeText(activity).setText("通话时长：" + timeText);
	}
}

package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.SplashActivity;

/**
 * Each code starts exactly one screen, as SplashActivity names them: 1000 (LOGIN_SUCCESS) index,
 * 1001 (GUIDE_FINISH) guide, 1002 (LOGIN_NETWORK_OFF) index. Other codes start nothing.
 */
public class SplashHandler extends Handler {
    final SplashActivity activity;

    public SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1000:
                activity.startIndexActivity();
                break;
            case 1001:
                activity.startGuideActivity();
                break;
            case 1002:
                activity.startIndexActivity();
                break;
        }

        super.handleMessage(msg);
    }
}

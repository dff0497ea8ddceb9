package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.SplashActivity;

/**
 * Each code starts exactly one screen: 1000 guide, 1001 login, 1002 index. Other codes start
 * nothing.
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
                activity.startGuideActivity();
                break;
            case 1001:
                activity.startLoginActivity();
                break;
            case 1002:
                activity.startIndexActivity();
                break;
        }

        super.handleMessage(msg);
    }
}

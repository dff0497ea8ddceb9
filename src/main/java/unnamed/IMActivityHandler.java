/*
 * Handler that acts only on what == 100, running IMActivity.runBindHealthInfo for the held
 * activity, and silently drops every other code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.community.IMActivity;

// 收到用户健康信息后刷新"个人信息"显示
public class IMActivityHandler extends Handler {
    final IMActivity activity;

    public IMActivityHandler(IMActivity _activity) {
        activity = _activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            IMActivity.runBindHealthInfo(activity);
        }
    }
}

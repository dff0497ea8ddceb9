/*
 * The message handler for the praise-statistics screen: 2000 loads the praise data, 2001 shows the
 * loading dialog and 2002 hides it. Other codes do nothing. The response and error listeners post
 * 2002 so that the dialog closes either way.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.stat.StatWorkPraiseActivity;

public class StatWorkPraiseHandler extends Handler {
    final StatWorkPraiseActivity activity;

    public StatWorkPraiseHandler(StatWorkPraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2000:
                StatWorkPraiseActivity.loadPraiseData(activity);
                break;
            case 2001:
                DialogUtil.showLoading(activity);
                break;
            case 2002:
                DialogUtil.dismissLoading();
                break;
            default:
                break;
        }
    }
}

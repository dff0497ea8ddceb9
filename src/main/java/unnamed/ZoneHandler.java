/*
 * Message switch for the zone screen: 2000 loads the zone detail, 2001 shows the loading dialog
 * and 2002 hides it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.servicebag.EditZoneActivity;

public class ZoneHandler extends Handler {

    final EditZoneActivity activity;

    public ZoneHandler(EditZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // The save and delete-confirm clicks post 2001 here. Each zone response listener and the
        // error listener post 2002. Unknown codes are ignored.
        switch (message.what) {
            case 2000:
                EditZoneActivity.loadZoneDetail(this.activity);
                break;
            case 2002:
                DialogUtil.hideLoading();
                break;
            case 2001:
                DialogUtil.showLoading(this.activity);
                break;
            default:
                break;
        }
    }
}

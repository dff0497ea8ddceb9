/*
 * Handles message 1001 posted to the consultation list screen. When test mode is off, it starts
 * the VoIP helper with the activity, the index screen's app context and the incoming-call activity
 * class. When test mode is on and the helper reports a successful connection, it opens the
 * call-out screen for the consultation item carried in the message.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.consultation.ConsultationListItemInfo;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.consultation.MyConsultationListActivity;
import com.solrono.doctor.ui.activity.consultation.VoipCallInActivity;
import com.solrono.doctor.ui.activity.consultation.VoipCallOutActivity;
import com.yuntongxun.ecsdk.ECDevice.ECConnectState;

public class ConsultationListHandler extends Handler{
	final MyConsultationListActivity activity;
	
	public ConsultationListHandler(MyConsultationListActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
        case 1001:
        	if(!DoctorApplication.isTestMode) {
        		DoctorApplication.isTestMode = false;
            	VoipHelper.getInstance().init(activity, IndexActivity.appContext, VoipCallInActivity.class);
        	} else {
            	if(VoipHelper.getConnectState() == ECConnectState.CONNECT_SUCCESS) {
            		Intent intent = new Intent(activity, VoipCallOutActivity.class);
            		// msg.obj must be a ConsultationListItemInfo; it is passed as an intent extra
            		// and also stored app-wide.
            		ConsultationListItemInfo item = (ConsultationListItemInfo) msg.obj;
            		intent.putExtra("ConsultationListItemInfo", item);
            		intent.putExtra("type", "advisory");
            		DoctorApplication.setConsultationItem(item);
            		activity.startActivity(intent);
            	}
        	}
        	break;
        }
		super.handleMessage(msg);
    }
}

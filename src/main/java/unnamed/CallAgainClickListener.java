/*
 * Handles a tap on a consultation row's call-again button: it either warns that calling is
 * forbidden or asks the hosting activity to start a VoIP call for the row's consultation.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.consultation.ConsultationListViewItemInfo;
import com.solrono.doctor.ui.activity.consultation.MyConsultationListActivity;

class CallAgainClickListener implements View.OnClickListener {
    final ConsultationListAdapter adapter;
    final ConsultationListViewItemInfo info;

    CallAgainClickListener(ConsultationListAdapter adapter, ConsultationListViewItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {

        // Only the exact callStatus "forbid" blocks the call, and a null status goes on to the
        // call. Otherwise adapter.activity must be a MyConsultationListActivity, or the cast
        // throws ClassCastException.
        if (null != info.consultationInfo.callStatus
                && info.consultationInfo.callStatus.equals("forbid")) {
            Toast.makeText(adapter.activity, adapter.activity.getResources().getString(R.string.my_consultation_list_call_phone_forbid_hint), Toast.LENGTH_LONG).show();
        } else {
            ((MyConsultationListActivity) adapter.activity).startVoipCall(info.consultationInfo);
        }

    }
}

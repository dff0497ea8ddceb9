/*
 * Handles a tap on a consultation row's call control. When callStatus is "going" or "forbid" it
 * shows a long toast with the matching hint. Any other status asks the owning activity to start a
 * VoIP call for the consultation.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.consultation.ConsultationListViewItemInfo;
import com.solrono.doctor.ui.activity.consultation.MyConsultationListActivity;

class CallPhoneClickListener implements View.OnClickListener {
    final ConsultationListViewItemInfo item;
    final MyConsultationAdapter owner;

    CallPhoneClickListener(MyConsultationAdapter owner, ConsultationListViewItemInfo item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The final branch casts the adapter's activity to MyConsultationListActivity, so the
        // adapter must have been built with that activity.
        if (this.item.consultationInfo.callStatus.equals("going")) {
            Toast.makeText(this.owner.activity, this.owner.activity.getResources().getString(R.string.my_consultation_list_call_phone_prematurity_hint), 1).show();
        } else if (this.item.consultationInfo.callStatus.equals("forbid")) {
            Toast.makeText(this.owner.activity, this.owner.activity.getResources().getString(R.string.my_consultation_list_call_phone_forbid_hint), 1).show();
        } else {
            ((MyConsultationListActivity) this.owner.activity).startVoipCall(this.item.consultationInfo);
        }
    }
}

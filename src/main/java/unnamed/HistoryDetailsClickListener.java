package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.consultation.ConsultationListViewItemInfo;
import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;

class HistoryDetailsClickListener implements View.OnClickListener {
    final ConsultationListViewItemInfo item;
    final HistoryConsultationAdapter owner;

    HistoryDetailsClickListener(HistoryConsultationAdapter owner, ConsultationListViewItemInfo item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The item goes through DoctorApplication.setConsultationItem, not the intent, and must be
        // set before startActivity. The extras tag the launch as HISTORY_CALL and advisory, with its id.
        Intent intent = new Intent(this.owner.activity, ConsultationDetailsActivity.class);
        intent.putExtra("StartState", "HISTORY_CALL");
        intent.putExtra("type", "advisory");
        intent.putExtra("id", this.item.consultationInfo.id);
        DoctorApplication.setConsultationItem(this.item.consultationInfo);
        this.owner.activity.startActivity(intent);
    }
}

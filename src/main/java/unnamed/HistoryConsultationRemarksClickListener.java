/*
 * Opens WriteConsultationRemarksActivity for the tapped past consultation, with startType "List".
 * The consultation is not put in the intent. It goes into shared application state through
 * setConsultationItem, which runs just before the launch.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.consultation.ConsultationListViewItemInfo;
import com.solrono.doctor.ui.activity.consultation.WriteConsultationRemarksActivity;

class HistoryConsultationRemarksClickListener implements View.OnClickListener {
    final ConsultationListViewItemInfo item;
    final HistoryConsultationAdapter owner;

    HistoryConsultationRemarksClickListener(HistoryConsultationAdapter owner, ConsultationListViewItemInfo item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.owner.activity, WriteConsultationRemarksActivity.class);
        intent.putExtra("startType", "List");
        DoctorApplication.setConsultationItem(this.item.consultationInfo);
        this.owner.activity.startActivity(intent);
    }
}

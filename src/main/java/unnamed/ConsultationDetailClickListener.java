package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.consultation.ConsultationListViewItemInfo;
import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;

class ConsultationDetailClickListener implements View.OnClickListener {
    final ConsultationListAdapter adapter;
    final ConsultationListViewItemInfo info;

    ConsultationDetailClickListener(ConsultationListAdapter adapter, ConsultationListViewItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity,
                ConsultationDetailsActivity.class);
        // The consultation is handed over through DoctorApplication before the activity starts.
        // The intent carries only "StartState" = "HAS_CALL".
        intent.putExtra("StartState", "HAS_CALL");
        DoctorApplication.setConsultationItem(info.consultationInfo);
        adapter.activity.startActivity(intent);
    }
}

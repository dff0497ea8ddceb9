/*
 * Opens the remarks-writing screen for a row's consultation. It stores the consultation through
 * DoctorApplication first and marks the launch with the "startType" extra "List".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.consultation.ConsultationListViewItemInfo;
import com.solrono.doctor.ui.activity.consultation.WriteConsultationRemarksActivity;

class WriteRemarksClickListener implements View.OnClickListener {
    final ConsultationListAdapter adapter;
    final ConsultationListViewItemInfo info;

    WriteRemarksClickListener(ConsultationListAdapter adapter, ConsultationListViewItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity,
                WriteConsultationRemarksActivity.class);
        intent.putExtra("startType", "List");
        // Stored before startActivity so the item is in place when the screen is created; each tap
        // overwrites the item stored by the one before.
        DoctorApplication.setConsultationItem(info.consultationInfo);
        adapter.activity.startActivity(intent);
    }
}

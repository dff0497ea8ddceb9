/*
 * Opens the consultation detail screen when a row's callLayout is tapped.
 */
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
        // The intent carries "StartState" = "HAS_CALL", the type and the id.
        intent.putExtra("StartState", "HAS_CALL");
        intent.putExtra("type", "advisory");
        // info.consultationInfo must be non-null here, or reading id throws NullPointerException.
        intent.putExtra("id", info.consultationInfo.id);
        // Runs before startActivity, so the item is already in place when the new screen is
        // created. Each tap overwrites whatever item was stored before.
        DoctorApplication.setConsultationItem(info.consultationInfo);
        adapter.activity.startActivity(intent);
    }
}

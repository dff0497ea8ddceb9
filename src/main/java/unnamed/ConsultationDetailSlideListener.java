/*
 * Opens the consultation detail screen when a row's contentLayout is tapped. It sends the same
 * extras and stored item as ConsultationDetailClickListener, which handles callLayout.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.consultation.ConsultationListViewItemInfo;
import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;

class ConsultationDetailSlideListener implements View.OnClickListener {
    final ConsultationListAdapter adapter;
    final ConsultationListViewItemInfo info;

    ConsultationDetailSlideListener(ConsultationListAdapter adapter, ConsultationListViewItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity,
                ConsultationDetailsActivity.class);
        // StartState is always HAS_CALL and type always advisory here, whatever the consultation's
        // callStatus.
        intent.putExtra("StartState", "HAS_CALL");
        intent.putExtra("type", "advisory");
        intent.putExtra("id", info.consultationInfo.id);
        // Stored before startActivity so the item is set when the screen starts;
        // info.consultationInfo must be non-null.
        DoctorApplication.setConsultationItem(info.consultationInfo);
        adapter.activity.startActivity(intent);
    }
}

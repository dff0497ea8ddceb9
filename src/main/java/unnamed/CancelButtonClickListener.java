/*
 * Handles a tap on a row's cancel button by opening the adapter's cancel-reason dialog for that
 * consultation's id and list position.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.bean.consultation.ConsultationListViewItemInfo;

class CancelButtonClickListener implements View.OnClickListener {
    final ConsultationListAdapter adapter;
    final ConsultationListViewItemInfo info;
    final int position;

    CancelButtonClickListener(ConsultationListAdapter adapter, ConsultationListViewItemInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null consultation, a null id or an empty id makes the tap do nothing, so no dialog
        // opens without an id to cancel.
        if (info.consultationInfo != null
                && info.consultationInfo.id != null
                && !info.consultationInfo.id.equals("")) {
            adapter.showCancelDialog(info.consultationInfo.id, position);
        }
    }
}

/*
 * Receives the reason picked in CancelReasonDialog and asks for a second confirmation through
 * DialogUtil. The confirm button sends the cancel with that reason, and the dismiss button just
 * closes the dialog.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;

class CancelReasonListener implements OnReasonSelectedListener {
    final ConsultationListAdapter adapter;
    final int position;
    final String consultationId;

    CancelReasonListener(ConsultationListAdapter adapter, int position, String consultationId) {
        this.adapter = adapter;
        this.position = position;
        this.consultationId = consultationId;
    }

    @Override
    public void onReasonSelected(int which, String reason, View view) {
        // The confirmation has an empty title and uses the cancel-reason hint string as its
        // message.
        String title = "";
        String method = adapter.activity.getResources().getString(R.string.my_consultation_cancel_reason_hint);
        DialogUtil.showConfirmDialog(adapter.activity, title, method, new ConfirmCancelListener(this, reason), new CancelDismissListener(this));
    }
}

/*
 * Click handler that closes the dialog currently held by DialogUtil, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.IndexActivity;

public class DialogDismissListener implements View.OnClickListener {
    final IndexActivity activity;

    public DialogDismissListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.dismissDialog();
    }
}

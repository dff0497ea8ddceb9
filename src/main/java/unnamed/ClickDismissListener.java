/*
 * Click listener that only closes the current DialogUtil dialog; the stored activity is never
 * read.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

public class ClickDismissListener implements View.OnClickListener {
    final BaseInfoActivity activity;

    public ClickDismissListener(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
    }
}

/*
 * Close button handler for the terms screen: it finishes the activity first and then calls the
 * activity's close step.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.login.TermsActivity;

public class TermsCloseClickListener implements View.OnClickListener {
    final TermsActivity activity;

    public TermsCloseClickListener(final TermsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.finish();
        TermsActivity.onCloseClicked(this.activity);
    }
}

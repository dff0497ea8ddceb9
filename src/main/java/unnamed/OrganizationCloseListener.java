/*
 * Click listener that finishes OrganizationReprotActivity when the view it is attached to is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.report.OrganizationReprotActivity;

public class OrganizationCloseListener implements View.OnClickListener {

    final OrganizationReprotActivity activity;

    public OrganizationCloseListener(OrganizationReprotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}

package unnamed;

import android.view.View;

import com.solrono.doctor.bean.healthrecord.HealthRecordInfoBean;
import com.solrono.doctor.ui.activity.report.OrganizationReprotActivity;

/**
 * Tap on a row's layout1. Only organization reports react, opening the report as the record list
 * does, and other records ignore it.
 */
class RecordClickListener implements View.OnClickListener {

    final HealthRecordListAdapter owner;
    final HealthRecordInfoBean bean ;
    RecordClickListener(HealthRecordListAdapter owner, HealthRecordInfoBean recordInfoBean) {
        this.owner = owner;
        this.bean = recordInfoBean;
    }

    @Override
    public void onClick(View v) {
        if(bean.isOrganizationReport()){
            owner.activity.startActivity(OrganizationReprotActivity.reportIntent(owner.activity, bean));
        }
    }
}

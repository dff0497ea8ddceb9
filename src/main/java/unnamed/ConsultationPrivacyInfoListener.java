/*
 * Receives the privacy-settings response for the consultation details screen and stores one entry
 * on the activity. When the server sends no entry, it substitutes one with all four record flags
 * enabled. The refresh flag given at construction decides whether the health archives are shown
 * again after a successful response.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.consultation.PrivacyInfoResultBean;
import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;

public class ConsultationPrivacyInfoListener implements Response.Listener<PrivacyInfoResultBean> {

	final ConsultationDetailsActivity activity;
	final boolean refresh;

	public ConsultationPrivacyInfoListener(ConsultationDetailsActivity activity,
			boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onResponse(PrivacyInfoResultBean response) {
		handleResponse(response);
	}
	
	/**
	 * Any code other than 2000 only closes the dialog and keeps the earlier privacy info.
	 */
	public void handleResponse(PrivacyInfoResultBean response) {
		DialogUtil.dismiss();
		if (2000 == response.code) {
			// Only the first list element is used; a null or empty list becomes null and triggers
			// the default below.
			ConsultationDetailsActivity.setPrivacyInfo(activity, (response.data != null && response.data.size() != 0) ? response.data.get(0) : null);
			if(ConsultationDetailsActivity.getPrivacyInfo(activity) == null){
				//默认打开所有权限
				ConsultationDetailsActivity.setPrivacyInfo(activity, new PrivacyInfoResultBean.PrivacyInfoBean());
				ConsultationDetailsActivity.getPrivacyInfo(activity).detectionRecord = true;
				ConsultationDetailsActivity.getPrivacyInfo(activity).healthRecord = true;
				ConsultationDetailsActivity.getPrivacyInfo(activity).healthReport = true;
				ConsultationDetailsActivity.getPrivacyInfo(activity).healthTrend = true;
			}
			if(refresh){
				ConsultationDetailsActivity.showHealthArchives(activity);
			}
		} 
	}

}

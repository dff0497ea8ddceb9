/*
 * Receives the patient privacy-settings response for the call-phone consultation screen and stores
 * one entry on the activity, falling back to a fully permissive entry when the server returns
 * none. The refresh flag fixed at construction decides whether the health archives are redrawn
 * afterwards.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.consultation.PrivacyInfoResultBean;
import com.solrono.doctor.ui.activity.consultation.CallPhoneConsultationDetailsActivity;

public class CallPhonePrivacyInfoListener implements Response.Listener<PrivacyInfoResultBean> {

	final CallPhoneConsultationDetailsActivity activity;
	final boolean refresh;

	public CallPhonePrivacyInfoListener(CallPhoneConsultationDetailsActivity activity,
			boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onResponse(PrivacyInfoResultBean response) {
		handleResponse(response);
	}
	
	/**
	 * Only code 2000 changes state; any other code just closes the dialog and leaves the earlier
	 * privacy info in place.
	 */
	public void handleResponse(PrivacyInfoResultBean response) {
		DialogUtil.dismiss();
		if (2000 == response.code) {
			// A null or empty data list yields null, which the next check replaces; with several
			// entries only index 0 is kept.
			CallPhoneConsultationDetailsActivity.setPrivacyInfo(activity, (response.data != null && response.data.size() != 0) ? response.data.get(0) : null);
			if(CallPhoneConsultationDetailsActivity.getPrivacyInfo(activity) == null){
				//默认打开所有权限
				CallPhoneConsultationDetailsActivity.setPrivacyInfo(activity, new PrivacyInfoResultBean.PrivacyInfoBean());
				CallPhoneConsultationDetailsActivity.getPrivacyInfo(activity).detectionRecord = true;
				CallPhoneConsultationDetailsActivity.getPrivacyInfo(activity).healthRecord = true;
				CallPhoneConsultationDetailsActivity.getPrivacyInfo(activity).healthReport = true;
				CallPhoneConsultationDetailsActivity.getPrivacyInfo(activity).healthTrend = true;
			}
			if(refresh){
				CallPhoneConsultationDetailsActivity.showHealthArchives(activity);
			}
		} 
	}

}

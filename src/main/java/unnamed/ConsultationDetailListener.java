/*
 * Applies a consultation detail response: code 2000 stores the data on the activity and redraws
 * its views, and any other code shows the server's message as a toast.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.consultation.AdvisoryDetailResultBean;
import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;

public class ConsultationDetailListener implements
		Response.Listener<AdvisoryDetailResultBean> {
	
	final ConsultationDetailsActivity activity;

	public ConsultationDetailListener(ConsultationDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(AdvisoryDetailResultBean response) {
		handleDetail(response);
	}

	public void handleDetail(AdvisoryDetailResultBean response) {
		// The dialog is closed before the code check so that neither branch leaves it showing.
		DialogUtil.dismiss();
		if (2000 == response.code) {
			ConsultationDetailsActivity.setDetail(activity, response.data);
			ConsultationDetailsActivity.updateViews(activity);
		} else {
			ToastUtil.showShortToast(activity, response.message);
			DialogUtil.dismiss();
		}
	}

}

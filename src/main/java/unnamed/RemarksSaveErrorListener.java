/*
 * Shows a failure toast when saving consultation remarks fails. The wording depends on whether the
 * screen already had a non-empty summary.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.consultation.WriteConsultationRemarksActivity;

public class RemarksSaveErrorListener implements ErrorListener {
	final WriteConsultationRemarksActivity activity;
	
	public RemarksSaveErrorListener(WriteConsultationRemarksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtil.dismissLoading();
		// A null summary and an empty summary both count as none, which selects the add-failed
		// text over the edit-failed text.
		if(WriteConsultationRemarksActivity.getSummary(activity)!= null&&!WriteConsultationRemarksActivity.getSummary(activity).equals("")) {
			ToastUtil.showResultToast(activity, "修改失败", true);
		} else {
			ToastUtil.showResultToast(activity, "添加失败", true);
		}
	}
}

/*
 * Handles the save-remarks reply. A 2000 success toasts an edit or add message, copies the entered
 * remarks into the consultation's summary and closes the screen. Other codes show the server
 * message or a fallback failure toast.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.consultation.WriteConsultationRemarksActivity;

public class RemarksSaveResponseListener implements Listener {
	final WriteConsultationRemarksActivity activity;
	
	public RemarksSaveResponseListener(WriteConsultationRemarksActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object response) {
		onSaveResult((StringResult)response);
	}

    public void onSaveResult(StringResult result) {
    	DialogUtil.dismissLoading();
    	if(2000 == result.code) {
    		// A 2000 code with success false shows nothing and leaves the screen open.
    		if(result.success) {
    			Logger.verbose("cj----------saveConsultationRemarks--------->success = " + result.success);
				if(WriteConsultationRemarksActivity.getSummary(activity)!= null&&!WriteConsultationRemarksActivity.getSummary(activity).equals("")) {
					ToastUtil.showResultToast(activity, "修改成功", true);
				} else {
					ToastUtil.showResultToast(activity, "添加成功", true);
				}
				// Writes the entered remarks into the consultation object before the screen
				// closes.
				WriteConsultationRemarksActivity.getConsultation(activity).summary = WriteConsultationRemarksActivity.getRemarks(activity);
				activity.finish();
			}
    	} else {
	    	// A non-empty server message is shown when present; otherwise the existing summary
	    	// selects edit-failed or add-failed wording.
	    	if(result.message!= null && !"".equals(result.message)) {
				ToastUtil.showResultToast(activity, result.message, true);
			}else {
				if(WriteConsultationRemarksActivity.getSummary(activity)!= null&&!WriteConsultationRemarksActivity.getSummary(activity).equals("")) {
					ToastUtil.showResultToast(activity, "修改失败", true);
				} else {
					ToastUtil.showResultToast(activity, "添加失败", true);
				}
			}
    	}
    }
}

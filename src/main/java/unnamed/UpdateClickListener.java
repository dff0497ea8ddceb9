/*
 * Handles the update button. When no check is in progress and getNetworkType does not return 0, it
 * marks checking and shows a confirm dialog wired to UpdateConfirmListener and
 * UpdateCancelListener. Otherwise it starts the download directly.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.IndexActivity;

public class UpdateClickListener implements View.OnClickListener{
	
	final IndexActivity activity;
	final String url;
	final String description;
	
	public UpdateClickListener(IndexActivity activity, String url, String description){
		
		this.activity = activity;
		this.url = url;
		this.description = description;
	}

	@Override
	public void onClick(View v) {

		DialogUtil.dismissDialog();
    	if(!IndexActivity.isCheckingUpdate(activity)&&NetworkUtil.getNetworkType(IndexActivity.getActivityContext(activity))!=0){
    		
    		
    		// The flag is set before the dialog so that a later press skips the dialog, shows the
    		// description toast and starts the download.
    		IndexActivity.setCheckingUpdate(activity, true);
    		DialogUtil.showConfirmDialog(IndexActivity.getActivityContext(activity), "", activity.getString(R.string.xm_app_to_update_not_wifi), 
    				activity.getString(R.string.xm_app_update_ok_update), activity.getString(R.string.temporarily_donot_update), 
    				new UpdateConfirmListener(this), new UpdateCancelListener(this), true);
    		return;
    	}
    	if(IndexActivity.isCheckingUpdate(activity)){
    		
    		ToastUtil.showShortToast(IndexActivity.getActivityContext(activity), activity.getText(R.string.xm_app_update_context)+description);
    	}
    	IndexActivity.startUpdateDownload(activity, url);
	}
}

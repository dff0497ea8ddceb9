/*
 * Confirm action of the update dialog: closes the dialog and starts downloading the APK from the
 * parent listener's url.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.IndexActivity;

class UpdateConfirmListener implements View.OnClickListener {

	final UpdateClickListener parent;
	
	UpdateConfirmListener(UpdateClickListener parent){
		
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {

		DialogUtil.closeDialog();
		IndexActivity.startUpdateDownload(parent.activity, parent.url);
	}
}

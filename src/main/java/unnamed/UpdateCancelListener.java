/*
 * Cancel action of the non-Wi-Fi update dialog: closes the dialog and finishes the index activity.
 */
package unnamed;

import android.view.View;

class UpdateCancelListener implements View.OnClickListener {
	
	final UpdateClickListener parent;
	
	UpdateCancelListener(UpdateClickListener parent){
		
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {

		DialogUtil.closeDialog();
		parent.activity.finish();
	}
}

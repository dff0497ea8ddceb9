/*
 * Click listener that finishes the QrCodeActivity it was built with, closing that screen.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.account.QrCodeActivity;

public class QrCodeCloseListener implements View.OnClickListener {
	final QrCodeActivity activity;
	
	public QrCodeCloseListener(QrCodeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}

/*
 * Reacts to clicks on a service time row's check box. Checking shows the row's count seek bar and
 * sets an accept summary; unchecking hides the bar and sets a not-accept summary, each followed by
 * the row name.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.solrono.doctor.R;

class ServiceTimeCheckListener implements View.OnClickListener {

	final ServiceTimeItemView item;

	ServiceTimeCheckListener(ServiceTimeItemView serviceTimeItem) {

		this.item = serviceTimeItem;

	}
	
	@Override
	public void onClick(View v) {

		// The state is read after the click, so it is the new value; the cast needs the listener
		// to be attached to a CheckBox.
		boolean isChecked = ((CheckBox) v).isChecked();
		if(isChecked) { 
			item.seekLayout.setVisibility(View.VISIBLE);
			item.multipleLayout.setSummaryText(item.getResources().getString(R.string.sche_accept)+ (item.name == null ? "" : item.name));
		} else {
			item.seekLayout.setVisibility(View.GONE);
			item.multipleLayout.setSummaryText(item.getResources().getString(R.string.sche_not_accept) + (item.name == null ? "" : item.name));
		}
		
	}
}

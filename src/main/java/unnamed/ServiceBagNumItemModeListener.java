/*
 * Used in edit mode: any change to the switch, on or off, turns it back on and shows the settings
 * area with the service_bag_open text.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.solrono.doctor.R;

class ServiceBagNumItemModeListener implements CompoundButton.OnCheckedChangeListener {

  final ServiceBagNumItemView owner;

  ServiceBagNumItemModeListener(ServiceBagNumItemView obj) {
    super();
    owner = obj;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    owner.multiLayout.setCheck(true);

    owner.setLayout.setVisibility(View.VISIBLE);
    owner.multiLayout.setSummaryText(owner.getResources().getString(R.string.service_bag_open));
  }
}

/*
 * Handles clicks on a row's switch. A checked switch shows the settings area with the
 * service_bag_open text, and an unchecked one hides it with the service_bag_close text.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.solrono.doctor.R;

class ServiceBagNumItemCheckClickListener implements View.OnClickListener {

  final ServiceBagNumItemView owner;

  ServiceBagNumItemCheckClickListener(ServiceBagNumItemView obj) {
    super();
    owner = obj;
  }

  @Override
  public void onClick(View v) {
    // The clicked view must be a CheckBox, or the cast throws.
    CheckBox cb = (CheckBox) v;
    if (cb.isChecked()) {
      owner.setLayout.setVisibility(View.VISIBLE);
      owner.multiLayout.setSummaryText(owner.getResources().getString(R.string.service_bag_open));
    } else {
      owner.setLayout.setVisibility(View.GONE);
      owner.multiLayout.setSummaryText(owner.getResources().getString(R.string.service_bag_close));
    }
  }
}

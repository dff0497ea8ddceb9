/*
 * Used in edit mode for a row whose value is -1: any toggle forces the checkbox off and shows the
 * text view instead of the edit field.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

class ServiceBagNumItemUncheckListener implements CompoundButton.OnCheckedChangeListener {

  final ServiceBagNumItemView owner;

  ServiceBagNumItemUncheckListener(ServiceBagNumItemView obj) {
    super();
    owner = obj;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    owner.checkBox.setChecked(false);
    owner.editText.setVisibility(View.GONE);
    owner.textView.setVisibility(View.VISIBLE);
  }
}

/*
 * Used in edit mode for a row with a count: any toggle forces the checkbox on and shows the edit
 * field instead of the text view.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

class ServiceBagNumItemSetListener implements CompoundButton.OnCheckedChangeListener {

  final ServiceBagNumItemView owner;

  ServiceBagNumItemSetListener(ServiceBagNumItemView obj) {
    super();
    owner = obj;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    owner.checkBox.setChecked(true);
    owner.editText.setVisibility(View.VISIBLE);
    owner.textView.setVisibility(View.GONE);
  }
}

/*
 * Pins the row's checkbox to the state captured when setEnabled ran, undoing any change whatever
 * its new value.
 */
package unnamed;

import android.widget.CompoundButton;

class ServiceBagNumItemStateListener implements CompoundButton.OnCheckedChangeListener {

  final ServiceBagNumItemView owner;
  final boolean enabled;

  ServiceBagNumItemStateListener(ServiceBagNumItemView obj, boolean onoff) {
    super();
    owner = obj;
    enabled = onoff;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    owner.checkBox.setChecked(enabled);
  }
}

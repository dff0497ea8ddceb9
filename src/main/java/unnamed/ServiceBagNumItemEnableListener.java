/*
 * Pins the row's switch to the state given at construction. Any change is undone whatever its new
 * value, so the switch cannot be toggled.
 */
package unnamed;

import android.widget.CompoundButton;

class ServiceBagNumItemEnableListener implements CompoundButton.OnCheckedChangeListener {

  final ServiceBagNumItemView owner;
  final boolean enabled;

  ServiceBagNumItemEnableListener(ServiceBagNumItemView obj, boolean onoff) {
    super();
    owner = obj;
    enabled = onoff;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    owner.multiLayout.setCheck(enabled);
  }
}

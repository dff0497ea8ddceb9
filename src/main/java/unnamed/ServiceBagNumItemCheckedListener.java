/*
 * Keeps the count editor and its plain text view mutually exclusive. Checking the box shows the
 * edit field and hides the text; unchecking does the reverse.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

class ServiceBagNumItemCheckedListener implements CompoundButton.OnCheckedChangeListener {

  final ServiceBagNumItemView owner;

  ServiceBagNumItemCheckedListener(ServiceBagNumItemView obj) {
    super();
    owner = obj;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      owner.editText.setVisibility(View.VISIBLE);
      owner.textView.setVisibility(View.GONE);
    } else {
      owner.editText.setVisibility(View.GONE);
      owner.textView.setVisibility(View.VISIBLE);
    }
  }
}

/*
 * Callback for a clicked adapter row, with its position and selected string.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public interface OnItemSelectedListener {
     public void onItemClicked(AdapterView<?> parent, View view, int position,String selectedValue);
}

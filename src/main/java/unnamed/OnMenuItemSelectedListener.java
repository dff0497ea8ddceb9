package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Gets the ListView click arguments unchanged; the menu is dismissed right after.
 */
public interface OnMenuItemSelectedListener {

	public void onItemSelected(AdapterView<?> parent,View view,int position,long id);
}

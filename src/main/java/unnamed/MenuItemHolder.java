/*
 * Caches a menu row's label; MenuPopupWindow clears it on reuse.
 */
package unnamed;

import android.widget.TextView;

class MenuItemHolder {
	final MenuPopupWindow menu;
	MenuItemHolder(MenuPopupWindow menu){
		this.menu = menu;
	}
    TextView textView;
}

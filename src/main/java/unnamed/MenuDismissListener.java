/*
 * Closes its MenuPopupWindow on click; it is attached to the popup's whole content layout.
 */
package unnamed;

import android.view.View;

class MenuDismissListener implements View.OnClickListener {
    final MenuPopupWindow menu;

    MenuDismissListener(MenuPopupWindow menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.dismissPopup();
    }
}

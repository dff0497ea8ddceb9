/*
 * Closes its MenuPopupWindow on keys from the menu list. Because && binds tighter than ||, Menu
 * always closes it and Back only while it is showing, and both consume the event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

class MenuKeyListener implements View.OnKeyListener {

    final MenuPopupWindow menu;

    MenuKeyListener(MenuPopupWindow menu) {
        this.menu = menu;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU
                || keyCode == KeyEvent.KEYCODE_BACK
                && menu.isShowing()) {
            menu.dismissPopup();
            return true;
        }
        return false;
    }

}

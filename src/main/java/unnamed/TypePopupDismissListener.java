/*
 * When the type popup closes, this flips the activity's menu-open flag and rotates the arrow to
 * match the new value. The flag therefore toggles on every dismissal rather than being set to
 * false.
 */
package unnamed;

import android.widget.PopupWindow;

import com.solrono.doctor.ui.activity.wallet.MentionCashAccountListActivity;

public class TypePopupDismissListener implements PopupWindow.OnDismissListener {
   private MentionCashAccountListActivity activity;
   public TypePopupDismissListener(MentionCashAccountListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDismiss() {
      MentionCashAccountListActivity.setMenuOpened(activity, !MentionCashAccountListActivity.isMenuOpened(activity));
      MentionCashAccountListActivity.accessRotateArrow(activity, MentionCashAccountListActivity.isMenuOpened(activity));
   }
}

/*
 * Click handler bound to one account row's select image. It keeps that row's group and child
 * positions and asks the cash activity, reached through the adapter, to select that account.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.wallet.MentionCashActivity;

class MentionCashChildClickListener implements View.OnClickListener {
   final MentionCashExpandableAdapter adapter;
   final int groupPosition;
   final int childPosition;

   MentionCashChildClickListener(MentionCashExpandableAdapter outer, int groupPosition, int childPosition) {
      this.adapter = outer;
      this.groupPosition = groupPosition;
      this.childPosition = childPosition;
   }

   @Override
   public void onClick(View v) {
      MentionCashActivity.selectAccount(adapter.activity, groupPosition, childPosition);
   }
}

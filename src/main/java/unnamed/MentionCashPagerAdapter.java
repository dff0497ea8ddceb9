/*
 * Supplies the two pages of the account list screen. Each page is a MentionCashAccountFragment
 * that receives its account type through the mention_cash_accoun_type argument: position 0 gets
 * pay_bank and position 1 gets pay_ali. Each fragment is created once and kept on the activity, so
 * later calls reuse it.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solrono.doctor.ui.activity.wallet.MentionCashAccountListActivity;
import com.solrono.doctor.ui.fragment.MentionCashAccountFragment;

public class MentionCashPagerAdapter extends FragmentPagerAdapter {
   private MentionCashAccountListActivity activity;

   public MentionCashPagerAdapter(MentionCashAccountListActivity activity, FragmentManager fm) {
      super(fm);
      this.activity = activity;
   }

   @Override
   public Fragment getItem(int position) {
      Bundle arguments = new Bundle();
      Fragment fragment = null;
      switch(position) {
         case 0:
            // A fragment is created only when the activity has none yet, so calling getItem again
            // never replaces a fragment the activity already refers to.
            if(MentionCashAccountListActivity.getBankFragment(activity) == null) {
               MentionCashAccountListActivity.setBankFragment(activity, new MentionCashAccountFragment());
            }
            arguments.putString("mention_cash_accoun_type", "pay_bank");
            MentionCashAccountListActivity.getBankFragment(activity).setArguments(arguments);
            fragment = MentionCashAccountListActivity.getBankFragment(activity);
            break;
         case 1:
            if(MentionCashAccountListActivity.getAliFragment(activity) == null) {
               MentionCashAccountListActivity.setAliFragment(activity, new MentionCashAccountFragment());
            }
            arguments.putString("mention_cash_accoun_type", "pay_ali");
            MentionCashAccountListActivity.getAliFragment(activity).setArguments(arguments);
            fragment = MentionCashAccountListActivity.getAliFragment(activity);
            break;
      }

      // Positions other than 0 and 1 fall through and return null; getCount limits the pager to
      // these two.
      return fragment;
   }

   @Override
   public int getCount() {
      return 2;
   }
}

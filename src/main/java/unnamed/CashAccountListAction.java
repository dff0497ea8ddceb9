/*
 * Background task step that hands the captured list to the database manager to be saved as system
 * configs, then returns null as its payload.
 */
package unnamed;

import com.solrono.doctor.ui.activity.wallet.MentionCashActivity;

import java.util.List;

public class CashAccountListAction implements TaskProcessor {
   MentionCashActivity activity;
   List accounts;
   public CashAccountListAction(MentionCashActivity activity, List accounts) {
      this.activity = activity;
      this.accounts = accounts;
   }

   @Override
   public TaskPayload process(TaskPayload payload) {
      DatabaseManager.getInstance().saveSystemConfigs(accounts);
      return null;
   }
}

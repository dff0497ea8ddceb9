/*
 * Background task step that saves the captured dictionary list to the database under the given
 * type, then returns null as its payload.
 */
package unnamed;

import com.solrono.doctor.ui.activity.wallet.MentionCashAccountInfoActivity;

import java.util.ArrayList;

public class DictionarySaveTask implements TaskProcessor {
   MentionCashAccountInfoActivity activity;
   ArrayList accounts;
   String type;

   public DictionarySaveTask(MentionCashAccountInfoActivity activity, ArrayList accounts, String type) {
      this.activity = activity;
      this.accounts = accounts;
      this.type = type;
   }

   @Override
   public TaskPayload process(TaskPayload payload) {
      DatabaseManager.getInstance().saveDictionaryList(accounts, type);
      return null;
   }
}

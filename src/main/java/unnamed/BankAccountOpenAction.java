/*
 * Background task step that sends two requests for the account info screen: the open_bank
 * dictionary list and the region info. Each request reports to listeners held by the activity. The
 * step returns null, so it produces no payload.
 */
package unnamed;

import com.solrono.doctor.ui.activity.wallet.MentionCashAccountInfoActivity;

public class BankAccountOpenAction implements TaskProcessor {
   MentionCashAccountInfoActivity activity;

   public BankAccountOpenAction(MentionCashAccountInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public TaskPayload process(TaskPayload payload) {
      ConfigApi.getInstance().getDictionaryList(activity, MentionCashAccountInfoActivity.getDictionaryListener(activity), MentionCashAccountInfoActivity.getRegionErrorListener(activity), "open_bank");
      ConfigApi.getInstance().getRegionInfo(activity, MentionCashAccountInfoActivity.getRegionListener(activity), MentionCashAccountInfoActivity.getRegionErrorListener(activity));
      return null;
   }
}

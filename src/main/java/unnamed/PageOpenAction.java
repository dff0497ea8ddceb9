/*
 * Background task step that stores the captured type through AppPreferences.saveRegionInfo, using
 * the activity as context, then returns null as its payload.
 */
package unnamed;

import com.solrono.doctor.ui.activity.wallet.MentionCashAccountInfoActivity;

public class PageOpenAction implements TaskProcessor {
   MentionCashAccountInfoActivity activity;
   String type;

   public PageOpenAction(MentionCashAccountInfoActivity activity, String type) {
      this.activity = activity;
      this.type = type;
   }

   @Override
   public TaskPayload process(TaskPayload payload) {
      AppPreferences.saveRegionInfo(activity, type);
      return null;
   }
}

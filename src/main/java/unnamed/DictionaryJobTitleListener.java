/*
 * Turns a dictionary response into the account info screen's bank belong choices. On code 2000 it
 * stores the dictionary list and builds a parallel array from each entry's text. It then passes
 * the list on to be loaded under the open_bank type. Other codes are ignored silently.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.dictionary.DictionaryTypeBean;
import com.solrono.doctor.bean.dictionary.DictionaryTypeResultBean;
import com.solrono.doctor.ui.activity.wallet.MentionCashAccountInfoActivity;

import java.util.ArrayList;

public class DictionaryJobTitleListener implements Response.Listener {
   MentionCashAccountInfoActivity activity;
   public DictionaryJobTitleListener(MentionCashAccountInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(Object response) {
      loadJobTitles((DictionaryTypeResultBean)response);
   }

   public void loadJobTitles(DictionaryTypeResultBean resultBean) {
      if(2000 == resultBean.code) {
         MentionCashAccountInfoActivity.setDictionaryTypes(activity, (ArrayList)resultBean.getInfo());
         // The array is sized from the stored list so that name i lines up with dictionary entry
         // i. For example, three entries give a three-slot array, filled in order by the loop
         // below.
         MentionCashAccountInfoActivity.setBankBelongs(activity, new String[MentionCashAccountInfoActivity.getDictionaryTypes(activity).size()]);
         int count = MentionCashAccountInfoActivity.getDictionaryTypes(activity).size();
         for(int i=0; i<count; i++) {
            MentionCashAccountInfoActivity.getBankBelongs(activity)[i] = ((DictionaryTypeBean)MentionCashAccountInfoActivity.getDictionaryTypes(activity).get(i)).text;
         }
         MentionCashAccountInfoActivity.accessLoadDictionary(activity, MentionCashAccountInfoActivity.getDictionaryTypes(activity), "open_bank");
      }
   }
}

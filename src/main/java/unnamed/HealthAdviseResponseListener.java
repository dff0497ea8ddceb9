/*
 * Stores a health-advice reply in the fragment and derives its data. Diet, emotion and sport
 * suggestion lists each yield id and name lists through the fragment's collectIds and
 * collectNames. Their sizes are summed into a count that is passed to the hosting
 * HealthReportActivity. Only the diet list is given to the fragment's adapter.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.healthreport.HealthAdviseResult;
import com.solrono.doctor.ui.activity.report.HealthReportActivity;
import com.solrono.doctor.ui.fragment.HealthAdviseFragment;

public class HealthAdviseResponseListener implements Listener<HealthAdviseResult> {

    final HealthAdviseFragment fragment;

    public HealthAdviseResponseListener(HealthAdviseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(HealthAdviseResult result) {
        handleHealthAdviseResult(result);
    }

    public void handleHealthAdviseResult(HealthAdviseResult result) {
        // The dialog is dismissed first, so it closes even when the reply is null or carries no
        // data.
        DialogUtil.dismissLoadingDialog();
        // The count sums only non-null lists: diet 3, emotion null and sport 2 give a count of 5.
        int count = 0;
        // A null reply or null data changes nothing and sends no count to the activity.
        if (result != null && result.data != null) {
            HealthAdviseFragment.setAdviseBean(fragment, result.data);
            // Each category is checked on its own, so a null list leaves that category's earlier
            // id and name lists untouched.
            if (HealthAdviseFragment.getAdviseBean(fragment).dietSuggest != null) {
                count += HealthAdviseFragment.getAdviseBean(fragment).dietSuggest.size();
                HealthAdviseFragment.setDietIds(fragment,
                        fragment.collectIds(HealthAdviseFragment.getAdviseBean(fragment).dietSuggest));
                HealthAdviseFragment.setDietNames(fragment,
                        fragment.collectNames(HealthAdviseFragment.getAdviseBean(fragment).dietSuggest));
            }
            if (HealthAdviseFragment.getAdviseBean(fragment).emotionSuggest != null) {
                count += HealthAdviseFragment.getAdviseBean(fragment).emotionSuggest.size();
                HealthAdviseFragment.setEmotionIds(fragment,
                        fragment.collectIds(HealthAdviseFragment.getAdviseBean(fragment).emotionSuggest));
                HealthAdviseFragment.setEmotionNames(fragment, fragment
                        .collectNames(HealthAdviseFragment.getAdviseBean(fragment).emotionSuggest));
            }
            if (HealthAdviseFragment.getAdviseBean(fragment).sportSuggest != null) {
                count += HealthAdviseFragment.getAdviseBean(fragment).sportSuggest.size();
                HealthAdviseFragment.setSportIds(fragment,
                        fragment.collectIds(HealthAdviseFragment.getAdviseBean(fragment).sportSuggest));
                HealthAdviseFragment.setSportNames(fragment,
                        fragment.collectNames(HealthAdviseFragment.getAdviseBean(fragment).sportSuggest));
            }
            // Only diet suggestions reach the adapter here; emotion and sport are kept only as ids
            // and names.
            if (HealthAdviseFragment.getAdviseBean(fragment).dietSuggest != null) {
                HealthAdviseFragment.getDietAdapter(fragment)
                        .setData(HealthAdviseFragment.getAdviseBean(fragment).dietSuggest);
            }
            ((HealthReportActivity) fragment.getActivity()).setAdviseCount(count);
        }
    }
}

/*
 * Receives the job title dictionary for BaseInfoNextActivity: on code 2000 it stores the list,
 * builds the job title names the selection dialog shows and hands the list to loadDictionary under
 * "job_title".
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.dictionary.DictionaryTypeBean;
import com.solrono.doctor.bean.dictionary.DictionaryTypeResultBean;
import com.solrono.doctor.ui.activity.user.BaseInfoNextActivity;

import java.util.ArrayList;

public class JobTitleDictListener implements Response.Listener
{
    final BaseInfoNextActivity activity;

    public JobTitleDictListener(BaseInfoNextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object)
    {
        handleJobTitles((DictionaryTypeResultBean) object);
    }

    public void handleJobTitles(DictionaryTypeResultBean result)
    {
        if (2000 == result.code)
        {
            BaseInfoNextActivity.setJobTitleList(activity, (ArrayList<DictionaryTypeBean>) result.getInfo());
            BaseInfoNextActivity.setJobTitleNames(activity, new String[BaseInfoNextActivity.getJobTitleList(activity).size()]);

            // Names keep list order, so name j is the text of entry j; DictionaryItemClickListener
            // later finds the code by matching this text. An empty list leaves an empty names
            // array.
            for (int j = 0, length = BaseInfoNextActivity.getJobTitleList(activity).size(); j < length; j++)
            {
                BaseInfoNextActivity.getJobTitleNames(activity)[j] = BaseInfoNextActivity.getJobTitleList(activity).get(j).text;
            }
            BaseInfoNextActivity.loadDictionary(activity, BaseInfoNextActivity.getJobTitleList(activity), "job_title");
        }

    }
}

/*
 * On code 2000, stores the job title dictionary in BaseInfoActivity, fills the matching array of
 * title names for the picker, and passes the list to requestDictionaryTypesStatic under
 * "job_title". Other codes change nothing.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.dictionary.DictionaryTypeBean;
import com.solrono.doctor.bean.dictionary.DictionaryTypeResultBean;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

import java.util.ArrayList;

//职称字典请求结果处理
public class JobTitleDictionaryCallback implements Response.Listener<DictionaryTypeResultBean> {
    final BaseInfoActivity activity;

    public JobTitleDictionaryCallback(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void onResponse(DictionaryTypeResultBean response) {
        handleJobTitleResult(response);
    }

    public void handleJobTitleResult(DictionaryTypeResultBean response) {
        if (2000 == response.code) {
            // The cast requires getInfo to return an ArrayList; any other list type throws
            // ClassCastException.
            activity.setJobTitleList((ArrayList<DictionaryTypeBean>) response.getInfo());
            activity.setJobTitleNames(new String[activity.getJobTitleList().size()]);
            for (int i = 0, size = activity.getJobTitleList().size(); i < size; i++) {
                activity.getJobTitleNames()[i] = activity.getJobTitleList().get(i).text;
            }
            // Called only after the names array is filled, using the same list instance that was
            // just stored.
            activity.requestDictionaryTypesStatic(activity.getJobTitleList(), "job_title");
        }
    }
}

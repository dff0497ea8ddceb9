/*
 * Receives the identity type dictionary for BaseInfoNextActivity, keeps the list, derives the
 * credentials type names from it and passes the list on to loadDictionary.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.dictionary.DictionaryTypeBean;
import com.solrono.doctor.bean.dictionary.DictionaryTypeResultBean;
import com.solrono.doctor.ui.activity.user.BaseInfoNextActivity;

import java.util.ArrayList;

public class IdentityTypeDictListener implements Response.Listener
{
    final BaseInfoNextActivity activity;

    public IdentityTypeDictListener(BaseInfoNextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object)
    {
        handleIdentityTypes((DictionaryTypeResultBean) object);
    }

    public void handleIdentityTypes(DictionaryTypeResultBean result)
    {
        // Other codes leave the stored list and names untouched.
        if (2000 == result.code)
        {
            // The identity types are stored through setDepartmentList; DictionaryItemClickListener
            // reads them back from getDepartmentList when the key is "identity_type".
            BaseInfoNextActivity.setDepartmentList(activity, (ArrayList<DictionaryTypeBean>) result.getInfo());
            BaseInfoNextActivity.setCredentialsTypeNames(activity, new String[BaseInfoNextActivity.getDepartmentList(activity).size()]);

            // Names follow list order, so credentials name j is the text of entry j.
            for (int j = 0, length = BaseInfoNextActivity.getDepartmentList(activity).size(); j < length; j++)
            {
                BaseInfoNextActivity.getCredentialsTypeNames(activity)[j] = BaseInfoNextActivity.getDepartmentList(activity).get(j).text;
            }
            BaseInfoNextActivity.loadDictionary(activity, BaseInfoNextActivity.getDepartmentList(activity), "identity_type");
        }
    }
}

/*
 * Stores the department list from a server response in BaseInfoNextActivity and derives from it
 * the name array that the department selection dialog shows.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.dictionary.DepartResultBean;
import com.solrono.doctor.ui.activity.user.BaseInfoNextActivity;

public class DepartmentListListener implements Response.Listener
{
    final BaseInfoNextActivity activity;

    public DepartmentListListener(BaseInfoNextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object)
    {
        handleDepartments((DepartResultBean) object);
    }

    public void handleDepartments(DepartResultBean result)
    {
        // Only code 2000 updates anything; any other code keeps the previous list and names.
        if (2000 == result.code)
        {
            BaseInfoNextActivity.setDepartList(activity, result.ret);
            // Sized from the list and filled index by index, so names[j] is entry j's name; an
            // empty list gives an empty array.
            BaseInfoNextActivity.setDepartmentNames(activity, new String[BaseInfoNextActivity.getDepartList(activity).size()]);

            for (int j = 0, length = BaseInfoNextActivity.getDepartList(activity).size(); j < length; j++)
            {
                BaseInfoNextActivity.getDepartmentNames(activity)[j] = BaseInfoNextActivity.getDepartList(activity).get(j).name;
            }
        }

    }
}

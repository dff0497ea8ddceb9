/*
 * Applies a choice from a dictionary selection dialog on BaseInfoVerifyActivity, writing the
 * clicked item text into the form field and user info picked by key, plus the code found for it in
 * the matching loaded list. items holds the names the dialog showed, indexed by the clicked
 * position.
 */
package unnamed;

import android.content.DialogInterface;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.user.BaseInfoVerifyActivity;
import com.solrono.doctor.ui.view.UserInfoElemLayout;

public class VerifyDictionaryItemClickListener implements DialogInterface.OnClickListener
{
    final BaseInfoVerifyActivity activity;
    final String key;
    final String[] items;

    public VerifyDictionaryItemClickListener(BaseInfoVerifyActivity activity, String key, String[] items)
    {
        this.activity = activity;
        this.key = key;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        // Key "job_title" fills the job title field, "identity_type" the credentials type field,
        // and any other key the department field.
        if (key.equals("job_title")) ((UserInfoElemLayout) activity.findView(R.id.lay_job_title)).setEditText(items[i]);
        else if (key.equals("identity_type"))
            ((UserInfoElemLayout) activity.findView(R.id.lay_credentials_type)).setEditText(items[i]);
        else ((UserInfoElemLayout) activity.findView(R.id.lay_department)).setEditText(items[i]);

        if (key.equals("job_title"))
        {
            BaseInfoVerifyActivity.getUserInfo(activity).jobTitle = items[i];
            // The first job title type whose text equals the choice gives jobTitleCode; if none
            // matches, the code keeps its earlier value.
            for (int j = 0, size = BaseInfoVerifyActivity.getJobTitleTypes(activity).size(); j < size; j++)
            {
                if (BaseInfoVerifyActivity.getJobTitleTypes(activity).get(j).text.equals(items[i]))
                {
                    BaseInfoVerifyActivity.getUserInfo(activity).jobTitleCode = BaseInfoVerifyActivity.getJobTitleTypes(activity).get(j).value;
                    break;
                }
            }
        }
        else if (key.equals("identity_type"))
        {

            // For identity types only identityType is set; no name is stored in the user info.
            for (int j = 0, size = BaseInfoVerifyActivity.getIdentityTypes(activity).size(); j < size; j++)
            {
                if (BaseInfoVerifyActivity.getIdentityTypes(activity).get(j).text.equals(items[i]))
                {
                    BaseInfoVerifyActivity.getUserInfo(activity).identityType = BaseInfoVerifyActivity.getIdentityTypes(activity).get(j).value;
                    break;
                }
            }
        }
        else
        {
            BaseInfoVerifyActivity.getUserInfo(activity).departmentName = items[i];
            // Departments match on name and give their id; for items {"A","B"} and i = 0, the
            // first department named "A" supplies departmentId.
            for (int j = 0, size = BaseInfoVerifyActivity.getDepartmentTypes(activity).size(); j < size; j++)
            {
                if (BaseInfoVerifyActivity.getDepartmentTypes(activity).get(j).name.equals(items[i]))
                {
                    BaseInfoVerifyActivity.getUserInfo(activity).departmentId = BaseInfoVerifyActivity.getDepartmentTypes(activity).get(j).id;
                    break;
                }
            }
        }
    }
}

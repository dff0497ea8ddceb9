/*
 * Handles the server reply to saving a phone number or email on BaseInfoItemUpdateActivity: any
 * server message is toasted, and on code 2000 the new value is copied into the current user and
 * the activity saves its result.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.BaseBean;
import com.solrono.doctor.ui.activity.user.BaseInfoItemUpdateActivity;

public class ItemUpdateSuccessListener implements Response.Listener
{
    final BaseInfoItemUpdateActivity activity;

    public ItemUpdateSuccessListener(BaseInfoItemUpdateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object)
    {
        handleUpdateResponse((BaseBean) object);
    }

    public void handleUpdateResponse(BaseBean result)
    {
        if (StringUtils.isNotEmpty(result.message))
        {

            ToastUtil.showShortToast(BaseInfoItemUpdateActivity.getContext(activity), result.message);
        }
        if (2000 == result.code)
        {
            // Operating type "phoneNumber" sets cellphone; every other type, including null, sets
            // email. The value is the input field's text at the moment the reply arrives.
            if ("phoneNumber".equals(BaseInfoItemUpdateActivity.getOperatingType(activity)))
            {
                DoctorApplication.getCurrentUser().cellphone = BaseInfoItemUpdateActivity.getInputEditText(activity).getEditableText().toString();
            }
            else
            {
                DoctorApplication.getCurrentUser().email = BaseInfoItemUpdateActivity.getInputEditText(activity).getEditableText().toString();
            }
            BaseInfoItemUpdateActivity.saveResultFromActivity(activity);
        }
    }
}

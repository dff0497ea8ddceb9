/*
 * Handles the reply to a verification code request on BaseInfoItemUpdateActivity: the loading
 * dialog always closes, then the result code picks between two handler messages.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.result.ValidateBeanResult;
import com.solrono.doctor.ui.activity.user.BaseInfoItemUpdateActivity;

public class ValidateCodeSuccessListener implements Response.Listener
{
    final BaseInfoItemUpdateActivity activity;

    public ValidateCodeSuccessListener(BaseInfoItemUpdateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object)
    {
        handleValidateResult((ValidateBeanResult) object);
    }

    public void handleValidateResult(ValidateBeanResult result)
    {
        DialogUtil.dismissLoading();
        switch (result.code)
        {
            case 2000:
                // On code 2000 the whole result is stored in validateResult, a toast reports the
                // code was sent, and message 1000 goes to the handler.
                activity.validateResult = result;
                Toast.makeText(BaseInfoItemUpdateActivity.getContext(activity), R.string.verification_code_has_send_mobile, Toast.LENGTH_SHORT).show();
                BaseInfoItemUpdateActivity.getHandler(activity).sendEmptyMessage(1000);
                break;
            default:
                // Every other code sends 1004 and shows the server message only when it is neither
                // null nor empty.
                BaseInfoItemUpdateActivity.getHandler(activity).sendEmptyMessage(1004);
                if (result.message != null && !"".equals(result.message))
                {
                    Toast.makeText(BaseInfoItemUpdateActivity.getContext(activity), result.message, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}

/*
 * On a Volley error for a verification code request, closes the loading dialog, shows the short
 * connecting_fail_retry toast and sends message 1004 to the activity's handler, the same message
 * ValidateCodeSuccessListener sends for a non-2000 code.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.user.BaseInfoItemUpdateActivity;

public class ValidateCodeErrorListener implements Response.ErrorListener
{
    final BaseInfoItemUpdateActivity activity;

    public ValidateCodeErrorListener(BaseInfoItemUpdateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        DialogUtil.dismissLoading();
        Toast.makeText(BaseInfoItemUpdateActivity.getContext(activity), R.string.connecting_fail_retry, Toast.LENGTH_SHORT).show();
        BaseInfoItemUpdateActivity.getHandler(activity).sendEmptyMessage(1004);
    }
}

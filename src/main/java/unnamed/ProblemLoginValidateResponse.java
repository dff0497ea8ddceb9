/*
 * Handles the verification code response on the problem-login screen. It always calls
 * dismissLoading first. A code of 2000 keeps the whole result and the returned validateCode on the
 * activity, shows the verification_code_has_send_mobile toast and sends handler message 1000.
 * Every other code sends message 1004 and shows the server message when it has one.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.result.ValidateBeanResult;
import com.solrono.doctor.ui.activity.login.ProblemLoginActivity;

public class ProblemLoginValidateResponse implements Response.Listener<ValidateBeanResult> {
    final ProblemLoginActivity activity;

    public ProblemLoginValidateResponse(ProblemLoginActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(ValidateBeanResult response)
    {
        handleResult(response);
    }

    public void handleResult(ValidateBeanResult response)
    {
        DialogUtil.dismissLoading();
        switch (response.code)
        {
            case 2000:
                // The whole result is kept in validateResult, so later steps can read it on the
                // activity.
                this.activity.validateResult = response;
                Toast.makeText(ProblemLoginActivity.getActivityContext(this.activity),
                        this.activity.getString(R.string.verification_code_has_send_mobile),
                        Toast.LENGTH_LONG).show();
                // The message is sent before pendingNumber is set, but both happen in this same
                // call.
                ProblemLoginActivity.getHandler(this.activity).sendEmptyMessage(1000);
                // pendingNumber holds the code the server returned, for later comparison on the
                // activity.
                this.activity.pendingNumber = response.data.validateCode;
                break;
            default:
                // Message 1004 is sent for every code other than 2000, whether or not a message
                // follows.
                ProblemLoginActivity.getHandler(this.activity).sendEmptyMessage(1004);
                // A null or empty message shows no toast.
                if ((response.message != null) && (!"".equals(response.message)))
                {
                    // This toast uses the static currentActivity instead of getActivityContext.
                    Toast.makeText(ProblemLoginActivity.currentActivity,
                            response.message, Toast.LENGTH_SHORT).show();
                }
        }
    }
}

/*
 * Handles the email validation response on the problem-login screen, choosing by response code. A
 * code of 2000 shows the verification_code_has_send_email toast, sends handler message 1000 and
 * stores the returned validateCode in pendingNumber. Code 3020 sets RESULT_BOUND_EMAIL_ERROR and
 * 3026 sets RESULT_UNBOUND_EMAIL. For both, the screen hides the keyboard if it is active,
 * finishes and plays the exit animation. Any other code sends message 1004 and shows the server
 * message in a short toast.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.result.ValidateBeanResult;
import com.solrono.doctor.ui.activity.login.ProblemLoginActivity;

public class ProblemLoginValidateResultResponse implements
        Response.Listener<ValidateBeanResult> {
    final ProblemLoginActivity activity;

    public ProblemLoginValidateResultResponse(ProblemLoginActivity activity)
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
        switch (response.code)
        {
            // Unlike the mobile path, this branch does not store the whole result in
            // validateResult.
            case 2000:
                Toast.makeText(ProblemLoginActivity.getActivityContext(this.activity),
                        this.activity.getString(R.string.verification_code_has_send_email),
                        Toast.LENGTH_SHORT).show();
                ProblemLoginActivity.getHandler(this.activity).sendEmptyMessage(1000);
                // The code from the server is kept on the activity for later comparison.
                this.activity.pendingNumber = response.data.validateCode;
                break;
            // The result is set first and the keyboard is hidden before finish, so the caller gets
            // RESULT_BOUND_EMAIL_ERROR.
            case 3020:
                this.activity.setResult(ProblemLoginActivity.RESULT_BOUND_EMAIL_ERROR);
                if (ProblemLoginActivity.getInputMethodManager(this.activity).isActive())
                {
                    ProblemLoginActivity.getInputMethodManager(this.activity)
                            .hideSoftInputFromWindow(ProblemLoginActivity.getFocusView(this.activity).getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                }
                this.activity.finish();
                // Called right after finish so this exit animation is used.
                ProblemLoginActivity.playExitAnimation(this.activity);
                break;
            // Same close steps as 3020, but the caller receives RESULT_UNBOUND_EMAIL instead.
            case 3026:
                this.activity.setResult(ProblemLoginActivity.RESULT_UNBOUND_EMAIL);
                if (ProblemLoginActivity.getInputMethodManager(this.activity).isActive())
                {
                    ProblemLoginActivity.getInputMethodManager(this.activity)
                            .hideSoftInputFromWindow(ProblemLoginActivity.getFocusView(this.activity).getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                }
                this.activity.finish();
                ProblemLoginActivity.playExitAnimation(this.activity);
                break;
            // Every code not matched above ends here, sending 1004 before the toast.
            default:
                ProblemLoginActivity.getHandler(this.activity).sendEmptyMessage(1004);
                Toast.makeText(ProblemLoginActivity.getActivityContext(this.activity),
                        response.message, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Handles a failed request on the problem-login screen, with two outcomes chosen by the validate
 * type. For type 1 it sets RESULT_BOUND_EMAIL_ERROR as the result, hides the soft keyboard if the
 * input method is active, finishes, and plays the exit animation. Any other type stays on the
 * screen and shows the connecting_fail_retry string in a short toast.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.login.ProblemLoginActivity;

public class ProblemLoginErrorResponse implements Response.ErrorListener {
    final ProblemLoginActivity activity;

    public ProblemLoginErrorResponse(ProblemLoginActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // Only validate type 1 closes the screen; every other value keeps it open.
        if (ProblemLoginActivity.getValidateType(this.activity) == 1)
        {
            // Set before finish so the calling activity receives this result code.
            this.activity.setResult(ProblemLoginActivity.RESULT_BOUND_EMAIL_ERROR);
            // The keyboard is hidden with the focus view's window token before the window
            // finishes.
            if (ProblemLoginActivity.getInputMethodManager(this.activity).isActive())
            {
                ProblemLoginActivity.getInputMethodManager(this.activity)
                        .hideSoftInputFromWindow(ProblemLoginActivity.getFocusView(
                                        this.activity).getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            }
            this.activity.finish();
            // Called right after finish so the exit animation replaces the default one.
            ProblemLoginActivity.playExitAnimation(this.activity);
        } else
        {
            // The toast uses getActivityContext rather than the activity field.
            Toast.makeText(ProblemLoginActivity.getActivityContext(this.activity),
                    this.activity.getString(R.string.connecting_fail_retry),
                    Toast.LENGTH_SHORT).show();
        }
    }
}

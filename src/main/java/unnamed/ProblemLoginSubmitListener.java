/*
 * Click listener that starts the problem-login submit by calling ProblemLoginActivity.submit with
 * the activity it holds.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.login.ProblemLoginActivity;

public class ProblemLoginSubmitListener implements View.OnClickListener {
    final ProblemLoginActivity activity;

    public ProblemLoginSubmitListener(ProblemLoginActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        ProblemLoginActivity.submit(this.activity);
    }
}

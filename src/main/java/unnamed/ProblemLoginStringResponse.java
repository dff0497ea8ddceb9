/*
 * Handles a string result on the problem-login screen: a code of 2000 passes response.data to
 * applyData, and any other code shows the server message in a long toast when it is not empty.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.login.ProblemLoginActivity;

public class ProblemLoginStringResponse implements Response.Listener<StringResult> {
    final ProblemLoginActivity activity;

    public ProblemLoginStringResponse(ProblemLoginActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(StringResult response)
    {
        handleResult(response);
    }

    public void handleResult(StringResult response)
    {
        // Any other code with an empty or null message leaves the screen as it is.
        if (2000 == response.code)
        {
            ProblemLoginActivity.applyData(this.activity, response.data);
        } else if (StringUtils.isNotEmpty(response.message))
        {
            Toast.makeText(ProblemLoginActivity.getActivityContext(this.activity),
                    response.message, Toast.LENGTH_LONG).show();
        }
    }
}

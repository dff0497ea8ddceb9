package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.user.BaseInfoNextActivity;

/**
 * Passes a dictionary type from a message Bundle, with its names as loaded by now, to the activity.
 */
public class BaseInfoNextMessageHandler implements Handler.Callback
{
    final BaseInfoNextActivity activity;

    public BaseInfoNextMessageHandler(BaseInfoNextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message)
    {
        // A missing "type" key arrives as null.
        Bundle b = message.getData();
        final String type = b.getString("type");
        // The names are read again for the type, since the posted ones were still missing.
        final String[] names = "job_title".equals(type) ? BaseInfoNextActivity.getJobTitleNames(activity)
                : "department".equals(type) ? BaseInfoNextActivity.getDepartmentNames(activity)
                : BaseInfoNextActivity.getCredentialsTypeNames(activity);
        BaseInfoNextActivity.showSelectDialog(activity, type, names);
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}

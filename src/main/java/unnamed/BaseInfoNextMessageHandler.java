package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.user.BaseInfoNextActivity;

/**
 * Passes a dictionary type and its names from a message Bundle to the activity.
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
        // Missing "type" or "content" keys arrive as null.
        Bundle b = message.getData();
        final String type = b.getString("type");
        final String[] names = b.getStringArray("content");
        BaseInfoNextActivity.showSelectDialog(activity, type, names);
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}

/*
 * Turns a message into a selection dialog for BaseInfoVerifyActivity, taking the dialog type and
 * its item names from the message Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.user.BaseInfoVerifyActivity;

public class BaseInfoVerifyMessageHandler implements Handler.Callback
{
    final BaseInfoVerifyActivity activity;

    public BaseInfoVerifyMessageHandler(BaseInfoVerifyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message)
    {
        Bundle b = message.getData();
        final String type = b.getString("type");
        final String[] names = b.getStringArray("content");
        BaseInfoVerifyActivity.callShowSelectDialog(activity, type, names);
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}

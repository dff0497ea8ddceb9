/*
 * Handler callback that moves the login screen's root layout by changing its top padding. Message
 * 1000 sets the padding from the root's bottom edge and the stored login bottom. Message 1001 sets
 * every padding back to zero.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.login.LoginActivity;

public class LoginHandlerCallback implements Handler.Callback {
    final LoginActivity activity;

    public LoginHandlerCallback(LoginActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1000:
                // Top padding is rootBottom minus loginBottom; with rootBottom 1800 and
                // loginBottom 1200 the content starts 600 pixels lower.
                int rootBottom = LoginActivity.getRootLayout(this.activity).getBottom();
                Logger.verbose("TAG", "rootBottom=" + rootBottom + ",loginBottom=" + LoginActivity.getLoginBottom(this.activity));
                LoginActivity.getRootLayout(this.activity).setPadding(0, rootBottom - LoginActivity.getLoginBottom(this.activity), 0, 0);
                break;
            // Zero on all sides undoes the shift made for 1000.
            case 1001:
                LoginActivity.getRootLayout(this.activity).setPadding(0, 0, 0, 0);
        }
        // Returning false lets the Handler's own handleMessage run for these messages as well.
        return false;
    }
}

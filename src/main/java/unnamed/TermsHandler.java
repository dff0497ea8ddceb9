/*
 * Handler for the terms screen that closes the loading dialog when message 1 arrives, which the
 * web chrome client posts once the page has fully loaded.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.login.TermsActivity;

public class TermsHandler extends Handler {
    final TermsActivity activity;

    public TermsHandler(final TermsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message message) {
        if (message.what == 1) {
            DialogUtil.dismissLoadingDialog();
        }
        super.handleMessage(message);
    }
}

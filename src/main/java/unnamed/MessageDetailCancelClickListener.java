/*
 * Cancel handler on the message detail screen. It only calls DialogUtil.dismissLoading and never
 * calls callDeleteMessage, so the message is left in place.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.account.MessageDetailActvity;

public class MessageDetailCancelClickListener implements View.OnClickListener {
    final MessageDetailActvity activity;

    public MessageDetailCancelClickListener(MessageDetailActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissLoading();
    }
}

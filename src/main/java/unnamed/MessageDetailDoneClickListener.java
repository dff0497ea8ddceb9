/*
 * Confirm handler on the message detail screen. It dismisses the DialogUtil dialog first and then
 * asks the activity to delete the message through callDeleteMessage.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.account.MessageDetailActvity;

public class MessageDetailDoneClickListener implements View.OnClickListener {
    final MessageDetailActvity activity;

    public MessageDetailDoneClickListener(MessageDetailActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissLoading();
        MessageDetailActvity.callDeleteMessage(activity);
    }
}

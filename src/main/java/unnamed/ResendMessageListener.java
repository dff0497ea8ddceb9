/*
 * Attached to a failed message's fail icon. A tap opens a confirm dialog with the
 * message_send_again text, whose confirm and cancel handlers both close it.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;

/**
 * 重新发送消息
 */
class ResendMessageListener implements View.OnClickListener
{
    final PrivacyChatAdapter adapter;
    
    ResendMessageListener(final PrivacyChatAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(final View v)
    {
        DialogUtil.showConfirmDialog(adapter.context,
            null,
            adapter.context.getString(R.string.message_send_again),
            new ResendConfirmListener(this),
            new ResendCancelListener(this));
    }
}

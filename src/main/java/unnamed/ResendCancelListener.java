/*
 * Closes the shared resend confirmation dialog when the user declines.
 */
package unnamed;

import android.view.View;

/**
 * 取消重新发送消息监听
 */
class ResendCancelListener implements View.OnClickListener
{
    final ResendMessageListener adapter;
    
    ResendCancelListener(final ResendMessageListener adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(final View v)
    {
        DialogUtil.dismissConfirmDialog();
        
    }
}

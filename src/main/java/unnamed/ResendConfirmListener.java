/*
 * Closes the shared resend confirmation dialog when the user confirms; nothing else is called
 * here.
 */
package unnamed;

import android.view.View;

/**
 * 确定重新发送消息监听
 */
class ResendConfirmListener implements View.OnClickListener
{
    final ResendMessageListener adapter;
    
    ResendConfirmListener(final ResendMessageListener adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(final View v)
    {
        DialogUtil.dismissConfirmDialog();
        
    }
}

/*
 * Forwards a tap on a chat avatar to the adapter's privacy lookup for the message's sender.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.bean.community.IMChatMessageDetail;

/**
 * 头像点击事件监听，用于获取隐私权限
 */
class AvatarClickListener implements View.OnClickListener
{
    final PrivacyChatAdapter adapter;
    
    final IMChatMessageDetail message;
    
    AvatarClickListener(final PrivacyChatAdapter adapter, final IMChatMessageDetail message)
    {
        this.adapter = adapter;
        this.message = message;
    }
    
    @Override
    public void onClick(final View view)
    {
        // The sender's creation time is passed along and later becomes the date extra when the
        // health record screen opens.
        adapter.requestPrivacyInfo(message.getUserId(), message.getUserCreateTime());
    }
}

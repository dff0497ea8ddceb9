/*
 * Opens the attached file of one of the user's own messages on tap, using the adapter's context
 * and the message's stored file path.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.bean.community.IMChatMessageDetail;

class ChatFileOpenRightListener implements View.OnClickListener
{
    final PrivacyChatAdapter adapter;
    
    final IMChatMessageDetail message;
    
    ChatFileOpenRightListener(final PrivacyChatAdapter adapter, final IMChatMessageDetail message)
    {
        this.adapter = adapter;
        this.message = message;
    }
    
    @Override
    public void onClick(final View v)
    {
        FileOpenUtil.openFile(adapter.context, message.getFilePath());
    }
}

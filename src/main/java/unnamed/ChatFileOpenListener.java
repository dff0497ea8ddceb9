/*
 * Opens a chat message's attached file when its bubble is tapped, using the adapter's context and
 * the path stored on the message.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.bean.community.IMChatMessageDetail;

class ChatFileOpenListener implements View.OnClickListener
{
    final PrivacyChatAdapter adapter;
    
    final IMChatMessageDetail message;
    
    ChatFileOpenListener(final PrivacyChatAdapter adapter, final IMChatMessageDetail message)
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

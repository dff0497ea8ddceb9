/*
 * Handles a tap on the user's own voice bubble by checking the message's file path and showing a
 * long "failed" toast when no file is found there.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.solrono.doctor.bean.community.IMChatMessageDetail;

import java.io.File;

class VoicePlayClickListener implements View.OnClickListener
{
    final PrivacyChatAdapter adapter;
    
    final IMChatMessageDetail message;
    
    VoicePlayClickListener(final PrivacyChatAdapter adapter, final IMChatMessageDetail message)
    {
        this.adapter = adapter;
        this.message = message;
    }
    
    @Override
    public void onClick(final View v)
    {
        // TextUtils.isEmpty is true for null as well as "", so a null path also shows the toast;
        // an existing file triggers nothing.
        if (TextUtils.isEmpty(message.getFilePath()) || !new File(message.getFilePath()).exists())
        {
            Toast.makeText(adapter.context, "failed", Toast.LENGTH_LONG).show();
        }
    }
}

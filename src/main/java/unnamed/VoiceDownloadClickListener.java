/*
 * Handles a tap on a received voice bubble by checking the message's local file path and showing a
 * long download-failed toast when the file is not usable.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.solrono.doctor.bean.community.IMChatMessageDetail;

import java.io.File;

class VoiceDownloadClickListener implements View.OnClickListener
{
    final PrivacyChatAdapter adapter;
    
    final IMChatMessageDetail message;
    
    VoiceDownloadClickListener(final PrivacyChatAdapter adapter, final IMChatMessageDetail message)
    {
        this.adapter = adapter;
        this.message = message;
    }
    
    @Override
    public void onClick(final View v)
    {
        // A null path shows nothing because the first test fails. An empty path, or one naming no
        // existing file, shows the toast. An existing file triggers nothing here.
        if (message.getFilePath() != null && (TextUtils.isEmpty(message.getFilePath())
            || !new File(message.getFilePath()).exists()))
        {
            Toast.makeText(adapter.context, "语音文件下载失败", Toast.LENGTH_LONG).show();
        }
    }
}

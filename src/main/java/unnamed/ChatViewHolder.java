/*
 * Caches the views of one chat row so PrivacyChatAdapter looks each one up only once per inflated
 * row. Fields prefixed left belong to the other party's messages and right to the user's own, and
 * getView shows one side and hides the other.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class ChatViewHolder
{
    final PrivacyChatAdapter adapter;
    
    ChatViewHolder(PrivacyChatAdapter adapter) {
        this.adapter = adapter;
    }

    LinearLayout leftItem;
    
    LinearLayout rightItem;
    
    // 聊天记录对方发送的消息
    ImageView leftAvatar;
    
    TextView leftName;
    
    LinearLayout leftVoiceLayout;
    
    LinearLayout leftImLayout;
    
    View leftImageFrame;// 图片文件的frame布局
    
    ImageView leftImage;// 图片imageview
    
    ImageView leftFileIcon;// 文件图片
    
    TextView leftFileName;// 文件名字
    
    TextView leftTime;//消息时间，文件/语音
    
    TextView leftVoiceLength;
    
    ImageView leftVoiceRecd;
    
    // 聊天记录我发送的消息
    
    ImageView rightAvatar;
    
    TextView rightName;
    
    LinearLayout rightVoiceLayout;
    
    LinearLayout rightImLayout;
    
    View rightImageFrame;// 图片文件的frame布局
    
    ImageView rightImage;// 图片imageview
    
    ImageView rightFileIcon;// 文件图片
    
    TextView rightFileName;// 文件名字
    
    TextView rightTime;//消息时间,文件/语音
    
    /**
     * Its visibility follows the message state: shown only for state 0.
     */
    ProgressBar rightSending;
    
    TextView rightVoiceLength;
    
    ImageView rightVoiceRecd;
    
    /**
     * Shared timestamp above both sides; getView makes it visible only for voice messages.
     */
    TextView time;
    
    // 错误图标
    ImageView errorIcon;
    
    // 消息发送失败图标，消息发送中菊花
    ImageView sendFailIcon;
    
    ProgressBar sendingProgress;
}

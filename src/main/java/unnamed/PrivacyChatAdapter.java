/*
 * Renders a chat history in a ListView and drives the health-record lookup that starts from it.
 * getView uses one row layout for every message. For each message it shows the left side (state 3)
 * or the right side, picks the voice or the file/text layout by message type, and attaches
 * listeners bound to that message. Tapping a left avatar calls requestPrivacyInfo.
 * PrivacyInfoResponseListener stores the returned permissions in privacyInfo and calls
 * openHealthRecord, which checks them before opening the personal tab screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.community.IMChatMessageDetail;
import com.solrono.doctor.bean.consultation.PrivacyInfoResultBean;
import com.solrono.doctor.bean.user.UserInfo;
import com.solrono.doctor.ui.activity.report.PersonalTabActivity;

import java.util.List;

/**
 * 聊天信息的适配器
 */
public class PrivacyChatAdapter extends BaseAdapter implements RequestCallback
{
    /**
     * The caller's list is used directly, not copied. It must be non-null because getCount calls
     * size on it.
     */
    private List<IMChatMessageDetail> messages;// 消息体集合
    
    /**
     * The listener classes reach this field for toasts, dialogs and opening files.
     */
    Context context;
    
    // 隐私权限信息
    PrivacyInfoResultBean.PrivacyInfoBean privacyInfo = null;
    
    /**
     * One error listener instance is shared by every privacy request this adapter makes.
     */
    private Response.ErrorListener errorListener = new ConnectionErrorListener(this);
    
    public PrivacyChatAdapter(Context context, List<IMChatMessageDetail> messages)
    {
        this.context = context;
        this.messages = messages;
    }
    
    @Override
    public int getCount()
    {
        return messages.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return messages.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        // Ids are just positions, so they change when messages are inserted or removed.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ChatViewHolder viewHolder;
        
        // A view without a tag is also inflated afresh, so only rows carrying a ChatViewHolder tag
        // are reused.
        if (convertView == null || convertView.getTag() == null)
        {
            // One layout holds both sides and every message kind. getView only toggles visibility,
            // so each branch must set every view it relies on.
            convertView = View.inflate(context, R.layout.list_item_voice_mseeage, null);
            
            viewHolder = new ChatViewHolder(this);
            
            convertView.setTag(viewHolder);
            
            viewHolder.leftAvatar = (ImageView) convertView.findViewById(R.id.voice_chat_avatar_l);
            viewHolder.rightAvatar = (ImageView) convertView.findViewById(R.id.voice_chat_avatar_r);
            viewHolder.leftItem = (LinearLayout) convertView.findViewById(R.id.voice_item_left);
            viewHolder.rightItem = (LinearLayout) convertView.findViewById(R.id.voice_item_right);
            
            viewHolder.time = (TextView) convertView.findViewById(R.id.voice_chat_time);
            
            viewHolder.leftName = (TextView) convertView.findViewById(R.id.name_l);
            viewHolder.rightName = (TextView) convertView.findViewById(R.id.name_r);
            
            viewHolder.leftVoiceLayout = (LinearLayout) convertView.findViewById(R.id.voice_chat_ly_l);//语音布局
            
            viewHolder.leftImLayout = (LinearLayout) convertView.findViewById(R.id.im_chat_ly);//文件布局
            viewHolder.leftImageFrame = convertView.findViewById(R.id.fl_imageview);//图片文件(frame)布局
            viewHolder.leftImage = (ImageView) convertView.findViewById(R.id.imageview);//图片的imageview
            
            viewHolder.rightVoiceLayout = (LinearLayout) convertView.findViewById(R.id.voice_chat_ly_r);
            viewHolder.rightImLayout = (LinearLayout) convertView.findViewById(R.id.im_chat_ly_r);
            viewHolder.rightImageFrame = convertView.findViewById(R.id.fl_imageview_right);//图片文件(frame)布局
            viewHolder.rightImage = (ImageView) convertView.findViewById(R.id.imageview_right);//图片的imageview
            
            //文件
            viewHolder.leftFileIcon = (ImageView) convertView.findViewById(R.id.im_chatting_file_icon_l);
            viewHolder.rightFileIcon = (ImageView) convertView.findViewById(R.id.im_chatting_file_icon);
            viewHolder.leftFileName = (TextView) convertView.findViewById(R.id.file_name_left);
            viewHolder.rightFileName = (TextView) convertView.findViewById(R.id.file_name_right);
            viewHolder.leftTime = (TextView) convertView.findViewById(R.id.im_chat_time_left);
            viewHolder.rightTime = (TextView) convertView.findViewById(R.id.im_chat_time_right);
            
            viewHolder.rightSending = (ProgressBar) convertView.findViewById(R.id.voice_sending_r);
            
            viewHolder.leftVoiceLength = (TextView) convertView.findViewById(R.id.voice_content_len_l);
            viewHolder.rightVoiceLength = (TextView) convertView.findViewById(R.id.voice_content_len_r);
            
            viewHolder.leftVoiceRecd = (ImageView) convertView.findViewById(R.id.voice_chat_recd_tv_l);
            viewHolder.rightVoiceRecd = (ImageView) convertView.findViewById(R.id.voice_chat_recd_tv_r);
            viewHolder.errorIcon = (ImageView) convertView.findViewById(R.id.error_Icon);
            viewHolder.sendFailIcon = (ImageView) convertView.findViewById(R.id.im_send_fail_r);// 消息发送失败
            viewHolder.sendingProgress = (ProgressBar) convertView.findViewById(R.id.im_sending_r);// 消息发送中
            
        }
        else
        {
            viewHolder = (ChatViewHolder) convertView.getTag();
        }
        
        IMChatMessageDetail chatItemEntity = (IMChatMessageDetail) getItem(position);
        // 定位到数据
        
        boolean isNeedTime = true;
        // The first message always gets a time label. Each later one gets it only when
        // DateUtils.isTimeGapOverFiveMinutes returns true for this message's creation time and the
        // previous message's. Example: position 0 skips the lookup and keeps isNeedTime true.
        if (position > 0)
        {
            IMChatMessageDetail lastItem = (IMChatMessageDetail) getItem(position - 1);
            long from = lastItem.getDateCreated();
            long to = chatItemEntity.getDateCreated();
            isNeedTime = DateUtils.isTimeGapOverFiveMinutes(to, from);
        }
        
        if (chatItemEntity != null)
        {
            // State 3 selects the left layout with the sender's avatar and name. Every other state
            // selects the right layout with the current user's avatar.
            if (chatItemEntity.getImState() == 3)
            {
                viewHolder.leftItem.setVisibility(View.VISIBLE);
                viewHolder.rightItem.setVisibility(View.GONE);
                
                // The sender's icon URL goes through ApiUrls.keepPath before it is loaded.
                final String userHead =
                    ApiUrls.keepPath(chatItemEntity.getmVoipIconUrl());
                
                ImageLoaderConfig.getImageLoader()
                    .displayImage(userHead, viewHolder.leftAvatar, ImageLoaderConfig.roundPhotoOptions);
                // getUserData supplies the display name shown beside the avatar.
                String userName = chatItemEntity.getUserData();
                String userId = chatItemEntity.getUserId();
                
                // Tapping the sender's avatar starts the privacy lookup for this message's user id
                // and creation time.
                viewHolder.leftAvatar.setOnClickListener(new AvatarClickListener(this, chatItemEntity));
                
                viewHolder.leftName.setText(userName);
                
                if (chatItemEntity.getMessageType() == 3)//语音
                {
                    viewHolder.leftVoiceLayout.setVisibility(View.VISIBLE);
                    viewHolder.leftImLayout.setVisibility(View.GONE);
                    // For voice messages the shared time view is shown and the per-bubble time is
                    // hidden; the file/text branch does the opposite.
                    viewHolder.time.setVisibility(View.VISIBLE);
                    viewHolder.leftTime.setVisibility(View.GONE);
                    
                    long duration = chatItemEntity.getDuration();
                    
                    // The duration is shown unchanged with a '' suffix, so 0 renders as 0''; the
                    // right side raises 0 to 1.
                    viewHolder.leftVoiceLength.setText(duration + "''");
                    
                    // Left voice bubbles get VoiceDownloadClickListener and right ones get
                    // VoicePlayClickListener; both only check the stored file path.
                    viewHolder.leftVoiceLayout.setOnClickListener(new VoiceDownloadClickListener(this, chatItemEntity));
                    
                }
                else
                {
                    viewHolder.leftVoiceLayout.setVisibility(View.GONE);
                    viewHolder.leftImLayout.setVisibility(View.VISIBLE);
                    viewHolder.time.setVisibility(View.GONE);
                    // Type 1 hides the file icon and clears both click listeners, so a recycled
                    // row cannot open a previous message's file. Type 2 shows the icon and opens
                    // the file on tap. Other types change neither.
                    if (chatItemEntity.getMessageType() == 1)
                    {
                        viewHolder.leftFileIcon.setVisibility(View.GONE);
                        viewHolder.leftImLayout.setOnClickListener(null);
                        viewHolder.leftImage.setOnClickListener(null);
                    }
                    else if (chatItemEntity.getMessageType() == 2)
                    {
                        viewHolder.leftFileIcon.setVisibility(View.VISIBLE);
                        // 点击打开文件
                        ChatFileOpenListener chatFileOpenListener = new ChatFileOpenListener(this, chatItemEntity);
                        viewHolder.leftImLayout.setOnClickListener(chatFileOpenListener);
                        viewHolder.leftImage.setOnClickListener(chatFileOpenListener);
                    }
                    // The time text is always set but is shown only when isNeedTime holds.
                    viewHolder.leftTime.setText(DateUtils.formatTimestamp(chatItemEntity.getDateCreated()));
                    if (isNeedTime)
                    {
                        viewHolder.leftTime.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        viewHolder.leftTime.setVisibility(View.GONE);
                    }
                    // The message content fills the file-name view whatever the type.
                    viewHolder.leftFileName.setText(chatItemEntity.getMessageContent());
                    viewHolder.leftFileName.setVisibility(View.VISIBLE);
                }
                
            }
            else
            {
                String name = chatItemEntity.getUserData();
                viewHolder.leftItem.setVisibility(View.GONE);
                viewHolder.rightItem.setVisibility(View.VISIBLE);
                viewHolder.rightName.setText(name);
                // The right side always shows the logged-in user's avatar, never a URL from the
                // message.
                UserInfo user = DoctorApplication.getCurrentUser();
                ImageLoaderConfig.getImageLoader().displayImage(ApiUrls.keepPath(user.headUrl), viewHolder.rightAvatar,
                    ImageLoaderConfig.roundPhotoOptions);
                
                if (chatItemEntity.getMessageType() == 3)// 语音
                {
                    viewHolder.rightVoiceLayout.setVisibility(View.VISIBLE);
                    viewHolder.rightImLayout.setVisibility(View.GONE);
                    viewHolder.time.setVisibility(View.VISIBLE);
                    viewHolder.rightTime.setVisibility(View.GONE);
                    
                    // Cast to int, then zero is raised to one. Example: duration 0 shows 1'', and
                    // duration 12 shows 12''.
                    int len = (int) chatItemEntity.getDuration();
                    
                    if (len == 0)
                    {
                        len = 1;
                    }
                    viewHolder.rightVoiceLength.setText(len + "''");
                    
                    viewHolder.rightVoiceLayout.setOnClickListener(new VoicePlayClickListener(this, chatItemEntity));
                    
                }
                else
                {
                    viewHolder.rightVoiceLayout.setVisibility(View.GONE);
                    viewHolder.rightImLayout.setVisibility(View.VISIBLE);
                    viewHolder.time.setVisibility(View.GONE);
                    if (chatItemEntity.getMessageType() == 1)
                    {
                        viewHolder.rightFileIcon.setVisibility(View.GONE);
                        viewHolder.rightImLayout.setOnClickListener(null);
                        viewHolder.rightImage.setOnClickListener(null);
                    }
                    else if (chatItemEntity.getMessageType() == 2)
                    {
                        viewHolder.rightFileIcon.setVisibility(View.VISIBLE);
                        // 点击打开文件
                        ChatFileOpenRightListener chatFileOpenRightListener =
                            new ChatFileOpenRightListener(this, chatItemEntity);
                        viewHolder.rightImLayout.setOnClickListener(chatFileOpenRightListener);
                        viewHolder.rightImage.setOnClickListener(chatFileOpenRightListener);
                    }
                    viewHolder.rightTime.setText(DateUtils.formatTimestamp(chatItemEntity.getDateCreated()));
                    if (isNeedTime)
                    {
                        viewHolder.rightTime.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        viewHolder.rightTime.setVisibility(View.GONE);
                    }
                    viewHolder.rightFileName.setText(chatItemEntity.getMessageContent());
                    viewHolder.rightFileName.setVisibility(View.VISIBLE);
                    
                    // States 0 and 1 hide the fail icon. Any other state, such as 2, shows it and
                    // offers a resend on tap. sendingProgress is hidden in both cases.
                    if (chatItemEntity.getImState() == 0
                        || chatItemEntity.getImState() == 1)
                    {
                        viewHolder.sendingProgress.setVisibility(View.GONE);
                        viewHolder.sendFailIcon.setVisibility(View.GONE);
                    }
                    else
                    {
                        viewHolder.sendingProgress.setVisibility(View.GONE);
                        viewHolder.sendFailIcon.setVisibility(View.VISIBLE);
                        viewHolder.sendFailIcon.setOnClickListener(new ResendMessageListener(this));
                    }
                }
                
                // Runs for voice and file messages alike. State 0 shows the sending spinner, 1
                // hides both indicators, and 2 shows the error icon tagged with this position.
                // Other states do not touch them.
                if (chatItemEntity.getImState() == 0)
                {
                    viewHolder.rightSending.setVisibility(View.VISIBLE);
                    viewHolder.errorIcon.setVisibility(View.GONE);
                    
                }
                else if (chatItemEntity.getImState() == 1)
                {
                    viewHolder.rightSending.setVisibility(View.GONE);
                    viewHolder.errorIcon.setVisibility(View.GONE);
                }
                else if (chatItemEntity.getImState() == 2)
                {
                    viewHolder.errorIcon.setVisibility(View.VISIBLE);
                    viewHolder.rightSending.setVisibility(View.GONE);
                    viewHolder.errorIcon.setTag(position);
                }
                
            }
            
            // getCurDate fills the shared time view for every message, although the view is
            // visible only on voice rows.
            viewHolder.time.setText(chatItemEntity.getCurDate());
        }
        
        return convertView;
    }
    
    /**
     * RequestCallback hook; the body ignores the status it receives.
     */
    @Override
    public void addRequestTag(String status)
    {
        
    }
    
    /**
     * 请求隐私设置权限
     */
    final void requestPrivacyInfo(final String userId, final String time)
    {
        // The dialog stays up until PrivacyInfoResponseListener or ConnectionErrorListener
        // dismisses it.
        DialogUtil.showLoadingDialog(context, context.getString(R.string.loading_data));
        // The response listener captures userId and time, so the later openHealthRecord call gets
        // the same values. "circle" is sent as a fixed argument alongside the user id.
        DoctorApi.getInstance().getPrivacyInfo(this,
            new PrivacyInfoResponseListener(this, userId, time),
            errorListener, userId, "circle");
    }
    
    /**
     * 查看健康档案
     */
    final void openHealthRecord(final String id, final String date)
    {
        // privacyInfo is null before any response, and the response listener also sets it to null
        // when the server returns no data.
        if (privacyInfo == null)
        {
            ToastUtil.showShortToast(context, R.string.no_has_limit_view_health_record);
        }
        else if (privacyInfo.healthRecord
            || privacyInfo.healthReport
            || privacyInfo.healthTrend
            || privacyInfo.detectionRecord)
        {
            // Any one of the four flags is enough. The whole permission bean goes as the content
            // extra, along with the id and date.
            Intent intent = new Intent(context, PersonalTabActivity.class);
            intent.putExtra("content", privacyInfo);
            intent.putExtra("id", id);
            intent.putExtra("date", date);
            context.startActivity(intent);
        }
        else
        {
            // All four flags false gives the same toast as a missing bean.
            ToastUtil.showShortToast(context, R.string.no_has_limit_view_health_record);
        }
    }
}

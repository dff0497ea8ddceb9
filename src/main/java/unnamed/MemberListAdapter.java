/*
 * Backs a ListView of community members, with a holder stored as each row's tag. getView binds the
 * name, message, sub-name, update time, prompt icon and rounded avatar, and gives the row a
 * MemberItemClickListener for that member and position. The circle id and community name stay
 * fixed for the adapter's life and are forwarded to the chat screen. selectedPosition records the
 * last tapped row.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.community.CommunityMemberListItem;
import com.solrono.doctor.ui.activity.community.MemberListActivity;

import java.util.ArrayList;

/**
 * 社区成员列表
 */
public class MemberListAdapter extends BaseAdapter
{
    // 数据源
    private ArrayList<CommunityMemberListItem> members = null;
    
    private LayoutInflater inflater = null;
    
    MemberListActivity activity;
    
    String circleId = null;
    
    String communityName = null;// 群名称
    
    public MemberListAdapter(Activity act,
        ArrayList<CommunityMemberListItem> members, String circleID, String communityName)
    {
        super();
        // Throws ClassCastException unless the caller is a MemberListActivity; the click listener
        // starts the chat screen for a result through this field.
        this.activity = (MemberListActivity)act;
        this.members = members;
        this.circleId = circleID;
        this.communityName = communityName;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    /**
     * Stores the given list itself and refreshes the view. It must be non-null, since getCount
     * calls size on it.
     */
    public void setMembers(ArrayList<CommunityMemberListItem> members)
    {
        this.members = members;
        super.notifyDataSetChanged();
    }
    
    @Override
    public int getCount()
    {
        return members.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return members.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        
        MemberViewHolder holder = null;
        final CommunityMemberListItem member = members.get(position);
        if (null == convertView)
        {
            holder = new MemberViewHolder(this);
            // 使用自定义的行布局
            convertView =
                inflater.inflate(R.layout.community_member_list_item_layout, null);
            
            holder.itemLayout = (RelativeLayout)convertView.findViewById(R.id.item_layout);
            holder.avatar = (ImageView)convertView.findViewById(R.id.left_imageview);
            holder.title = (TextView)convertView.findViewById(R.id.txt_title);
            holder.content = (TextView)convertView.findViewById(R.id.txt_content);
            
            holder.mainAccount = (TextView)convertView.findViewById(R.id.txt_main_account);
            holder.updateDate = (TextView)convertView.findViewById(R.id.txt_update_date);
            holder.rightIcon = (ImageView)convertView.findViewById(R.id.right_icon);
            
            convertView.setTag(holder);
        }
        else
        {
            holder = (MemberViewHolder)convertView.getTag();
        }
        
        // 传入数据
        holder.title.setText(member.memberName);
        holder.content.setText(member.message);
        holder.mainAccount.setText(member.userSubName);
        // Shown as received, with no date formatting applied.
        holder.updateDate.setText(member.updateDatetime);
        // Visibility is set both ways because a recycled row may still show the previous member's
        // icon.
        if (member.prompt)
        {
            holder.rightIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.rightIcon.setVisibility(View.GONE);
        }
        
        ImageLoaderConfig.getImageLoader().displayImage(member.headUrl, holder.avatar,
            ImageLoaderConfig.roundPhotoOptions);
        
        // A new listener on each bind keeps the member and position in step with what a recycled
        // row now shows.
        holder.itemLayout.setOnClickListener(new MemberItemClickListener(this, member, position));
        return convertView;
    }
    
    public int getSelectedPosition()
    {
        return selectedPosition;
    }
    
    /**
     * Stays -1 until a row is tapped; MemberItemClickListener sets it just before it starts the
     * chat screen.
     */
    int selectedPosition = -1;
    
}

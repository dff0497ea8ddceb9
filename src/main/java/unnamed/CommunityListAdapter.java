/*
 * Backs a ListView of community entries. Each row is inflated content wrapped in a SlideDeleteView
 * that shows an edit button, and a holder is cached as the wrapper's tag. getView binds the
 * entry's avatar, name, recent activity, member name, formatted update time and prompt arrow. It
 * then attaches fresh listeners for that entry: CommunityItemEditListener on the button and
 * CommunityItemClickListener on the row. setItems swaps the backing list and refreshes the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.community.CommunityListViewItemInfo;
import com.solrono.doctor.ui.activity.community.XYCommunityMainActivity;

import java.util.ArrayList;

/**
 * 社区列表展示
 */
public class CommunityListAdapter extends BaseAdapter
{
    
    private ImageLoader imageLoader = ImageLoader.getInstance();
    
    /**
     * Built once per adapter. Images are stretched to fit the view and cached in memory and on
     * disk. They are decoded as RGB_565, which uses half the memory per pixel of ARGB_8888. A
     * missing URL or a failed load shows the default community background, and corners are rounded
     * by the circle_photo_angle_size dimension.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .considerExifParams(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .showImageForEmptyUri(R.drawable.community_default_bg)
        .showImageOnFail(R.drawable.community_default_bg)
        .displayer(new RoundedBitmapDisplayer(
            DoctorApplication.getContextInstance().getResources()
                .getDimensionPixelSize(R.dimen.circle_photo_angle_size)))
        .build();
    
    // 数据源
    private ArrayList<CommunityListViewItemInfo> items = null;
    
    private LayoutInflater inflater = null;
    
    XYCommunityMainActivity activity;
    
    public CommunityListAdapter(Activity activity, ArrayList<CommunityListViewItemInfo> items)
    {
        super();
        // The cast throws ClassCastException unless the caller is an XYCommunityMainActivity. The
        // edit listener starts activities and shows toasts through this field.
        this.activity = (XYCommunityMainActivity)activity;
        this.items = items;
        inflater =
            (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
    }
    
    /**
     * Keeps the caller's list itself rather than a copy. It must be non-null, because getCount
     * calls size on it.
     */
    public void setItems(ArrayList<CommunityListViewItemInfo> items)
    {
        this.items = items;
        super.notifyDataSetChanged();
    }
    
    @Override
    public int getCount()
    {
        return items.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CommunityViewHolder holder = null;
        final CommunityListViewItemInfo info = items.get(position);
        
        // Recycled rows are always the SlideDeleteView returned below, so the holder is read from
        // the wrapper's tag and not from the inner content.
        SlideDeleteView slideDeleteView = (SlideDeleteView)convertView;
        if (null == slideDeleteView)
        {
            holder = new CommunityViewHolder(this);
            // Inflated with no parent; the wrapper that holds this content is what the list
            // actually receives.
            convertView =
                inflater.inflate(R.layout.community_listview_adapter_item_layout, null);
            slideDeleteView = new SlideDeleteView(activity);
            slideDeleteView.setContentView(convertView);
            
            holder.itemLayout = (RelativeLayout)convertView.findViewById(R.id.item_layout);
            holder.titleView = (TextView)convertView.findViewById(R.id.title_textview);
            holder.timeView = (TextView)convertView.findViewById(R.id.summary_textview);
            
            holder.addressView = (TextView)convertView.findViewById(R.id.txt_main_account);
            holder.statusView = (TextView)convertView.findViewById(R.id.txt_update_date);
            
            holder.avatarView = (ImageView)convertView.findViewById(R.id.left_imageview);
            holder.arrowView = (ImageView)convertView.findViewById(R.id.right_icon);
            slideDeleteView.setTag(holder);
        }
        else
        {
            holder = (CommunityViewHolder)slideDeleteView.getTag();
        }
        
        imageLoader.displayImage(info.headUrl, holder.avatarView, displayOptions);
        holder.titleView.setText(info.name);
        holder.timeView.setText(info.recentDynamic);
        holder.addressView.setText(info.memberName);
        holder.statusView.setText(StringUtils.formatDate(
            info.updateDatetime, "yyyy-MM-dd HH:mm"));
        if (info.prompt)
        {
            
            holder.arrowView.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.arrowView.setVisibility(View.GONE);
        }
        
        // The current position is passed on each bind, because a recycled wrapper may have shown
        // another row.
        slideDeleteView.setPostion(position);
        
        // The first slot gets null here and in the listener call below. The second slot gets the
        // Edit text together with the white and gray colour values.
        slideDeleteView.setButtonsWithColors(null, activity.getString(R.string.edit),
            0, activity.getResources().getColor(R.color.white),
            0, activity.getResources().getColor(
                R.color.text_default_color_gray));
        
        // New listeners are made on each bind, so a recycled row acts on the entry it now shows
        // and not on the one it was built for.
        slideDeleteView.setButtonListeners(null, new CommunityItemEditListener(this, info));
        holder.itemLayout.setOnClickListener(new CommunityItemClickListener(this, info));
        
        return slideDeleteView;
    }
}

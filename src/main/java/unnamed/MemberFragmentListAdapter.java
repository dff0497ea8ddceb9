/*
 * List adapter over the fragment's member list, which is read again on every call. Each row shows
 * the member's name, message, sub-name or name, update time, round avatar and a prompt icon. Rows
 * reuse convert views and keep a holder in the view tag, so findViewById runs only when a row is
 * first inflated. Each bind sets a new click listener with that row's position and item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.community.CommunityMemberListItem;
import com.solrono.doctor.ui.fragment.community.MemberFragment;

public class MemberFragmentListAdapter extends BaseAdapter {

    final MemberFragment fragment;
    public MemberFragmentListAdapter(MemberFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        Logger.verbose("TAG", "mDataSet.size()="+MemberFragment.getMembers(fragment).size());
        return MemberFragment.getMembers(fragment).size();
    }

    @Override
    public Object getItem(int position) {
        return MemberFragment.getMembers(fragment).get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay fixed when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CommunityMemberListItem item = (CommunityMemberListItem) MemberFragment.getMembers(fragment).get(position);
        View view = convertView;
        MemberFragmentViewHolder holder;

        if (view == null) {
            // attachToRoot is false, so the list view attaches the row itself.
            view = MemberFragment.getInflater(fragment).inflate(R.layout.community_member_list_item_layout, parent, false);
            holder = new MemberFragmentViewHolder(this.fragment);
            holder.itemLayout = (RelativeLayout) view.findViewById(R.id.item_layout);
            holder.leftImage = (ImageView) view.findViewById(R.id.left_imageview);
            holder.titleText = (TextView) view.findViewById(R.id.txt_title);
            holder.contentText = (TextView) view.findViewById(R.id.txt_content);
            holder.mainAccountText = (TextView) view.findViewById(R.id.txt_main_account);
            holder.updateDateText = (TextView) view.findViewById(R.id.txt_update_date);
            holder.rightIcon = (ImageView) view.findViewById(R.id.right_icon);
            // The else branch reads this holder back when the view is reused.
            view.setTag(holder);
        } else {
            holder = (MemberFragmentViewHolder) view.getTag();
        }

        holder.titleText.setText(item.memberName);
        holder.contentText.setText(item.message);
        // The member name is shown when the sub-name is empty according to StringUtils.isEmpty.
        holder.mainAccountText.setText(StringUtils.isEmpty(item.userSubName) ? item.memberName : item.userSubName);
        holder.updateDateText.setText(StringUtils.formatDate(item.updateDatetime, "yyyy-MM-dd HH:mm"));
        ImageLoaderConfig.getImageLoader().displayImage(item.headUrl, holder.leftImage, ImageLoaderConfig.roundPhotoOptions);
        // Visibility is set in both branches because a reused view may still hold the previous
        // row's state.
        if (item.prompt) {
            holder.rightIcon.setVisibility(View.VISIBLE);
        } else {
            holder.rightIcon.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so a recycled row does not keep another member's
        // position or item.
        holder.itemLayout.setOnClickListener(new MemberFragmentItemClickListener(this, position, item));
        return view;
    }
}

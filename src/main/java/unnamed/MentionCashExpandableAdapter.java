/*
 * Backs the cash screen's expandable list. Group i is entry i of the activity's type list, and its
 * children are the accounts in entry i of the activity's account groups list, so the two lists
 * must stay index-aligned. Both lists are read from the activity on every call. Group rows show an
 * icon, a name and an expand arrow at a fixed height. Child rows show the masked account, a fixed
 * note and a select mark.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.wallet.MentionCashAccountBean;
import com.solrono.doctor.bean.wallet.MentionCashTypeBean;
import com.solrono.doctor.ui.activity.wallet.MentionCashActivity;

import java.util.ArrayList;

public class MentionCashExpandableAdapter extends BaseExpandableListAdapter {
   final MentionCashActivity activity;
   public MentionCashExpandableAdapter(MentionCashActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public boolean isChildSelectable(int groupPosition, int childPosition) {
      return true;
   }

   @Override
   public boolean hasStableIds() {
      // Ids are plain positions, so an id keeps pointing at the same item only while the lists
      // keep their order.
      return true;
   }

   @Override
   public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
      MentionCashTypeBean bean = (MentionCashTypeBean)MentionCashActivity.getTypeList(activity).get(groupPosition);
      MentionCashGroupViewHolder holder;
      // A row is inflated, and its views cached in the tag, only when no recycled view is offered.
      // A recycled row reuses its cached holder, so it must come from this same layout.
      if(convertView == null) {
         holder = new MentionCashGroupViewHolder(activity);
         convertView = activity.getLayoutInflater().inflate(R.layout.layout_mention_cash_group_item, null);
         holder.icon = (ImageView)convertView.findViewById(R.id.img_type_icon);
         holder.name = (TextView)convertView.findViewById(R.id.txt_type_name);
         holder.arrow = (ImageView)convertView.findViewById(R.id.img_arrow);
         convertView.setTag(holder);
      } else {
         holder = (MentionCashGroupViewHolder)convertView.getTag();
      }
      holder.name.setText(bean.name);
      holder.icon.setImageResource(bean.icon);
      holder.arrow.setImageResource(isExpanded ? R.drawable.list_expended : R.drawable.list_unexpended);
      convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelSize(R.dimen.mention_cash_info_height)));
      return convertView;
   }

   @Override
   public long getGroupId(int groupPosition) {
      return groupPosition;
   }

   @Override
   public int getGroupCount() {
      return MentionCashActivity.getTypeList(activity).size();
   }

   @Override
   public Object getGroup(int groupPosition) {
      return MentionCashActivity.getTypeList(activity).get(groupPosition);
   }

   @Override
   public int getChildrenCount(int groupPosition) {
      // A null group entry counts as zero children, so a type with no accounts still appears as a
      // group that expands to nothing.
      return MentionCashActivity.getAccountGroups(activity).get(groupPosition) == null ? 0 : ((ArrayList)MentionCashActivity.getAccountGroups(activity).get(groupPosition)).size();
   }

   @Override
   public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
      // Unlike getChildrenCount, this does not check for a null group entry. That holds because
      // the list asks only for children the count reported, which is zero when the entry is null.
      MentionCashAccountBean bean = (MentionCashAccountBean)((ArrayList)MentionCashActivity.getAccountGroups(activity).get(groupPosition)).get(childPosition);
      MentionCashViewHolder holder;
      if(convertView == null) {
         holder = new MentionCashViewHolder(activity);
         convertView = activity.getLayoutInflater().inflate(R.layout.layout_mention_cash_child_layout_item, null);
         holder.accountText = (TextView)convertView.findViewById(R.id.txt_child_account);
         holder.addressText = (TextView)convertView.findViewById(R.id.txt_child_address);
         holder.selectImage = (ImageView)convertView.findViewById(R.id.img_select);
         convertView.setTag(holder);
      } else {
         holder = (MentionCashViewHolder)convertView.getTag();
      }
      // INVISIBLE rather than GONE keeps the row layout the same whether or not the account is
      // selected.
      holder.selectImage.setVisibility(bean.isSelect ? View.VISIBLE : View.INVISIBLE);
      // With a bank name, the text combines the name and the masked number; without one, only the
      // masked number is shown.
      if(bean.bankName != null) {
         holder.accountText.setText(activity.getString(R.string.bank_name_and_num_format, bean.bankName, bean.accountNumMask));
      } else {
         holder.accountText.setText(activity.getString(R.string.bank_just_num_format, bean.accountNumMask));
      }
      holder.addressText.setText("预计两小时到账");
      // A new listener is attached on every bind, so a recycled row always reports its current
      // positions, not the ones it was first built for.
      holder.selectImage.setOnClickListener(new MentionCashChildClickListener(this, groupPosition, childPosition));
      return convertView;
   }

   @Override
   public long getChildId(int groupPosition, int childPosition) {
      return childPosition;
   }

   @Override
   public Object getChild(int groupPosition, int childPosition) {
      // Returns null when the group entry or the child element is null; otherwise casts the
      // element to an account bean.
      return MentionCashActivity.getAccountGroups(activity).get(groupPosition) == null ? null :
         ((ArrayList)MentionCashActivity.getAccountGroups(activity).get(groupPosition)).get(childPosition) == null ? null : (MentionCashAccountBean)((ArrayList)MentionCashActivity.getAccountGroups(activity).get(groupPosition)).get(childPosition);
   }
}

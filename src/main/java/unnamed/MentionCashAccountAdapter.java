/*
 * List adapter for the payout accounts held in the fragment's account list. Each row is a
 * SlideDeleteView that wraps an inflated item layout and slides out edit and delete buttons. The
 * buttons' listeners call back into the fragment through this adapter's fragment field. The
 * account line uses the bank name when one is present.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.fragment.MentionCashAccountFragment;

public class MentionCashAccountAdapter extends BaseAdapter {

    final MentionCashAccountFragment fragment;

    public MentionCashAccountAdapter(MentionCashAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // Count and items come straight from the fragment's list, so the list must be changed on
        // the UI thread before notifyDataSetChanged.
        return MentionCashAccountFragment.getAccountItems(fragment).size();
    }

    @Override
    public Object getItem(int pos) {
        return MentionCashAccountFragment.getAccountItems(fragment).get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The id is just the position, so ids shift when an earlier account is removed.
        return pos;
    }

    @Override
    public View getView(int pos, View v, ViewGroup group) {
        // Recycled views can be cast because this adapter only ever returns SlideDeleteView rows.
        SlideDeleteView slideView = (SlideDeleteView) v;
        MentionCashAccountViewHolder holder = null;
        final MentionCashAccountItem item =
                (MentionCashAccountItem) MentionCashAccountFragment.getAccountItems(fragment).get(pos);
        // A new row is built only when nothing is recycled; its holder is stored as the tag so
        // later calls skip inflation and the findViewById lookups.
        if (slideView == null) {
            holder = new MentionCashAccountViewHolder(fragment);
            slideView = new SlideDeleteView(MentionCashAccountFragment.getHostActivity(fragment));
            // 获取内容view
            View itemView = MentionCashAccountFragment.getInflater(fragment).inflate(
                    R.layout.layout_mention_cash_account_page_item, null);
            // 设置内容布局
            slideView.setContentView(itemView);
            holder.accountText = (TextView) itemView.findViewById(R.id.txt_account);
            holder.addressText = (TextView) itemView.findViewById(R.id.txt_address);
            slideView.setTag(holder);
        } else {
            holder = (MentionCashAccountViewHolder) slideView.getTag();
        }
        // 设置按钮及响应
        slideView.setButtonsWithColors(fragment.getString(R.string.edit), fragment.getString(R.string.delete),
                fragment.getResources().getColor(R.color.white), fragment.getResources()
                        .getColor(R.color.white),
                fragment.getResources().getColor(R.color.btn_other_gray), fragment.getResources()
                        .getColor(R.color.btn_del_red));
        // Listeners are rebuilt on every bind, so a recycled row acts on its current position: the
        // first button opens the account info and the second asks to confirm deletion.
        slideView.setButtonListeners(new MentionCashAccountItemFirstClickListener(this, pos),
                new MentionCashAccountItemSecondClickListener(this, pos));
        // A null bank name falls back to the number-only format; only the masked account number
        // and name are shown.
        if (item.account.bankName != null) {
            holder.accountText.setText(MentionCashAccountFragment.getHostActivity(fragment).getString(
                    R.string.bank_name_and_num_format, item.account.bankName,
                    item.account.accountNumMask));
        } else {
            holder.accountText.setText(MentionCashAccountFragment.getHostActivity(fragment).getString(
                    R.string.bank_just_num_format, item.account.accountNumMask));
        }
        holder.addressText.setText(MentionCashAccountFragment.getHostActivity(fragment).getString(R.string.name_format,
                item.account.accountNameMask));
        return slideView;
    }

}

/*
 * Binds MenuPopupWindow's items strings to rows inflated from its itemLayout, reusing views
 * through a MenuItemHolder kept in the tag and picking each row's background from its position in
 * the list.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrono.doctor.R;

class MenuItemAdapter extends BaseAdapter {
    final MenuPopupWindow menu;

    MenuItemAdapter(MenuPopupWindow menu) {
        this.menu = menu;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuItemHolder holder = null;
        if (convertView == null) {
            convertView = menu.inflater.inflate(menu.itemLayout, null);

            holder = new MenuItemHolder(menu);
            holder.textView = (TextView) convertView.findViewById(R.id.txt_menu_textview);

            convertView.setTag(holder);
        } else {
            holder = (MenuItemHolder) convertView.getTag();
            // Reused rows have their old text cleared by the popup before rebinding.
            menu.resetHolder(holder);
        }

        // 设置Item样式
        if (getCount() == 1) {
            holder.textView.setBackgroundResource(R.drawable.menu_cancel_selector);
        } else if (getCount() > 1) {
            // With several items the first row gets the top background, the last the bottom and
            // the rest the center one, e.g. three items give top, center, bottom; a lone item got
            // the cancel background above, and an empty list binds no rows.
            if (position == 0) {
                holder.textView.setBackgroundResource(R.drawable.menu_top_selector);
            } else if (position == getCount() - 1) {
                holder.textView.setBackgroundResource(R.drawable.menu_bottom_selector);
            } else {
                holder.textView.setBackgroundResource(R.drawable.menu_center_selector);
            }
        }

        holder.textView.setText(menu.items.get(position));

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return menu.items.get(position);
    }

    @Override
    public int getCount() {
        return menu.items.size();
    }
}

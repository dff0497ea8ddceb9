/*
 * Feeds CancelReasonDialog's looping list. Row positions wrap onto the shared reason list by
 * modulo, so each copy of the list shows the same items. Each row is styled from its item's level,
 * which the dialog rewrites on every scroll step: 0 is light grey at 18sp, 1 is darker grey at
 * 19sp, and 2 is black at 20sp with both separator lines shown, marking the centred choice.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrono.doctor.R;

import java.util.ArrayList;

class CancelReasonAdapter extends BaseAdapter {
    private Context context;
    /**
     * This is the same list object the dialog owns, assigned without copying, so levels rewritten
     * in the dialog's onScroll appear after notifyDataSetChanged.
     */
    private ArrayList<CancelReasonItem> reasons;
    private LayoutInflater inflater;
    final CancelReasonDialog dialog;

    public CancelReasonAdapter(CancelReasonDialog dialog, Context context,
                               ArrayList reasons) {
        this.dialog = dialog;
        this.context = context;
        this.reasons = reasons;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Fewer than 5 reasons gives 15 rows; otherwise three copies, so 6 reasons give 18 rows. A
        // null or empty list gives 0.
        if (reasons != null && !reasons.isEmpty()) {
            if (reasons.size() < 5) {
                return 15;// 3*5
            } else {
                return reasons.size() * 3;
            }
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Wraps the row into the list, e.g. row 8 with 6 reasons returns reasons.get(2).
        return reasons.get(position % reasons.size());
    }

    @Override
    public long getItemId(int position) {
        // The id is the wrapped index, so rows 2, 8 and 14 all have id 2 with 6 reasons.
        return position % reasons.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CancelReasonViewHolder holders;
        if (convertView == null) {
            // Each newly built holder is also appended to the dialog's holders list.
            holders = new CancelReasonViewHolder(this.dialog);

            convertView = inflater.inflate(
                    R.layout.layout_cancel_reason_select_dialog_item, null);
            holders.textView = (TextView) convertView
                    .findViewById(R.id.cancel_reason_item_text);
            holders.topLine = (View) convertView
                    .findViewById(R.id.cancel_reason_item_line0);
            holders.bottomLine = (View) convertView
                    .findViewById(R.id.cancel_reason_item_line1);
            convertView.setTag(holders);
            dialog.holders.add(holders);
        } else {
            holders = (CancelReasonViewHolder) convertView.getTag();
        }

        // Uses the same modulo mapping as getItem. Recycled views are restyled on every call,
        // which is why each level branch sets colour, size and both lines.
        CancelReasonItem item = reasons.get(position % reasons.size());
        holders.textView.setText(item.text);
        // Levels outside 0 to 2 match no branch and keep whatever styling the recycled view had.
        if (item.level == 0) {
            holders.textView.setTextColor(context.getResources().getColor(
                    R.color.text_default_color_silver_gray));// 浅灰色
            holders.textView.setTextSize(0, context.getResources()
                    .getDimensionPixelSize(R.dimen.text_size_18sp));
            holders.topLine.setVisibility(View.GONE);
            holders.bottomLine.setVisibility(View.GONE);
        } else if (item.level == 1) {
            holders.textView.setTextColor(context.getResources().getColor(
                    R.color.text_default_color_gray));// 深灰色
            holders.textView.setTextSize(0, context.getResources()
                    .getDimensionPixelSize(R.dimen.text_size_19sp));
            holders.topLine.setVisibility(View.GONE);
            holders.bottomLine.setVisibility(View.GONE);
        } else if (item.level == 2) {
            holders.textView.setTextColor(context.getResources().getColor(
                    R.color.text_default_color_black));
            holders.textView.setTextSize(0, context.getResources()
                    .getDimensionPixelSize(R.dimen.text_size_20sp));
            holders.topLine.setVisibility(View.VISIBLE);
            holders.bottomLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

}

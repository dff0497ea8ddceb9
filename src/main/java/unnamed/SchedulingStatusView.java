/*
 * Shows one service status inside a half-day cell of the weekly scheduling list: an icon and a
 * text inflated into this layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrono.doctor.R;

/**
 * 排班主界面列表的二级列表
 */
public class SchedulingStatusView extends LinearLayout {

    public View rootView;
    public ImageView iconView;
    public TextView textView;

    public SchedulingStatusView(Context context, String status, int count) {
        super(context);
        bindStatus(context, status, count);
    }

    private void bindStatus(Context context, String status, int count) {
        // Inflating with this as root attaches the item layout directly to this view.
        rootView = LayoutInflater.from(context).inflate(R.layout.scheduling_activity_item, this);
        iconView = (ImageView) rootView.findViewById(R.id.sche_imageview);
        textView = (TextView) rootView.findViewById(R.id.sche_textview);
        // status must be non-null. "rest" hides the icon and shows gray rest text; other values
        // show the count in black, e.g. count 3 shows "3" followed by the person string. An
        // unrecognised status keeps the layout's own image.
        if (status.equals("rest")) {
            iconView.setVisibility(View.GONE);
            textView.setText(R.string.scheduling_rest_text);
            textView.setTextColor(getResources().getColor(R.color.text_default_color_silver_gray));
        } else {
            if (status.equals("phone")) {
                iconView.setImageResource(R.drawable.menu_phone_icon);
            } else if (status.equals("outer_service")) {
                iconView.setImageResource(R.drawable.menu_order_icon);
            } else if (status.equals("text")) {
                iconView.setImageResource(R.drawable.menu_text_icon);
            }
            textView.setText(count + getResources().getString(R.string.person));
            textView.setTextColor(getResources().getColor(R.color.text_default_color_black));
        }
    }
}

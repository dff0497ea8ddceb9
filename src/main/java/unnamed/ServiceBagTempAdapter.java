/*
 * Shows service bag templates in ServiceBagAddActivity as a single-choice list. A row tap goes to
 * ServiceBagTempClickListener, which stores the row's position, type and id here and redraws.
 * getView then gives the selected row a green border and a visible right icon, and the activity
 * reads the choice through the three getters.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.servicebag.ServiceBagTempItem;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagAddActivity;

import java.util.ArrayList;

public class ServiceBagTempAdapter extends BaseAdapter {
    private ServiceBagAddActivity activity = null;
    private ArrayList<ServiceBagTempItem> items = null;
    private LayoutInflater inflater = null;

    /**
     * -1 means nothing is chosen; the type and id stay null until the first tap.
     */
    int selectedPosition = -1;

    String selectedType = null;
    String selectedId = null;

    public void setItems(ArrayList<ServiceBagTempItem> items) {
        // The selection fields are left as they are, so selectedPosition is then matched against
        // rows of the new list.
        this.items = items;
        notifyDataSetChanged();
    }

    public ServiceBagTempAdapter(Activity activity,
                                 ArrayList<ServiceBagTempItem> items) {
        super();
        // The cast requires a ServiceBagAddActivity; any other Activity throws ClassCastException
        // here.
        this.activity = (ServiceBagAddActivity) activity;
        this.items = items;
        this.inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ServiceBagTempViewHolder serviceViewHolder;
        final ServiceBagTempItem item = items.get(position);
        if (convertView == null) {
            serviceViewHolder = new ServiceBagTempViewHolder(this);
            convertView = inflater.inflate(
                    R.layout.servicebag_temp_item_layout, null);
            serviceViewHolder.itemLayout = (LinearLayout) convertView
                    .findViewById(R.id.item_layout);
            serviceViewHolder.titleView = (TextView) convertView
                    .findViewById(R.id.title_textview);
            serviceViewHolder.summaryView = (TextView) convertView
                    .findViewById(R.id.summary_textview);
            serviceViewHolder.priceView = (TextView) convertView
                    .findViewById(R.id.price_textview);
            serviceViewHolder.iconView = (ImageView) convertView
                    .findViewById(R.id.left_imageview);
            serviceViewHolder.rightIconView = (ImageView) convertView
                    .findViewById(R.id.right_icon);
            convertView.setTag(serviceViewHolder);
        } else {
            serviceViewHolder = (ServiceBagTempViewHolder) convertView.getTag();
        }
        serviceViewHolder.titleView.setText(item.mdseName);
        serviceViewHolder.summaryView.setText(item.mdseDesc);
        serviceViewHolder.priceView.setText(this.activity.getResources().getString(R.string.service_bag_money_unit_format,item.pricing));

        // Uses the same type-to-icon mapping as the main list. mdseType must be non-null, and
        // unlisted types keep the view's previous icon.
        if(item.mdseType.equals("phone")){
            serviceViewHolder.iconView.setImageResource(R.drawable.service_phone);
        }else if(item.mdseType.equals("text")){
            serviceViewHolder.iconView.setImageResource(R.drawable.service_message);
        }else if(item.mdseType.equals("outer_service")){
            serviceViewHolder.iconView.setImageResource(R.drawable.service_order);
        }else if(item.mdseType.equals("package")){
            serviceViewHolder.iconView.setImageResource(R.drawable.service_multi);
        }else if(item.mdseType.equals("doctor_circle")){
            serviceViewHolder.iconView.setImageResource(R.drawable.service_circle);
        }else if(item.mdseType.equals("doctor_charge_circle")){
            serviceViewHolder.iconView.setImageResource(R.drawable.service_circle);
        }
        // Both branches set the background and the icon because a recycled view may have drawn the
        // selected row; e.g. with selectedPosition 2, only row 2 gets the border.
        if (selectedPosition == position) {
            serviceViewHolder.itemLayout
                    .setBackgroundResource(R.drawable.green_rectangle_border_bg);
            serviceViewHolder.rightIconView.setVisibility(View.VISIBLE);
        } else {
            serviceViewHolder.itemLayout.setBackgroundColor(activity
                    .getResources().getColor(R.color.white));
            serviceViewHolder.rightIconView.setVisibility(View.GONE);
        }
        // A new listener on each bind captures this row's item and position, so a recycled view
        // never reports its old row.
        serviceViewHolder.itemLayout.setOnClickListener(new ServiceBagTempClickListener(this,item,position));
        return convertView;
    }

    /**
     * Returns -1 until a row is tapped; getSelectedType and getSelectedId return null until then.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public String getSelectedType() {
        return selectedType;
    }

    public String getSelectedId() {
        return selectedId;
    }
}

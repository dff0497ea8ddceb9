/*
 * Lists the doctor's service bags in ServiceBagMainActivity, wrapping each row in a
 * SlideDeleteView with a delete button. Row widgets get fresh listener objects on every bind: the
 * checkbox toggles the open state, the delete button asks for confirmation, and a tap opens the
 * editor. Network results come back through the three Volley listeners held here, which report to
 * the DeleteListener and ServiceBagStateListener that the activity sets.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.bean.servicebag.ServiceBagItem;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagMainActivity;

import java.util.ArrayList;

public class ServiceBagMainAdapter extends BaseAdapter implements RequestCallback {
    /**
     * Cast to ServiceBagMainActivity in the constructor, so any other Activity throws
     * ClassCastException there.
     */
    ServiceBagMainActivity activity = null;
    private ArrayList<ServiceBagItem> items = null;
    private LayoutInflater inflater = null;

    DeleteListener deleteListener = null;

    public void setItems(ArrayList<ServiceBagItem> items) {
        this.items = items;
        // Replaces the list by reference and redraws. The list must be non-null, because getCount
        // reads its size.
        notifyDataSetChanged();
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    ServiceBagStateListener statusListener = null;

    public void setStatusListener(ServiceBagStateListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * The two response listeners read this adapter's checked, statusListener and deleteListener
     * fields, so those fields must be set before any request returns.
     */
    Response.Listener<StringResult> statusResponseListener = new ServiceBagUpdateListener(
            this);
    Response.Listener<StringResult> deleteResponseListener = new ServiceBagMainDeleteResponseListener(
            this);
    Response.ErrorListener errorListener = new ServiceBagErrorListener(this);

    public ServiceBagMainAdapter(Activity activity,
                                 ArrayList<ServiceBagItem> items) {
        super();
        this.activity = (ServiceBagMainActivity) activity;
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
        final ServiceBagViewHolder serviceViewHolder;
        final ServiceBagItem item = items.get(position);
        // Recycled views are SlideDeleteView wrappers whose tag is the holder; the inflated row is
        // their content.
        SlideDeleteView moreActionContainer = (SlideDeleteView) convertView;
        if (moreActionContainer == null) {
            serviceViewHolder = new ServiceBagViewHolder(this);
            final View contentView = inflater.inflate(
                    R.layout.servicebag_listview_item_layout, null);
            moreActionContainer = new SlideDeleteView(activity);
            moreActionContainer.setContentView(contentView);
            serviceViewHolder.itemLayout = (LinearLayout) contentView
                    .findViewById(R.id.item_layout);
            serviceViewHolder.titleView = (TextView) contentView
                    .findViewById(R.id.title_textview);
            serviceViewHolder.summaryView = (TextView) contentView
                    .findViewById(R.id.summary_textview);
            serviceViewHolder.priceView = (TextView) contentView
                    .findViewById(R.id.price_textview);
            serviceViewHolder.iconView = (ImageView) contentView
                    .findViewById(R.id.left_imageview);
            serviceViewHolder.checkBox = (CheckBox) contentView.findViewById(R.id.checkbox);
            moreActionContainer.setTag(serviceViewHolder);
        } else {
            serviceViewHolder = (ServiceBagViewHolder) moreActionContainer.getTag();
        }
        serviceViewHolder.titleView.setText(item.mdseName);
        serviceViewHolder.summaryView.setText(item.mdseDesc);
        // The price text is the pricing value formatted into the service_bag_money_unit_format
        // string.
        serviceViewHolder.priceView.setText(this.activity.getResources().getString(R.string.service_bag_money_unit_format,item.pricing));

        // Both circle types share one icon. Types not listed here leave the image view as it was.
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

        // The listener is attached before setChecked, so the resulting callback sees item.status
        // unchanged and sends nothing. A new listener object on each bind keeps a recycled row
        // acting on its current item.
        serviceViewHolder.checkBox.setOnCheckedChangeListener(new ServiceBagCheckListener(this,item));
        serviceViewHolder.checkBox.setChecked(item.status);
        // Position and buttons are reapplied on every bind because the wrapper may come from
        // another row.
        moreActionContainer.setPostion(position);
        moreActionContainer.setButtonsWithColors(null,activity.getString(R.string.delete),0,activity.getResources().getColor(R.color.white),0,activity.getResources().getColor(R.color.btn_del_red));
        moreActionContainer.setButtonListeners(null,new ServiceBagDeleteClickListener(this,item));
        serviceViewHolder.itemLayout.setOnClickListener(new ServiceBagItemClickListener(this,item));
        return moreActionContainer;
    }

    /**
     * Required by RequestCallback; nothing is done when a request starts.
     */
    @Override
    public void addRequestTag(String newText) {
    }

    /**
     * Holds the state from the last checkbox change on any row; ServiceBagUpdateListener reports
     * it when its response succeeds.
     */
    boolean checked;


}

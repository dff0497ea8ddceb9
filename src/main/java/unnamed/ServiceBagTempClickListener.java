/*
 * Records a tapped template as the adapter's selection and redraws the list.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.bean.servicebag.ServiceBagTempItem;

class ServiceBagTempClickListener implements View.OnClickListener {
    final ServiceBagTempAdapter adapter;
    final ServiceBagTempItem item;
    final int position;

    ServiceBagTempClickListener(ServiceBagTempAdapter arg, ServiceBagTempItem item, int position) {
        super();
        this.adapter = arg;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // All three fields are set before notifyDataSetChanged so the redraw sees the new choice.
        // Tapping the selected row again keeps it selected.
        this.adapter.selectedType = this.item.mdseType;
        this.adapter.selectedId = this.item.id;
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
    }

}

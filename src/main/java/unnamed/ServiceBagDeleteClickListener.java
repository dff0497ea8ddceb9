/*
 * Asks for confirmation before deleting a service bag, with the item's name in the message and no
 * title.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.servicebag.ServiceBagItem;

class ServiceBagDeleteClickListener implements View.OnClickListener {
    final ServiceBagMainAdapter adapter;
    final ServiceBagItem item;

    ServiceBagDeleteClickListener(ServiceBagMainAdapter arg, ServiceBagItem item) {
        super();
        this.adapter = arg;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Both dialog listeners receive this object, and through it the adapter and the item.
        DialogUtil.showConfirmDialog(this.adapter.activity, (String) null,
                this.adapter.activity.getResources()
                        .getString(R.string.service_bag_delete_dialog_title, new Object[]{this.item.mdseName}),
                new ServiceBagMainDeleteConfirmListener(this), new ServiceBagMainDeleteCancelListener(this));
    }
}

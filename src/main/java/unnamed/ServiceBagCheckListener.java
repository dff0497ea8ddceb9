/*
 * Toggles a service bag's open state from its row checkbox. A real change sends
 * setServiceBagCircle, and the new state is stored on the item and on the adapter for
 * ServiceBagUpdateListener.
 */
package unnamed;

import android.widget.CompoundButton;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.servicebag.ServiceBagItem;

class ServiceBagCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ServiceBagMainAdapter adapter;
    final ServiceBagItem item;

    ServiceBagCheckListener(ServiceBagMainAdapter arg, ServiceBagItem item) {
        super();
        this.adapter = arg;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // getView calls setChecked(item.status) after attaching this listener, so rebinding a
        // recycled row fires with an unchanged state and sends no request.
        if(this.item.status != isChecked) {
            ServiceBagApi.getInstance().setServiceBagCircle(this.adapter,
                    this.adapter.statusResponseListener,
                    this.adapter.errorListener, this.item.id,
                    DoctorApplication.getLoginUserId(), isChecked);
        }
        this.item.status = isChecked;
        this.adapter.checked = isChecked;
    }
}

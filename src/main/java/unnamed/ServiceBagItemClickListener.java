/*
 * Opens the editor for a tapped service bag: circle types go to EditZoneActivity, and every other
 * type goes to EditServiceBagActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.bean.servicebag.ServiceBagItem;
import com.solrono.doctor.ui.activity.servicebag.EditServiceBagActivity;
import com.solrono.doctor.ui.activity.servicebag.EditZoneActivity;

class ServiceBagItemClickListener implements View.OnClickListener {
    final ServiceBagMainAdapter adapter;
    final ServiceBagItem item;

    ServiceBagItemClickListener(ServiceBagMainAdapter arg, ServiceBagItem item) {
        super();
        this.adapter = arg;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // mdseType must be non-null because equals is called on it. Only doctor_charge_circle and
        // doctor_circle take the zone branch.
        if(this.item.mdseType.equals("doctor_charge_circle")
                || this.item.mdseType.equals("doctor_circle")) {
            Intent intent = new Intent(this.adapter.activity,
                    EditZoneActivity.class);
            // The zone editor gets the id as zone_id with is_circle false; the general editor gets
            // the id and the type.
            intent.putExtra("zone_id", this.item.id);
            intent.putExtra("is_circle", false);
            this.adapter.activity.startActivity(intent);
        } else {
            Intent intent1 = new Intent(this.adapter.activity,
                    EditServiceBagActivity.class);
            intent1.putExtra("id", this.item.id);
            intent1.putExtra("type", this.item.mdseType);
            this.adapter.activity.startActivity(intent1);
        }
    }

}

/*
 * A click handler for a choice dialog. The type string picks which row it updates: it writes the
 * chosen label into that row's text view and stores the value at the same index from the
 * activity's matching value array.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagZoonActivity;

public class ServiceBagZoonPickerListener implements DialogInterface.OnClickListener {
    final ServiceBagZoonActivity activity;
    /**
     * Either "member" or "service_time". Any other type makes a click do nothing.
     */
    final String type;
    final String[] options;

    public ServiceBagZoonPickerListener(ServiceBagZoonActivity activity,
            String type, String[] options) {
        this.activity = activity;
        this.type = type;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (type.equals("member")) {
            ((TextView) activity.findView(
                    R.id.zoon_member_tx)).setText(options[which]);
            // The options array and the activity's value array must line up index by index;
            // choosing option 2, for example, stores memberCountValues[2].
            ServiceBagZoonActivity.setMaxMemberCount(activity,
                    ServiceBagZoonActivity.getMemberCountValues(
                            activity)[which]);
        } else if (type.equals("service_time")) {
            ((TextView) activity.findView(
                    R.id.zoon_service_time_tx)).setText(options[which]);
            ServiceBagZoonActivity.setValidDuration(activity,
                    ServiceBagZoonActivity.getValidDurationValues(
                            activity)[which]);
        }
    }
}

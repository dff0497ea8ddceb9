/*
 * Confirm button of the zone delete dialog. A zone with zero price or zero duration is deleted
 * after loading is shown. Otherwise the user is sent to phone the number held in a string
 * resource.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.servicebag.EditZoneActivity;

class ZoneDeleteConfirmListener implements View.OnClickListener {

    final ZoneDeleteListener owner;

    ZoneDeleteConfirmListener(ZoneDeleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Either value being 0 counts as free; for example, price 0 with duration 30 takes the
        // delete branch.
        if ( (EditZoneActivity.getPrice(this.owner.activity) == 0) || (EditZoneActivity.getDuration(this.owner.activity) == 0) ) {
            DialogUtil.dismissDialog();
            EditZoneActivity.getHandler(this.owner.activity).sendEmptyMessage(2001);
            EditZoneActivity.callDeleteZone(this.owner.activity);
        } else {
            // A charged zone cannot be deleted here; call the service center instead
            String phoneNumber = this.owner.activity.getResources().getString(R.string.text_safe_center_phone);
            String newPhone = phoneNumber;
            // Dashes are stripped, so "12-34" becomes "1234" before the tel: URI is built.
            if (!StringUtils.isEmpty(phoneNumber) && phoneNumber.contains("-")) {
                newPhone = phoneNumber.replace("-", "");
            }

            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + newPhone));
            try {
                this.owner.activity.startActivity(intent);
            } catch (SecurityException e) {
                this.owner.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + newPhone)));
            }
        }
        DialogUtil.dismissDialog();
    }

}

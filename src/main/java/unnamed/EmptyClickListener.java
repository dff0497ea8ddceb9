/*
 * Click handler whose onClick does nothing; the adapter sets it on each row, so taps on the row
 * itself have no effect.
 */
package unnamed;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final HealthRecordListAdapter owner;
    EmptyClickListener(HealthRecordListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

    }
}

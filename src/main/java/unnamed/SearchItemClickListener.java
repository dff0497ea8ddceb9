/*
 * Item click handler for the search results that returns the chosen hospital's name and code to
 * the caller and closes the search screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solrono.doctor.bean.HospitalInfoResult;
import com.solrono.doctor.ui.activity.user.BelongHospitalSearchActivity;

public class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final BelongHospitalSearchActivity activity;

    public SearchItemClickListener(final BelongHospitalSearchActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // The position is shifted down by one because the list counts one row before the data;
        // position 3 reads hospital 2.
        final HospitalInfoResult.HospitalInfo hospitalInfo = BelongHospitalSearchActivity.getHospitals(this.activity).get(n - 1);
        final Intent intent = new Intent();
        intent.putExtra("content", hospitalInfo.name);
        intent.putExtra("code", hospitalInfo.code);
        // -1 is Activity.RESULT_OK; the extras "content" and "code" carry the name and the code
        // back to the screen that asked for them.
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}

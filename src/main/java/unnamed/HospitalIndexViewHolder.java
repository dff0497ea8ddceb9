package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrono.doctor.ui.activity.user.BelongHospitalListActivity;

/**
 * Holds the child views of one index row; only the fields that belong to the row's kind are filled
 * by HospitalIndexAdapter, and the rest stay null.
 */
public class HospitalIndexViewHolder {
    final BelongHospitalListActivity activity;
    TextView headerText;
    ListView listView;
    EditText searchInput;
    ImageView searchButton;
    View searchLayout;
    TextView textView;

    HospitalIndexViewHolder(final BelongHospitalListActivity activity) {
        this.activity = activity;
    }
}

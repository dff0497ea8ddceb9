/*
 * One row of the hospital index list, as read by HospitalIndexAdapter. The header flag, or else
 * the kind string, decides which kind of row is drawn, and the title text is shown on header rows.
 */
package unnamed;

import com.solrono.doctor.ui.activity.user.BelongHospitalListActivity;

public class HospitalIndexItem {
    /**
     * These values match what getItemViewType returns for header and non-header rows.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_NORMAL = 0;
    final BelongHospitalListActivity activity;
    public boolean header;
    /**
     * The value "search" selects the search bar row; any other value gives the embedded hospital
     * list row.
     */
    public String kind;
    public String title;

    private HospitalIndexItem(final BelongHospitalListActivity activity) {
        this.activity = activity;
    }

    public HospitalIndexItem(final BelongHospitalListActivity activity, final HospitalListResponseListener hospitalListResponseListener) {
        this(activity);
    }
}

/*
 * Adapter for the hospital index list, whose rows come from the activity's index items. Each item
 * becomes one of three rows: a header row with a title, a search bar row, or a row that embeds the
 * activity's hospital ListView and its adapter. The embedded list is handed back to the activity
 * so that it can refer to the inner list. The search row opens the search screen through
 * SearchClickListener, and position 1 is reported as pinned.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.base.BaseActivity;
import com.solrono.doctor.ui.activity.user.BelongHospitalListActivity;

public class HospitalIndexAdapter extends BaseAdapter implements PinnedSectionAdapter {
    final BelongHospitalListActivity activity;

    private HospitalIndexAdapter(final BelongHospitalListActivity activity) {
        this.activity = activity;
    }

    /**
     * The listener argument is not stored; this constructor only delegates to the private one.
     */
    public HospitalIndexAdapter(final BelongHospitalListActivity activity, final HospitalListResponseListener hospitalListResponseListener) {
        this(activity);
    }

    /**
     * The count and item lookups read the activity's index list on every call, so changes to that
     * list show up after notifyDataSetChanged.
     */
    public int getCount() {
        return BelongHospitalListActivity.getIndexItems(this.activity).size();
    }

    public Object getItem(final int n) {
        return BelongHospitalListActivity.getIndexItems(this.activity).get(n);
    }

    public long getItemId(final int n) {
        return n;
    }

    public View getView(final int n, View inflate, final ViewGroup viewGroup) {
        final HospitalIndexItem hospitalIndexItem = BelongHospitalListActivity.getIndexItems(this.activity).get(n);
        HospitalIndexViewHolder hospitalIndexViewHolder;
        // A fresh holder is made only when no recycled view is given; a recycled view supplies the
        // holder it got from setTag below.
        if (inflate == null) {
            hospitalIndexViewHolder = new HospitalIndexViewHolder(this.activity);
        }
        else {
            hospitalIndexViewHolder = (HospitalIndexViewHolder)inflate.getTag();
        }
        // The row kind is chosen in this order: header flag first, then the kind "search", and
        // anything else becomes the embedded hospital list. In every branch a new view is
        // inflated, even when a recycled view was passed in.
        if (hospitalIndexItem.header) {
            inflate = this.activity.getLayoutInflater().inflate(R.layout.layout_hospital_index_headview, (ViewGroup)null);
            hospitalIndexViewHolder.headerText = (TextView)inflate.findViewById(R.id.txt_hospital_index_head);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the header text size is set again in raw
            // pixels from its current pixel size.
            hospitalIndexViewHolder.headerText.setTextSize(0, hospitalIndexViewHolder.headerText.getTextSize() * 1.0f);
            if (hospitalIndexViewHolder.headerText != null) {
                hospitalIndexViewHolder.headerText.setText((CharSequence)hospitalIndexItem.title);
                // -1 is MATCH_PARENT for the width, and the height is the title height dimension
                // converted to pixels.
                inflate.setLayoutParams(new AbsListView.LayoutParams(-1, this.activity.getResources().getDimensionPixelSize(R.dimen.default_item_title_height)));
            }
        }
        else if ("search".equals(hospitalIndexItem.kind)) {
            // The search row and the list row both scale their text sizes to the current display
            // width and height before their child views are looked up.
            inflate = this.activity.getLayoutInflater().inflate(R.layout.layout_hospital_search, (ViewGroup)null);
            BaseActivity.scaleTextSizes((ViewGroup)inflate, ((WindowManager)this.activity.getSystemService("window")).getDefaultDisplay().getWidth(), ((WindowManager)this.activity.getSystemService("window")).getDefaultDisplay().getHeight());
            hospitalIndexViewHolder.searchLayout = inflate.findViewById(R.id.layout_search);
            hospitalIndexViewHolder.searchInput = (EditText)inflate.findViewById(R.id.et_search);
            hospitalIndexViewHolder.searchButton = (ImageView)inflate.findViewById(R.id.btn_search);
            // Only a tap on the text field opens the search screen; the search button view is
            // stored but gets no listener here.
            hospitalIndexViewHolder.searchInput.setOnClickListener(new SearchClickListener(this));
        }
        else {
            inflate = this.activity.getLayoutInflater().inflate(R.layout.layout_hospital_list_item, (ViewGroup)null);
            BaseActivity.scaleTextSizes((ViewGroup)inflate, ((WindowManager)this.activity.getSystemService("window")).getDefaultDisplay().getWidth(), ((WindowManager)this.activity.getSystemService("window")).getDefaultDisplay().getHeight());
            hospitalIndexViewHolder.listView = (ListView)inflate.findViewById(R.id.listview);
            // The inner list uses the activity's hospital adapter and sends its item clicks to the
            // activity.
            hospitalIndexViewHolder.listView.setAdapter(BelongHospitalListActivity.getHospitalAdapter(this.activity));
            hospitalIndexViewHolder.listView.setOnItemClickListener(this.activity);
            // The activity keeps a reference to this inner list, and the reference is replaced
            // each time the row is built again.
            BelongHospitalListActivity.setHospitalListView(this.activity, hospitalIndexViewHolder.listView);
        }
        // The holder is attached to whichever view was just inflated, so a later recycled view
        // yields it through getTag.
        inflate.setTag((Object)hospitalIndexViewHolder);
        return inflate;
    }

    /**
     * Only position 1 is pinned, whatever item sits there.
     */
    public boolean isItemPinned(final int n) {
        return n == 1;
    }

    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Header items give type 1 and all other items give type 0, which matches
     * HospitalIndexItem.TYPE_HEADER and TYPE_NORMAL.
     */
    public int getItemViewType(final int n) {
        return BelongHospitalListActivity.getIndexItems(this.activity).get(n).header ? 1 : 0;
    }
}

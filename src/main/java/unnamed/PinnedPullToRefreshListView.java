/*
 * Pull-to-refresh list whose inner list is a PinnedSectionListView, so the refreshable list can
 * pin section headers. The library's base class builds its inner list through createListView, and
 * this override supplies the pinned list.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrono.doctor.ui.view.PinnedSectionListView;

public class PinnedPullToRefreshListView extends PullToRefreshListView {

    public PinnedPullToRefreshListView(Context context) {
        super(context);
    }

    public PinnedPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedPullToRefreshListView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

    public PinnedPullToRefreshListView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle style) {
        super(context, mode, style);
    }

    @Override
    protected ListView createListView(Context context, AttributeSet attrs) {
        PinnedSectionListView lv = new PinnedSectionListView(context, attrs);
        // The shadow is turned off and all four paddings are set to zero before the list is handed
        // to the base class.
        lv.setShadowVisible(false);
        lv.setPadding(0,0,0,0);
        return lv;
    }
}

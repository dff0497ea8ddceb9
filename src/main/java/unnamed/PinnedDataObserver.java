/*
 * Data-set observer bound to one PinnedSectionListView; a change and an invalidation both lead to
 * updatePinnedHeader, so the pinned header is recomputed either way.
 */
package unnamed;

import android.database.DataSetObserver;

import com.solrono.doctor.ui.view.PinnedSectionListView;

/**
 * Default observer. Reacts to data changes and updates the pinned header.
     */
    public class PinnedDataObserver extends DataSetObserver {
        final PinnedSectionListView listView;

        public PinnedDataObserver(PinnedSectionListView lv) {
            listView = lv;
        }

        @Override
        public void onChanged() {
            listView.updatePinnedHeader();
        }

        @Override
        public void onInvalidated() {
            listView.updatePinnedHeader();
        };

}

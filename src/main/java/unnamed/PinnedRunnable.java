/*
 * Holds one PinnedSectionListView; running it recomputes that list's pinned header, so the update
 * can be queued as a task.
 */
package unnamed;

import com.solrono.doctor.ui.view.PinnedSectionListView;

/**
     * Updates the pinned header when run.
     */
    public class PinnedRunnable implements Runnable {
        final PinnedSectionListView listView;
        public PinnedRunnable(PinnedSectionListView lv){
            listView = lv;
        }
        @Override public void run() {
            listView.updatePinnedHeader();
        }

}

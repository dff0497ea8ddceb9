/*
 * Applies a page of results to the not-yet-called consultation list, which keeps a main item list
 * and a separate overtime list. A first-page reply resets both lists, the filtered count and both
 * date markers. On code 2000 the page goes to both lists, the pull mode is set and updateList
 * rebuilds the view. A banner then shows the filtered count unless the overtime section is
 * expanded or the count is zero.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response.Listener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.result.PhoneConsultationListResult;
import com.solrono.doctor.ui.fragment.ConsultationNotCallFrament;

public class ConsultationNotCallResponseListener implements Listener<PhoneConsultationListResult> {

    final ConsultationNotCallFrament fragment;

    public ConsultationNotCallResponseListener(ConsultationNotCallFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(PhoneConsultationListResult result) {
        handleConsultationListResult(result);
    }

    public void handleConsultationListResult(PhoneConsultationListResult result) {
        Logger.verbose("TAG", "mCurrentPage=" + fragment.pageIndex);
        // A first-page reply discards everything from earlier loads, including the filtered count
        // that drives the overtime banner.
        if (fragment.pageIndex == 1) {
            ConsultationNotCallFrament.getItems(fragment).clear();
            ConsultationNotCallFrament.getOverTimeItems(fragment).clear();
            ConsultationNotCallFrament.setFilteredCount(fragment, 0);
            ConsultationNotCallFrament.setItemsDate(fragment, "");
            ConsultationNotCallFrament.setOverTimeDate(fragment, "");
            ConsultationNotCallFrament.getAdapter(fragment).notifyDataSetChanged();
        }
        // Loading flag and refresh animation are reset before the code check, so a failed reply
        // still unlocks the list.
        fragment.loading = false;
        ConsultationNotCallFrament.getListView(fragment).onRefreshComplete();
        if (2000 == result.code) {
            // Fewer items than pageSize, or no list at all, ends paging: with pageSize 20, a reply
            // of 12 sets noMoreData.
            if (result.data.dataList == null || result.data.dataList.size() < fragment.pageSize) {
                fragment.noMoreData = true;
            }
            if (result.data.dataList != null && result.data.dataList.size() > 0) {
                // The same page is handed to both the main-list and overtime-list helpers; how
                // they divide it between the lists is left to those helpers.
                ConsultationNotCallFrament.addItems(fragment, result.data.dataList);
                ConsultationNotCallFrament.addOverTimeItems(fragment, result.data.dataList);
            }
            if (fragment.noMoreData) {
                ConsultationNotCallFrament.getListView(fragment).setMode(Mode.PULL_FROM_START);
            } else {
                ConsultationNotCallFrament.getListView(fragment).setMode(Mode.BOTH);
            }
            // updateList runs after both lists are filled, so the filtered count read below
            // reflects this page.
            ConsultationNotCallFrament.updateList(fragment);
            // An expanded overtime section hides the banner even when the filtered count is
            // positive.
            if (ConsultationNotCallFrament.isOverTimeExpanded(fragment)) {
                ConsultationNotCallFrament.getOverTimeLayout(fragment).setVisibility(View.GONE);
            } else if (ConsultationNotCallFrament.getFilteredCount(fragment) > 0) {
                ConsultationNotCallFrament.getOverTimeLayout(fragment).setVisibility(View.VISIBLE);
                // The banner text is hint1, then the count, then hint2, so a count of 3 shows as
                // hint1 + "3" + hint2.
                ConsultationNotCallFrament.getOverTimeNumberView(fragment).setText(
                        fragment.getString(R.string.my_consultation_list_hint1)
                                + ConsultationNotCallFrament.getFilteredCount(fragment)
                                + fragment.getString(R.string.my_consultation_list_hint2));
            } else {
                ConsultationNotCallFrament.getOverTimeLayout(fragment).setVisibility(View.GONE);
            }
        }
        // The dialog is dismissed on every path, including a non-2000 code.
        DialogUtil.dismissLoadingDialog();
    }
}

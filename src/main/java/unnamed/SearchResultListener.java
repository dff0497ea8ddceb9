/*
 * Handles a page of hospital search results. It always closes the loading dialog and ends the
 * refresh first. A non-2000 code shows the server message and keeps the list. An empty page clears
 * the list only on a fresh search and turns off pull-up. Otherwise the page replaces the list
 * (state 0) or is added to it (state 1). Pull-up stays on only while a full page of 10 comes back.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.HospitalSearchResult;
import com.solrono.doctor.ui.activity.user.BelongHospitalSearchActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class SearchResultListener implements Response.Listener<HospitalSearchResult> {
    final BelongHospitalSearchActivity activity;

    public SearchResultListener(final BelongHospitalSearchActivity activity) {
        this.activity = activity;
    }

    public void onResponse(final HospitalSearchResult hospitalSearchResult) {
        this.handleSearchResult(hospitalSearchResult);
    }

    public void handleSearchResult(final HospitalSearchResult hospitalSearchResult) {
        DialogUtil.dismissLoading();
        this.activity.listView.onRefreshComplete();
        // On failure the list and the pull mode are left as they were.
        if (hospitalSearchResult.code != 2000) {
            ToastUtil.showShortToast(this.activity, hospitalSearchResult.message);
            return;
        }
        // Reaching the end of the results and a search with no results both land here, when any of
        // the three checks reports empty.
        if (ListUtils.isEmpty(hospitalSearchResult) || ListUtils.isEmpty(hospitalSearchResult.data) || ListUtils.isEmpty(hospitalSearchResult.data.dataList)) {
            // Only a fresh search empties the list; an empty next page leaves the rows already
            // loaded.
            if (this.activity.listState == 0) {
                BelongHospitalSearchActivity.getHospitals(this.activity).clear();
                BelongHospitalSearchActivity.getSearchAdapter(this.activity).setHospitals(BelongHospitalSearchActivity.getHospitals(this.activity));
            }
            // Pull-up is turned off because no further page is expected.
            this.activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            return;
        }
        // The list is cleared before adding, so a refresh shows only page 1.
        if (this.activity.listState == 0) {
            BelongHospitalSearchActivity.getHospitals(this.activity).clear();
        }
        // A full page of 10 may have more behind it, so pull-up stays on; for example, 7 results
        // mean the last page, and only pull-down remains.
        if (hospitalSearchResult.data.dataList.size() == 10) {
            this.activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        else {
            this.activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        // The adapter is given the whole list again after each change, not only the new page.
        BelongHospitalSearchActivity.getHospitals(this.activity).addAll(hospitalSearchResult.data.dataList);
        BelongHospitalSearchActivity.getSearchAdapter(this.activity).setHospitals(BelongHospitalSearchActivity.getHospitals(this.activity));
    }
}

/*
 * Applies a page of phone-consultation results to the called-consultation list. A first-page
 * response clears the old rows and date marker before anything is appended. The loading flag and
 * refresh animation are reset whatever the result code. New rows, the pull mode and an adapter
 * refresh follow only on code 2000.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.solrono.doctor.bean.result.PhoneConsultationListResult;
import com.solrono.doctor.ui.fragment.ConsultationHasCallFrament;

public class ConsultationHasCallResponseListener implements Listener<PhoneConsultationListResult> {

    final ConsultationHasCallFrament fragment;

    public ConsultationHasCallResponseListener(ConsultationHasCallFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(PhoneConsultationListResult result) {
        handleConsultationListResult(result);
    }

    public void handleConsultationListResult(PhoneConsultationListResult result) {
        // Page 1 marks a fresh load, so stale rows and the last date marker are dropped before the
        // new page is added.
        if (fragment.pageIndex == 1) {
            ConsultationHasCallFrament.getItems(fragment).clear();
            ConsultationHasCallFrament.setLastDate(fragment, "");
            ConsultationHasCallFrament.getAdapter(fragment).notifyDataSetChanged();
        }
        // These run before the code check, so a non-2000 reply still unlocks loading and stops the
        // spinner but changes no rows.
        fragment.loading = false;
        fragment.listView.onRefreshComplete();
        if (2000 == result.code) {
            // A short page means the end was reached: with pageSize 10, a reply of 7 items sets
            // noMoreData. This only ever sets the flag; nothing here clears it.
            if (result.data.dataList == null || result.data.dataList.size() < fragment.pageSize) {
                fragment.noMoreData = true;
            }
            if (result.data.dataList != null && result.data.dataList.size() > 0) {
                ConsultationHasCallFrament.appendItemsFrom(fragment, result.data.dataList);
            }
            // PULL_FROM_START leaves only pull-down refresh, so once noMoreData is set pull-up can
            // no longer request another page.
            if (fragment.noMoreData) {
                fragment.listView.setMode(Mode.PULL_FROM_START);
            } else {
                fragment.listView.setMode(Mode.BOTH);
            }
            ConsultationHasCallFrament.getAdapter(fragment).notifyDataSetChanged();
        }
        DialogUtil.dismissLoadingDialog();
    }
}

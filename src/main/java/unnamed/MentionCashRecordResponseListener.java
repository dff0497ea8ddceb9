/*
 * Volley success callback for the cash record list that merges a page into activity.recordList
 * according to loadMode, then signals the activity. A refresh replaces the list and a load more
 * appends to it. The adapter is refreshed with the list even when the request fails, so it keeps
 * showing the earlier rows.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.solrono.doctor.bean.wallet.MentionCashRecordBean;
import com.solrono.doctor.bean.wallet.MentionCashRecordResultBean;
import com.solrono.doctor.ui.activity.wallet.MentionCashRecordActivity;

import java.util.ArrayList;

public class MentionCashRecordResponseListener implements Response.Listener{
    final MentionCashRecordActivity activity;

    public MentionCashRecordResponseListener(MentionCashRecordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Object o) {
        onRecordResponse((MentionCashRecordResultBean) o);
    }

    public void onRecordResponse(MentionCashRecordResultBean response) {
        DialogUtil.hideLoading();
        // loadMode 0: refresh, 1: load more
        if (2000 != response.code && activity.loadMode != 0) {
            activity.currentPage--;
        }
        Message msg = Message.obtain();
        // what is 1000 after a refresh and 1001 after a load more; obj tells whether more pages
        // remain and stays false on any failure.
        msg.what = activity.loadMode == 0 ? 1000 : 1001;
        msg.obj = false;
        if (2000 == response.code) {
            msg.obj = !response.data.lastPage;
            // A loadMode other than 0 or 1 leaves the list unchanged.
            if (activity.loadMode == 0){
                activity.recordList = response.data.dataList;
            }else if (activity.loadMode == 1){
                ArrayList<MentionCashRecordBean> tempList = response.data.dataList;
                activity.recordList.addAll(tempList);
            }
        } else if (StringUtils.isNotEmpty(response.message)){
            ToastUtil.showShortToast(activity, response.message);
        }
        MentionCashRecordActivity.getRecordAdapter(activity).updateRecords(activity.recordList);
        MentionCashRecordActivity.getHandler(activity).sendMessage(msg);
    }
}

/*
 * Background task that loads one older page of chat. After a one-second pause it advances the page
 * index and, while that index stays within the page count, appends older records and clears the
 * history buffer. On the UI thread it then resets the list position and loading state.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.solrono.doctor.ui.activity.community.IMActivity;

// 异步分页加载
class IMPageLoadTask extends AsyncTask<Void, Void, Void> {
    final IMPageLoadStarter owner;

    IMPageLoadTask(IMPageLoadStarter _owner) {
        owner = _owner;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            Thread.sleep(1000);
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
        IMActivity.incrementPageIndex(owner.activity);
        Log.d("======>currentPage2", IMActivity.getPageIndex(owner.activity) + "");
        // Example: with a page count of 3, moving to page 3 loads, but the next refresh moves to
        // 4, loads nothing and leaves the index at 4.
        if (IMActivity.getPageIndex(owner.activity) <= IMActivity.getPageCount(owner.activity)) {
            IMActivity.runAppendOlderRecords(owner.activity);
            IMActivity.getHistoryMessages(owner.activity).clear(); //分页时，加载数据更新前先清空
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs even when no page was appended, so the list position, adapter and loading indicator
        // are reset after every refresh.
        IMActivity.getChatListView(owner.activity).setSelection(1);
        IMActivity.getChatAdapter(owner.activity).notifyDataSetChanged();
        // Ends the pull-to-load state.
        IMActivity.getChatListView(owner.activity).finishLoadingReset();
    }
}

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
            // Waits one second off the UI thread before moving to the next page.
            Thread.sleep(1000);
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
        owner.activity.currentPage++;
        Log.d("======>currentPage2", owner.activity.currentPage + "");
        // currentPage is incremented even past totalPage; loading happens only while it stays
        // within totalPage.
        if (owner.activity.currentPage <= owner.activity.totalPage) {
            owner.activity.performLoadMessages();
            owner.activity.messageList.clear(); //分页时，加载数据更新前先清空
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs on the UI thread after the page step, whether or not a page was loaded.
        owner.activity.listViewIM.setSelection(1);
        owner.activity.imAdapter.notifyDataSetChanged();
        owner.activity.listViewIM.onRefreshComplete();
    }
}

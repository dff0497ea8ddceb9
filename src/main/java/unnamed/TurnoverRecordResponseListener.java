/*
 * Applies one page of turnover records from Volley. It hides the loading dialog, and on code 2000
 * replaces the fragment's list on refresh or appends to it on load-more. Any other code shows the
 * server's message as a toast when that message is non-empty. It then notifies the adapter and
 * sends the handler a finish message that says whether more pages remain.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.solrono.doctor.bean.wallet.TurnoverRecordResultBean;
import com.solrono.doctor.ui.fragment.TurnoverRecordFragment;

public class TurnoverRecordResponseListener implements
		Response.Listener<TurnoverRecordResultBean> {

	final TurnoverRecordFragment fragment;
	
	public TurnoverRecordResponseListener(TurnoverRecordFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onResponse(TurnoverRecordResultBean response) {
		handleResult(response);
	}
	
	public void handleResult(TurnoverRecordResultBean resultBean) {
		DialogUtil.dismissLoading();
		// a failed load-more gives its page back
		if (2000 != resultBean.code && fragment.flushState != 0) {
			fragment.pageIndex --;
		}
		Message msg = Message.obtain();
		// 1000: refresh finished, 1001: load-more finished
		msg.what = (fragment.flushState == 0) ? 1000 : 1001;
		// More pages are assumed only when data is present and lastPage is false; with data null
		// the flag is false.
		msg.obj = (resultBean.data != null && !resultBean.data.lastPage);
		if (2000 == resultBean.code) {
			if (resultBean.data != null && resultBean.data.dataList != null) {
				if (fragment.flushState == 0) {
					// Refresh clears and refills the same list object the adapter reads through
					// the accessor, copying the array element by element.
					TurnoverRecordFragment.getRecordList(fragment).clear();
					for (int i = 0; i < resultBean.data.dataList.length; i++) {
						TurnoverRecordFragment.getRecordList(fragment).add(resultBean.data.dataList[i]);
					}
				} else if (fragment.flushState == 1) {
					// Load-more appends the page's array after the records already shown.
					for (int i = 0; i < resultBean.data.dataList.length; i++) {
						TurnoverRecordFragment.getRecordList(fragment).add(resultBean.data.dataList[i]);
					}
				}
			}
		} else {
			if (StringUtils.isNotEmpty(resultBean.message)) {
				ToastUtil.showShortToast(TurnoverRecordFragment.getHostActivityOf(fragment), resultBean.message);
			}
		}
		// The adapter is notified whether or not the code was 2000, so a failed call redraws the
		// list unchanged.
		TurnoverRecordFragment.getRecordAdapter(fragment).notifyDataSetChanged();
		fragment.handler.sendMessage(msg);
	}
}

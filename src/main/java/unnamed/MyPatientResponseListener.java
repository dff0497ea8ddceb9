/*
 * Applies a patient-list reply to MyPatientFragment. Code 2000 clears the first-load flag and,
 * when data and its list are both non-null, replaces the patients for flushState 0 or appends them
 * for 1. Other codes toast the server message when it is not empty and step pageIndex back when
 * flushState is not 0. In both cases the adapter is notified and then the handler message is sent.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.solrono.doctor.bean.consultation.AdvisoryPatientListResultBean;
import com.solrono.doctor.ui.fragment.MyPatientFragment;

public class MyPatientResponseListener implements Response.Listener<AdvisoryPatientListResultBean> {

	final MyPatientFragment fragment;
	public MyPatientResponseListener(MyPatientFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(AdvisoryPatientListResultBean resultBean) {
		DialogUtil.dismissProgressDialog();
		if (2000 != resultBean.code
				&& this.fragment.flushState!=0) {
			-- this.fragment.pageIndex;
		}
		Message msg = Message.obtain();
		msg.what = this.fragment.flushState == 0 ? 1000 : 1001;
		// obj is true only when more pages remain; a null data or a set lastPage gives false.
		msg.obj = resultBean.data == null ? false : !resultBean.data.lastPage;
		if (2000 == resultBean.code) {
			this.fragment.setFirstLoad(false);
			if (resultBean.data!=null && resultBean.data.dataList!=null) {
				if (this.fragment.flushState == 0) {
					MyPatientFragment.setPatients(this.fragment, resultBean.data.dataList);
				} else if(this.fragment.flushState == 1) {
					MyPatientFragment.getPatients(this.fragment).addAll(resultBean.data.dataList);
				}
			}
		} else {
			if (StringUtils.isNotEmpty(resultBean.message)) {
				ToastUtil.showShortToast(this.fragment.getActivity(), resultBean.message);
			}
		}
		MyPatientFragment.getPatientAdapter(this.fragment).notifyDataSetChanged();
		this.fragment.handler.sendMessage(msg);
	}

}

/*
 * Volley success callback that puts the home page comment level into the activity's rating bar.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.user.HomePageInfoResultBean;
import com.solrono.doctor.ui.activity.account.MyCloudActivity;

/**
 * 个人主页信息：按评价等级显示评分
 */
public class HomePageInfoResponseListener implements Response.Listener<HomePageInfoResultBean> {
	final MyCloudActivity activity;

	public HomePageInfoResponseListener(MyCloudActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(HomePageInfoResultBean result) {
		// Any other code, or missing data, leaves the rating unchanged.
		if (result.code == 2000 && result.data != null) {
			MyCloudActivity.getRatingBar(activity).setRating(result.data.commentLevel);
		}
	}
}

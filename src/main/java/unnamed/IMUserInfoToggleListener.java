/*
 * Title bar click handler that shows or hides the user info pane. It fetches the user's health
 * info on the first click. Each click flips the activity's visibility flag, puts the open or close
 * drawable below the title text, and sets the info scroll view to visible or invisible.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.community.IMActivity;
import com.solrono.doctor.ui.view.TitleBar;

// 显示/隐藏标题栏的"个人信息"控件
public class IMUserInfoToggleListener implements View.OnClickListener {
    final IMActivity activity;
    final TitleBar titleBar;

    public IMUserInfoToggleListener(IMActivity _activity, TitleBar _titleBar) {
        activity = _activity;
        titleBar = _titleBar;
    }

    @Override
    public void onClick(View v) {
        if (null == IMActivity.getUserHealthInfo(activity)) { // 如果之前没有这个缓存数据,就要从网络取!
            DialogUtil.showProgressDialog(activity);
            // The request is asynchronous and the toggle below runs at once, so the pane can
            // appear before data arrives. Clicks made before the response comes in start more
            // requests, because the cache is still null.
            DoctorApi.getInstance().getUserHealthInfo(
                    activity,
                    new IMUserHealthInfoListener(this),
                    IMActivity.getSaveErrorListener(activity),
                    IMActivity.getUserId(activity));
        }
        if (IMActivity.isUserInfoVisible(activity)) {
            // hide user info pane
            IMActivity.setUserInfoVisible(activity, false);
            // The drawable goes in the bottom slot; the other three slots are cleared.
            titleBar.getCenterTextView().setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    activity.getResources().getDrawable(R.drawable.my_consultation_open_user_info));

            // INVISIBLE, not GONE, so the pane keeps its layout space while hidden.
            IMActivity.getUserInfoScrollView(activity).setVisibility(View.INVISIBLE);
        }
        else {
            // show user info pane
            IMActivity.setUserInfoVisible(activity, true);
            titleBar.getCenterTextView().setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    activity.getResources().getDrawable(R.drawable.my_consultation_close_user_info));

            IMActivity.getUserInfoScrollView(activity).setVisibility(View.VISIBLE);
        }
    }
}

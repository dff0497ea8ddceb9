/*
 * Back button handler for BaseInfoActivity: it closes any open dialog, then either goes to the
 * home page or just finishes the page.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

//返回按钮的处理
public class BackButtonClickListener implements View.OnClickListener {
    final BaseInfoActivity activity;

    public BackButtonClickListener(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View v) {
        // Runs before either branch, so both ways out leave no DialogUtil dialog showing.
        DialogUtil.dismissDialog();

        //创建资料或需要回到首页时，返回跳转到首页，否则直接关闭页面
        if ("create_base_info".equals(activity.getOperatingType()) || activity.isToHomePage()) {
            activity.navigateToHomeStatic();
        } else {
            activity.finish();
        }
    }
}

/*
 * Certificate picture click: the activity is marked modified before removePicture takes out the
 * picture at position i.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

//证件照点击回调：移除对应图片
public class ItemClickCallback implements ItemClickListener {
    final BaseInfoActivity activity;

    public ItemClickCallback(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void onItemClick2(View view, int i) {
        activity.setModified(true);
        activity.removePicture(i);
    }
}

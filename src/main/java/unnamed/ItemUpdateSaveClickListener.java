/*
 * Save button handler that leaves all work to submitUpdate on BaseInfoItemUpdateActivity; the
 * clicked view is not read.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.user.BaseInfoItemUpdateActivity;

//保存按钮的事件处理
public class ItemUpdateSaveClickListener implements View.OnClickListener {
    final BaseInfoItemUpdateActivity activity;

    public ItemUpdateSaveClickListener(BaseInfoItemUpdateActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.submitUpdate();
    }
}

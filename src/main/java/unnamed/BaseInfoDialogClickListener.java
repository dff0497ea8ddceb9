/*
 * Handles the two buttons of the activity's photo popup. Each one dismisses the popup first, then
 * button1 opens the camera and button2 opens the photo picker.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

public class BaseInfoDialogClickListener implements View.OnClickListener {
    final BaseInfoActivity activity;

    public BaseInfoDialogClickListener(BaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button1:
                BaseInfoActivity.getPopupWindow(activity).dismiss();
                BaseInfoActivity.openCameraStatic(activity);
                break;
            case R.id.button2:
                BaseInfoActivity.getPopupWindow(activity).dismiss();
                activity.openPhotoPicker();
                break;
            // Clicks from any other view are ignored and leave the popup open.
            default:
                break;
        }
    }
}

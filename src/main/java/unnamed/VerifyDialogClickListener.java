/*
 * Click handler for the picture source popup on the verification screen: button1 opens the camera
 * and button2 opens the photo folder list.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.user.BaseInfoVerifyActivity;

public class VerifyDialogClickListener implements View.OnClickListener {
    final BaseInfoVerifyActivity activity;

    public VerifyDialogClickListener(final BaseInfoVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button1:
                // The popup is dismissed before opening the next screen so it is not left showing
                // when the user returns.
                BaseInfoVerifyActivity.getPictureTypeWindow(this.activity).dismiss();
                BaseInfoVerifyActivity.callOpenCamera(this.activity);
                break;
            // Any view id other than the two buttons is ignored.
            case R.id.button2:
                BaseInfoVerifyActivity.getPictureTypeWindow(this.activity).dismiss();
                this.activity.openPhotoFolderList();
                break;
        }
    }
}

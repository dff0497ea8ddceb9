/*
 * Handles the two buttons of the photo popup on BaseInfoNextActivity, closing the popup before
 * starting takePhoto or the album; clicks from any other view are ignored.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.user.BaseInfoNextActivity;

public class DialogButtonClickListener implements View.OnClickListener
{
    final BaseInfoNextActivity activity;

    public DialogButtonClickListener(BaseInfoNextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.button1:
                // The popup is dismissed first, so it is no longer shown when takePhoto takes
                // over.
                BaseInfoNextActivity.getPopupButtonWindow(activity).dismiss();
                BaseInfoNextActivity.takePhoto(activity);
                break;
            case R.id.button2:
                BaseInfoNextActivity.getPopupButtonWindow(activity).dismiss();
                // button2 dismisses the popup and opens the album.
                activity.selectFromAlbum();
                break;
            default:
                break;
        }
    }
}

/*
 * Back button of the photo picker: stores select result 0 through the activity, then finishes the
 * screen.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.PhotoDetailActivity;

public class PhotoDetailBackListener implements View.OnClickListener {
    final PhotoDetailActivity activity;

    public PhotoDetailBackListener(PhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PhotoDetailActivity.setSelectResult(activity, 0);
        activity.finish();
    }
}

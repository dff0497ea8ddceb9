/*
 * Close button of the photo picker; it acts like the back button, storing select result 0 through
 * the activity before finishing the screen.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.PhotoDetailActivity;

public class PhotoDetailCloseListener implements View.OnClickListener {
    final PhotoDetailActivity activity;

    public PhotoDetailCloseListener(PhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PhotoDetailActivity.setSelectResult(activity, 0);
        activity.finish();
    }
}

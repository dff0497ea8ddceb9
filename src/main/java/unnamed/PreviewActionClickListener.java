/*
 * Closes the preview by handing the activity's selected list to finishWithResult, passing false as
 * its third argument. Edits to the selection made in the preview are returned as they stand.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.PhotoPreviewActivity;

public class PreviewActionClickListener implements View.OnClickListener {
    final PhotoPreviewActivity activity;

    public PreviewActionClickListener(PhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoPreviewActivity.finishWithResult(activity, PhotoPreviewActivity.getSelectedList(activity), false);
    }
}

/*
 * Back button of the folder list: sets result code 0, which is Activity.RESULT_CANCELED, and
 * finishes the activity.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.PhotoFolderListActivity;

public class PhotoFolderBackListener implements View.OnClickListener {
    final PhotoFolderListActivity activity;

    public PhotoFolderBackListener(PhotoFolderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(0);
        activity.finish();
    }
}

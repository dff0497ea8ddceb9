/*
 * Close button of the folder list, behaving like the back button: result code 0,
 * Activity.RESULT_CANCELED, then finish.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.PhotoFolderListActivity;

public class PhotoFolderCloseListener implements View.OnClickListener {
    final PhotoFolderListActivity activity;

    public PhotoFolderCloseListener(PhotoFolderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(0);
        activity.finish();
    }
}

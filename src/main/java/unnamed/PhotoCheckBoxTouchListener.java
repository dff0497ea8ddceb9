/*
 * Touch listener on a photo check box that clears the activity's hasChanged flag before the box
 * toggles, so PhotoCheckedChangeListener treats the next change as a user action.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.solrono.doctor.ui.activity.PhotoDetailActivity;

class PhotoCheckBoxTouchListener implements View.OnTouchListener {
    final PhotoDetailAdapter adapter;

    PhotoCheckBoxTouchListener(PhotoDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Logger.verbose("TAG", "checkBox.setOnTouchListener");
        PhotoDetailActivity.setHasChanged(adapter.activity, false);
        return false;
    }
}

/*
 * Toggles selection of the photo at the activity's current pager position when clicked.
 * Deselecting clears the flag, shows the unchecked icon and removes the first selected entry with
 * the same originalUrl. Selecting is refused once nine photos are selected; otherwise it sets the
 * flag, shows the checked icon and appends the photo. After either change, the new state goes into
 * the changed-position map if there is one, and the submit button is updated with the selection
 * count.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.PhotoPreviewActivity;

public class PhotoSelectClickListener implements View.OnClickListener {
    final PhotoPreviewActivity activity;

    public PhotoSelectClickListener(PhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoPreviewActivity.setCurrentPhoto(activity, PhotoPreviewActivity.getPhotoList(activity).get(PhotoPreviewActivity.getCurrentPosition(activity)));

        if(PhotoPreviewActivity.getCurrentPhoto(activity) != null) {
            boolean flag = PhotoPreviewActivity.getCurrentPhoto(activity).bSelected;
            Logger.verbose("TAG", "mTempBean.bSelected=" + PhotoPreviewActivity.getCurrentPhoto(activity).bSelected);

            if(flag == true) {
                PhotoPreviewActivity.getCurrentPhoto(activity).bSelected = !PhotoPreviewActivity.getCurrentPhoto(activity).bSelected;
                PhotoPreviewActivity.getTitleBar(activity).getRightImageButton().setImageResource(R.drawable.photo_checkbox_normal);

                // Matching by originalUrl rather than identity lets a different object for the
                // same photo be removed; the loop stops at the first match.
                for(int i = 0; i < PhotoPreviewActivity.getSelectedList(activity).size(); i++) {
                    if(PhotoPreviewActivity.getCurrentPhoto(activity).originalUrl.equals(PhotoPreviewActivity.getSelectedList(activity).get(i).originalUrl)) {
                        PhotoPreviewActivity.getSelectedList(activity).remove(i);
                        break;
                    }
                }
            } else {
                // Example: with 9 already selected, a tenth selection only shows the max-count
                // toast and changes nothing, not even the map or the button.
                if(PhotoPreviewActivity.getSelectedList(activity).size() >= 9) {
                    PhotoPreviewActivity.showMaxCountToast(activity);
                    return;
                }

                PhotoPreviewActivity.getCurrentPhoto(activity).bSelected = (PhotoPreviewActivity.getCurrentPhoto(activity).bSelected ? false : true);
                PhotoPreviewActivity.getTitleBar(activity).getRightImageButton().setImageResource(R.drawable.photo_checkbox_selected);
                PhotoPreviewActivity.getSelectedList(activity).add(PhotoPreviewActivity.getCurrentPhoto(activity));
            }

            if(PhotoPreviewActivity.getChangedPositionMap(activity) != null)
                PhotoPreviewActivity.getChangedPositionMap(activity).put(PhotoPreviewActivity.getCurrentPhoto(activity).originalUrl, PhotoPreviewActivity.getCurrentPhoto(activity).bSelected);

            PhotoPreviewActivity.updateSubmitButton(activity, PhotoPreviewActivity.getSelectedList(activity).size());
        }
    }
}

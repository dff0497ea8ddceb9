/*
 * Keeps the photo picker's selection in step with a check box: the selected list, the changed map
 * keyed by photo URL, the selected count and the bean's bSelected flag change together, then the
 * complete button is refreshed. Changes are handled only while hasChanged is false, which
 * PhotoCheckBoxTouchListener sets on touch.
 */
package unnamed;

import android.widget.CompoundButton;

import com.solrono.doctor.bean.PhotoFileBean;
import com.solrono.doctor.ui.activity.PhotoDetailActivity;

class PhotoCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final PhotoDetailAdapter adapter;
    final PhotoFileBean bean;

    PhotoCheckedChangeListener(PhotoDetailAdapter adapter, PhotoFileBean photoInfo) {
        this.adapter = adapter;
        this.bean = photoInfo;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag is the photo's originalUrl, set by PhotoDetailAdapter, so it matches the keys
        // put into the changed map.
        String radiaoId = buttonView.getTag().toString();

        Logger.verbose("TAG", "isChecked=" + isChecked + ",radiaoId=" + radiaoId);
        Logger.verbose("TAG", "mSelectedList.size()=" + PhotoDetailActivity.getSelectedList(adapter.activity).size() + ",mTotalSelect=" + PhotoDetailActivity.getSelectedCount(adapter.activity) + ",mChangeMap.size=" + PhotoDetailActivity.getChangedPositionMap(adapter.activity).size());
        if (isChecked && !PhotoDetailActivity.isHasChanged(adapter.activity)) {
            // At most nine photos: with 9 already selected, checking a tenth shows a toast and
            // redraws the grid, where the box reads unchecked again because its URL is not in the
            // map; the complete button is not refreshed.
            if (PhotoDetailActivity.getSelectedList(adapter.activity).size() >= 9) {
                PhotoDetailActivity.showMaxCountToast(adapter.activity);
                PhotoDetailActivity.getPhotoAdapter(adapter.activity).notifyDataSetChanged();
                return;
            }

            bean.bSelected = true;
            // The containsKey guard stops a repeated check event from adding or counting the same
            // photo twice.
            if (PhotoDetailActivity.getChangedPositionMap(adapter.activity) != null && !PhotoDetailActivity.getChangedPositionMap(adapter.activity).containsKey(radiaoId)) {
                PhotoDetailActivity.postIncrementCount(adapter.activity);
                PhotoDetailActivity.getSelectedList(adapter.activity).add(bean);
                PhotoDetailActivity.getChangedPositionMap(adapter.activity).put(bean.originalUrl, isChecked);
            }

        } else if (!PhotoDetailActivity.isHasChanged(adapter.activity)) {
            bean.bSelected = false;
            if (PhotoDetailActivity.getChangedPositionMap(adapter.activity) != null && PhotoDetailActivity.getChangedPositionMap(adapter.activity).containsKey(radiaoId)) {
                PhotoDetailActivity.getChangedPositionMap(adapter.activity).remove(radiaoId);
                PhotoDetailActivity.postDecrementCount(adapter.activity);
                // Removes only the first list entry whose originalUrl matches this photo.
                for (int i = 0; i < PhotoDetailActivity.getSelectedList(adapter.activity).size(); i++) {
                    if (((PhotoFileBean) PhotoDetailActivity.getSelectedList(adapter.activity).get(i)).originalUrl.equals(bean.originalUrl)) {
                        PhotoDetailActivity.getSelectedList(adapter.activity).remove(i);
                        break;
                    }
                }
            }
        }
        adapter.activity.updateCompleteButton();
    }
}

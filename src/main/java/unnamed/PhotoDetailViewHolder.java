/*
 * Holds the check box and image view of one recycled picker cell, cached on the cell view's tag by
 * PhotoDetailAdapter.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.solrono.doctor.ui.activity.PhotoDetailActivity;

public class PhotoDetailViewHolder {
    public CheckBox checkBox;
    public ImageView imageView;
    final PhotoDetailActivity activity;

    PhotoDetailViewHolder(PhotoDetailActivity activity) {
        this.activity = activity;
    }
}

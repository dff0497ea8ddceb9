package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.solrono.doctor.ui.activity.PhotoFolderListActivity;

/**
 * Cached row views for the folder list, stored as the convertView tag.
 */
public class PhotoFolderViewHolder {
    public ImageView imageView;
    public TextView nameText;
    final PhotoFolderListActivity activity;

    PhotoFolderViewHolder(PhotoFolderListActivity activity) {
        this.activity = activity;
    }
}

/*
 * Adapter for the photo folder list. Rows follow the activity's folder map in its iteration order:
 * position n is the n-th value, found by walking the map, so getItem and getView agree only while
 * that order stays the same. Each row shows the folder name with its file count and a thumbnail of
 * the folder's first file; rows are recycled through PhotoFolderViewHolder and reset by the
 * activity before reuse.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.PhotoFileBean;
import com.solrono.doctor.bean.PhotoFolderBean;
import com.solrono.doctor.ui.activity.PhotoFolderListActivity;

import java.util.Map;

public class PhotoFolderAdapter extends BaseAdapter {
    final PhotoFolderListActivity activity;

    public PhotoFolderAdapter(PhotoFolderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return PhotoFolderListActivity.getFolderMap(activity).size();
    }

    @Override
    public Object getItem(int position) {
        // Walks the values until the counter reaches position; a position at or past the map size
        // returns null. Example: with three folders, position 2 returns the third and position 3
        // returns null.
        int i = 0;
        for (PhotoFolderBean folder : PhotoFolderListActivity.getFolderMap(activity).values()) {
            if (i++ == position) {
                return folder;
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoFolderViewHolder holder;
        if (convertView == null) {
            holder = new PhotoFolderViewHolder(activity);
            convertView = activity.getLayoutInflater().inflate(R.layout.layout_photo_list_item, null);
            holder.imageView = convertView.findViewById(R.id.img_photo_list_item_pic);
            holder.nameText = convertView.findViewById(R.id.txt_photo_list_item_name);
            convertView.setTag(holder);
        } else {
            holder = (PhotoFolderViewHolder) convertView.getTag();
            PhotoFolderListActivity.resetFolderItem(activity, holder);
        }
        PhotoFolderBean folderInfo = null;
        int i = 0;
        // Same walk as getItem; for an out-of-range position folderInfo stays null and the row
        // keeps its reset content.
        for (Map.Entry<String, PhotoFolderBean> entry : PhotoFolderListActivity.getFolderMap(activity).entrySet()) {
            if (i == position) {
                folderInfo = entry.getValue();
                break;
            }
            i++;
        }
        if (folderInfo != null) {
            holder.nameText.setText(activity.getResources().getString(R.string.text_photo_name_and_num, folderInfo.name, folderInfo.mFileList.size()));
            if (folderInfo.mFileList != null && folderInfo.mFileList.size() > 0) {
                PhotoFileBean image = null;
                // The loop reads only the first key, so the thumbnail is the first file in
                // mFileList's iteration order.
                for (String imageId : folderInfo.mFileList.keySet()) {
                    image = folderInfo.mFileList.get(imageId);
                    break;
                }
                holder.imageView.setTag(image.originalUrl);
                final int orientation = image.orientation;
                int size = activity.getResources().getDimensionPixelSize(R.dimen.photo_folder_image_size);
                // The URL tag set above lets PhotoFolderImageCallback find this row later; the
                // request is square, photo_folder_image_size on both sides.
                Bitmap bitmap = PhotoFolderListActivity.getImageLoadEngine(activity).loadImage(image.originalUrl, holder.imageView, new PhotoFolderImageCallback(this, orientation), 1, size, size);
                if (bitmap != null) {
                    holder.imageView.setImageBitmap(bitmap);
                } else {
                    holder.imageView.setImageResource(R.drawable.default_photo);
                }
            }
        }
        return convertView;
    }
}

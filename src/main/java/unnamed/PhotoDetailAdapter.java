/*
 * Adapter for the photo picker grid. Each cell shows one PhotoFileBean from the activity's photo
 * list: a thumbnail loaded through the activity's image engine and a check box whose state comes
 * from the changed map keyed by originalUrl. Cells are recycled through PhotoDetailViewHolder, and
 * each binding attaches new touch, check and click listeners that carry the bean and position
 * being shown now.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.PhotoFileBean;
import com.solrono.doctor.ui.activity.PhotoDetailActivity;

public class PhotoDetailAdapter extends BaseAdapter {
    final PhotoDetailActivity activity;

    public PhotoDetailAdapter(PhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return PhotoDetailActivity.getPhotoList(activity).size();
    }

    @Override
    public Object getItem(int position) {
        return PhotoDetailActivity.getPhotoList(activity).get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PhotoFileBean photoInfo = (PhotoFileBean) PhotoDetailActivity.getPhotoList(activity).get(position);
        PhotoDetailViewHolder holder;
        if (convertView == null) {
            holder = new PhotoDetailViewHolder(activity);
            convertView = activity.getLayoutInflater().inflate(R.layout.layout_photo_detail_file_list_item, null);
            holder.imageView = convertView.findViewById(R.id.img_photo_detail_item_image);
            holder.checkBox = convertView.findViewById(R.id.cb_photo_detail_item_checkbox);
            convertView.setTag(holder);
        } else {
            holder = (PhotoDetailViewHolder) convertView.getTag();
            // A reused cell is reset by the activity before it is bound to the new photo.
            PhotoDetailActivity.resetItemView(activity, holder);
        }
        // A selected photo shows a fully opaque box, others an alpha of 0.8.
        if (photoInfo.bSelected) {
            holder.checkBox.setAlpha(1);
        } else {
            holder.checkBox.setAlpha((float) 0.8);
        }
        holder.checkBox.setTag(photoInfo.originalUrl);
        // A photo with no entry in the changed map is shown unchecked.
        if (PhotoDetailActivity.getChangedPositionMap(activity) != null && PhotoDetailActivity.getChangedPositionMap(activity).containsKey(photoInfo.originalUrl)) {
            holder.checkBox.setChecked((Boolean) PhotoDetailActivity.getChangedPositionMap(activity).get(photoInfo.originalUrl));
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.checkBox.setOnTouchListener(new PhotoCheckBoxTouchListener(this));
        holder.imageView.setTag(photoInfo.originalUrl);

        holder.checkBox.setOnCheckedChangeListener(new PhotoCheckedChangeListener(this, photoInfo));
        final int orientation = photoInfo.orientation;
        int size = activity.getResources().getDimensionPixelSize(R.dimen.photo_detail_image_height);
        // A non-null return is shown at once; null leaves the placeholder until PhotoImageCallback
        // finds this view by the URL tag set above and applies the photo's orientation. The
        // request is square, photo_detail_image_height on both sides.
        Bitmap bitmap = PhotoDetailActivity.getImageLoadEngine(activity).loadImage(photoInfo.originalUrl, holder.imageView, new PhotoImageCallback(this, orientation), 1, size, size);
        if (bitmap != null) {
            holder.imageView.setImageBitmap(bitmap);
        } else {
            holder.imageView.setImageResource(R.drawable.default_photo);
        }
        convertView.setOnClickListener(new PhotoItemClickListener(this, position));
        return convertView;
    }
}

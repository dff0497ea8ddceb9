/*
 * Click handler for a picker grid cell that opens the activity's preview at the cell's position,
 * fixed when PhotoDetailAdapter bound the cell, with the first argument true.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.PhotoDetailActivity;

class PhotoItemClickListener implements View.OnClickListener {
    final PhotoDetailAdapter adapter;
    final int position;

    PhotoItemClickListener(PhotoDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Logger.verbose("TAG", "convertView.setOnClickListener");
        PhotoDetailActivity.startPreview(adapter.activity, true, position);
    }
}

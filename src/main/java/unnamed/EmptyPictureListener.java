/*
 * Picture-click listener whose callback ignores every tap; the index adapter attaches it to the
 * grid adapters it binds, so thumbnail taps do nothing.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.bean.PictureBean;

import java.util.ArrayList;

class EmptyPictureListener implements OnPictureClickListener {

	final HealthRecordIndexAdapter adapter;

	EmptyPictureListener(HealthRecordIndexAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onPictureClick(ArrayList<PictureBean> sourcePictures,
			View sourceImageView, int position) {
		// Do nothing
			
	}

}

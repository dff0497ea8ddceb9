/*
 * Callback that receives a tapped grid's photos and the index of the tapped one.
 */
package unnamed;

import com.solrono.doctor.bean.PhotoFileBean;

import java.util.ArrayList;

public interface PhotoSelectListener {
	void onPhotosSelected(ArrayList<PhotoFileBean> photos, int position);
}

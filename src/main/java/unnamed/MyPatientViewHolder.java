/*
 * Holds one patient row's icon and three text views, so the adapter looks them up only when the
 * row is first inflated.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.solrono.doctor.ui.fragment.MyPatientFragment;

public class MyPatientViewHolder {
	final MyPatientFragment fragment;
	MyPatientViewHolder(MyPatientFragment fragment) {
		this.fragment = fragment;
	}
	ImageView icon;
	TextView name;
	TextView lastTime;
	TextView consultCount;
}

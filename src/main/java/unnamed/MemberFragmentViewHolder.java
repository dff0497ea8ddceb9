/*
 * Holds the view references for one member row, so a recycled row can be rebound without searching
 * its view tree. The adapter fills the fields right after inflation, and the fragment is kept
 * alongside them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrono.doctor.ui.fragment.community.MemberFragment;

public class MemberFragmentViewHolder {
    RelativeLayout itemLayout;
    ImageView leftImage;
    TextView titleText;
    TextView contentText;
    TextView mainAccountText;
    TextView updateDateText;
    ImageView rightIcon;
    final  MemberFragment fragment;

    MemberFragmentViewHolder(MemberFragment fragment){
        this.fragment = fragment;
    }
}

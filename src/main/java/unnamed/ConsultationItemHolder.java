/*
 * Holds the views of one ConsultationListAdapter row. Every field starts null.
 * SlideAnimatorListener reads contentLayout, callLayout and arrowImage from it while a row slides.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ConsultationItemHolder {
    RelativeLayout contentLayout;
    TextView descText;
    View divider;
    TextView countText;
    TextView priceText;
    LinearLayout layoutTop;
    ImageView arrowImage;
    RelativeLayout footerLayout;
    LinearLayout callLayout;
    final ConsultationListAdapter owner;
    TextView remarksText;
    TextView statusText;
    TextView nameText;
    TextView timeText;
    TextView titleText;
    TextView noticeText;

    ConsultationItemHolder(ConsultationListAdapter owner) {
        this.owner = owner;
    }
}

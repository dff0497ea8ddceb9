/*
 * Holds the views of one HistoryConsultationAdapter entry. A header fills only dateText and
 * arrowImage, and a consultation row fills the rest, so which fields are null depends on the view
 * type.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

class HistoryViewHolder {
    ImageView arrowImage;
    Button cancelButton;
    TextView dateText;
    TextView descText;
    LinearLayout layout;
    TextView nameText;
    RatingBar ratingBar;
    TextView remarksText;
    View splitLine;
    TextView timesText;
    final HistoryConsultationAdapter owner;

    HistoryViewHolder(HistoryConsultationAdapter owner) {
        this.owner = owner;
    }
}

/*
 * Holds the views of one MyConsultationAdapter entry. A header sets only dateText, and a
 * consultation row sets the other fields.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class NotCallViewHolder {
    TextView callPhoneText;
    TextView dateText;
    TextView descText;
    LinearLayout layout;
    TextView nameText;
    Button overtimeButton;
    View splitLine;
    TextView timesText;
    final MyConsultationAdapter owner;

    NotCallViewHolder(MyConsultationAdapter owner) {
        this.owner = owner;
    }
}

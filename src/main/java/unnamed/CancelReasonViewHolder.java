/*
 * Caches one cancel-reason row's text view and its two separator lines, so recycled rows skip
 * findViewById.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

class CancelReasonViewHolder {
    final CancelReasonDialog owner;

    View bottomLine;
    View topLine;
    TextView textView;

    CancelReasonViewHolder(CancelReasonDialog arg) {
        super();
        this.owner=arg;
    }
}

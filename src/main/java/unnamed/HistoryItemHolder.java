/*
 * Caches a history row's name label so recycled rows skip view lookups.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

class HistoryItemHolder {
	final SearchHistoryPopup owner;
	
	HistoryItemHolder(SearchHistoryPopup owner){
		this.owner = owner;
	}
	
    TextView nameText;

    Button deleteButton;
}

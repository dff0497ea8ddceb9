/*
 * Holds the child views of one list row, found once at inflation and reused on recycling; header
 * rows fill only dayText, treatmentTime and headDivider, leaving the other fields null.
 */
package unnamed;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

class HealthRecordItemHolder {

	TextView dayText;

	ImageView typeImage;
	TextView typeTitle;
	TextView typeValue;

	TextView testCondition;

	GridView pictureGrid;

	TextView hospitalTitle;
	TextView hospitalName;

	TextView treatmentTimeTitle;
	TextView treatmentTime;
	
	TextView remarkTitle;
	TextView remarkContent;

	ImageView dividerImage;
	ImageView headDivider;
	
	ImageView countImage;

	final HealthRecordIndexAdapter adapter;

	HealthRecordItemHolder(HealthRecordIndexAdapter adapter) {
		this.adapter = adapter;
	}
	
}

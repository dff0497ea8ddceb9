/*
 * Keeps the zone text field within the activity's max length. It also refreshes a counter label
 * with the current length and the max. The text seen in onTextChanged is cached so that
 * afterTextChanged can trim it.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.servicebag.EditZoneActivity;

public class ZoneTextWatcher implements TextWatcher {

    final EditZoneActivity activity;
    private int selectionStart;
    private int selectionEnd;
    /**
     * Set in onTextChanged, which TextWatcher calls before afterTextChanged, so it is filled by
     * the time trimming reads it.
     */
    private CharSequence lastText;

    public ZoneTextWatcher(EditZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.lastText = s;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        EditZoneActivity.getCountView(this.activity).setText(this.activity.getResources().getString(
                R.string.edittext_num_change, editable.length(), EditZoneActivity.getMaxLength(this.activity)));

        selectionStart = EditZoneActivity.getContentEditText(this.activity).getSelectionStart();
        selectionEnd = EditZoneActivity.getContentEditText(this.activity).getSelectionEnd();
        // A selection of 0 and 0 is replaced by the text's end, so trimming then works back from
        // the end.
        if (selectionStart == 0 && selectionEnd == 0) {
            selectionStart = this.lastText.length();
            selectionEnd = this.lastText.length();
        }
        if (this.lastText.length() > EditZoneActivity.getMaxLength(this.activity)) {
            // Removes just the overflow before the cursor. For example, with max 10, 12 characters
            // and the cursor at 12, it deletes the range 10 to 12, leaving 10.
            editable.delete(selectionStart - (this.lastText.length() - EditZoneActivity.getMaxLength(this.activity)),
                    selectionEnd);
            int tempSelection = selectionStart;
            // Writing the trimmed text back fires this watcher again, which then finds the length
            // within the max and trims nothing.
            EditZoneActivity.getContentEditText(this.activity).setText(editable);
            EditZoneActivity.getContentEditText(this.activity).setSelection(tempSelection);
        }
    }
}

/*
 * Keeps the summary field within the activity's maximum length and updates the count label as the
 * user types. onTextChanged saves the new text, then afterTextChanged deletes the overflow just
 * before the cursor and puts the cursor back.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagZoonActivity;

public class ServiceBagZoonTextWatcher implements TextWatcher {
    final ServiceBagZoonActivity activity;
    /**
     * Set in onTextChanged, which TextWatcher calls before afterTextChanged, so it holds the text
     * after the edit.
     */
    private CharSequence previousText;
    private int selectionStart, selectionEnd;

    public ServiceBagZoonTextWatcher(ServiceBagZoonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        ServiceBagZoonActivity.getSummaryNumText(activity).setText(
                activity.getResources().getString(R.string.edittext_num_change,
                        s.length(), ServiceBagZoonActivity.getSummaryMaxLength(
                                activity)));
        selectionStart = ServiceBagZoonActivity.getSummaryEdit(
                activity).getSelectionStart();
        selectionEnd = ServiceBagZoonActivity.getSummaryEdit(
                activity).getSelectionEnd();
        // A selection of 0 and 0 is taken as no cursor, so trimming works back from the end of the
        // text.
        if (selectionStart == 0 && selectionEnd == 0) {
            selectionStart = previousText.length();
            selectionEnd = previousText.length();
        }
        // Trim the characters beyond the maximum length
        if (previousText.length() > ServiceBagZoonActivity.getSummaryMaxLength(
                activity)) {
            // Removes as many characters as the text is over the limit, ending at the cursor. With
            // a maximum of 100, a text length of 103 and the cursor at 50, characters 47 to 50 are
            // deleted.
            s.delete(selectionStart - (previousText.length() - ServiceBagZoonActivity.getSummaryMaxLength(
                    activity)), selectionEnd);
            int tempSelection = selectionStart;
            // Setting the text fires this watcher again. By then the length is within the limit,
            // so no second trim happens.
            ServiceBagZoonActivity.getSummaryEdit(activity).setText(s);
            ServiceBagZoonActivity.getSummaryEdit(activity).setSelection(
                    tempSelection);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        previousText = s;
    }
}

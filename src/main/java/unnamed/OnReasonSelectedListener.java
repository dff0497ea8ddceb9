/*
 * Receives the chosen reason's index (-1 if none), its text and the clicked button.
 */
package unnamed;

import android.view.View;

public interface OnReasonSelectedListener {
    public void onReasonSelected(int nIndex,String selectedValue, View button);
}

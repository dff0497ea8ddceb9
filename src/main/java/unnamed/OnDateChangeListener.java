/*
 * Callback for a date change, given as year, month and day integers.
 */
package unnamed;

public interface OnDateChangeListener {
    void onDateChanged(int year, int month, int day);
}

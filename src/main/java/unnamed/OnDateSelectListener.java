/*
 * Callback for a chosen date, given as year, month and day integers.
 */
package unnamed;

public interface OnDateSelectListener {
    void onDateSelected(int year, int month, int day);
}

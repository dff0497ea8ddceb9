/*
 * Mutable record for one calendar cell: its row, column, day index, bounds rectangle and text.
 * Fields are reached only through static accessors that take the instance. Each setter returns the
 * value it stored, so it can be used inside an expression.
 */
package unnamed;

import android.graphics.Rect;

import com.solrono.doctor.ui.view.CustomCalendarView;

public class CalendarViewState {
    final CustomCalendarView view;

    /**
     * The int fields start at 0, and text and bounds start as null, until their setters run.
     */
    private int columnIndex;

    private int dayIndex;

    /**
     * The stored Rect is the caller's own object, so later changes to it show up here.
     */
    private Rect bounds;

    private String text;

    private int rowIndex;

    private CalendarViewState(CustomCalendarView view){
        this.view = view;
    }

    /**
     * Only the view is kept; the tag argument serves to pick this public constructor.
     */
    public CalendarViewState(CustomCalendarView view, CalendarViewAccessTag tag){
        this(view);
    }

    public static int getColumnIndex(CalendarViewState state) {
        return state.columnIndex;
    }

    public static int setColumnIndex(CalendarViewState state, int columnIndex) {
        state.columnIndex = columnIndex;
        return columnIndex;
    }

    public static int getDayIndex(CalendarViewState state) {
        return state.dayIndex;
    }

    public static int setDayIndex(CalendarViewState state, int dayIndex) {
        state.dayIndex = dayIndex;
        return dayIndex;
    }

    public static String getText(CalendarViewState state) {
        return state.text;
    }

    public static String setText(CalendarViewState state, String text) {
        state.text = text;
        return text;
    }

    public static int getRowIndex(CalendarViewState state) {
        return state.rowIndex;
    }

    public static int setRowIndex(CalendarViewState state, int rowIndex) {
        state.rowIndex = rowIndex;
        return rowIndex;
    }

    public static Rect getBounds(CalendarViewState state) {
        return state.bounds;
    }

    public static Rect setBounds(CalendarViewState state, Rect bounds) {
        state.bounds = bounds;
        return bounds;
    }

}

package unnamed;

/**
 * Tag type of CalendarViewState's public constructor (callers pass null); it holds nothing.
 */
public final class CalendarViewAccessTag {
    private CalendarViewAccessTag() {
    }
}

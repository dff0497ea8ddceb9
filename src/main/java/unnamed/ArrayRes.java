/*
 * Binds seven names to fixed int identifiers, each of 2131492864 through 2131492870 used once; the
 * numbering does not follow the alphabetical declaration order.
 */
package unnamed;

public final class ArrayRes {
    public static final int cancel_consultation_reason = 2131492866;
    public static final int category_set = 2131492867;
    public static final int disease_type_info = 2131492870;
    public static final int evaluate_set = 2131492868;
    public static final int indication_titles = 2131492869;
    public static final int medical_history_picture_type = 2131492864;
    public static final int week_title = 2131492865;
}

/*
 * Emptiness check in which null counts as empty and any non-Collection object counts as non-empty.
 */
package unnamed;

import java.util.Collection;

public class ListUtils {

    /** 为 null 或为空集合时返回 true */
    public static boolean isEmpty(Object list) {
        return list == null || (list instanceof Collection && ((Collection<?>) list).isEmpty());
    }
}

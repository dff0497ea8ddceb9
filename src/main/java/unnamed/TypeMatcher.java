/*
 * Tests whether a reflected field or a class matches some criterion.
 */
package unnamed;

public interface TypeMatcher {
    boolean matchesItem(ReflectField item);
    boolean matchesClass(Class<?> type);
}

/*
 * Declares a callback that returns a value of type T for a given reflective Type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface InstanceResolver<T> {
    T resolve(Type i);
}

/*
 * Contract for building a T from the given input, target Type and context.
 */
package unnamed;

import java.lang.reflect.Type;

public interface Deserializer<T> {
	public T deserialize(ba json, Type type, DeserializeContext context) ;
}

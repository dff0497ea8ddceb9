/*
 * Passes each deserialize request from a DeserializeContext caller straight to the wrapped
 * JsonConverter's fromJson method.
 */
package unnamed;

import java.lang.reflect.Type;

class DeserializerDelegate implements DeserializeContext {
	final JsonConverter adapter;

	DeserializerDelegate(JsonConverter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public <T> T deserialize(JsonTree element, Type type) {
		return adapter.fromJson(element, type);
	}
}

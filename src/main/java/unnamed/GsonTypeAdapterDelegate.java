/*
 * Forwards JSON reads and writes to a type adapter that is set once, after this object exists.
 * Calls made before the delegate is set fail with IllegalStateException.
 */
package unnamed;

import java.io.IOException;

class GsonTypeAdapterDelegate<T> extends JsonTypeAdapter<T> {

    private JsonTypeAdapter<T> delegate;

    public void setDelegate(JsonTypeAdapter<T> delegate) {
        // Setting a second delegate throws AssertionError, so the delegate can be assigned only
        // once.
        if (this.delegate != null) {
            throw new AssertionError();
        }
        this.delegate = delegate;
    }

    @Override
    public T read(JsonReader in) {
        // No delegate yet means this placeholder is used too early, so it fails instead of
        // returning null.
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        delegate.write(out, value);
    }
}

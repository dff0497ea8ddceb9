/*
 * A type adapter for doubles. Reading turns a JSON null into a null Double and otherwise reads the
 * token as a double. Writing emits null for a null value, and otherwise passes the number through
 * the owning JsonConverter's check before writing it.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

/**
 * 自定义gson的parse 数字处理适配器
 *
 */
class DoubleTypeAdapter extends JsonTypeAdapter {

    final JsonConverter owner;

    DoubleTypeAdapter(JsonConverter converter) {
        super();
        owner = converter;
    }

    // JSON转换成java对象
    @Override
    public Object read(JsonReader in) {
        return readDouble(in);
    }

    // JSON转换成java对象
    public Double readDouble(JsonReader in) {
        Double value;
        JsonToken jsonToken = in.peek();
        if (jsonToken == JsonToken.NULL) {
            // nextNull consumes the null token so the reader is past it before null is returned.
            in.nextNull();
            value = null;
        } else {
            value = in.nextDouble();
        }

        return value;
    }

    // java对象转换成JSON
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // The cast means any Number can be written, not only a Double.
        writeDouble(out, (Number) value);
    }

    // java对象转换成JSON
    public void writeDouble(JsonWriter out, Number value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            double d = value.doubleValue();
            // The check sees the number widened to double, so integers, floats and doubles go
            // through the same test.
            this.owner.checkValidDouble(d);
            out.value(value);
        }
    }
}

/*
 * Adapts a JsonParser to the ValueConverter interface by passing both convert overloads straight
 * through and returning the parser's result.
 */
package unnamed;

import java.lang.reflect.Type;

class ConverterWrapper implements ValueConverter
{
    final JsonParser converter;

    ConverterWrapper(JsonParser converter){
        this.converter = converter;
    }

    @Override
    public ConvertedResult convert(Object value) {
        return converter.convert(value);
    }

    @Override
    public ConvertedResult convert(Object value, Type type) {
        return converter.convert(value, type);
    }
}

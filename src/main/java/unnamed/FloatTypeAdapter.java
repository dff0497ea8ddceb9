/*
 * Converts Float values under the bn contract, where a and b cast their arguments and forward to
 * write and read.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

class FloatTypeAdapter extends bn {

    final ao factory;

    FloatTypeAdapter(ao factory) {
        super();
        this.factory = factory;
    }

    @Override
    public void a(fs jsonWriter, Object value) throws IOException {
        write(jsonWriter, (Number) value);
    }

    @Override
    public Object b(fp jsonReader) {
        return read(jsonReader);
    }

    public Float read(fp jsonReader) {
        Float expectedFloat1;
        // A JsonToken.NULL from f() is consumed with j() and read as null; anything else is k()
        // cast to float and boxed.
        if(jsonReader.f() == JsonToken.NULL) {
            jsonReader.j();
            expectedFloat1 = null;
        } else{
            expectedFloat1 = Float.valueOf((float)jsonReader.k());
        }
        return expectedFloat1;
    }

    public void write(fs jsonWriter, Number number) throws IOException {
        float nFloat = 0;
        // A null Number goes to jsonWriter.f(). Otherwise the float value is passed to
        // ao.access$3800 with the factory, and then the original Number, not the float, is
        // written.
        if(number == null) {
            jsonWriter.f();
            return ;
        } else {
            nFloat = number.floatValue();
            ao.access$3800(this.factory, nFloat);
            jsonWriter.a(number);
        }
    }
}

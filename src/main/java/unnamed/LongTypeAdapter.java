/*
 * Reads and writes numbers through the fp reader and fs writer. A JsonToken.NULL token is consumed
 * with j() and read as null, and any other token is read as a Long from l(); a null Number goes to
 * f(), any other to b() as its toString text.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

class LongTypeAdapter extends JsonTypeAdapter {

	final JsonConverter source;

	LongTypeAdapter(JsonConverter source) {
		super();
		this.source = source;
	}

	@Override
	public void write(fs out, Object value) throws IOException {
		writeNumber(out, (Number) value);
	}

	@Override
	public Object read(fp in) {
		return readNumber(in);
	}

	public Number readNumber(fp jsonReader) {

		Long value = null;
		if (jsonReader.f() == JsonToken.NULL) {
			jsonReader.j();
		} else {
			value = jsonReader.l();
		}
		return value;
	}

	public void writeNumber(fs jsonWriter,Number value) throws IOException{
		if(value==null){
			jsonWriter.f();
		}else{
			jsonWriter.b(value.toString());
		}
	}

}

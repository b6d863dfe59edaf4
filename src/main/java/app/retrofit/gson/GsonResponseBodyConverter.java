/*
 * Parses a response body into one value through a Gson TypeAdapter and rejects bodies with
 * anything after that value.
 */
package app.retrofit.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody responseBody = (ResponseBody) value;
        Gson gson = this.gson;
        Reader reader = responseBody.charStream();
        Objects.requireNonNull(gson);
        JsonReader jsonReader = new JsonReader(reader);
        // The second reader is only asked for its leniency, so this reader follows the Gson
        // instance's lenient setting.
        jsonReader.setLenient(gson.newJsonReader(reader).isLenient());
        try {
            T result = this.adapter.read(jsonReader);
            // Requiring END_DOCUMENT turns trailing content, such as a second value, into a
            // JsonIOException instead of silently dropping it.
            if (jsonReader.peek() == JsonToken.END_DOCUMENT) {
                return result;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            responseBody.close();
        }
    }
}

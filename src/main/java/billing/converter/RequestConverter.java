/*
 * Retrofit hands each outgoing DTO to convert. The serializer builds a JSONObject, and its text
 * becomes the body under the UTF-8 JSON media type.
 */
package billing.converter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Turns a payment backend request DTO into a JSON body with the given serializer.
 */
public final class RequestConverter<T> implements Converter<T, RequestBody> {

    public interface Serializer<T> {
        JSONObject serialize(T value) throws JSONException;
    }

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public final Serializer<T> serializer;

    public RequestConverter(Serializer<T> serializer) {
        this.serializer = serializer;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        try {
            return RequestBody.create(serializer.serialize(value).toString(), JSON);
        } catch (JSONException e) {
            // Converter.convert may throw only IOException as a checked exception, so a
            // serializing failure travels wrapped with its cause.
            throw new IOException(e);
        }
    }
}

package billing.converter;

import billing.parsing.JsonTypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Turns a payment backend response body into its DTO with the given parser.
 */
public final class ResponseConverter<T> implements Converter<ResponseBody, T> {

    public final JsonTypeAdapter<T> parser;

    public ResponseConverter(JsonTypeAdapter<T> parser) {
        this.parser = parser;
    }

    @Override
    public T convert(ResponseBody body) throws IOException {
        try {
            return parser.fromJson(body.charStream());
        } finally {
            body.close();
        }
    }
}

package purchase;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Reads the body of a response (ResultMapper2 kind 2). An unsuccessful response, or one without a
 * body, becomes an HttpException.
 */
public class ResponseBodyParser<T> {

    public T parse(Response<T> response) {
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new HttpException(response);
        }
        return body;
    }
}

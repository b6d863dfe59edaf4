package network;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Reads the backend's answer out of a retrofit response.
 */
public final class ApiModule {

    /** The body of a successful response; an unsuccessful one fails with its HTTP error. */
    public ApiResponse<?> parseResponse(Response<? extends ApiResponse<?>> response) {
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        return response.body();
    }
}

/*
 * Maps a failed Retrofit response, or an existing throwable, to the Throwable that should be
 * raised.
 */
package app.error;

import retrofit2.Response;

public interface ErrorAdapter {
    <T> Throwable fromResponse(Response<T> response);

    Throwable toError(Throwable th);
}

package app.functions2;

import java.io.IOException;

import io.reactivex.functions.Function;
import retrofit2.HttpException;

/**
 * Passes on the errors that a retry may cure: network failures and server errors. Any other error
 * is thrown, which ends the retries with it.
 */
public final class ErrorMapper implements Function<Throwable, Throwable> {
    public static final ErrorMapper RETRY_ERRORS = new ErrorMapper();

    @Override
    public Throwable apply(Throwable error) throws Exception {
        if (error instanceof IOException || (error instanceof HttpException && ((HttpException) error).code() >= 500)) {
            return error;
        }
        throw error instanceof Exception ? (Exception) error : new RuntimeException(error);
    }
}

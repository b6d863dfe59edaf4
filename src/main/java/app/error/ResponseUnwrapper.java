/*
 * Unwraps a Retrofit Response into a Pair of its body and the X-Response-Request-Id header, or
 * throws. ErrorAdapter turns an unsuccessful response into a throwable, and a successful response
 * with no body becomes an HttpException. Either throwable is reported through HttpLogger before it
 * is thrown. Both variant values follow the same path.
 */
package app.error;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import app.reporting.HttpLogger;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ResponseUnwrapper implements Function {
    public final int variant;
    public final ErrorAdapter errorAdapter;
    public final HttpLogger networkErrorReporter;

    @Override
    public final Object apply(Object obj) {
        // The catch lets any Throwable, not only an Exception, leave apply unchanged through
        // rethrow.
        try {
            switch (this.variant) {
                case 0:
                    ErrorAdapter errorAdapter = this.errorAdapter;
                    HttpLogger httpLogger = this.networkErrorReporter;
                    Response response = (Response) obj;
                    Throwable th = null;
                    if (!response.isSuccessful()) {
                        th = errorAdapter.fromResponse(response);
                    } else if (response.body() == null) {
                        // An HttpException built from a successful response keeps its 2xx code, so
                        // for example a 204 with no body fails here.
                        th = new HttpException(response);
                    }
                    if (th != null) {
                        // Reporting comes before the throw, so the logger still has the response
                        // available for details.
                        httpLogger.reportRetrofitError(th, response);
                        throw th;
                    }
                    Object body = response.body();
                    Intrinsics.checkNotNull(body);
                    // Headers.get returns null when the header is absent, so the Pair's second
                    // value can be null.
                    return new Pair(body, response.headers().get("X-Response-Request-Id"));
                default:
                    ErrorAdapter errorAdapter2 = this.errorAdapter;
                    HttpLogger httpLogger2 = this.networkErrorReporter;
                    Response response2 = (Response) obj;
                    Throwable th2 = null;
                    if (!response2.isSuccessful()) {
                        th2 = errorAdapter2.fromResponse(response2);
                    } else if (response2.body() == null) {
                        th2 = new HttpException(response2);
                    }
                    if (th2 != null) {
                        httpLogger2.reportRetrofitError(th2, response2);
                        throw th2;
                    }
                    Object body2 = response2.body();
                    Intrinsics.checkNotNull(body2);
                    return new Pair(body2, response2.headers().get("X-Response-Request-Id"));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public ResponseUnwrapper(ErrorAdapter errorAdapter, HttpLogger httpLogger, int i) {
        this.variant = i;
        this.errorAdapter = errorAdapter;
        this.networkErrorReporter = httpLogger;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

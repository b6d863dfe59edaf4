/*
 * OkHttp interceptor that asks a ConnectionChecker2 for connectivity before each request and again
 * when the request fails.
 */
package app.error;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ConnectionCheckInterceptor implements Interceptor {
    public final ConnectionChecker2 connectionChecker;

    public ConnectionCheckInterceptor(ConnectionChecker2 connectionChecker2) {
        this.connectionChecker = connectionChecker2;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        ConnectionChecker2 connectionChecker2 = this.connectionChecker;
        connectionChecker2.ensureConnected();
        try {
            return chain.proceed(chain.request());
        } catch (Exception e) {
            // Re-checking after a failure lets a lost connection surface as the checker's
            // exception instead of e; if this check passes, the original exception is rethrown.
            connectionChecker2.ensureConnected();
            throw e;
        }
    }
}

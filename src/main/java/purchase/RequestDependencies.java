package purchase;

import api.RetrofitProvider;
import app.error.ApiVersionProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;

/**
 * Bundles the shared request dependencies. It holds an ApiVersionProvider, not a fixed int version
 * like the request classes do.
 */
public final class RequestDependencies {
    public final RetrofitProvider apiProvider;
    public final ApiVersionProvider apiVersionProvider;
    public final ErrorProcessor apiProcessor;
    public final ErrorAdapter errorAdapter;
    public final HttpLogger networkErrorReporter;

    public RequestDependencies(RetrofitProvider apiProvider, ApiVersionProvider apiVersionProvider, ErrorProcessor apiProcessor, ErrorAdapter errorAdapter, HttpLogger networkErrorReporter) {
        // Every argument passes through compare.g_2.f before any field is assigned.
        compare.g_2.f(apiProvider, "apiProvider");
        compare.g_2.f(apiVersionProvider, "apiVersionProvider");
        compare.g_2.f(apiProcessor, "apiProcessor");
        compare.g_2.f(errorAdapter, "errorAdapter");
        compare.g_2.f(networkErrorReporter, "networkErrorReporter");
        this.apiProvider = apiProvider;
        this.apiVersionProvider = apiVersionProvider;
        this.apiProcessor = apiProcessor;
        this.errorAdapter = errorAdapter;
        this.networkErrorReporter = networkErrorReporter;
    }
}

/*
 * Groups five collaborators into one immutable holder: the API provider, an API version provider,
 * the error processor, the error adapter and the HTTP logger. These are the kinds of object the
 * request classes in this package take one by one. Unlike those classes, it holds an
 * ApiVersionProvider rather than a fixed int version.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ApiVersionProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;

public final class RequestDependencies {
    public final RetrofitProvider apiProvider;
    public final ApiVersionProvider apiVersionProvider;
    public final ErrorProcessor apiProcessor;
    public final ErrorAdapter errorAdapter;
    public final HttpLogger networkErrorReporter;

    public RequestDependencies(RetrofitProvider apiProvider, ApiVersionProvider apiVersionProvider, ErrorProcessor apiProcessor, ErrorAdapter errorAdapter, HttpLogger networkErrorReporter) {
        // Every argument passes through Intrinsics.checkNotNullParameter before any field is assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
        // The checks run in parameter order, so when several arguments are null the exception
        // names the first one, and no field is assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiVersionProvider, "apiVersionProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
        this.apiProvider = apiProvider;
        this.apiVersionProvider = apiVersionProvider;
        this.apiProcessor = apiProcessor;
        this.errorAdapter = errorAdapter;
        this.networkErrorReporter = networkErrorReporter;
    }
}

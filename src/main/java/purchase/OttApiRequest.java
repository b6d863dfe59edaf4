/*
 * Holds what a backend request needs: a Retrofit provider, an API version, an error processor, an
 * error adapter and an HTTP logger. Each sits in a final public field set once by the constructor,
 * and the class does nothing beyond holding them.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;

/**
 * The backend's API with the version and error handling its requests share (InteractorFactory2 case 0).
 */
public final class OttApiRequest {
    public final RetrofitProvider apiProvider;
    public final int apiVersion;
    public final ErrorProcessor apiProcessor;
    public final ErrorAdapter errorAdapter;
    public final HttpLogger networkErrorReporter;

    public OttApiRequest(RetrofitProvider apiProvider, int apiVersion, ErrorProcessor apiProcessor, ErrorAdapter errorAdapter,
                         HttpLogger networkErrorReporter) {
        this.apiProvider = apiProvider;
        this.apiVersion = apiVersion;
        this.apiProcessor = apiProcessor;
        this.errorAdapter = errorAdapter;
        this.networkErrorReporter = networkErrorReporter;
    }
}

/*
 * Supplies a user-profile stream on each invoke by handing the stored API service and settings to
 * CachedRequests.createUserSubprofileRequest. All six values are fixed at construction, and no
 * request is built until invoke is called.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.CachedRequests;
import subscription.ValueHolder;
import user.UserProfile2;

public final class CachedDataSupplier implements kotlin.jvm.functions.Function0<io.reactivex.Observable<UserProfile2>> {

    public final RetrofitProvider apiProvider;
    public final int profileId;
    public final ErrorProcessor retryPolicy;
    public final ErrorAdapter workerScheduler;
    public final HttpLogger resultHandler;
    public final ValueHolder cachePolicy;

    public CachedDataSupplier(RetrofitProvider apiProvider, int profileId, ErrorProcessor retryPolicy, ErrorAdapter workerScheduler, HttpLogger resultHandler, ValueHolder cachePolicy) {
        this.apiProvider = apiProvider;
        this.profileId = profileId;
        this.retryPolicy = retryPolicy;
        this.workerScheduler = workerScheduler;
        this.resultHandler = resultHandler;
        this.cachePolicy = cachePolicy;
    }

    @Override
    public io.reactivex.Observable<UserProfile2> invoke() {
        // getApiService is asked again on every invoke rather than kept. The five stored values
        // pass through in constructor order with no null checks of their own.
        return CachedRequests.createUserSubprofileRequest(
                this.apiProvider.getApiService(),
                this.profileId,
                this.retryPolicy,
                this.workerScheduler,
                this.resultHandler,
                this.cachePolicy
        );
    }
}

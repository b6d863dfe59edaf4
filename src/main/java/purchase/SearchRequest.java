/*
 * Runs a suggestion search for a query string and returns an Observable of a Pair of SuggestModel
 * and String. getSuggestedData receives apiVersion, platformId, the query, the current
 * flagSupplier value and a deviceIdProvider timestamp. The stream then goes through
 * handleApiErrors and ensureActiveSubprofile, and finally through mapErrorsToPair with
 * errorAdapter and networkErrorReporter.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import kotlin.Pair;
import ru.syreno.data.utils.ObservableUtilsKt;
import subscription.ValueHolder;
import suggest.SuggestModel;

public class SearchRequest implements kotlin.jvm.functions.Function1<String, io.reactivex.Observable<Pair<? extends SuggestModel, ? extends String>>> {
    public final RetrofitProvider apiProvider;
    public final int apiVersion;
    public final ErrorProcessor apiProcessor;
    public final ErrorAdapter errorAdapter;
    public final HttpLogger networkErrorReporter;
    public final int platformId;
    public final ValueHolder deviceIdProvider;
    /**
     * It is asked once per invoke, so a change in its answer affects only searches started after
     * the change.
     */
    public final kotlin.jvm.functions.Function0<Boolean> flagSupplier;

    public SearchRequest(RetrofitProvider provider, int apiVersion, ErrorProcessor errorProcessor, ErrorAdapter errorAdapter, HttpLogger httpLogger, int platformId, ValueHolder holder, kotlin.jvm.functions.Function0<Boolean> flagSupplier) {
        this.apiProvider = provider;
        this.apiVersion = apiVersion;
        this.apiProcessor = errorProcessor;
        this.errorAdapter = errorAdapter;
        this.networkErrorReporter = httpLogger;
        this.platformId = platformId;
        this.deviceIdProvider = holder;
        this.flagSupplier = flagSupplier;
    }

    @Override
    public io.reactivex.Observable<Pair<? extends SuggestModel, ? extends String>> invoke(String query) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "query");
        // The result of mapErrorsToPair is cast to Observable. A query that fails the null check
        // never reaches the API service.
        return (io.reactivex.Observable) ObservableUtilsKt.mapErrorsToPair(ObservableUtilsKt.ensureActiveSubprofile(ApiErrorsKt.handleApiErrors(this.apiProvider.getApiService().getSuggestedData(this.apiVersion, this.platformId, query, this.flagSupplier.invoke(), this.deviceIdProvider.getTimestamp()), this.apiProcessor), this.deviceIdProvider), this.errorAdapter, this.networkErrorReporter);
    }
}

/*
 * Loads the continue-watching selection as an Observable list of UnseenFilm and takes no
 * arguments. getContinueWatchingSelection receives apiVersion, platformId and a deviceIdProvider
 * timestamp. The same deviceIdProvider is also handed to ensureActiveSubprofile, so it serves two
 * roles in one chain.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.functions2.ResultMapper;
import app.model2.UnseenFilm;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import java.util.List;
import ru.syreno.data.utils.ObservableUtilsKt;
import subscription.ValueHolder;

/**
 * Unlike most of the sibling requests this class is not final, so a subclass can override invoke.
 */
public class PurchaseListRequest implements kotlin.jvm.functions.Function0<io.reactivex.Observable<List<? extends UnseenFilm>>> {
    public final RetrofitProvider apiProvider;
    public final int apiVersion;
    public final ErrorProcessor apiProcessor;
    public final ErrorAdapter errorAdapter;
    public final HttpLogger networkErrorReporter;
    public final int platformId;
    public final ValueHolder deviceIdProvider;

    public PurchaseListRequest(RetrofitProvider provider, int apiVersion, ErrorProcessor errorProcessor, ErrorAdapter errorAdapter, HttpLogger httpLogger, int platformId, ValueHolder holder) {
        this.apiProvider = provider;
        this.apiVersion = apiVersion;
        this.apiProcessor = errorProcessor;
        this.errorAdapter = errorAdapter;
        this.networkErrorReporter = httpLogger;
        this.platformId = platformId;
        this.deviceIdProvider = holder;
    }

    /**
     * The ObservableMap is built directly rather than through Observable.map. It applies
     * ResultMapper.continueWatchingMapper to each item emitted by the unwrapApiResponse stage, so
     * the mapper never sees items before the error handling stages have run.
     */
    @Override
    public io.reactivex.Observable<List<? extends UnseenFilm>> invoke() {
        // Stages nest from the inside out: handleApiErrors, withValueHolder, handleErrors, then
        // observable.t_2 with ResultMapper.continueWatchingMapper. The timestamp is read from
        // deviceIdProvider when invoke runs.
        return new io.reactivex.internal.operators.observable.ObservableMap(ObservableUtilsKt.unwrapApiResponse(ObservableUtilsKt.ensureActiveSubprofile(ApiErrorsKt.handleApiErrors(this.apiProvider.getApiService().getContinueWatchingSelection(this.apiVersion, this.platformId, this.deviceIdProvider.getTimestamp()), this.apiProcessor), this.deviceIdProvider), this.errorAdapter, this.networkErrorReporter), ResultMapper.continueWatchingMapper);
    }
}

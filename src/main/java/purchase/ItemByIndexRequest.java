/*
 * Fetches the filmography for one index under the stored profile, using the sortOrder fixed at
 * construction. The request passes through handleApiErrors with retryPolicy, then through
 * unwrapApiResponse with workerScheduler and resultHandler.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import content.filmography.Filmography;
import ru.syreno.data.utils.ObservableUtilsKt;

/**
 * The class is not final, so a subclass may override fetchItem, and invoke will then call the
 * override.
 */
public class ItemByIndexRequest implements kotlin.jvm.functions.Function1 {
    public final RetrofitProvider apiProvider;
    public final int profileId;
    public final ErrorProcessor retryPolicy;
    public final ErrorAdapter workerScheduler;
    public final HttpLogger resultHandler;
    public final int sortOrder;

    public ItemByIndexRequest(RetrofitProvider apiProvider, int profileId, ErrorProcessor retryPolicy, ErrorAdapter workerScheduler, HttpLogger resultHandler, int sortOrder) {
        this.apiProvider = apiProvider;
        this.profileId = profileId;
        this.retryPolicy = retryPolicy;
        this.workerScheduler = workerScheduler;
        this.resultHandler = resultHandler;
        this.sortOrder = sortOrder;
    }

    public io.reactivex.Observable<Filmography> fetchItem(int index) {
        io.reactivex.Observable<Filmography> unwrappedResult = ObservableUtilsKt.unwrapApiResponse(
                ApiErrorsKt.handleApiErrors(
                        this.apiProvider.getApiService().getPersonFilmography(this.profileId, index, this.sortOrder),
                        this.retryPolicy),
                this.workerScheduler,
                this.resultHandler
        );
        return unwrappedResult;
    }

    @Override
    public Object invoke(Object o) {
        // Any Number is accepted and narrowed by intValue, so 4294967297L becomes 1. A non-Number
        // throws ClassCastException.
        return fetchItem(((Number) o).intValue());
    }
}

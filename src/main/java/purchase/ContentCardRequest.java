/*
 * Deletes one user promotion by id through deleteUserPromotion and reports the outcome as an
 * Observable of kotlin.Unit. The service Observable passes through handleApiErrors with
 * errorMapper, then unwrapApiResponse with the two scheduler fields, then the Unit mapping. The
 * regionId is fixed at construction.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.utils.ObservableUtilsKt;

/**
 * Loads the content card for one id. The result is the kotlin.Unit that n produces with
 * ResultMapper.unitConsumer. It matches the ContentMetadataFetcher signature but does not
 * implement that interface.
 */
public final class ContentCardRequest implements Function1<String, Observable<kotlin.Unit>>, RejectPromotionRequest {
    public final RetrofitProvider apiProvider;
    public final int regionId;
    public final ErrorProcessor errorMapper;
    public final ErrorAdapter subscribeScheduler;
    public final HttpLogger observeScheduler;

    public ContentCardRequest(RetrofitProvider apiProvider, int regionId, ErrorProcessor errorMapper,
                              ErrorAdapter subscribeScheduler, HttpLogger observeScheduler) {
        this.apiProvider = apiProvider;
        this.regionId = regionId;
        this.errorMapper = errorMapper;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public Observable<kotlin.Unit> invoke(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Errors are handled on the raw response stream before unwrapping, and the Unit mapping
        // runs last, so callers see only the Unit value, completion or an error. A null id throws
        // at the check above, before any request exists.
        return ObservableUtilsKt.unwrapApiResponse(ApiErrorsKt.handleApiErrors(
                apiProvider.getApiService().deleteUserPromotion(regionId, id), errorMapper), subscribeScheduler, observeScheduler
        ).map(ResultMapper.unitConsumer);
    }
}

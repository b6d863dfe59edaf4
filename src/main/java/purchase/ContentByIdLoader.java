/*
 * Loads the last active purchase status for one piece of content as a FilmPurchaseOrderStatus
 * stream. Each invoke issues a new getLastActivePurchaseMetadata request with count and the given
 * content id. The loader keeps no state beyond its five constructor arguments, so repeated calls
 * with the same id send repeated requests.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.functions.Function1;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import kotlin.jvm.internal.Intrinsics;
import app.payment.FilmPurchaseOrderStatus;
import ru.syreno.data.utils.ObservableUtilsKt;
import io.reactivex.Observable;

public final class ContentByIdLoader implements Function1<String, Observable<FilmPurchaseOrderStatus>> {
    public final RetrofitProvider api;
    public final int count;
    public final ErrorProcessor converter;
    public final HttpLogger errorHandler;
    public final ErrorAdapter mapper;

    /**
     * The id argument is stored in count and reused, unchanged, as the first argument of every
     * request.
     */
    public ContentByIdLoader(RetrofitProvider api, int id, ErrorProcessor converter, ErrorAdapter mapper, HttpLogger errorHandler) {
        this.api = api;
        this.count = id;
        this.converter = converter;
        this.mapper = mapper;
        this.errorHandler = errorHandler;
    }

    @Override
    public Observable<FilmPurchaseOrderStatus> invoke(String contentId) {
        // A null contentId throws here, before the API service is touched.
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        // Looks up the last active purchase metadata for contentId. The response goes through
        // handleApiErrors with the converter and then through handleErrors.
        return ObservableUtilsKt.unwrapApiResponse(ApiErrorsKt.handleApiErrors(api.getApiService().getLastActivePurchaseMetadata(count, contentId), converter), mapper, errorHandler);
    }
}

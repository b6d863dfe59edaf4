/*
 * Fetches the user's features from the API as a zero-argument Kotlin function. Each invoke builds
 * a new stream: the service call with the site id and pageSize, passed through handleApiErrors
 * with the converter and then through unwrapApiResponse with the other two helpers.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import ru.syreno.data.utils.ObservableUtilsKt;
import user.UserFeatures;
import app.util2.ApiErrorsKt;

public final class DetailsFetcher implements kotlin.jvm.functions.Function0<io.reactivex.Observable<UserFeatures>> {
    public final RetrofitProvider api;
    public final int siteId;
    public final ErrorProcessor converter;
    public final ErrorAdapter scheduler;
    public final HttpLogger retryPolicy;
    public final int pageSize;

    public DetailsFetcher(RetrofitProvider api, int siteId, ErrorProcessor converter, ErrorAdapter scheduler, HttpLogger retryPolicy, int pageSize) {
        this.api = api;
        this.siteId = siteId;
        this.converter = converter;
        this.scheduler = scheduler;
        this.retryPolicy = retryPolicy;
        this.pageSize = pageSize;
    }

    @Override
    public io.reactivex.Observable<UserFeatures> invoke() {

        // pageSize is sent as the second argument of getUserFeatures; no paging happens here.
        io.reactivex.Observable body =
                ApiErrorsKt.handleApiErrors(api.getApiService().getUserFeatures(siteId, pageSize), converter);
        io.reactivex.Observable unwrappedApiResponse =
                ObservableUtilsKt.unwrapApiResponse(body, scheduler, retryPolicy);
        return unwrappedApiResponse;

    }
}

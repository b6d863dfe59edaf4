/*
 * Accepts a user promotion by id through the API and reports success as a Unit value. The call is
 * checked by handleApiErrors and unwrapped with the injected helpers. Each unwrapped body is then
 * replaced by Unit, so callers learn that the request succeeded but not what it returned.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import ru.syreno.data.utils.ObservableUtilsKt;
import app.util2.ApiErrorsKt;

public final class ContentDetailsFetcher implements kotlin.jvm.functions.Function1<String, io.reactivex.Observable<kotlin.Unit>> {
    public final RetrofitProvider api;
    public final int siteId;
    public final ErrorProcessor converter;
    public final ErrorAdapter scheduler;
    public final HttpLogger retryPolicy;

    public ContentDetailsFetcher(RetrofitProvider api, int siteId, ErrorProcessor converter, ErrorAdapter scheduler, HttpLogger retryPolicy) {
        this.api = api;
        this.siteId = siteId;
        this.converter = converter;
        this.scheduler = scheduler;
        this.retryPolicy = retryPolicy;
    }

    @Override
    public io.reactivex.Observable<kotlin.Unit> invoke(String s) {
        // A null id throws right away, and the message names the parameter "id".
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "id");
        io.reactivex.Observable apiCall = api.getApiService().acceptUserPromotion(this.siteId, s);
        io.reactivex.Observable unwrapped = ApiErrorsKt.handleApiErrors(apiCall, converter);
        // The map runs only on unwrapped values, so an error raised by either earlier step skips
        // it.
        io.reactivex.Observable result = ObservableUtilsKt.unwrapApiResponse(unwrapped, scheduler, retryPolicy)
                .map(body -> kotlin.Unit.INSTANCE);

        return result;
    }
}

/*
 * Sends a content rating to the API and reports only completion or failure. fetchCompletable
 * builds the request and runs the service call through handleApiErrors with the converter, then
 * through unwrapApiResponse with the other two helpers. It then drops every emitted item, so only
 * the terminal event reaches the caller. invoke is the untyped two-argument entry that unboxes the
 * rating and delegates.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import request.ContentRatingRequest;
import ru.syreno.data.utils.ObservableUtilsKt;
import app.util2.ApiErrorsKt;

public final class CompletableFetcher implements kotlin.jvm.functions.Function2 {
    public final RetrofitProvider api;
    public final int siteId;
    public final ErrorProcessor converter;
    public final ErrorAdapter scheduler;
    public final HttpLogger retryPolicy;

    public CompletableFetcher(RetrofitProvider api, int siteId, ErrorProcessor converter, ErrorAdapter scheduler, HttpLogger retryPolicy) {
        this.api = api;
        this.siteId = siteId;
        this.converter = converter;
        this.scheduler = scheduler;
        this.retryPolicy = retryPolicy;
    }


    /**
     * Sends a rating for one content item. The rating is passed as given, with no range check
     * here, and the caller receives an io.reactivex.Completable instead of a value.
     */
    public io.reactivex.Completable fetchCompletable(String contentId, int rating) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "contentId");
        ContentRatingRequest request = new ContentRatingRequest(rating);
        io.reactivex.Observable apiCall = api.getApiService().rateContent(siteId, contentId, request);
        io.reactivex.Observable apiResult = ApiErrorsKt.handleApiErrors(apiCall, converter);
        io.reactivex.Observable unwrapped = ObservableUtilsKt.unwrapApiResponse(apiResult, scheduler, retryPolicy);
        // Ignoring elements turns the response stream into a Completable: errors still pass
        // through, and values are discarded.
        return new io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable<>(unwrapped);
    }

    @Override
    public Object invoke(Object contentId, Object rating) {
        // Any Number is accepted for the rating and truncated by intValue, so 4.7 becomes 4.
        return fetchCompletable((String) contentId, ((Number)rating).intValue());
    }
}

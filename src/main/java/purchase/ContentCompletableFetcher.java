/*
 * Turns a content id into a Completable for removing that item's rating. invoke checks the id,
 * passes the service call through handleApiErrors with the converter and through unwrapApiResponse
 * with the other two helpers, and keeps only the terminal event. The site id and the three helpers
 * are fixed at construction and shared by every call.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import ru.syreno.data.utils.ObservableUtilsKt;
import app.util2.ApiErrorsKt;

/**
 * Deletes the rating of one content item. It uses the same error handling and unwrapping as
 * CompletableFetcher and ends in an io.reactivex.Completable rather than a value.
 */
public final class ContentCompletableFetcher implements kotlin.jvm.functions.Function1<String, io.reactivex.Completable> {
    public final RetrofitProvider api;
    public final int siteId;
    public final ErrorProcessor converter;
    public final ErrorAdapter scheduler;
    public final HttpLogger retryPolicy;

    public ContentCompletableFetcher(RetrofitProvider api, int siteId, ErrorProcessor converter, ErrorAdapter scheduler, HttpLogger retryPolicy) {
        this.api = api;
        this.siteId = siteId;
        this.converter = converter;
        this.scheduler = scheduler;
        this.retryPolicy = retryPolicy;
    }

    @Override
    public io.reactivex.Completable invoke(String contentId) {
        // A null id fails here with an exception, before any service call is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "contentId");
        io.reactivex.Observable result = ApiErrorsKt.handleApiErrors(api.getApiService().deleteContentRating(siteId, contentId), converter);
        io.reactivex.Observable unwrappedApite = ObservableUtilsKt.unwrapApiResponse(result, scheduler, retryPolicy);

        // Values emitted by the unwrapped response are dropped; completion and errors still reach
        // the subscriber.
        io.reactivex.Completable completable = new io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable<>(unwrappedApite);

        return completable;
    }
}

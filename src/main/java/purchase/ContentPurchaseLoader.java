/*
 * Calls markContentWatched for one content id and exposes only the outcome as a Completable. The
 * call passes through handleApiErrors with scheduler and unwrapApiResponse with observer and
 * errorHandler before its items are dropped.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import ru.syreno.data.utils.ObservableUtilsKt;

public final class ContentPurchaseLoader implements kotlin.jvm.functions.Function1<String, io.reactivex.Completable> {

    public final RetrofitProvider repository;

    /**
     * Sent as the first argument of markContentWatched.
     */
    public final int pageSize;

    public final ErrorProcessor scheduler;

    public final ErrorAdapter observer;

    public final HttpLogger errorHandler;

    public ContentPurchaseLoader(
            RetrofitProvider repository,
            int pageSize,
            ErrorProcessor scheduler,
            ErrorAdapter observer,
            HttpLogger errorHandler) {
       this.repository = repository;
       this.pageSize = pageSize;
       this.scheduler = scheduler;
       this.observer = observer;
       this.errorHandler = errorHandler;
    }

    @Override
    public io.reactivex.Completable invoke(String contentId) {
        // A null contentId fails here, so no request is sent for it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "contentId");
        // The wrapping order matters: handleApiErrors sees the raw Retrofit stream, and an error
        // from either step ends the Completable with that error.
        io.reactivex.Observable response = ObservableUtilsKt.unwrapApiResponse(
            ApiErrorsKt.handleApiErrors(
                repository.getApiService()
                    .markContentWatched(pageSize, contentId),
                scheduler
            ),
            observer,
            errorHandler
        );
        // As in ContentDeleteAction, the response value is dropped. Only the io.reactivex.Completable that q_2
        // builds from it is returned.
        return new io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable<>(response);
    }
}

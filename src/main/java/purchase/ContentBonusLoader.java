/*
 * Fetches the metadata of one content item. getContentMetadata is called with the fixed pageSize
 * and contentType and the given id, handleApiErrors with scheduler handles errors, and
 * unwrapApiResponse with observer and errorHandler turns the response into ContentMetadata.
 */
package purchase;

import api.RetrofitProvider;
import app.content.model.ContentMetadata;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import ru.syreno.data.utils.ObservableUtilsKt;

public final class ContentBonusLoader implements kotlin.jvm.functions.Function1<String, io.reactivex.Observable<ContentMetadata>> {

    public final RetrofitProvider repository;

    public final int pageSize;

    public final ErrorProcessor scheduler;

    public final ErrorAdapter observer;

    public final HttpLogger errorHandler;

    /**
     * Sent unchanged as the third argument of getContentMetadata on every call.
     */
    public final int contentType;

    public ContentBonusLoader(
            RetrofitProvider repository,
            int pageSize,
            ErrorProcessor scheduler,
            ErrorAdapter observer,
            HttpLogger errorHandler,
            int contentType) {
       this.repository = repository;
       this.pageSize = pageSize;
       this.scheduler = scheduler;
       this.observer = observer;
       this.errorHandler = errorHandler;
       this.contentType = contentType;
    }

    @Override
    public io.reactivex.Observable<ContentMetadata> invoke(String contentId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "contentId");
        // Error handling wraps the raw call first and unwrapping comes last, so unwrapApiResponse
        // only sees what handleApiErrors passes on.
        return ObservableUtilsKt.unwrapApiResponse(
            ApiErrorsKt.handleApiErrors(
                repository.getApiService()
                    .getContentMetadata(pageSize, contentId, contentType),
                scheduler
            ),
            observer,
            errorHandler
        );
    }
}

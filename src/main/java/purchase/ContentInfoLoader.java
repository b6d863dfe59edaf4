/*
 * Loads the children of one content item. getContentChildren receives the fixed pageSize and
 * contentType with the given id, handleApiErrors applies scheduler, and unwrapApiResponse with
 * observer and errorHandler yields ContentChildren.
 */
package purchase;

import api.RetrofitProvider;
import app.content.model.ContentChildren;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import ru.syreno.data.utils.ObservableUtilsKt;

public final class ContentInfoLoader implements kotlin.jvm.functions.Function1<String, io.reactivex.Observable<ContentChildren>> {

    public final RetrofitProvider repository;

    public final int pageSize;

    public final ErrorProcessor scheduler;

    public final ErrorAdapter observer;

    public final HttpLogger errorHandler;

    /**
     * Passed as the third argument of getContentChildren; it cannot change after construction.
     */
    public final int contentType;

    public ContentInfoLoader(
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
    public io.reactivex.Observable<ContentChildren> invoke(String contentId) {
        // A null contentId fails here, before the API service is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "contentId");
        // Each call builds a new chain, and nothing is cached between calls with the same id.
        return ObservableUtilsKt.unwrapApiResponse(
            ApiErrorsKt.handleApiErrors(
                repository.getApiService()
                    .getContentChildren(pageSize, contentId, contentType),
                scheduler
            ),
            observer,
            errorHandler
        );
    }
}

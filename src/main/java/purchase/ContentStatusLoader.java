/*
 * Fetches the external metadata of one content item through getExternalContentMetadata with the
 * fixed pageSize. The stream then runs through handleApiErrors with scheduler and
 * unwrapApiResponse with observer and errorHandler to give ContentMetadataExt.
 */
package purchase;

import api.RetrofitProvider;
import app.content.model.ContentMetadataExt;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import ru.syreno.data.utils.ObservableUtilsKt;

public final class ContentStatusLoader implements kotlin.jvm.functions.Function1<String, io.reactivex.Observable<ContentMetadataExt>> {

    public final RetrofitProvider repository;

    /**
     * Sent with every request as the first argument.
     */
    public final int pageSize;

    public final ErrorProcessor scheduler;

    public final ErrorAdapter observer;

    public final HttpLogger errorHandler;

    public ContentStatusLoader(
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
    public io.reactivex.Observable<ContentMetadataExt> invoke(String contentId) {
        // A null contentId fails here, before any call is made.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "contentId");
        // No contentType is sent here, unlike the metadata and children loaders; the id and
        // pageSize are the only request arguments.
        return ObservableUtilsKt.unwrapApiResponse(
            ApiErrorsKt.handleApiErrors(
                repository.getApiService()
                    .getExternalContentMetadata(pageSize, contentId),
                scheduler
            ),
            observer,
            errorHandler
        );
    }
}

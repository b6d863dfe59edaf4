package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiUtilsKt;
import ru.syreno.data.utils.ObservableUtilsKt;

/**
 * Calls unmarkContentWatched for one content id.
 */
public final class ContentDeleteAction implements ml.l_2<String, fk.a_2> {

    public final RetrofitProvider repository;

    public final int pageSize;

    public final ErrorProcessor scheduler;

    public final ErrorAdapter observer;

    public final HttpLogger errorHandler;

    public ContentDeleteAction(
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
    public fk.a_2 invoke(String contentId) {
        compare.g_2.f(contentId, "contentId");
        fk.j_2 response = ObservableUtilsKt.unwrapApiResponse(
            ApiUtilsKt.handleApiErrors(
                repository.getApiService()
                    .unmarkContentWatched(pageSize, contentId),
                scheduler
            ),
            observer,
            errorHandler
        );
        // The response value is not returned. Callers get only the fk.a_2 that q_2 builds from it.
        return new io.reactivex.internal.operators.observable.q_2<>(response);
    }
}

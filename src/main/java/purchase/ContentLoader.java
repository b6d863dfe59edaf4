package purchase;

import api.RetrofitProvider;
import app.content.model.ContentWatchedModel;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import ru.syreno.data.utils.ObservableUtilsKt;

/**
 * Unlike its neighbours, this loader returns io.reactivex.Single. It goes through processApiResponse and
 * unwrapOrDefault instead of handleApiErrors and unwrapApiResponse.
 */
public final class ContentLoader implements kotlin.jvm.functions.Function1<String, io.reactivex.Single<ContentWatchedModel>> {

    public final RetrofitProvider repository;

    public final int pageSize;

    public final ErrorProcessor scheduler;

    public final ErrorAdapter observer;

    public final HttpLogger errorHandler;

    public ContentLoader(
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
    public io.reactivex.Single<ContentWatchedModel> invoke(String contentId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "contentId");
        // ContentWatchedModel.EMPTY is passed as the default value, and .singleOrError() is applied to give
        // the io.reactivex.Single return type.
        return ObservableUtilsKt.unwrapOrDefault(
            ObservableUtilsKt.processApiResponse(
                repository.getApiService().getContentWatchedMark(pageSize, contentId),
                scheduler
            ),
            observer,
            errorHandler,
            ContentWatchedModel.EMPTY
        ).singleOrError();
    }
}

/*
 * Loads the watch-list status of one film. getFilmToWatch gets pageSize, the film id and a
 * timestamp from ratingSource, and the stream passes handleApiErrors with scheduler,
 * ensureActiveSubprofile with ratingSource, and unwrapApiResponse with observer and errorHandler.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.model2.WatchListFilmStatus;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import ru.syreno.data.utils.ObservableUtilsKt;
import subscription.ValueHolder;

public final class FilmRatingLoader implements kotlin.jvm.functions.Function1<String, io.reactivex.Observable<WatchListFilmStatus>> {

    public final RetrofitProvider repository;

    public final int pageSize;

    public final ErrorProcessor scheduler;

    public final ErrorAdapter observer;

    public final HttpLogger errorHandler;

    /**
     * Serves both the request timestamp and the ensureActiveSubprofile step of every call.
     */
    public final ValueHolder ratingSource;

    public FilmRatingLoader(
            RetrofitProvider repository,
            int pageSize,
            ErrorProcessor scheduler,
            ErrorAdapter observer,
            HttpLogger errorHandler,
            ValueHolder ratingSource) {
       this.repository = repository;
       this.pageSize = pageSize;
       this.scheduler = scheduler;
       this.observer = observer;
       this.errorHandler = errorHandler;
       this.ratingSource = ratingSource;
    }

    @Override
    public io.reactivex.Observable<WatchListFilmStatus> invoke(String filmId) {
        // A null filmId fails here, before the timestamp is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmId, "filmId");
        // The timestamp is fixed when invoke builds the chain, so subscribing to the returned
        // stream again reuses it rather than reading ratingSource again.
        return ObservableUtilsKt.unwrapApiResponse(
            ObservableUtilsKt.ensureActiveSubprofile(
                ApiErrorsKt.handleApiErrors(
                    repository.getApiService()
                        .getFilmToWatch(pageSize, filmId, ratingSource.getTimestamp()),
                    scheduler
                ),
                ratingSource
            ),
            observer,
            errorHandler
        );
    }
}

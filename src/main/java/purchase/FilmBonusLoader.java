/*
 * Loads one purchased film. getPurchase is called with pageSize, the film id, region and a
 * timestamp from tokenSource, and each response passes ContentCallback.INSTANCE_22.
 * handleApiErrors with 404, ensureActiveSubprofile with tokenSource and finally unwrapApiResponse
 * then produce the PurchasedFilm stream.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import film.PurchasedFilm;
import io.reactivex.internal.functions.Functions;
import ru.syreno.data.utils.ObservableUtilsKt;
import subscription.ValueHolder;
import validation.ContentCallback;

public final class FilmBonusLoader implements kotlin.jvm.functions.Function1<String, io.reactivex.Observable<PurchasedFilm>> {

    public final RetrofitProvider repository;

    public final int pageSize;

    public final ErrorProcessor scheduler;

    public final ErrorAdapter observer;

    public final HttpLogger errorHandler;

    public final int region;

    /**
     * Used twice per call: once for the request timestamp and once by ensureActiveSubprofile.
     */
    public final ValueHolder tokenSource;

    public FilmBonusLoader(
            RetrofitProvider repository,
            int pageSize,
            ErrorProcessor scheduler,
            ErrorAdapter observer,
            HttpLogger errorHandler,
            int region,
            ValueHolder tokenSource) {
       this.repository = repository;
       this.pageSize = pageSize;
       this.scheduler = scheduler;
       this.observer = observer;
       this.errorHandler = errorHandler;
       this.region = region;
       this.tokenSource = tokenSource;
    }

    @Override
    public io.reactivex.Observable<PurchasedFilm> invoke(String filmId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmId, "filmId");
        // getTimestamp is read while the chain is built, so a stream subscribed later still
        // carries the timestamp from the invoke call; 404 goes to handleApiErrors as a third
        // argument that the other loaders here do not send.
        return ObservableUtilsKt.unwrapApiResponse(
            ObservableUtilsKt.ensureActiveSubprofile(
                ApiErrorsKt.handleApiErrors(
                    repository.getApiService()
                        .getPurchase(pageSize, filmId, region, tokenSource.getTimestamp())
                        .doOnNext(ContentCallback.INSTANCE_22),
                    scheduler,
                    404
                ),
                tokenSource
            ),
            observer,
            errorHandler
        );
    }
}

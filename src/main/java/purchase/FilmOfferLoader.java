/*
 * Fetches purchase options for one film. A PromoId is resolved either from the promoId argument or
 * from tokenSource, and PromoContentMapper kind 0 flat-maps each resolved PromoId into a
 * getFilmPurchaseOptions call. The result then passes handleApiErrors, unwrapApiResponse and
 * ResultMapper.filmPurchaseOptionsMapper.
 */
package purchase;

import analytics3.PromoId;
import api.RetrofitProvider;
import app.content.model.PurchaseOptionsModel;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.functions2.ResultMapper;
import app.reporting.HttpLogger;
import app.sources.KeySource;
import app.util2.ApiErrorsKt;
import ru.syreno.data.utils.ObservableUtilsKt;

public final class FilmOfferLoader implements kotlin.jvm.functions.Function5<String,
        String,
        String,
        Boolean,
        String,
        io.reactivex.Observable<PurchaseOptionsModel>> {

    public final RetrofitProvider repository;

    public final int pageSize;

    public final ErrorProcessor scheduler;

    public final ErrorAdapter observer;

    public final HttpLogger errorHandler;

    /**
     * PromoContentMapper reads this through the loader reference and sends it as the region
     * argument of getFilmPurchaseOptions.
     */
    public final int region;

    public final KeySource tokenSource;

    public FilmOfferLoader(RetrofitProvider repository,
            int pageSize,
            ErrorProcessor scheduler,
            ErrorAdapter observer,
            HttpLogger errorHandler,
            int region,
            KeySource tokenSource) {
       this.repository = repository;
       this.pageSize = pageSize;
       this.scheduler = scheduler;
       this.observer = observer;
       this.errorHandler = errorHandler;
       this.region = region;
       this.tokenSource = tokenSource;
    }

    @Override
    public io.reactivex.Observable<PurchaseOptionsModel> invoke(String filmId, String promoId, String promoCode, Boolean isSubscribed, String audioTrack) {
        // invoke only forwards, so the checks and behaviour live in loadFilmOffer.
        return loadFilmOffer(filmId, promoId, promoCode, isSubscribed, audioTrack);
    }

    public io.reactivex.Observable<PurchaseOptionsModel> loadFilmOffer(String filmId,
            String promoId,
            String promoCode,
            Boolean isSubscribed,
            String audioTrack) {
        // Only filmId is checked; promoId, promoCode and audioTrack may be null and are passed on
        // as they are.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmId, "filmId");
        io.reactivex.Observable actualPromoIdObservable;
        // Only a null promoId falls back to tokenSource. An empty one is still wrapped and sent as
        // given, and PromoId.DEFAULT stands in when it fails.
        if (promoId == null) {
            actualPromoIdObservable = null;
        } else {
            actualPromoIdObservable = ObservableUtilsKt.toObservable(new PromoId(promoId));
        }
        if (actualPromoIdObservable == null) {
            // Example: with promoId null and tokenSource failing, the error is replaced by
            // PromoId.DEFAULT, so the request still goes out with that default instead of failing.
            actualPromoIdObservable = tokenSource.getPromoId().onErrorReturnItem(PromoId.DEFAULT);
        }

        // handleApiErrors wraps the whole flatMapped stream, so each PromoId emission gives one
        // request, and several emissions give several merged responses.
        io.reactivex.Observable options = ObservableUtilsKt.unwrapApiResponse(
                ApiErrorsKt.handleApiErrors(
                        actualPromoIdObservable.flatMap(new PromoContentMapper(this, filmId, promoCode, null, audioTrack)),
                        scheduler
                ),
                observer,
                errorHandler
        );
        return new io.reactivex.internal.operators.observable.ObservableMap<>(options, ResultMapper.filmPurchaseOptionsMapper);
    }
}

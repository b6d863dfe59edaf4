/*
 * Loads subscription options for an optional promo. A PromoId comes from the promoId argument or,
 * when that is null, from tokenSource. Each PromoId is flat-mapped into the request that
 * SwitchingFunction builds from this loader and promoCode, and the result passes handleApiErrors,
 * unwrapApiResponse and ResponseMapper.subscriptionOptionsFilter.
 */
package purchase;

import analytics3.PromoId;
import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.functions2.ResponseMapper;
import app.functions2.SwitchingFunction;
import app.reporting.HttpLogger;
import app.sources.KeySource;
import app.util2.ApiErrorsKt;
import java.util.List;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.data.utils.ObservableUtilsKt;

public abstract class SubscriptionOptionsLoader implements kotlin.jvm.functions.Function2<String,
        String,
        io.reactivex.Observable<List<? extends SubscriptionOption>>> {

    public final RetrofitProvider repository;

    public final int pageSize;

    public final ErrorProcessor scheduler;

    public final ErrorAdapter observer;

    public final HttpLogger errorHandler;

    public final int region;

    public final KeySource tokenSource;

    /**
     * Not read by invoke directly; SwitchingFunction receives this loader and with it access to
     * this flag, region and tokenSource.
     */
    public final boolean authorized;

    public SubscriptionOptionsLoader(RetrofitProvider repository,
            int pageSize,
            ErrorProcessor scheduler,
            ErrorAdapter observer,
            HttpLogger errorHandler,
            int region,
            KeySource tokenSource,
            boolean authorized) {
       this.repository = repository;
       this.pageSize = pageSize;
       this.scheduler = scheduler;
       this.observer = observer;
       this.errorHandler = errorHandler;
       this.region = region;
       this.tokenSource = tokenSource;
       this.authorized = authorized;
    }

    /**
     * Neither argument is null-checked, and a null promoCode is handed to SwitchingFunction
     * unchanged.
     */
    @Override
    public io.reactivex.Observable<List<? extends SubscriptionOption>> invoke(String promoId, String promoCode) {
        io.reactivex.Observable actualPromoIdObservable;
        // A given promoId is wrapped in PromoId as is, even when empty. Only a null one falls back
        // to tokenSource, with PromoId.DEFAULT when it fails.
        if (promoId == null) {
            actualPromoIdObservable = null;
        } else {
            actualPromoIdObservable = ObservableUtilsKt.toObservable(new PromoId(promoId));
        }
        if (actualPromoIdObservable == null) {
            // Example: if promoId is null and tokenSource emits an error, PromoId.DEFAULT is used,
            // so options are still requested rather than the stream failing.
            actualPromoIdObservable = tokenSource.getPromoId().onErrorReturnItem(PromoId.DEFAULT);
        }
        // Error handling covers the flatMapped requests as a whole, so several PromoId emissions
        // would give several merged responses before the filter map.
        return ObservableUtilsKt.unwrapApiResponse(
                ApiErrorsKt.handleApiErrors(
                        actualPromoIdObservable.flatMap(new SwitchingFunction(this, promoCode)),
                        scheduler
                ),
                observer,
                errorHandler
        ).map(ResponseMapper.subscriptionOptionsFilter);
    }
}

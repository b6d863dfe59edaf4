/*
 * Loads the subscription options list for a promo. It first settles on a promo id, taken from the
 * argument or else from the stored KeySource, and flatMaps each id through CompositeMapper.
 * CompositeMapper receives this instance, the analytics promo id and the promo code. Error
 * handling and unwrapping wrap the merged stream.
 */
package purchase;

import java.util.List;

import analytics3.PromoId;
import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.functions2.CompositeMapper;
import app.functions2.ResponseMapper;
import app.reporting.HttpLogger;
import app.sources.KeySource;
import app.util2.ApiErrorsKt;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function3;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.data.utils.ObservableUtilsKt;

public final class SubscriptionOptionsRequest implements Function3<String, String, String, Observable<List<? extends SubscriptionOption>>> {
    public final RetrofitProvider apiProvider;
    public final int regionId;
    public final ErrorProcessor errorMapper;
    public final ErrorAdapter subscribeScheduler;
    public final HttpLogger observeScheduler;
    public final int pageSize;
    /**
     * Read only when promoId is null, through getPromoId.
     */
    public final KeySource subscriptionOptionsMapper;

    public SubscriptionOptionsRequest(RetrofitProvider apiProvider, int regionId, ErrorProcessor errorMapper,
                                      ErrorAdapter subscribeScheduler, HttpLogger observeScheduler, int pageSize,
                                      KeySource subscriptionOptionsMapper) {
        this.apiProvider = apiProvider;
        this.regionId = regionId;
        this.errorMapper = errorMapper;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.pageSize = pageSize;
        this.subscriptionOptionsMapper = subscriptionOptionsMapper;
    }

    @Override
    public Observable<List<? extends SubscriptionOption>> invoke(String analyticsPromoId, String promoId, String promoCode) {
        // Declared raw, so the flatMap result stays untyped until the final map.
        Observable promoIdSource;
        // For example, promoId "p1" gives a one-item source of PromoId("p1"), and the stored id is
        // never read. A null promoId leaves promoIdSource null, which leads to the branch below.
        if (promoId == null) {
            promoIdSource = null;
        } else {
            promoIdSource = ObservableUtilsKt.toObservable(new PromoId(promoId));
        }
        // In this branch, onErrorReturnItem emits PromoId.DEFAULT and then completes, so the
        // request below still runs once. If the source emits several ids, flatMap makes one
        // request per id and merges the answers.
        if (promoIdSource == null) {
            // falls back to the stored promo id
            Observable<PromoId> storedPromoId = subscriptionOptionsMapper.getPromoId();
            // PromoId.DEFAULT stands in when the stored source fails.
            promoIdSource = storedPromoId.onErrorReturnItem(PromoId.DEFAULT);
        }
        // handleApiErrors wraps the whole chain, so an error from getPromoId passes through
        // errorMapper too. ResponseMapper.subscriptionOptionsFilter maps the unwrapped value
        // last.
        return ObservableUtilsKt.unwrapApiResponse(ApiErrorsKt.handleApiErrors(
                promoIdSource.flatMap(new CompositeMapper(this, analyticsPromoId, promoCode)), errorMapper
        ), subscribeScheduler, observeScheduler).map(ResponseMapper.subscriptionOptionsFilter);
    }
}

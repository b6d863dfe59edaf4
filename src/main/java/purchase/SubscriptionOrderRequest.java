/*
 * Subscription purchase order step: a final subclass of BaseSubscriptionPurchaseInteractor that
 * adds no methods. Its Function5 invoke, which takes a String, a Long and three more Strings and
 * returns an Observable of SubscriptionPurchaseOrder, is therefore inherited.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.payment.SubscriptionPurchaseOrder;
import utm.AnalyticsUtms;

public final class SubscriptionOrderRequest extends BaseSubscriptionPurchaseInteractor implements
        Function5<String, Long, String, String, String, Observable<SubscriptionPurchaseOrder>> {
    public SubscriptionOrderRequest(RetrofitProvider apiProvider, int regionId, ErrorProcessor errorMapper,
                                    ErrorAdapter subscribeScheduler, int maxFailedRequests,
                                    String source, AnalyticsUtms analytics, String templateTag) {
        // maxFailedRequests, analytics and every other argument go straight to the superclass
        // without checks here.
        super(apiProvider, regionId, errorMapper, subscribeScheduler, maxFailedRequests,
                source, analytics, templateTag);

        // These run after super, so the superclass constructor receives source and templateTag
        // before they reach Intrinsics.checkNotNullParameter.
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(templateTag, "templateTag");
    }
}

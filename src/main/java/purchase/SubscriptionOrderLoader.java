/*
 * Adapts the subscription purchase call so it takes a whole PaymentCard. The five-argument invoke
 * forwards page, kpId, promoId and billingProductId unchanged, swaps the card for its id, and
 * calls the overload that takes a card id. Every other argument for the request is fixed once in
 * the constructor and handed to BaseSubscriptionPurchaseInteractor.
 */
package purchase;

import utm.AnalyticsUtms;
import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.payment.PaymentCard;
import ru.syreno.data.model.payment.SubscriptionPurchaseOrder;
import io.reactivex.Observable;

public final class SubscriptionOrderLoader extends BaseSubscriptionPurchaseInteractor implements Function5<String, Long, String, String, PaymentCard, Observable<SubscriptionPurchaseOrder>> {
    public SubscriptionOrderLoader(RetrofitProvider retrofitProvider, int id, ErrorProcessor errorBodyConverter, ErrorAdapter errorHandler, int platformId, String source, AnalyticsUtms utms, String templateTag) {
        super(retrofitProvider, id, errorBodyConverter, errorHandler, platformId, source, utms, templateTag);
        // source and templateTag are null-checked only after super has already received them.
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(templateTag, "templateTag");
    }

    @Override
    public Observable<SubscriptionPurchaseOrder> invoke(String page, Long kpId, String promoId, String billingProductId, PaymentCard card) {
        // card must be non-null, because its id is read here before the overload runs.
        return invoke(page, kpId, promoId, billingProductId, card.getId());
    }
}

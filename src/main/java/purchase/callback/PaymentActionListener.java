/*
 * Callbacks for purchase-screen events: starting a payment with the page, film, subscription
 * option and ids; selecting or initialising a payment for a film and season by option id; and
 * reporting a failure as a Throwable.
 */
package purchase.callback;

import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.model.PurchasePage;

public interface PaymentActionListener {
    void onStartPayment(PurchasePage purchasePage,
                        String filmId,
                        SubscriptionOption subscriptionOption,
                        String optionId,
                        String extraData,
                        int serviceId,
                        String authorId);

    void onSelectOption(String filmId, String seasonId, int optionId);

    void onInitPayment(String filmId, String seasonId, int optionId);

    void onError(Throwable th);
}

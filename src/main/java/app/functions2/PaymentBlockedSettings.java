package app.functions2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.syreno.data.model.subscription.SubscriptionOption;

/**
 * The user's subscription options by their subscription, as a communication's config names them.
 */
public final class PaymentBlockedSettings implements io.reactivex.functions.Function<List<? extends SubscriptionOption>, Map<String, SubscriptionOption>> {
    public static final PaymentBlockedSettings MAPPER = new PaymentBlockedSettings();

    @Override
    public Map<String, SubscriptionOption> apply(List<? extends SubscriptionOption> options) {
        // Where two options share a subscription, the first one stands.
        Map<String, SubscriptionOption> bySubscription = new LinkedHashMap<>();
        for (SubscriptionOption option : options) {
            bySubscription.putIfAbsent(option.getSubscription(), option);
        }
        return bySubscription;
    }
}

/*
 * Holds selection-window paging info together with subscription options keyed by string. Both
 * references are stored as given, without null checks, and exposed through getters.
 */
package app.callbacks2;

import java.util.Map;

import ru.syreno.data.model.subscription.SubscriptionOption;

public class SubscriptionSelection {
    public final SelectionWindowPageInfo paging;
    public final Map<String, SubscriptionOption> subscriptionOptions;

    public SubscriptionSelection(SelectionWindowPageInfo paging, Map<String, SubscriptionOption> subscriptionOptions) {
        this.paging = paging;
        this.subscriptionOptions = subscriptionOptions;
    }

    public Map<String, SubscriptionOption> getSubscriptionOptions() {
        return this.subscriptionOptions;
    }

    public SelectionWindowPageInfo getPaging() {
        return this.paging;
    }
}

/*
 * Holds the state of a home selection window: its paging info, a string-keyed map of subscription
 * options and an optional promo block item. The constructor passes paging and options to the
 * SubscriptionSelection superclass and also keeps them in its own final fields. The getPaging and
 * getSubscriptionOptions overrides return those fields. Equality, hash code and string form all
 * cover the same three fields.
 */
package app.callbacks2;

import java.util.Map;

import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.model.PromoblockItem;
import runtime.Checks;

public final class HomeSelectionWindowStateInfo extends SubscriptionSelection {

    public final SelectionWindowPageInfo windowPageInfo;

    public final Map<String, SubscriptionOption> subscriptionOptions3;

    /**
     * May be null, and equals and hashCode both allow for that. The other two fields are
     * dereferenced directly in hashCode, so they must be non-null there.
     */
    public final PromoblockItem promoblockItem;

    @Override
    public SelectionWindowPageInfo getPaging() {
        return this.windowPageInfo;
    }

    @Override
    public Map<String, SubscriptionOption> getSubscriptionOptions() {
        return this.subscriptionOptions3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeSelectionWindowStateInfo)) {
            return false;
        }
        HomeSelectionWindowStateInfo homeSelectionWindowStateInfo = (HomeSelectionWindowStateInfo) obj;
        if (!Checks.areEqual((Object) this.windowPageInfo, (Object) homeSelectionWindowStateInfo.windowPageInfo)) {
            return false;
        }
        if (!Checks.areEqual((Object) this.subscriptionOptions3, (Object) homeSelectionWindowStateInfo.subscriptionOptions3)) {
            return false;
        }
        return Checks.areEqual((Object) this.promoblockItem, (Object) homeSelectionWindowStateInfo.promoblockItem);
    }

    @Override
    public int hashCode() {
        // Fields are combined with the usual multiplier of 31. For field hashes 1 and 2 and a null
        // promo block, the result is (1 * 31 + 2) * 31 + 0 = 1023.
        int result2 = this.windowPageInfo.hashCode();
        int result4 = this.subscriptionOptions3.hashCode();
        int result = ((result2 * 31) + result4) * 31;
        PromoblockItem promoblockItem = this.promoblockItem;
        return result + (promoblockItem == null ? 0 : promoblockItem.hashCode());
    }

    @Override
    public String toString() {
        // The label reads subscriptionOptions even though the field is named subscriptionOptions3.
        StringBuilder sb_2 = new StringBuilder("HomeSelectionWindowStateInfo(windowPageInfo=");
        sb_2.append(this.windowPageInfo);
        sb_2.append(", subscriptionOptions=");
        sb_2.append(this.subscriptionOptions3);
        sb_2.append(", promoblockItem=");
        sb_2.append(this.promoblockItem);
        sb_2.append(")");
        return sb_2.toString();
    }

    public HomeSelectionWindowStateInfo(SelectionWindowPageInfo windowPageInfo, Map<String, SubscriptionOption> subscriptionOptions3, PromoblockItem promoblockItem) {
        super(windowPageInfo, subscriptionOptions3);
        this.windowPageInfo = windowPageInfo;
        this.subscriptionOptions3 = subscriptionOptions3;
        this.promoblockItem = promoblockItem;
    }
}

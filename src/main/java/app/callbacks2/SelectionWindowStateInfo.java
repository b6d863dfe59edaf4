/*
 * Extends SubscriptionSelection with a page info and a map of subscription options, passing both
 * to the superclass and also keeping the references in its own fields. The overridden getters
 * return these fields, and equals, hashCode and toString work over these same two fields.
 */
package app.callbacks2;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.subscription.SubscriptionOption;

public final class SelectionWindowStateInfo extends SubscriptionSelection {
    public final Map<String, SubscriptionOption> subscriptionOptions2;
    public final SelectionWindowPageInfo windowPageInfo;

    public SelectionWindowStateInfo(SelectionWindowPageInfo windowPageInfo, Map<String, SubscriptionOption> map) {
        // The getters below read this class's own fields rather than anything the superclass
        // keeps.
        super(windowPageInfo, map);
        this.windowPageInfo = windowPageInfo;
        this.subscriptionOptions2 = map;
    }

    @Override
    public Map<String, SubscriptionOption> getSubscriptionOptions() {
        return this.subscriptionOptions2;
    }

    @Override
    public SelectionWindowPageInfo getPaging() {
        return this.windowPageInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionWindowStateInfo)) {
            return false;
        }
        SelectionWindowStateInfo selectionWindowStateInfo = (SelectionWindowStateInfo) obj;
        if (!Intrinsics.areEqual(this.windowPageInfo, selectionWindowStateInfo.windowPageInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriptionOptions2, selectionWindowStateInfo.subscriptionOptions2)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Page info hash times 31 plus the map hash; for example hashes 2 and 5 give 2*31+5 = 67.
        return this.subscriptionOptions2.hashCode() + (this.windowPageInfo.hashCode() * 31);
    }

    @Override
    public String toString() {
        SelectionWindowPageInfo selectionWindowPageInfo = this.windowPageInfo;
        Map<String, SubscriptionOption> map = this.subscriptionOptions2;
        // Printed under the name subscriptionOptions, matching the getter rather than the field
        // name.
        return "SelectionWindowStateInfo(windowPageInfo=" + selectionWindowPageInfo + ", subscriptionOptions=" + map + ")";
    }
}

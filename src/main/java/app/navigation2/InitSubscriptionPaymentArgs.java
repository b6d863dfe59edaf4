/*
 * Value object for starting a subscription payment: a nullable subscription option plus required
 * block and page values. equals compares the option by value but fromBlock and purchasePage by
 * identity, and hashCode combines the three in field order.
 */
package app.navigation2;

import navigation.ArgsValue;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.model.FromBlock;
import ru.syreno.domain.model.PurchasePage;

/**
 * Arguments for InitSubscriptionPaymentScreen; fromBlock and purchasePage go through Intrinsics.checkNotNullParameter before
 * being stored, subscriptionOption does not.
 */
public final class InitSubscriptionPaymentArgs implements ArgsValue {

    public final SubscriptionOption subscriptionOption;

    public final FromBlock fromBlock;

    public final PurchasePage purchasePage;

    public InitSubscriptionPaymentArgs(SubscriptionOption subscriptionOption, FromBlock fromBlock, PurchasePage purchasePage) {

        Intrinsics.checkNotNullParameter(fromBlock, "fromBlock");
        Intrinsics.checkNotNullParameter(purchasePage, "purchasePage");

        // subscriptionOption may be null; equals, hashCode and toString all allow for that.
        this.subscriptionOption = subscriptionOption;
        this.fromBlock = fromBlock;
        this.purchasePage = purchasePage;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InitSubscriptionPaymentArgs)) {
            return false;
        } else {
            InitSubscriptionPaymentArgs that = (InitSubscriptionPaymentArgs) other;
            if (!Intrinsics.areEqual(this.subscriptionOption, that.subscriptionOption)) {
                return false;
            } else if (this.fromBlock != that.fromBlock) {
                return false;
            } else {
                return this.purchasePage == that.purchasePage;
            }
        }
    }

    public int hashCode() {
        int result = this.subscriptionOption == null ? 0 : this.subscriptionOption.hashCode();
        // These two fields need no null guard because the constructor rejects null. Example: a
        // null option, a fromBlock hash of 2 and a purchasePage hash of 5 give (0*31+2)*31+5 = 67.
        result = (result * 31 + this.fromBlock.hashCode()) * 31;
        return result + this.purchasePage.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("InitSubscriptionPaymentArgs(subscriptionOption=");
        builder.append(this.subscriptionOption);
        builder.append(", fromBlock=");
        builder.append(this.fromBlock);
        builder.append(", purchasePage=");
        builder.append(this.purchasePage);
        builder.append(")");
        return builder.toString();
    }
}

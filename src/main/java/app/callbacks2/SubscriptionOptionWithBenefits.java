/*
 * Pairs a subscription option with its benefit list as a value object whose equality, hash and
 * text form depend on both.
 */
package app.callbacks2;

import java.util.List;

import app.config.SubscriptionBenefit;

import checks.Checks;

import ru.syreno.data.model.subscription.SubscriptionOption;

public final class SubscriptionOptionWithBenefits {

    public final SubscriptionOption subscriptionOption;
    public final List<SubscriptionBenefit> benefits;

    public SubscriptionOptionWithBenefits(SubscriptionOption subscriptionOption, List<SubscriptionBenefit> benefits) {
        Checks.checkNotNullParameter(subscriptionOption, "subscriptionOption");
        Checks.checkNotNullParameter(benefits, "benefits");
        this.subscriptionOption = subscriptionOption;
        this.benefits = benefits;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionOptionWithBenefits)) {
            return false;
        }
        SubscriptionOptionWithBenefits option = (SubscriptionOptionWithBenefits) other;
        // benefits are compared with the list's own equals, which for standard List
        // implementations means the same elements in the same order.
        if (!Checks.areEqual(this.subscriptionOption, option.subscriptionOption) || !Checks.areEqual(this.benefits, option.benefits)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields are hashed with no null guard. Example: option hash 5 and benefits hash 2
        // give 5 * 31 + 2 = 157.
        int result = this.subscriptionOption.hashCode();
        return (result * 31) + this.benefits.hashCode();
    }

    @Override
    public String toString() {
        return "SubscriptionOptionWithBenefits(subscriptionOption=" + this.subscriptionOption + ", benefits=" + this.benefits + ')';
    }
}

/*
 * Matches a payment method with one of two predicates, picked by whether bundle data was supplied.
 */
package app.callbacks2;

import checks.Checks;

import player2.ItemMatcher;

import ru.syreno.domain.model.BundleData;

public final class PaymentMethodFilter implements ItemMatcher {

    public final BundleData bundleData;
    public final ItemMatcher bundlePredicate;
    public final ItemMatcher defaultPredicate;

    public PaymentMethodFilter(BundleData bundleData, ItemMatcher bundlePredicate, ItemMatcher defaultPredicate) {
        this.bundleData = bundleData;
        this.bundlePredicate = bundlePredicate;
        this.defaultPredicate = defaultPredicate;
    }

    @Override
    public boolean matches(PaymentState2 paymentMethod) {
        Checks.checkNotNullParameter(paymentMethod, "paymentMethod");
        // bundleData is final, so an instance always delegates to the same predicate; only that
        // one has to be non-null.
        return this.bundleData != null ? this.bundlePredicate.matches(paymentMethod) : this.defaultPredicate.matches(paymentMethod);
    }
}

/*
 * Declares no members; NewCardSubscriptionPaymentViewModelFactory2 takes an instance of it and
 * null-checks it.
 */
package app.di.factories;

public final class NewCardSubscriptionModule {
}

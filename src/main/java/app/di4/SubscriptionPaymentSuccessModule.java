/*
 * Declares no members; the factories holding it only null-check it.
 */
package app.di4;

public final class SubscriptionPaymentSuccessModule {
}

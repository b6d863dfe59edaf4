/*
 * Declares a final class with no members; PaymentBlockedViewModelFactory2 stores an instance as
 * its module.
 */
package app.di.factories;

public final class PaymentBlockedModule {}

/*
 * Empty class with no fields or methods, so its instances carry no state.
 */
package app.di.factories;

public final class PaymentFlowModule {
}

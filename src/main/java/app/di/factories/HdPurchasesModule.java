/*
 * Empty class; HdContentHeaderViewModelFactory2 takes an instance and only null-checks it.
 */
package app.di.factories;

public final class HdPurchasesModule {
}

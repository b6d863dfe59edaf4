/*
 * Empty class; UserProfileAndBalanceViewModelProvider2 only null-checks it, reading no state from
 * it.
 */
package app.di.factories;

public final class PromocodeInputModule {
}

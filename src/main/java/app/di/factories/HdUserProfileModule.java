/*
 * Empty final class that HdUserProfileViewModelFactory2 keeps and checks for null.
 */
package app.di.factories;

public final class HdUserProfileModule {
}

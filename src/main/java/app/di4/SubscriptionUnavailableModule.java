/*
 * An empty module type. The factories here only require an instance of it to be non-null.
 */
package app.di4;

public final class SubscriptionUnavailableModule {
}

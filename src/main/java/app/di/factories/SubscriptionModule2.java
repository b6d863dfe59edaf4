/*
 * Stateless; the subscription factories here use an instance only for a null check.
 */
package app.di.factories;

public final class SubscriptionModule2 {
    public SubscriptionModule2() {
    }
}

/*
 * Empty class holding no state, with only a no-argument constructor.
 */
package app.di.factories;

public final class SubscriptionModule {
  public SubscriptionModule() {
  }
}

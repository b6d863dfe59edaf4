/*
 * Empty class with no members; HdChildSubscriptionDialogViewModelProvider only null-checks it.
 */
package app.di.factories;

public final class ChildSubscriptionModule {
}

/*
 * Stateless; UserProfileAndBalanceViewModelFactory5 uses an instance only for a null check.
 */
package app.di.factories;

public final class UserProfileModule2 {
    public UserProfileModule2() {
    }
}

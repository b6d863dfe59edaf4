/*
 * Stateless module; its only member is the empty no-argument constructor.
 */
package app.di4;

public final class FeatureModule {
    public FeatureModule() {
    }
}

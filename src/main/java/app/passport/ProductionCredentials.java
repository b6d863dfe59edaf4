/*
 * Singleton credentials provider that serves the production Passport environment and two fixed key
 * strings, all set once in the static initializer.
 */
package app.passport;

import com.yandex.passport.api.Passport;
import com.yandex.passport.api.PassportEnvironment;

import java.util.Objects;

public final class ProductionCredentials
    implements CredentialsProvider {

    /**
     * INSTANCE is built before the static block runs, but its getters read the static fields at
     * call time, so they see the assigned values.
     */
    public static final ProductionCredentials INSTANCE = new ProductionCredentials();

    public static final PassportEnvironment environment;

    public static final String primary;

    public static final String secondary;

    @Override
    public PassportEnvironment getEnvironment() {
        return ProductionCredentials.environment;
    }

    @Override
    public String getPrimaryKey() {
        return ProductionCredentials.primary;
    }

    @Override
    public String getSecondaryKey() {
        return ProductionCredentials.secondary;
    }

    static {
        final PassportEnvironment productionEnvironment = Passport.PASSPORT_ENVIRONMENT_PRODUCTION;
        // Class initialization fails with NullPointerException if the production environment
        // constant is null.
        Objects.requireNonNull(productionEnvironment);
        environment = productionEnvironment;
        primary = "0U++H9fGspXVDcTrh3rW/E3fJOEZ4C6WvVnXotnd9NNnh8AUsvQjwlST+ypafMXn";
        secondary = "iR3gS9SXt5XRD8W4h3iJrcG0nviAtR/KqWfXL3jFgCouec5DG73Bw3pMvf7pF5hR";
    }
}

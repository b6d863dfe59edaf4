/*
 * Supplies the Passport environment that repositories and filters are built for.
 */
package app.passport;

import com.yandex.passport.api.PassportEnvironment;

public interface EnvironmentProvider {
    PassportEnvironment getEnvironment();
}

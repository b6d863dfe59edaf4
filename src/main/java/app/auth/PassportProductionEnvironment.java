/*
 * Stateless singleton that returns the Passport production environment constant on each call and
 * throws if that constant is null.
 */
package app.auth;

import com.yandex.passport.api.Passport;
import com.yandex.passport.api.PassportEnvironment;

import kotlin.jvm.internal.Intrinsics;

import app.passport.EnvironmentProvider;

public final class PassportProductionEnvironment implements EnvironmentProvider {
    /**
     * One shared instance is enough because the class holds no fields.
     */
    public static final PassportProductionEnvironment INSTANCE = new PassportProductionEnvironment();

    @Override
    public PassportEnvironment getEnvironment() {
        PassportEnvironment environment = Passport.PASSPORT_ENVIRONMENT_PRODUCTION;
        Intrinsics.checkNotNullExpressionValue(environment, "PASSPORT_ENVIRONMENT_PRODUCTION");
        return environment;
    }
}

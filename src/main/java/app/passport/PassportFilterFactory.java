/*
 * Builds Passport account filters for a given primary environment.
 */
package app.passport;

import com.yandex.passport.api.PassportEnvironment;
import com.yandex.passport.api.PassportFilter;

public final class PassportFilterFactory
    implements PassportFilterProvider {

    @Override
    public PassportFilter createFilter(final PassportEnvironment environment) {
        // Adds mailish, music phonish and phonish account kinds on top of the primary environment;
        // each call builds a new filter.
        final PassportFilter filter = PassportFilter.Builder.Factory.createBuilder()
            .setPrimaryEnvironment(environment)
            .includeMailish()
            .includeMusicPhonish()
            .includePhonish()
            .build();
        return filter;
    }
}

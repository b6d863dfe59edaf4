/*
 * Creates the Passport account filter for a given environment.
 */
package app.passport;

import com.yandex.passport.api.PassportEnvironment;
import com.yandex.passport.api.PassportFilter;

public interface PassportFilterProvider {
    PassportFilter createFilter(final PassportEnvironment environment);
}

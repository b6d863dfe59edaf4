/*
 * Supplies a Passport environment together with primary and secondary key strings.
 */
package app.passport;

import com.yandex.passport.api.PassportEnvironment;

public interface CredentialsProvider {
    PassportEnvironment getEnvironment();
    String getPrimaryKey();
    String getSecondaryKey();
}

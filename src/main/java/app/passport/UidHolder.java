/*
 * Reads, stores and switches the active Passport account uid.
 */
package app.passport;

import com.yandex.passport.api.PassportUid;

public interface UidHolder {
    PassportUid getUid();
    void setUid(final PassportUid uid);
    void switchAccount(final PassportUid uid);
}

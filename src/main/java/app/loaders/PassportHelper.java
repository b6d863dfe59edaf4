package app.loaders;

import app.passport.AccountRepository;

/**
 * The account repository as AppModule hands it on (SettingsServiceFactory case 6).
 */
public final class PassportHelper {
    public final AccountRepository passportHelper;

    public PassportHelper(AccountRepository passportHelper) {
        this.passportHelper = passportHelper;
    }
}

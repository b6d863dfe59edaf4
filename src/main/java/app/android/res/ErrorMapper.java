package app.android.res;

import app.loaders.LogoutHandler;
import app.passport.AccountRepository;
import app.preferences.AuthTokenPreference;
import app.preferences.DeviceTokenPreference;

/**
 * The account, its logout and the device and auth token preferences that an authorization error
 * reaches (InteractorFactory2 case 14).
 */
public final class ErrorMapper {
    public final AccountRepository passportHelper;
    public final LogoutHandler logoutHandler;
    public final DeviceTokenPreference deviceTokenPreference;
    public final AuthTokenPreference authTokenPreference;

    public ErrorMapper(AccountRepository passportHelper, LogoutHandler logoutHandler, DeviceTokenPreference deviceTokenPreference,
                       AuthTokenPreference authTokenPreference) {
        this.passportHelper = passportHelper;
        this.logoutHandler = logoutHandler;
        this.deviceTokenPreference = deviceTokenPreference;
        this.authTokenPreference = authTokenPreference;
    }
}

package start;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;

import app.preferences.PassportUidPreference;
import com.yandex.passport.account.Environment;
import com.yandex.passport.account.Uid;
import com.yandex.passport.account.impl.PassportApiImpl;
import com.yandex.passport.api.Passport;

import org.robolectric.RuntimeEnvironment;

/**
 * An account that a device signed in before holds, for the start (-Dstart.account) and the tests: the
 * passport's account with a token for the app and, when the app signed in with it, its uid as the app's.
 * It signs in nobody through the sign-in server, subscribes nobody and pays nothing.
 */
public final class DeviceAccount {

    private DeviceAccount() {
    }

    /** The passport's account named name with a token for the app; its uid the app's when theApps. */
    public static Uid put(String name, boolean theApps) {
        Application app = RuntimeEnvironment.getApplication();
        Uid uid = Uid.Companion.getFactory().create(Environment.PRODUCTION, 4000123L);
        Account account = new Account(name, PassportApiImpl.ACCOUNT_TYPE);
        AccountManager accounts = AccountManager.get(app);
        accounts.addAccountExplicitly(account, null, null);
        accounts.setUserData(account, "uid", uid.toSerializedString());
        // The passport's process keeps the app's credentials; this one shares them.
        Passport.initializePassport(app, Passport.createPassportPropertiesBuilder()
                .addCredentials(Environment.PRODUCTION, Passport.createPassportCredentials("client", "secret")).build());
        accounts.setAuthToken(account, "client", "token-1");
        if (theApps) {
            new PassportUidPreference(app.getSharedPreferences("ott_preferences", 0)).setItem(uid);
        }
        return uid;
    }
}

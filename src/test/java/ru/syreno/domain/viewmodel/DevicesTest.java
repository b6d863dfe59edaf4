/*
 * Checks the devices screen end to end against a local backend server. An account is put into the
 * Android AccountManager with a serialized uid and an auth token, the passport library is
 * initialized, and one device binding is created through the API with that token. The view model
 * then loads the list through the devices interactor, unbinds the only device and loads again.
 * Both schedulers are trampolines, so the work runs on the calling thread, and idling the main
 * looper delivers values posted to live data before they are read.
 */
package ru.syreno.domain.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.yandex.passport.account.Environment;
import com.yandex.passport.account.Uid;
import com.yandex.passport.account.impl.PassportApiImpl;
import com.yandex.passport.api.Passport;

import java.util.List;
import java.util.stream.Collectors;

import app.auth.PassportProductionEnvironment;
import app.passport.PassportAccountRepositoryImpl;
import app.passport.PassportFilterFactory;
import app.preferences.PassportUidPreference;
import backendstub.BackendServer;
import backendstub.StubApi;
import deeplink.IntentHolderFactory;
import devices2.DeviceModel;
import io.reactivex.schedulers.Schedulers;
import purchase.OAuthRequestLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.syreno.data.interactor.GetDevicesInteractor;

/** The devices screen: the account's devices, asked for with its token, and one unbound from it drops out of the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DevicesTest {
    private BackendServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void anUnboundDeviceLeavesTheList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The uid is made for the production environment, the same environment given to the
        // passport credentials and the account repository below.
        Uid uid = Uid.Companion.getFactory().create(Environment.PRODUCTION, 4000123L);
        Account account = new Account("alice", PassportApiImpl.ACCOUNT_TYPE);
        AccountManager.get(context).addAccountExplicitly(account, null, null);
        // The uid goes into the account's user data in its serialized string form.
        AccountManager.get(context).setUserData(account, "uid", uid.toSerializedString());
        Passport.initializePassport(context, Passport.createPassportPropertiesBuilder()
                .addCredentials(Environment.PRODUCTION, Passport.createPassportCredentials("client", "secret")).build());
        // The token is stored under the same string used as the credentials' client id, and its
        // value matches the one used for the binding below.
        AccountManager.get(context).setAuthToken(account, "client", "token-1");
        // The server starts only after the account and passport setup are in place, and stop()
        // shuts it down after the test.
        server = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        StubApi stub = new StubApi(server, context);
        // The binding is sent with the same token value the account holds, so the list later asked
        // for with the account's token can contain this device.
        stub.provider.getApiService().createDeviceBinding(1, "living-room-tv", "OAuth token-1").blockingFirst();

        PassportAccountRepositoryImpl accounts = new PassportAccountRepositoryImpl(context, PassportProductionEnvironment.INSTANCE,
                new PassportFilterFactory(), new PassportUidPreference(context.getSharedPreferences("ott_preferences", Context.MODE_PRIVATE)));
        DevicesViewModel model = new DevicesViewModel(null, null, uid, new GetDevicesInteractor(stub.provider, 1, stub.processor, stub.errors, stub.logger),
                new OAuthRequestLoader(stub.provider, 1, stub.processor), accounts, IntentHolderFactory.InstanceHolder.INSTANCE.get(),
                Schedulers.trampoline(), Schedulers.trampoline(), null);

        model.loadDevices();
        shadowOf(Looper.getMainLooper()).idle();
        // The resource state's content holds the list; the one bound device is expected, compared
        // by device id.
        List<DeviceModel> devices = model.getDevicesLiveData().getValue().content;
        assertEquals(List.of("living-room-tv"), devices.stream().map(DeviceModel::getDeviceId).collect(Collectors.toList()));

        // With trampoline schedulers the unbind has run by the time the second load asks for the
        // list.
        model.unbindDevice(devices.get(0));
        model.loadDevices();
        shadowOf(Looper.getMainLooper()).idle();
        // The reloaded list is empty, so the unbound device is gone.
        assertTrue(model.getDevicesLiveData().getValue().content.isEmpty());
    }
}

/*
 * Robolectric test that starts a local BackendServer from an edited copy of the stub data and
 * points the app at it through the app.backend.url system property. The injector assembles
 * SupportInfoActivity's view model by hand from its module's factories. The screen loads its data
 * through background work, so the test alternates sleeping and idling the main looper until the
 * chat URL text appears, then checks the text and the QR image. The static server must be running
 * before the activity is built, because the injector binds StubApi to it.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import app.android.res.NavigatorImpl;
import app.android.res.NetworkStatusProvider;
import app.di4.SupportInfoModule;
import app.di4.SupportInfoViewModelFactoryProvider;
import app.di4.SupportInfoViewModelProvider;
import app.di5.RetrofitFactory;
import app.loaders.MakeQrCodeInteractor;
import app.loaders.ResolvedUrlLoader;
import backendstub.BackendServer;
import backendstub.StubApi;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import okhttp3.OkHttpClient;
import purchase.ChatSupportRequest;
import purchase.PlatformConfigSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.syreno.domain.config.DefaultConfigRepository;
import ru.syreno.domain.di.module.ClckApiProvider;
import ru.syreno.domain.systemstate.SystemStateHandler;
import ru.syreno.domain.viewmodel.SupportInfoViewModel;
import ru.syreno.tv.presentation.user.SupportInfoActivity;
import ru.syreno.tv.utils.DestinationIntents;
import ru.syreno.tv.utils.LogoutDestinationHandler;

/** The support screen shows the chat link that the backend (its stand-in) makes, its QR code, and the user's id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SupportInfoTest.InjectingApp.class)
public class SupportInfoTest {
    /**
     * Set by the test and read by the injector and by stop(); each test starts its own server.
     */
    static BackendServer server;

    /** Injects the screen as the graph would: the view model from the module's factories over the config, chat and link requests. */
    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                SupportInfoActivity activity = (SupportInfoActivity) instance;
                activity.systemStateHandler = SystemStateHandler.Companion.getEmptyHandler();
                // StubApi bundles the provider, processor, error and logger objects that the
                // requests below share, bound to this server and this activity.
                StubApi stub = new StubApi(server, activity);
                // The config repository reads the platform config through the server with fixed
                // platform and version strings; the two lambdas supply null for its other
                // dependencies.
                DefaultConfigRepository config = new DefaultConfigRepository(new PlatformConfigSupplier(stub.provider, 1, stub.processor,
                        stub.errors, stub.logger, "android-tv", "1", "2", new Gson()), () -> null, () -> null);
                // The QR interactor resolves URLs through a Retrofit-built API; OkHttpClient::new
                // makes a fresh client each time that supplier is called.
                MakeQrCodeInteractor qrCodes = new MakeQrCodeInteractor(new ResolvedUrlLoader(
                        new ClckApiProvider(new RetrofitFactory(), OkHttpClient::new, new Gson(), stub.errors), stub.processor, stub.errors, stub.logger));
                // The config and QR interactor are built once above, while the chat request and
                // the network status provider are created only when the factory calls their
                // suppliers.
                SupportInfoViewModelFactoryProvider models = new SupportInfoViewModelFactoryProvider(new SupportInfoModule(), () -> config,
                        () -> qrCodes, () -> new ChatSupportRequest(stub.provider, 1, stub.processor, 1, stub.errors, stub.logger),
                        () -> new NetworkStatusProvider(activity));
                NavigatorImpl navigator = new NavigatorImpl(new ru.syreno.tv.utils.DeepLinkRouter(DestinationIntents.instance,
                        LogoutDestinationHandler.INSTANCE), activity);
                // The casts narrow what the providers return to the factory and view-model types
                // the activity's field expects; any other type would fail with ClassCastException
                // during injection.
                activity.viewModel = (SupportInfoViewModel) new SupportInfoViewModelProvider(new SupportInfoModule(), () -> activity,
                        () -> (androidx.lifecycle.ViewModelProvider.Factory) models.get(), () -> navigator).get();
            };
        }
    }

    @After
    public void stop() {
        // Clearing the property stops this test's server URL from carrying over into later tests
        // in the same JVM.
        System.clearProperty("app.backend.url");
        server.stop();
    }

    @Test
    public void theScreenShowsTheChatLinkAndItsCode() throws Exception {
        // The path is relative to the working directory, so the test must run from the project
        // root.
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/backendstub/backend-data.json"))).getAsJsonObject();
        // Drops the gift entry and adds support contacts whose chat URL is the value the test
        // later expects on screen.
        data.getAsJsonObject("config").remove("gift");
        data.getAsJsonObject("config").add("support-contacts", JsonParser.parseString("{\"email\":\"help@tv.example\",\"chatUrl\":\"https://chat.tv.example/\"}"));
        // The edited data goes into a temp file because BackendServer.start takes a file path.
        Path file = Files.createTempFile("backend", ".json");
        Files.writeString(file, data.toString());
        // Port 0 lets the system pick a free port, and server.url() then carries the port actually
        // bound.
        server = BackendServer.start(0, file.toString());
        System.setProperty("app.backend.url", server.url());
        // The user id goes in as a long extra, 1234567.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportInfoActivity.class).putExtra("USER_ID_EXTRA", 1234567L);
        SupportInfoActivity activity = Robolectric.buildActivity(SupportInfoActivity.class, intent).setup().get();
        // Polls at most 200 times with 20 ms sleeps, about 4 s in all. Each round lets background
        // threads progress and then runs the main looper so posted UI updates are applied, and the
        // loop stops as soon as the chat URL text is non-empty.
        for (int i = 0; i < 200 && activity.chatUrlView.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the wait ran out, the text is still empty and the test fails here.
        assertEquals("https://chat.tv.example/", activity.chatUrlView.getText().toString());
        // A non-null drawable shows that a QR image was produced and set on the view.
        assertNotNull(activity.qrCodeView.getDrawable());
    }
}

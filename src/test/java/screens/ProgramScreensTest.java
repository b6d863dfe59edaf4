package screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backendstub.BackendServer;
import passportstub.SignInServer;
import start.ServiceBinding;
import start.StartRunner;
import ru.syreno.zeasn.tv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

/** The screens that open from the program's start: App from the manifest, the launcher's intent or a deep link, against the backend stand-in. */
@RunWith(ProgramScreensTest.OwnProcess.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi", shadows = ServiceBinding.class)
public class ProgramScreensTest {
    /** The start's runner, with a sandbox of its own for each test: App keeps its SDKs' set-up in statics, once a process, as on a device. */
    public static class OwnProcess extends StartRunner {
        public OwnProcess(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquireClass("process." + method.getName()).build();
        }
    }

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private BackendServer backend;
    private SignInServer signIn;

    /** The device as the start sets it up: the stand-in servers, the app's providers, Ethernet, an ANDROID_ID, room in the cache. */
    @Before
    public void device() throws Exception {
        backend = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        signIn = SignInServer.start(0);
        System.setProperty("app.dns.host", "127.0.0.1");
        System.setProperty("app.dns.port", String.valueOf(backend.port()));
        System.setProperty("app.backend.url", backend.url());
        System.setProperty("passport.backend.url", signIn.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            if (provider.processName.equals(app.getPackageName())) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        }
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5eed");
        ShadowStatFs.registerStats(app.getCacheDir(), 1 << 20, 1 << 19, 1 << 19);
    }

    @After
    public void stop() {
        backend.stop();
        signIn.stop();
    }

    /** Sends the launcher's intent (link null) or the link, follows the activities started until the screen shows the texts. */

    private Activity open(String link, String screen, String... texts) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = link == null ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setPackage(app.getPackageName());
        launch(app, intent);
        long end = System.currentTimeMillis() + 40_000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Activity shown = null;
            for (ActivityController<? extends Activity> controller : started) {
                Activity activity = controller.get();
                if (activity.getClass().getName().endsWith(screen) && !activity.isFinishing()) {
                    shown = activity;
                }
            }
            if (shown != null && texts(shown).containsAll(List.of(texts))) {
                return shown;
            }
            // Once the screen is there, what it opens next is not followed.
            Intent next = shown == null ? shadowOf(app).getNextStartedActivity() : null;
            if (next != null) {
                launch(app, next);
            }
        }
        StringBuilder out = new StringBuilder();
        for (ActivityController<? extends Activity> controller : started) {
            Activity activity = controller.get();
            out.append(activity.getClass().getName()).append(activity.isFinishing() ? " (finishing) " : " ").append(texts(activity)).append('\n');
        }
        throw new AssertionError(out.toString());
    }

    private void launch(Application app, Intent intent) throws Exception {
        Intent resolved = new Intent(intent);
        if (intent.getComponent() == null) {
            resolved.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        }
        started.add(Robolectric.buildActivity(Class.forName(resolved.getComponent().getClassName()).asSubclass(Activity.class), resolved).setup());
    }

    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void theLauncherOpensHomeWithTheBackendsSelections() throws Exception {
        Activity home = open(null, "HdHomeActivity", "New releases", "Drama");

        assertNotNull(home.findViewById(R.id.homeButton));
    }

    @Test
    public void aSelectionWindowLinkShowsThatWindowsSelections() throws Exception {
        Activity window = open("kpatv://selectionwindow?selectionWindowId=kids", "HdSelectionWindowActivity", "For the whole family");

        assertFalse(texts(window).contains("New releases"));
    }
}

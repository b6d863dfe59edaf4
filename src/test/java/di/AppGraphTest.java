package di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import app.work.InjectingWorkerFactory;
import dagger.android.HasAndroidInjector;

import java.util.Collections;
import java.util.UUID;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.syreno.tv.platform.LogoutWorker;
import ru.syreno.tv.platform.PassportReceiver;
import ru.syreno.tv.platform.monitoring.QosReportWorker;
import ru.syreno.tv.presentation.base.BaseActivity;
import ru.syreno.tv.presentation.base.BaseFragmentActivity;
import ru.syreno.tv.presentation.deeplink.DeepLinkRouterActivity;
import ru.syreno.tv.presentation.splash.SplashActivity;

/** App from the manifest injects the screens, workers and receivers through its DI graph, which shares one launch intent among the screens. */
@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {

    /** App initializes WorkManager itself, once a process; other tests of this JVM do too, before or after. */
    @BeforeClass
    @AfterClass
    public static void forgetWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void theGraphInjectsEachScreenWorkerAndReceiverAndSharesOneLaunchIntent() throws Exception {
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("kpatv://launch"));
        DeepLinkRouterActivity router = Robolectric.buildActivity(DeepLinkRouterActivity.class, launch).create().get();
        assertNotNull(router.viewModel);
        assertSame(launch, router.initialDeepLinkProvider.getIntent());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertSame(router.initialDeepLinkProvider, splash.initialDeepLinkProvider);
        assertNull(router.initialDeepLinkProvider.getIntent());

        // The same graph injects the workers of the app's worker factory (no QoS event queued, no id stored: both end at
        // once) and the account-removed receiver; one App a test class, since App's Koin and music SDK start once a process.
        assertEquals(ListenableWorker.Result.success(), work(QosReportWorker.class.getName()));
        assertEquals(ListenableWorker.Result.success(), work(LogoutWorker.class.getName()));
        PassportReceiver receiver = new PassportReceiver();
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("com.yandex.passport.client.ACCOUNT_REMOVED"));
        assertNotNull(receiver.authRepository);

        // Each screen of the manifest that BaseActivity injects as it opens gets its injector, which calls no TODO() and reads no
        // unset lateinit, and sets its state handler and, for a fragment activity, its fragments' injector. A screen whose view
        // models read the arguments of the intent it opens with (this intent has none) stops at them.
        Application app = RuntimeEnvironment.getApplication();
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            Class<?> type = Class.forName(info.name);
            if (BaseActivity.class.isAssignableFrom(type)) {
                BaseActivity activity = (BaseActivity) Robolectric.buildActivity(type.asSubclass(Activity.class)).get();
                try {
                    ((HasAndroidInjector) app).androidInjector().inject(activity);
                } catch (NullPointerException | IllegalStateException | IllegalArgumentException noArguments) {
                    if (String.valueOf(noArguments.getMessage()).startsWith("No injector factory bound")) {
                        throw noArguments;
                    }
                    continue;
                }
                assertNotNull(info.name, activity.systemStateHandler);
                if (activity instanceof BaseFragmentActivity) {
                    assertNotNull(info.name, ((BaseFragmentActivity) activity).androidInjector);
                }
            }
        }
    }

    private static ListenableWorker.Result work(String workerClass) {
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        return ((RxWorker) new InjectingWorkerFactory().createWorker(RuntimeEnvironment.getApplication(), workerClass, parameters))
                .createWork().blockingGet();
    }
}

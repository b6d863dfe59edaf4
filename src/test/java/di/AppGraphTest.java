package di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.net.Uri;

import androidx.work.impl.WorkManagerImpl;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.syreno.tv.presentation.deeplink.DeepLinkRouterActivity;
import ru.syreno.tv.presentation.splash.SplashActivity;

/** App from the manifest injects the screens through its DI graph, which shares one launch intent among them. */
@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {

    /** App initializes WorkManager itself, once a process; other tests of this JVM do too, before or after. */
    @BeforeClass
    @AfterClass
    public static void forgetWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void theRouterSetsTheLaunchIntentThatTheSplashClears() {
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("kpatv://launch"));
        DeepLinkRouterActivity router = Robolectric.buildActivity(DeepLinkRouterActivity.class, launch).create().get();
        assertNotNull(router.viewModel);
        assertSame(launch, router.initialDeepLinkProvider.getIntent());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertSame(router.initialDeepLinkProvider, splash.initialDeepLinkProvider);
        assertNull(router.initialDeepLinkProvider.getIntent());
    }
}

/*
 * Builds a Koin container from the app's component module list against the Robolectric application
 * and checks the network values and config versions it resolves. setUp creates a new
 * KoinApplication for every test without starting it globally and wraps its Koin in an anonymous
 * KoinComponent. The top-level getters of the network module file take that component as their
 * receiver, so they resolve from this container. The tests compare the results with the exact
 * strings and numbers the modules are expected to bind.
 */
package di;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Build;

import configsource.ConfigVersion;
import configsource.VersionedConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.component.KoinComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.syreno.domain.di.module.KoinNetworkModuleKt;
import ru.syreno.tv.di.module.KoinAppComponentModuleKt;

/** The Koin modules that App starts, joined as App joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KoinGraphTest {
    /**
     * The receiver for the network module's getters; setUp replaces it before each test, so no
     * test sees another test's container.
     */
    private KoinComponent component;

    @Before
    public void setUp() {
        KoinApplication koinApplication = KoinApplication.Companion.init();
        KoinExtKt.androidContext(koinApplication, RuntimeEnvironment.getApplication());
        // The module list is the one the app itself passes, so this graph is joined the same way
        // the app's graph is.
        koinApplication.modules(KoinAppComponentModuleKt.getAppComponentModules());
        Koin koin = koinApplication.getKoin();
        // getKoin returns this local container instead of a global one, so resolution never
        // depends on whether Koin was started elsewhere in the JVM.
        component = new KoinComponent() {
            @Override
            public Koin getKoin() {
                return koin;
            }
        };
    }

    @Test
    public void networkValuesComeFromThePackageAndTheTargetModules() {
        assertEquals("2.45.4", KoinNetworkModuleKt.getAppVersion(component));
        // The user agent is built from the Robolectric runtime's Build release and SDK level plus
        // the package name, version and build number, so the expected value is assembled from the
        // same Build fields.
        assertEquals("ZeasnTV client (" + Build.VERSION.RELEASE + " / api" + Build.VERSION.SDK_INT + "), ru.syreno.zeasn.tv/2.45.4 (26421)",
                KoinNetworkModuleKt.getUserAgent(component));
        assertEquals("zeasn-tv", KoinNetworkModuleKt.getPlatform(component));
        assertEquals(10, KoinNetworkModuleKt.getServiceId(component));
        assertEquals(13, KoinNetworkModuleKt.getOttApiVer(component));
    }

    @Test
    public void configVersionsAreTheDomainModulesOnes() {
        // Both providers are typed VersionedConfig; the casts below throw ClassCastException
        // unless the modules bind ConfigVersion instances.
        VersionedConfig features = KoinNetworkModuleKt.getConfigVersionProvider(component);
        VersionedConfig promotions = KoinNetworkModuleKt.getPromotionsVersionProvider(component);
        assertEquals("2.0", ((ConfigVersion) features).configVersion);
        assertEquals("3.0", ((ConfigVersion) promotions).configVersion);
    }
}

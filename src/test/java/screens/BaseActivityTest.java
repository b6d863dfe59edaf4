/*
 * Tests BaseActivity through an empty subclass, Host. Without an injecting application, creating
 * Host fails. With InjectingApp, the holder from getHolder either starts another activity or
 * finishes the host, depending on the array passed to it. DeviceInfoScreen implements h0.a_2: its
 * c returns an explicit intent for DeviceInfoActivity, while b and d delegate to h0.a_2.a_3.
 */
package screens;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.syreno.domain.systemstate.SystemStateHandler;
import ru.syreno.tv.presentation.base.BaseActivity;
import ru.syreno.tv.presentation.device.DeviceInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Every screen's activity is injected by the application before it is created, and navigates through its holder. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Host declares nothing of its own, so the tests exercise BaseActivity's behaviour alone.
     */
    public static class Host extends BaseActivity {
    }

    /** An application whose injector gives the activity what BaseActivity needs. */
    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            // The injector sets only systemStateHandler, to the empty handler.
            return instance -> ((BaseActivity) instance).systemStateHandler = SystemStateHandler.Companion.getEmptyHandler();
        }
    }

    /** Opens the device info screen. */
    static final class DeviceInfoScreen implements h0.a_2 {
        @Override
        public Bundle b() {
            return h0.a_2.a_3.b(this);
        }

        @Override
        public Intent c(Context context) {
            // The forward test expects this intent's class name among the activities started.
            return new Intent(context, DeviceInfoActivity.class);
        }

        @Override
        public String d() {
            return h0.a_2.a_3.a(this);
        }
    }

    @Test
    @Config(application = Application.class)
    public void anApplicationWithoutInjectorIsRefused() {
        try {
            Robolectric.buildActivity(Host.class).setup();
            // Reaching this line means setup did not throw, which fails the test.
            fail();
        } catch (RuntimeException e) {
            // The message must name HasAndroidInjector's canonical name. Passing e.getMessage() as
            // the assertion message shows the actual text on failure.
            assertTrue(e.getMessage(), e.getMessage().contains("does not implement " + HasAndroidInjector.class.getCanonicalName()));
        }
    }

    @Test
    @Config(application = InjectingApp.class)
    public void forwardStartsTheScreensActivityAndBackFinishes() {
        Activity activity = Robolectric.buildActivity(Host.class).setup().get();
        BaseActivity host = (BaseActivity) activity;

        // A one-element array holding g0.g_2 around DeviceInfoScreen makes the host start
        // DeviceInfoActivity while staying open.
        host.getHolder().a(new g0.e_2[]{new g0.g_2(new DeviceInfoScreen())});
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceInfoActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(activity.isFinishing());

        // A second call, with a new g0.a_2, leaves the host finishing.
        host.getHolder().a(new g0.e_2[]{new g0.a_2()});
        assertTrue(activity.isFinishing());
    }
}

/*
 * Opens the forced update screen under a test application that injects it by hand, clicks its
 * update button and reads the activity Robolectric records as started next. Whether that is the
 * download screen or the system settings screen for installing unknown apps depends on the shadow
 * package manager's install flag. The last test feeds the settings result back and checks that the
 * download follows only once the flag is true, whatever the result code.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import inappupdate.InAppUpdateFlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.syreno.domain.systemstate.SystemStateHandler;
import ru.syreno.tv.presentation.inappupdate.ForceUpdateActivity;
import ru.syreno.tv.presentation.inappupdate.UpdateLoadingActivity;
import ru.syreno.zeasn.tv.R;

/** The forced update screen: its button opens the download, or first the screen that allows installing apps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InAppUpdateTest.InjectingApp.class)
public class InAppUpdateTest {

    /** Injects the screen as its @Inject fields ask: the flow manager built by its own constructor. */
    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            // Casts every instance to ForceUpdateActivity, so under this application only that
            // screen can be injected.
            return instance -> {
                ForceUpdateActivity activity = (ForceUpdateActivity) instance;
                // An empty handler, so the screen runs without any real system state handling.
                activity.systemStateHandler = SystemStateHandler.Companion.getEmptyHandler();
                activity.inAppUpdateFlowManager = new InAppUpdateFlowManager();
            };
        }
    }

    /**
     * Kept so the last test can deliver results to the same screen that started the settings.
     */
    private Activity activity;

    private Intent clickUpdate(boolean installsAllowed) {
        // setup runs the lifecycle through resume, so the layout and its button exist before the
        // click.
        activity = Robolectric.buildActivity(ForceUpdateActivity.class).setup().get();
        // Set after setup; the flag is read when the button is clicked.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(installsAllowed);
        activity.findViewById(R.id.update).performClick();
        // Null when the click started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void updateOpensTheDownloadWhenAppsMayBeInstalled() {
        assertEquals(UpdateLoadingActivity.class.getName(), clickUpdate(true).getComponent().getClassName());
    }

    @Test
    public void updateAsksForTheInstallPermissionFirst() {
        Intent intent = clickUpdate(false);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, intent.getAction());
        // The settings intent names this app's own package.
        assertEquals("package:" + org.robolectric.RuntimeEnvironment.getApplication().getPackageName(), intent.getDataString());
    }

    @Test
    public void theDownloadOpensOnlyOnceThePermissionIsGranted() {
        Intent permission = clickUpdate(false);
        // Both results are RESULT_CANCELED, so only the install flag decides whether the download
        // opens.
        shadowOf(activity).receiveResult(permission, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(activity).receiveResult(permission, Activity.RESULT_CANCELED, null);
        assertEquals(UpdateLoadingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

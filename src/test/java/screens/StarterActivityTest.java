/*
 * Robolectric test that starts the launcher activity with a MAIN/LAUNCHER intent and runs it
 * through setup(). It then inspects the first intent the activity queued, to check where the
 * launch is routed and that the starter closes itself.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.syreno.tv.presentation.deeplink.DeepLinkRouterActivity;
import ru.syreno.tv.presentation.starter.StarterActivity;

/** The launcher's intent opens StarterActivity, which hands the launch deep link to the router and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StarterActivityTest {

    @Test
    public void launcherStartOpensTheDeepLinkRouter() {
        // The explicit component makes buildActivity create exactly the starter class, while the
        // action and category match what the home screen sends.
        Intent launch = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), StarterActivity.class));
        StarterActivity starter = Robolectric.buildActivity(StarterActivity.class, launch).setup().get();

        // getNextStartedActivity takes the first intent the activity started; if there is none it
        // returns null and the next line ends the test with a NullPointerException.
        Intent next = shadowOf(starter).getNextStartedActivity();
        assertEquals(DeepLinkRouterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("kpatv", next.getData().getScheme());
        assertEquals("launch", next.getData().getAuthority());
        // The mask tests only the clear-task bit, so other flags on the intent do not affect the
        // check.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(starter.isFinishing());
    }
}

/*
 * Checks how BaseFragment treats a fragment that implements Marker, under a plain Application that
 * offers no injector. Adding a marked fragment to a bare activity with commitNow must throw
 * IllegalArgumentException, while an unmarked fragment attaches normally.
 */
package screens;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.Marker;
import ui.overlay.BaseFragment;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** A Marker fragment is injected as it attaches, and only where an injector is found. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InjectionTest {

    /**
     * Both subclasses are empty, so implementing Marker is the only difference between them and
     * alone decides each test's outcome.
     */
    public static class MarkedFragment extends BaseFragment implements Marker {
    }

    public static class PlainFragment extends BaseFragment {
    }

    @Test
    public void markedFragmentWithoutInjectorFailsToAttach() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The failure is expected during the synchronous commit, while the fragment attaches, so
        // it surfaces in the lambda that assertThrows runs.
        assertThrows(IllegalArgumentException.class, () ->
                activity.getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, new MarkedFragment()).commitNow());
    }

    @Test
    public void plainFragmentAttachesWithoutInjection() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlainFragment fragment = new PlainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(fragment.isAdded());
    }
}

/*
 * Tests DeeplinkErrorController with a recording Navigator and a retry callback, both appending to
 * one calls list so their order can be checked. onResult turns a SportEventDeepLinkError into a
 * DeeplinkErrorState on errorState. handleErrorAction then leads each action either to a navigator
 * call or to the retry callback.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.android.res.Navigator;
import app.callbacks2.DeeplinkErrorController;
import kotlin.Unit;
import ru.syreno.domain.deeplinking.SportEventDeepLinkError;
import ru.syreno.domain.presentation.PageType;
import ru.syreno.domain.viewmodel.DeeplinkErrorState;

/**
 * The deep link router's error screen: a failed sport link becomes the state it shows, and its
 * button retries or moves to the sport page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkErrorActionTest {

    /**
     * Shared by the navigator and the retry callback, so it holds their calls in the order they
     * ran.
     */
    private final List<String> calls = new ArrayList<>();

    private final Navigator navigator = new Navigator() {
        @Override
        public void navigate(String screen, boolean replace, boolean clearStack, int flags, Integer requestCode, Intent intent, Object... args) {
            // Records the screen, the replace flag and the extra args; the other parameters are
            // ignored. back and close record nothing.
            calls.add(screen + " replace=" + replace + " " + Arrays.toString(args));
        }

        @Override
        public void back() {
        }

        @Override
        public void close() {
        }
    };

    /**
     * The controller receives the navigator through a supplier, and retry as a Unit-returning
     * function that records "retry".
     */
    private final DeeplinkErrorController controller = new DeeplinkErrorController(() -> navigator, () -> {
        calls.add("retry");
        return Unit.INSTANCE;
    });

    @Test
    public void aFailedSportLinkIsShownAndItsButtonsActionRuns() {
        // No state exists before any result arrives.
        assertNull(controller.errorState.getValue());
        controller.onResult(new SportEventDeepLinkError("No match", "To sport", SportEventDeepLinkError.Action.MoveToSport));
        // Idling the main looper ensures a value delivered there is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        DeeplinkErrorState state = controller.errorState.getValue();
        // The message, button text and action carry over unchanged; the error's MoveToSport
        // becomes the state's MoveToSport.
        assertEquals(new DeeplinkErrorState("No match", "To sport", DeeplinkErrorState.Action.MoveToSport), state);

        controller.handleErrorAction(state.getAction());
        controller.handleErrorAction(DeeplinkErrorState.Action.Retry);
        // MoveToSport navigates to HOME with replace true and PageType.SPORT as its only argument;
        // Retry runs the callback once.
        assertEquals(Arrays.asList("HOME replace=true [" + PageType.SPORT + "]", "retry"), calls);
    }
}

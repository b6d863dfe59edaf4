/*
 * Robolectric tests for the remote-key helpers in UiUtilsKt. The first test attaches
 * autoScaleOnPress to a bare View and records each scale callback while DPAD keys are dispatched
 * to it. The second test calls handleActionKey directly with several events and counts how often
 * its callback runs. The main looper is idled after each dispatch, so callbacks posted there have
 * run before the lists are checked.
 */
package screens;

import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Unit;
import ru.syreno.tv.utils.UiUtilsKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buttons and snippets react to the remote's action keys: they scale while pressed and run their actions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActionKeyTest {

    @Test
    public void onlyCenterScalesTheViewAndLeavesTheKeyToTheClick() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View button = new View(activity);
        activity.setContentView(button);
        List<Boolean> starts = new ArrayList<>();
        // The callback records only its scaleIn flag, so the list shows the order of scale-in and
        // scale-out starts. It returns Unit.INSTANCE because it implements a Kotlin function type
        // from Java.
        UiUtilsKt.autoScaleOnPress(button, 1.2f, 1f, 0L, button, (view, scaleIn) -> {
            starts.add(scaleIn);
            return Unit.INSTANCE;
        });

        // A DPAD_LEFT press is not an action key here, so no scale starts and the list stays
        // empty.
        button.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(starts.isEmpty());

        boolean downHandled = button.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        shadowOf(Looper.getMainLooper()).idle();
        boolean upHandled = button.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        shadowOf(Looper.getMainLooper()).idle();

        // Both dispatches return false, so the scale listener does not consume DPAD_CENTER and the
        // view's own click handling still receives it.
        assertFalse(downHandled);
        assertFalse(upHandled);
        // The press gives one scale-in on down and one scale-out on up, in that order.
        assertEquals(List.of(true, false), starts);
    }

    @Test
    public void anActionCallbackRunsOnceAndLeavesTheKeyToTheView() {
        List<String> runs = new ArrayList<>();
        // toBooleanCallback adapts a Unit-returning lambda into the Function0<Boolean> that
        // handleActionKey takes. Every call below shares this callback and the runs list.
        kotlin.jvm.functions.Function0<Boolean> onUp = UiUtilsKt.toBooleanCallback(() -> {
            runs.add("up");
            return Unit.INSTANCE;
        });

        // changeTimeRepeat with repeat count 1 marks this down event as an auto-repeat. Even with
        // a callback for both slots, the call returns false.
        KeyEvent repeatedDown = KeyEvent.changeTimeRepeat(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER), 0L, 1);
        assertFalse(UiUtilsKt.handleActionKey(repeatedDown, new int[0], onUp, onUp));
        assertFalse(UiUtilsKt.handleActionKey(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER), new int[0], null, onUp));
        assertFalse(UiUtilsKt.handleActionKey(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP),
                new int[]{KeyEvent.KEYCODE_DPAD_UP}, null, onUp));
        assertFalse(UiUtilsKt.handleActionKey(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP), new int[0], null, onUp));

        // Four calls, each returning false, together ran the callback exactly twice.
        assertEquals(List.of("up", "up"), runs);
    }
}

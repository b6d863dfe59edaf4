/*
 * Checks the error fragment inside a bare FragmentActivity. The test sets the fragment's layout,
 * title and three button pairs straight on its fields, then adds it synchronously and reads the
 * buttons group and the title from its view. Of the three pairs, only the one with both a title
 * and an action becomes a button: the pair with a null title and the pair with a null action give
 * none. Clicking that button must run its action once and take the fragment off the activity.
 */
package screens;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Pair;
import kotlin.Unit;
import ru.syreno.tv.presentation.base.view.BaseButtonsGroup;
import ru.syreno.tv.presentation.other.ErrorFragment;
import ru.syreno.zeasn.tv.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The error screen shows a button for each titled action, and its button closes the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorFragmentTest {

    @Test
    public void retryRunsItsActionAndRemovesTheError() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the lambda count calls, since a lambda may only capture
        // effectively final locals.
        int[] retries = {0};
        ErrorFragment error = new ErrorFragment();
        error.layoutResId = R.layout.fragment_error;
        error.titleText = "No connection";
        error.buttons2 = Arrays.asList(
                new Pair<CharSequence, kotlin.jvm.functions.Function0<Unit>>("Retry", () -> {
                    retries[0]++;
                    return Unit.INSTANCE;
                }),
                new Pair<CharSequence, kotlin.jvm.functions.Function0<Unit>>(null, () -> Unit.INSTANCE),
                new Pair<CharSequence, kotlin.jvm.functions.Function0<Unit>>("No action", null));
        // commitNow runs the transaction at once, so the fragment's view exists when the next line
        // looks up the buttons group.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, error).commitNow();

        BaseButtonsGroup group = error.requireView().findViewById(R.id.actionsGroup);
        assertEquals(1, group.getChildCount());
        assertEquals("Retry", ((TextView) group.getChildAt(0)).getText().toString());
        assertEquals("No connection", ((TextView) error.requireView().findViewById(R.id.titleTextView)).getText().toString());

        group.getChildAt(0).performClick();

        assertEquals(1, retries[0]);
        assertFalse(error.isAdded());
    }
}

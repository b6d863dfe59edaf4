/*
 * Builds a TrackVariantsView in a FrameLayout, fills its audio radio group with two tracks, the
 * first preselected, and clicks the second row. The first callback records the title of each
 * selected track. The test checks that the click leaves only the second row checked and reports
 * English once.
 */
package app.program.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.content.TrackVariantItem;
import kotlin.Unit;

/** The player's audio track list: checking a row unchecks the preselected one and reports the new track. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackVariantsViewTest {

    @Test
    public void checkingAnotherRowUnchecksThePreselectedOne() {
        List<String> selected = new ArrayList<>();
        // The two MutableLiveData start empty and the supplier returns null; only the callback
        // that collects titles into selected is checked.
        TrackVariantsView view = new TrackVariantsView(new FrameLayout(RuntimeEnvironment.getApplication()), false, () -> null,
                new MutableLiveData<>(), new MutableLiveData<>(), title -> {
                    selected.add(title);
                    return Unit.INSTANCE;
                }, title -> Unit.INSTANCE);
        // The rows follow the list's order, so child 0 is Russian and child 1 is English.
        view.populateGroup(view.audioGroup, List.of(new TrackVariantItem("Russian", true, true), new TrackVariantItem("English", false, true)));
        // The listener is attached after the rows exist, so selected holds only what the click
        // causes.
        view.audioGroup.setOnCheckedChangeListener(view.changeListener);

        view.audioGroup.getChildAt(1).performClick();

        assertFalse(((RadioButton) view.audioGroup.getChildAt(0)).isChecked());
        assertTrue(((RadioButton) view.audioGroup.getChildAt(1)).isChecked());
        // A single entry shows the click reported English once and the row that was unchecked
        // reported nothing.
        assertEquals(List.of("English"), selected);
    }
}

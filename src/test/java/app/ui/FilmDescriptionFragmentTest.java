/*
 * Builds FilmDescriptionFragment through TvUtilsKt.createFragment with a MovieDescriptionArgs,
 * attaches it to a running activity, and reads the title, text and focus of its view.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.ui.description.FilmDescriptionFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.syreno.domain.model.FilmDescription;
import ru.syreno.domain.navigation.screens.MovieDescriptionArgs;
import ru.syreno.tv.utils.TvUtilsKt;
import ru.syreno.zeasn.tv.R;

/** The film description overlay, made as the content card makes it, shows the film's title and text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmDescriptionFragmentTest {

    @Test
    public void showsTheTitleAndDescriptionOfItsArguments() {
        // setup() takes the activity to the resumed state, so a fragment added to it gets its view
        // straight away.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // createFragment pairs the fragment class with its arguments object, and the fragment
        // shows the title and text taken from those arguments.
        FilmDescriptionFragment fragment = TvUtilsKt.createFragment(FilmDescriptionFragment.class,
                new MovieDescriptionArgs(new FilmDescription("Film", "A long text about the film")));
        // commitNow runs the transaction synchronously, so requireView() below has a view and does
        // not throw.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals("Film", ((TextView) fragment.requireView().findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("A long text about the film",
                ((TextView) fragment.requireView().findViewById(R.id.descriptionTextView)).getText().toString());
        // The fragment's root view holds focus once it is shown.
        assertTrue(fragment.requireView().isFocused());
    }
}

/*
 * Opens UnavailableFilmFragment in a resumed activity with a chosen arguments Bundle, then checks
 * the title it shows or the error it raises. The open helper commits synchronously, so any failure
 * while the fragment is being created surfaces from that call.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.ui.unavailable.UnavailableFilmFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.syreno.zeasn.tv.R;

/** The unavailable screen names a film or a series by its flag, and refuses to open without one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnavailableFilmFragmentTest {

    private UnavailableFilmFragment open(Bundle arguments) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UnavailableFilmFragment fragment = new UnavailableFilmFragment();
        // Arguments are set before the transaction, because the fragment reads its flag while it
        // is being created.
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void seriesFlagShowsTheSeriesTitle() {
        Bundle arguments = new Bundle();
        // false selects the series wording; the expected string is read from the same resources,
        // so the check does not depend on the text itself.
        arguments.putBoolean("IS_MOVIE_KEY", false);
        UnavailableFilmFragment fragment = open(arguments);

        assertEquals(fragment.getString(R.string.unavailable_series_title),
                ((TextView) fragment.requireView().findViewById(R.id.errorTitle)).getText().toString());
    }

    @Test
    public void missingFlagIsRefused() {
        try {
            // With no "IS_MOVIE_KEY" entry the fragment throws IllegalArgumentException while
            // being created, and commitNow lets it propagate here.
            open(new Bundle());
            // Reached only if open returned normally.
            fail("opened without the film flag");
        } catch (IllegalArgumentException expected) {
        }
    }
}

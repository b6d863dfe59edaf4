/*
 * Adds the no-favourites fragment to a bare activity under an Application whose injector sets the
 * fragment's drawer to a java.lang.reflect.Proxy of NavigationDrawer. The proxy records every
 * PageType passed to setCurrentPage and ignores other calls. The test then checks the title text
 * and that the action group holds one button. Clicking that button must record MY_FILMS exactly
 * once.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import navdrawer.NavigationDrawer;
import ru.syreno.domain.presentation.PageType;
import ru.syreno.tv.hd.presentation.favorites.NoFavoritesFragment;
import ru.syreno.zeasn.tv.R;

/** Favourites without content: the screen shows its title and one button, which opens the my-films page in the drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NoFavoritesFragmentTest.InjectingApp.class)
public class NoFavoritesFragmentTest {

    static final List<PageType> pagesSet = new ArrayList<>();

    /** Injects the fragment's drawer as the graph does; the drawer records the pages set on it. */
    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            // A dynamic proxy implements the whole interface without a class of its own, routing
            // every method call to the handler lambda.
            return instance -> ((NoFavoritesFragment) instance).navigationDrawerManager = (NavigationDrawer) Proxy.newProxyInstance(
                    NavigationDrawer.class.getClassLoader(), new Class<?>[]{NavigationDrawer.class}, (proxy, method, args) -> {
                        if (method.getName().equals("setCurrentPage")) pagesSet.add((PageType) args[0]);
                        // Every call returns null, so only drawer methods that are void or return
                        // objects can be called through this proxy without failing.
                        return null;
                    });
        }
    }

    @Test
    public void itsButtonOpensMyFilms() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NoFavoritesFragment fragment = new NoFavoritesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(activity.getString(R.string.no_favorites_title), ((TextView) fragment.requireView().findViewById(R.id.title)).getText().toString());
        ViewGroup buttons = fragment.requireView().findViewById(R.id.actionButtons);
        assertEquals(1, buttons.getChildCount());
        // Nothing is recorded before the click, so the MY_FILMS entry afterwards comes from the
        // button and not from the fragment's start.
        assertTrue(pagesSet.isEmpty());
        buttons.getChildAt(0).performClick();
        assertEquals(List.of(PageType.MY_FILMS), pagesSet);
    }
}

/*
 * Exercises FragmentHost in two forms. The first is a DefaultFragmentNavigator over the activity's
 * fragment manager and content container, whose callback receives each fragment with a shown flag.
 * The second is a parent host from createParentFragmentHost, bound to an owner fragment. The first
 * test follows put, put and clear through that callback. The second checks that once the owner is
 * removed, the host reports no manager and its add leaves the activity with no fragments.
 */
package screens;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import kotlin.Unit;
import ru.syreno.tv.utils.DefaultFragmentNavigator;
import ru.syreno.tv.utils.FragmentHost;
import ru.syreno.tv.utils.FragmentHostsKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Screens put their fragments through a FragmentHost over one container. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentHostTest {

    @Test
    public void putAndClearReportFragmentsToTheCallback() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        FragmentHost host = new DefaultFragmentNavigator(activity, activity.getSupportFragmentManager(), android.R.id.content,
                (fragment, shown) -> {
                    events.add(fragment.getTag() + ":" + shown);
                    return Unit.INSTANCE;
                });
        List<Fragment> committed = new ArrayList<>();

        Fragment first = new Fragment();
        host.putFragment(first, false, "first", fragment -> {
            committed.add(fragment);
            return Unit.INSTANCE;
        });
        // The put is not assumed to run at once, so pending transactions are executed before the
        // current fragment and the tag lookup are read.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertSame(first, host.getCurrentFragment());
        assertSame(first, host.get("first"));
        assertEquals(List.of(first), committed);

        Fragment second = new Fragment();
        host.putFragment(second, false, "second", null);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertSame(second, host.getCurrentFragment());

        host.clearFragments();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(host.getCurrentFragment());
        // first:false comes before second:true, so putting the second fragment reports the first
        // as hidden before the second is reported shown; clearing then reports the second as
        // hidden.
        assertEquals(List.of("first:true", "first:false", "second:true", "second:false"), events);
    }

    @Test
    public void parentHostIsInertOnceItsFragmentIsDestroyed() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        Fragment owner = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, owner).commitNow();
        FragmentHost host = FragmentHostsKt.createParentFragmentHost(owner, android.R.id.content);
        assertSame(activity.getSupportFragmentManager(), host.getFragmentManager());

        activity.getSupportFragmentManager().beginTransaction().remove(owner).commitNow();

        // commitNow removes the owner synchronously, so the host already reports a null manager.
        // Its addFragment must then return without adding anything, leaving the activity's
        // fragment list empty.
        assertNull(host.getFragmentManager());
        host.addFragment(new Fragment());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}

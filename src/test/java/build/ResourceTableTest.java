/*
 * Checks under Robolectric that ids taken from library R classes resolve, in the app's resource
 * table, to the expected type and entry names.
 */
package build;

import android.app.Application;
import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The R classes of src/main/java keep their numeric ids in the table that aapt builds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceTableTest {

    @Test
    public void firstCommitIdsNameTheirResources() {
        // The application's Resources hold the table the ids are looked up in.
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // Each expected value has the type/entry form that name() builds; a dotted style name
        // appears in R with an underscore, as CardView_Dark shows.
        assertEquals("attr/cardBackgroundColor", name(resources, androidx.cardview.R.attr.cardBackgroundColor));
        assertEquals("color/cardview_dark_background", name(resources, androidx.cardview.R.color.cardview_dark_background));
        assertEquals("dimen/cardview_default_radius", name(resources, androidx.cardview.R.dimen.cardview_default_radius));
        assertEquals("style/CardView.Dark", name(resources, androidx.cardview.R.style.CardView_Dark));
        assertEquals("id/view_tree_lifecycle_owner", name(resources, androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner));
        assertEquals("integer/me_min_screen_width_bucket", name(resources, com.yandex.pulse.R.integer.me_min_screen_width_bucket));
    }

    private static String name(Resources resources, int id) {
        // Both lookups throw Resources.NotFoundException for an id missing from the table, so an
        // absent id fails the test with that exception rather than with a mismatch.
        return resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id);
    }
}

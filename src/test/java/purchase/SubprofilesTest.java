/*
 * Runs subprofile calls against a BackendServer through a StubApi that is rebuilt for each test.
 * It creates a child profile with SubprofileFetcher, then lists profiles twice with
 * SubprofileListSupplier. The first listing has the child-mode supplier returning true, and the
 * new profile must appear in it with its name and gender. The second has it returning false, and
 * the list must be empty.
 */
package purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;
import java.util.Objects;

import backendstub.BackendServer;
import backendstub.StubApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.syreno.data.model.Gender;
import ru.syreno.data.model.user.UserSubprofile;

/** Child profiles: one made on the backend (its stand-in) is listed while child mode is on; with it off none is asked for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubprofilesTest {
    private BackendServer server;
    private StubApi stub;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        // The StubApi provides the provider, error processor, error adapter and logger that every
        // request in the test shares.
        stub = new StubApi(server, RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aCreatedChildProfileIsListedOnlyInChildMode() {
        // The returned profile's id is used below to find the same profile in the listing.
        UserSubprofile created = new SubprofileFetcher(stub.provider, 1, stub.processor, stub.errors, stub.logger, 1)
                .invoke("Kid", null, null, Gender.FEMALE, 6).blockingFirst();

        // The final argument is the child-mode check, fixed to true here.
        List<UserSubprofile> listed = new SubprofileListSupplier(stub.provider, 1, stub.processor, stub.errors, stub.logger, () -> true)
                .invoke().blockingFirst();
        // orElseThrow fails the test when no listed profile has the created id.
        UserSubprofile kid = listed.stream().filter(p -> Objects.equals(p.getId(), created.getId())).findFirst().orElseThrow();
        assertEquals("Kid", kid.getName());
        assertEquals(Gender.FEMALE, kid.getGender());

        // A second supplier with the check fixed to false must emit an empty list, not one without
        // the new profile.
        assertTrue(new SubprofileListSupplier(stub.provider, 1, stub.processor, stub.errors, stub.logger, () -> false)
                .invoke().blockingFirst().isEmpty());
    }
}

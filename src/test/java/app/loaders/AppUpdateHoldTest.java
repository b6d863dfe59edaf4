/*
 * Checks that a HOLD answer saved through AppUpdateLoader.saveHoldTime is read back by
 * CachedUpdateCallable and passes the cached-update filter, and that a later non-HOLD answer
 * leaves nothing cached. Both callables share one loader, which writes through HoldTimeStorage
 * into a private shared-preferences file, so the order of the saves decides what the next call
 * returns.
 */
package app.loaders;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.syreno.data.model.updater.UpdateInfo;
import sources.LoaderLambdas;
import updates.CachedUpdateCallable;
import updates.HoldTimeStorage;
import utils.InstalledAppInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A HOLD answer of the update server is kept and answers the next checks; any other answer clears it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUpdateHoldTest {

    @Test
    public void holdIsKeptUntilAnotherAnswer() throws Exception {
        HoldTimeStorage storage = new HoldTimeStorage(RuntimeEnvironment.getApplication()
                .getSharedPreferences("updates", Context.MODE_PRIVATE));
        // HoldTimeStorage is the only real collaborator given, so saveHoldTime and the cached read
        // have to work without the loader's other dependencies.
        AppUpdateLoader loader = new AppUpdateLoader(null, new InstalledAppInfo(""), null, null, null, null, storage);

        loader.saveHoldTime(new UpdateInfo(UpdateInfo.ActionType.HOLD, 60_000L, null));
        UpdateInfo cached = new CachedUpdateCallable(loader).call();
        assertEquals(UpdateInfo.ActionType.HOLD, cached.getActionType());
        assertTrue(LoaderLambdas.CACHED_UPDATE_FILTER.test(cached));

        loader.saveHoldTime(new UpdateInfo(UpdateInfo.ActionType.UPDATE_FORCED, 60_000L, null));
        // The forced-update answer, with the same 60 000 ms, replaces the stored hold, so the
        // cached read now yields null instead of the earlier HOLD.
        assertNull(new CachedUpdateCallable(loader).call());
    }
}

/*
 * Starts a BackendServer from a JSON data file and tells it, through GalteTecRepositoryImpl, that
 * two films were watched. It then opens HdContinueWatchingActivity and follows the list while
 * content is removed. InjectingApp builds the fragment's view model from PurchaseListRequest and
 * ContentStatusRequest, over a StubApi for the static server and subprofiles stored in
 * "ott_preferences". The server must be started before the activity is built, because injection
 * reads the static field. Requests finish off the main thread, so each check polls: sleep briefly,
 * idle the main looper, then look again.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableMap;

import java.util.Collections;

import app.android.res.NavigatorImpl;
import app.di.factories.HdContinueWatchingModule;
import app.di.factories.HdContinueWatchingViewModelFactory;
import app.di.factories.HdContinueWatchingViewModelFactory2;
import app.preferences.ActiveUserSubprofileIdPreference;
import app.preferences.UserSubprofileLoginCountPreference;
import app.user.ActiveSubprofileRepository;
import backendstub.BackendServer;
import backendstub.StubApi;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import purchase.ContentPurchaseSender;
import purchase.ContentStatusRequest;
import purchase.FilmDetailsSupplier;
import purchase.PurchaseListRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.syreno.domain.player.GalteTecRepositoryImpl;
import ru.syreno.domain.systemstate.SystemStateHandler;
import ru.syreno.domain.viewmodel.HdContinueWatchingViewModel;
import ru.syreno.tv.hd.presentation.continuewatching.HdContinueWatchingActivity;
import ru.syreno.tv.hd.presentation.continuewatching.HdContinueWatchingFragment;
import ru.syreno.tv.utils.DestinationIntents;
import ru.syreno.tv.utils.LogoutDestinationHandler;
import ru.syreno.zeasn.tv.R;
import ru.yandex.video.ott.data.dto.WatchParams;

/** Continue watching lists the films whose watching the backend (its stand-in) was told of; a removed one drops out, and removing the last closes the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContinueWatchingTest.InjectingApp.class)
public class ContinueWatchingTest {
    /**
     * This field is static so the injector lambda, which the application calls while creating the
     * activity, sees the server the test started.
     */
    static BackendServer server;

    /** Injects the fragment as the graph would: the view model from the module's factories over the continue-watching requests. */
    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                HdContinueWatchingActivity activity = (HdContinueWatchingActivity) instance;
                activity.systemStateHandler = SystemStateHandler.Companion.getEmptyHandler();
                // This StubApi is bound to the activity but uses the same server, so the screen
                // reads what the test's requests wrote.
                StubApi stub = new StubApi(server, activity);
                SharedPreferences preferences = activity.getSharedPreferences("ott_preferences", 0);
                // Both requests below receive this repository, which keeps its ids and counts in
                // the activity's "ott_preferences" file.
                ActiveSubprofileRepository subprofiles = new ActiveSubprofileRepository(new ActiveUserSubprofileIdPreference(preferences),
                        new UserSubprofileLoginCountPreference(preferences), () -> false, null, null, null, 32);
                NavigatorImpl navigator = new NavigatorImpl(new ru.syreno.tv.utils.DeepLinkRouter(DestinationIntents.instance,
                        LogoutDestinationHandler.INSTANCE), activity);
                // HdContinueWatchingViewModelFactory2 receives the module, a fragment supplier, a
                // supplier building HdContinueWatchingViewModelFactory from the purchase-list and
                // content-status requests (third argument null), and the navigator. Its result is
                // cast to the view model.
                AndroidInjector.Factory<HdContinueWatchingFragment> factory = fragment -> f -> f.viewModel =
                        (HdContinueWatchingViewModel) new HdContinueWatchingViewModelFactory2(new HdContinueWatchingModule(), () -> f,
                                () -> new HdContinueWatchingViewModelFactory(new PurchaseListRequest(stub.provider, 1, stub.processor, stub.errors,
                                        stub.logger, 1, subprofiles), new ContentStatusRequest(stub.provider, 1, stub.processor, stub.errors,
                                        stub.logger, subprofiles), null), () -> navigator).get();
                activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
                        Collections.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>singletonMap(HdContinueWatchingFragment.class, () -> factory), ImmutableMap.of());
            };
        }
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Polls up to 200 times, 20 ms apart (about 4 s), idling the main looper each round so adapter
     * updates posted from background work are applied. The loop also waits until an adapter is
     * set. If it never is, the final assertion throws NullPointerException instead of reporting a
     * count.
     */
    private static void waitForItems(RecyclerView list, int count) throws InterruptedException {
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() != count); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void watchedFilmsAreListedUntilRemoved() throws Exception {
        server = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        StubApi api = new StubApi(server, RuntimeEnvironment.getApplication());
        // Both requests use the test's own StubApi, made with the application context, against the
        // same server the screen will read.
        GalteTecRepositoryImpl watching = new GalteTecRepositoryImpl(new FilmDetailsSupplier(api.provider, 1, api.processor, api.errors),
                new ContentPurchaseSender(api.provider, 1, api.processor, api.errors));
        // Each get() waits for its send to finish, so the server knows both films before the
        // screen loads.
        watching.sendGalteTec(new WatchParams("film-orbit", "en", null)).get();
        watching.sendGalteTec(new WatchParams("film-river", "en", null)).get();

        HdContinueWatchingActivity activity = Robolectric.buildActivity(HdContinueWatchingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.continueWatching);
        waitForItems(list, 2);

        // The activity holds a single fragment, at index 0.
        HdContinueWatchingViewModel model = ((HdContinueWatchingFragment) activity.getSupportFragmentManager().getFragments().get(0)).viewModel;
        // Removing the first of the two items must leave one row in the list.
        model.onRemoveContentClicked(model.getContinueWatchingLiveData().getValue().content.get(0));
        waitForItems(list, 1);
        // The loop waits while content is null after the refresh. A count of one afterwards shows
        // the removal held across reloading, not just in the displayed list.
        model.onRefreshClicked();
        for (int i = 0; i < 200 && model.getContinueWatchingLiveData().getValue().content == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, model.getContinueWatchingLiveData().getValue().content.size());

        // Removing the last item makes the activity finish, polled within the same 4 s bound.
        model.onRemoveContentClicked(model.getContinueWatchingLiveData().getValue().content.get(0));
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }
}

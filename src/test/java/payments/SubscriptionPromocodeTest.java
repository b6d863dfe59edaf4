/*
 * Runs the subscription promocode screen against a stub backend server loaded from a data file.
 * InjectingApp fills the activity and its fragment as the graph would, with every interactor and
 * loader sending its requests through a StubApi over that server. The test types a code, presses
 * the first check button, and then polls until an ErrorFragment appears. It presses that
 * fragment's OK button and expects the home activity to be started next. The static server field
 * links the two: the test must start it before the activity is built, and @After stops it.
 */
package payments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import java.util.Collections;

import app.analytics.DeepLinkAnalytics;
import app.analytics.PromoCodeAnalytics;
import app.android.res.NavigatorImpl;
import app.di.factories.InputSubscriptionPromocodeViewModelFactory;
import app.di.factories.PromocodeActivationModule;
import app.di.factories.PromocodeViewModelFactory;
import app.di.factories.UserProfileViewModelFactory;
import app.preferences.ActiveUserSubprofileIdPreference;
import app.preferences.UserSubprofileLoginCountPreference;
import app.user.ActiveSubprofileRepository;
import app.user.ProfileRepositoryImpl;
import backendstub.BackendServer;
import backendstub.StubApi;
import cache2.LazyCache;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import deeplink.DeepLinkRouter;
import deeplink.IntentHolderFactory;
import purchase.CachedDataSupplier;
import purchase.DetailsFetcher;
import purchase.OttRatingSupplier;
import purchase.ProductLoader;
import purchase.PurchaseLoader;
import session.AnalyticsSession;
import utm.UtmProviderImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.data.interactor.SubscriptionPromocodeActivationInteractor;
import ru.syreno.data.interactor.ValidateSubscriptionPromocodeInteractor;
import ru.syreno.domain.stat.DeepLinkStat;
import ru.syreno.domain.systemstate.SystemStateHandler;
import ru.syreno.domain.viewmodel.InputSubscriptionPromocodeViewModel;
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel;
import ru.syreno.tv.hd.presentation.home.HdHomeActivity;
import ru.syreno.tv.presentation.base.view.BaseButtonsGroup;
import ru.syreno.tv.presentation.subscriptionpromocode.InputSubscriptionPromocodeActivity;
import ru.syreno.tv.presentation.subscriptionpromocode.InputSubscriptionPromocodeFragment;
import ru.syreno.zeasn.tv.R;
import ru.yandex.video.player.utils.DefaultResourceProvider;

/** A subscription promocode that the backend (its stand-in, where nothing is paid) refuses shows the error, whose button goes home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SubscriptionPromocodeTest.InjectingApp.class)
public class SubscriptionPromocodeTest {
    /**
     * Static because the injector lambda, created by the application, reads it when the activity
     * is injected; the test assigns it before building the activity.
     */
    static BackendServer server;

    /** Injects the screen as the graph would: the view models from the module's factories over the promocode and profile requests. */
    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            // The cast means this injector serves only InputSubscriptionPromocodeActivity; any
            // other instance would throw ClassCastException.
            return instance -> {
                InputSubscriptionPromocodeActivity activity = (InputSubscriptionPromocodeActivity) instance;
                activity.systemStateHandler = SystemStateHandler.Companion.getEmptyHandler();
                // The payment-blocked check always answers false here.
                activity.paymentBlockedStubFlag = () -> false;
                // StubApi's provider, processor, errors and logger go to every interactor and
                // loader below, so each of their requests reaches the stub server.
                StubApi stub = new StubApi(server, activity);
                // The preferences file is opened in mode 0 (MODE_PRIVATE), and both subprofile
                // preferences are read from it.
                SharedPreferences preferences = activity.getSharedPreferences("ott_preferences", 0);
                ActiveSubprofileRepository subprofiles = new ActiveSubprofileRepository(new ActiveUserSubprofileIdPreference(preferences),
                        new UserSubprofileLoginCountPreference(preferences), () -> false, null, null, null, 32);
                // Analytics events go to a lambda that drops them, with session number 1.
                EvgenAnalytics evgen = new EvgenAnalytics((name, params) -> { }, () -> GiftTest.INFO, () -> new AnalyticsSession(1));
                // Deep link statistics report to an EventReporter whose methods do nothing.
                DeepLinkRouter deepLinks = new DeepLinkRouter(new UtmProviderImpl(new Gson()), new DeepLinkStat(new app.reporting.EventReporter() {
                    public void reportEvent(String event, java.util.Map<String, ?> attributes) { }
                    public void reportEventWithPairs(String event, kotlin.Pair<String, ?>... attributes) { }
                }), new DeepLinkAnalytics(evgen));
                // This navigator is the one handed to the input view model factory below.
                NavigatorImpl navigator = new NavigatorImpl(new ru.syreno.tv.utils.DeepLinkRouter(ru.syreno.tv.utils.DestinationIntents.instance,
                        ru.syreno.tv.utils.LogoutDestinationHandler.INSTANCE), activity);
                // One factory holds the validation and activation interactors, resources, promo
                // analytics, deep links, the profile repository and the details cache; both
                // fragment view models are built from it.
                PromocodeViewModelFactory models = new PromocodeViewModelFactory(
                        new ValidateSubscriptionPromocodeInteractor(stub.provider, 1, stub.processor, stub.errors, stub.logger, () -> "hardware-1"),
                        new SubscriptionPromocodeActivationInteractor(stub.provider, 1, stub.processor, stub.errors, stub.logger),
                        new DefaultResourceProvider(activity), new PromoCodeAnalytics(evgen), IntentHolderFactory.InstanceHolder.INSTANCE.get(), deepLinks,
                        new ProfileRepositoryImpl(new CachedDataSupplier(stub.provider, 1, stub.processor, stub.errors, stub.logger, subprofiles),
                                new PurchaseLoader(stub.provider, 1, stub.processor, stub.errors, stub.logger),
                                new ProductLoader(stub.provider, 1, stub.processor, stub.errors, stub.logger)),
                        new LazyCache(new DetailsFetcher(stub.provider, 1, stub.processor, stub.errors, stub.logger, 1),
                                new OttRatingSupplier(stub.provider, 1, stub.processor, stub.errors, stub.logger)));
                // The outer lambda is the per-fragment factory and the inner one injects. Both
                // view models are taken from their factories over the same models, with the
                // fragment as owner.
                AndroidInjector.Factory<InputSubscriptionPromocodeFragment> factory = fragment -> f -> {
                    f.viewModel = (InputSubscriptionPromocodeViewModel) new InputSubscriptionPromocodeViewModelFactory(new PromocodeActivationModule(),
                            () -> f, () -> models, () -> navigator).get();
                    f.userProfileAndBalanceViewModel = (UserProfileAndBalanceViewModel) new UserProfileViewModelFactory(new PromocodeActivationModule(),
                            () -> f, () -> models).get();
                };
                // Only InputSubscriptionPromocodeFragment has a factory in this map, and the
                // second map is empty.
                activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>,
                        javax.inject.Provider<AndroidInjector.Factory<?>>>singletonMap(InputSubscriptionPromocodeFragment.class, () -> factory), ImmutableMap.of());
            };
        }
    }

    @After
    public void stop() {
        // Stops the server after each test, so a later test starts its own.
        server.stop();
    }

    @Test
    public void aRefusedPromocodeShowsTheErrorWhoseButtonGoesHome() throws Exception {
        // Started before buildActivity, because injection reads the server while the activity is
        // being created.
        server = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        InputSubscriptionPromocodeActivity activity = Robolectric.buildActivity(InputSubscriptionPromocodeActivity.class).setup().get();
        // Runs the queued main-thread work, so the fragment and its buttons exist before the code
        // is typed in.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) activity.findViewById(R.id.promocodeText)).setText("SPRING");
        ((BaseButtonsGroup) activity.findViewById(R.id.checkPromocodeButtons)).getChildAt(0).performClick();

        // The refusal arrives after a round trip to the server. The loop checks up to 200 times,
        // 20 ms apart (about four seconds), running main-looper tasks each time. It matches the
        // fragment by its simple class name and stops at the first match.
        Fragment error = null;
        for (int i = 0; i < 200 && error == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            error = activity.getSupportFragmentManager().getFragments().stream()
                    .filter(fragment -> fragment.getClass().getSimpleName().equals("ErrorFragment")).findFirst().orElse(null);
        }
        BaseButtonsGroup buttons = error.requireView().findViewById(R.id.actionsGroup);
        // The error's first action button is labelled with the error_ok string.
        assertEquals(activity.getString(R.string.error_ok), ((TextView) buttons.getChildAt(0)).getText().toString());
        buttons.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing it starts the home activity, which the shadow keeps as the next started
        // activity.
        assertEquals(HdHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

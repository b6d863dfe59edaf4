/*
 * Robolectric tests for two gift screens, built through InjectingApp. Its injector assembles each
 * activity's view model by hand, with analytics that discard everything and a navigator bound to
 * that activity. The promocode test opens GiftActivity with a gift in its extras and checks the
 * texts shown. It checks that the gift rules allow the gift before the screen and refuse it after.
 * It then checks that the last button starts the home screen with a cancel action for the same
 * gift. The refusal test first starts a stub backend that the activation screen's requests go to,
 * then waits for an error fragment and clicks its last button. The static server and the
 * "ott_preferences" file are shared between the injector and the tests.
 */
package payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import app.di4.ActivateGiftPresenterFactory;
import app.di4.ActivateSubscriptionGiftFactory;
import app.di4.ActivateSubscriptionGiftFactory2;
import app.preferences.ActiveUserSubprofileIdPreference;
import app.preferences.UserSubprofileLoginCountPreference;
import app.user.ActiveSubprofileRepository;
import app.user.ProfileRepositoryImpl;
import backendstub.BackendServer;
import backendstub.StubApi;
import info.ButtonsInfoFragment;
import purchase.CachedDataSupplier;
import purchase.PaymentCardPromocodeRequest;
import purchase.ProductLoader;
import purchase.ProviderStringRequest;
import purchase.PurchaseLoader;
import ru.syreno.domain.viewmodel.ActivateSubscriptionGiftViewModel;
import ru.syreno.tv.presentation.base.BaseActivity;
import ru.syreno.tv.presentation.gift.ActivateSubscriptionGiftActivity;
import app.analytics.DeepLinkAnalytics;
import app.android.res.NavigatorImpl;
import app.di.factories.EmptyModuleD;
import app.di.factories.GiftPresenterFactory;
import app.di.factories.GiftViewModelFactory2;
import app.gift.DefaultGiftRules;
import app.preferences.SubscriptionPromocodePreference;
import app.preferences.SubscriptionPromocodeShowDatePreference;
import app.loaders.DrawableLoader;
import app.reporting.EventReporter;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import deeplink.DeepLinkRouter;
import deeplink.IntentHolderFactory;
import session.AnalyticsSession;
import user.UserProfile2;
import utm.UtmProviderImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.syreno.analytics.evgen.Auth;
import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.analytics.evgen.EvgenInfo;
import ru.syreno.analytics.evgen.PlatformName;
import ru.syreno.analytics.evgen.RegionSource;
import ru.syreno.data.model.gift.GiftButton;
import ru.syreno.data.model.gift.TargetScreen;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.gift.CancelGiftAction;
import ru.syreno.domain.gift.GiftType;
import ru.syreno.domain.gift.SubscriptionPromocodeGiftAction;
import ru.syreno.domain.model.UserId;
import ru.syreno.domain.navigation.screens.GiftArgs;
import ru.syreno.domain.navigation.screens.HomeArgs;
import ru.syreno.domain.stat.DeepLinkStat;
import ru.syreno.domain.stat.SearchResultStat;
import ru.syreno.domain.systemstate.SystemStateHandler;
import ru.syreno.domain.viewmodel.GiftViewModel;
import ru.syreno.tv.hd.presentation.home.HdHomeActivity;
import ru.syreno.tv.presentation.gift.GiftActivity;
import ru.syreno.tv.presentation.gift.GiftFragment;
import ru.syreno.zeasn.tv.R;

/** A promocode gift opens with its texts and is marked as shown, "not now" goes on home; a gift the backend refuses offers a retry and a way home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GiftTest.InjectingApp.class)
public class GiftTest {
    /**
     * A fixed analytics info snapshot handed to EvgenAnalytics as its supplier, so the analytics
     * can be built without real device or session data.
     */
    static final EvgenInfo INFO = new EvgenInfo(Collections.emptyMap(), "device-1", "42", "-1", PlatformName.ZeasnTv, "14",
                "-1", "NO_SUBSCRIPTION", Auth.Yes, false, "", "", RegionSource.DefaultRegion, "", "", "", Collections.emptyList());

    /**
     * Builds new rules over the "ott_preferences" file each time. The screen gets its rules
     * through this same method, so a check made after the screen has run sees what the screen
     * stored.
     */
    static DefaultGiftRules rules() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("ott_preferences", Context.MODE_PRIVATE);
        return new DefaultGiftRules(new SubscriptionPromocodePreference(preferences), new SubscriptionPromocodeShowDatePreference(preferences));
    }

    /** Injects the screen as the graph would: the view model from the module's factories, the gift rules as its listener. */
    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            // Called for each activity being injected; the cast to BaseActivity means any instance
            // that is not a BaseActivity fails here with ClassCastException.
            return instance -> {
                ((BaseActivity) instance).systemStateHandler = SystemStateHandler.Companion.getEmptyHandler();
                // A reporter that drops every event; DeepLinkStat and SearchResultStat below both
                // use it.
                EventReporter reporter = new EventReporter() {
                    public void reportEvent(String event, java.util.Map<String, ?> attributes) { }
                    public void reportEventWithPairs(String event, kotlin.Pair<String, ?>... attributes) { }
                };
                // The deep-link router's statistics and analytics both end in no-op sinks, with
                // INFO and a fixed session standing in for live data.
                DeepLinkRouter deepLinks = new DeepLinkRouter(new UtmProviderImpl(new Gson()), new DeepLinkStat(reporter),
                        new DeepLinkAnalytics(new EvgenAnalytics((name, params) -> { }, () -> INFO, () -> new AnalyticsSession(1))));
                // The navigator is tied to the activity being injected, and both view model
                // factories below receive it.
                NavigatorImpl navigator = new NavigatorImpl(new ru.syreno.tv.utils.DeepLinkRouter(ru.syreno.tv.utils.DestinationIntents.instance,
                        ru.syreno.tv.utils.LogoutDestinationHandler.INSTANCE), (BaseActivity) instance);
                // The activation screen's requests go to the stub backend held in the static
                // server field, so the server must be started before this activity is built. The
                // return skips the GiftActivity cast below.
                if (instance instanceof ActivateSubscriptionGiftActivity) {
                    ActivateSubscriptionGiftActivity activation = (ActivateSubscriptionGiftActivity) instance;
                    StubApi stub = new StubApi(server, activation);
                    // Subprofile state reads and writes the same "ott_preferences" file that the
                    // rest of the test uses.
                    ActiveSubprofileRepository subprofiles = new ActiveSubprofileRepository(new ActiveUserSubprofileIdPreference(activation.getSharedPreferences("ott_preferences", 0)),
                            new UserSubprofileLoginCountPreference(activation.getSharedPreferences("ott_preferences", 0)), () -> false, null, null, null, 32);
                    // Each supplier builds one request or repository over the stub's provider,
                    // processor, error handler and logger, so every network call of the activation
                    // flow reaches the stub server.
                    ActivateSubscriptionGiftFactory2 models = new ActivateSubscriptionGiftFactory2(new ActivateGiftPresenterFactory(), () -> activation,
                            () -> new ProfileRepositoryImpl(new CachedDataSupplier(stub.provider, 1, stub.processor, stub.errors, stub.logger, subprofiles),
                                    new PurchaseLoader(stub.provider, 1, stub.processor, stub.errors, stub.logger), new ProductLoader(stub.provider, 1, stub.processor, stub.errors, stub.logger)),
                            () -> new ProviderStringRequest(stub.provider, 1, stub.processor, stub.errors, stub.logger),
                            () -> new PaymentCardPromocodeRequest(stub.provider, 1, stub.processor, stub.errors, stub.logger, () -> "device-1", "tv",
                                    new UtmProviderImpl(new Gson()), "template"), () -> null, () -> deepLinks, IntentHolderFactory.InstanceHolder.INSTANCE::get);
                    // The outer factory turns the inner one, cast to ViewModelProvider.Factory,
                    // into the screen's view model, which is set straight into the activity's
                    // field.
                    activation.viewModel = (ActivateSubscriptionGiftViewModel) new ActivateSubscriptionGiftFactory(new ActivateGiftPresenterFactory(), () -> activation,
                            () -> (androidx.lifecycle.ViewModelProvider.Factory) models.get(), () -> navigator).get();
                    return;
                }
                // Every instance that is not the activation screen is cast to GiftActivity, so an
                // injected activity of any other type fails here.
                GiftActivity activity = (GiftActivity) instance;
                // GiftActivity injects its fragment through its own injector. This factory ignores
                // its argument and returns an injector that fills the fragment's view model.
                AndroidInjector.Factory<GiftFragment> factory = fragment -> f -> {
                    // GiftTest::rules gives the fragment rules over the same preferences the test
                    // checks, which is what lets the test see the gift recorded as shown.
                    GiftPresenterFactory models = new GiftPresenterFactory(new EmptyModuleD(), () -> f, () -> new DrawableLoader(activity),
                            GiftTest::rules, () -> new SearchResultStat(reporter), () -> deepLinks, IntentHolderFactory.InstanceHolder.INSTANCE::get);
                    f.viewModel = (GiftViewModel) new GiftViewModelFactory2(new EmptyModuleD(), () -> activity,
                            () -> (androidx.lifecycle.ViewModelProvider.Factory) models.get(), () -> navigator).get();
                };
                // The fragment injector maps GiftFragment alone to the factory above; the second
                // map is empty.
                activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
                        Collections.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>singletonMap(GiftFragment.class, () -> factory), ImmutableMap.of());
            };
        }
    }

    /**
     * Static so that the injector lambda, created by the application and not by a test, can reach
     * the running server; only the refusal test starts it.
     */
    static BackendServer server;

    @After
    public void stop() {
        // The null check covers runs where no test has started a server yet.
        if (server != null) {
            server.stop();
        }
    }

    private static GiftButton button(String caption, boolean active, TargetScreen screen) {
        // Only caption, active flag and target screen matter here; every other constructor
        // argument is null.
        return new GiftButton(caption, active, screen, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    @Test
    public void aPromocodeGiftShowsItsOfferOnceAndNotNowOpensHome() {
        SubscriptionOption option = new Gson().fromJson("{\"billingProductId\":\"plus.month\",\"subscription\":\"YA_PLUS\",\"name\":\"Plus\","
                + "\"priceDetails\":{\"value\":299,\"currency\":\"RUB\"}}", SubscriptionOption.class);
        // Two buttons in this order: an active "Take it" going to the promocode subscription, then
        // "Not now" going to SKIP. The title, offer text, subscription option and code "SPRING"
        // are the parts the screen shows or uses.
        SubscriptionPromocodeGiftAction gift = new SubscriptionPromocodeGiftAction(null,
                List.of(button("Take it", true, TargetScreen.SUBSCRIPTION_PROMOCODE), button("Not now", false, TargetScreen.SKIP)),
                null, null, null, null, null, "A month of Plus", "Free for 30 days", null, option, "SPRING", null);
        // A profile whose creation time is now, passed to the rules check before and after the
        // screen.
        UserProfile2 profile = new Gson().fromJson("{\"creationTime\":" + System.currentTimeMillis() + "}", UserProfile2.class);
        // Before the screen opens, the rules must allow this gift; otherwise the later assertFalse
        // would prove nothing about the screen.
        assertTrue(rules().check(GiftType.SUBSCRIPTION_PROMOCODE, null, null, null, null, null, profile, null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftActivity.class)
                .putExtra("SCREEN_ARGS_EXTRA", new GiftArgs(gift, new UserId(7)));

        // setup() drives the activity through create, start and resume, which runs InjectingApp's
        // injector. Idling the main looper then runs the work the fragment posted, so the texts
        // are in place before they are read.
        GiftActivity activity = Robolectric.buildActivity(GiftActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("A month of Plus", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("Free for 30 days", ((TextView) activity.findViewById(R.id.offerText)).getText().toString());
        // The same check now refuses the gift, which shows that displaying it wrote to the shared
        // preferences.
        assertFalse(rules().check(GiftType.SUBSCRIPTION_PROMOCODE, null, null, null, null, null, profile, null));

        ru.syreno.tv.presentation.base.view.BaseButtonsGroup buttons = activity.findViewById(R.id.buttonGroup);
        // The last child is "Not now", the SKIP button. The looper is idled after the click so
        // that the resulting start of an activity is recorded.
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HdHomeActivity.class.getName(), next.getComponent().getClassName());
        // The home screen's args must hold a CancelGiftAction wrapping this very gift, compared by
        // equals.
        assertEquals(new CancelGiftAction(gift), ((HomeArgs) next.getParcelableExtra("SCREEN_ARGS_EXTRA")).getGiftAction());
    }

    @Test
    public void aGiftTheBackendRefusesOffersRetryAndRejectWhichOpensHome() throws Exception {
        // The server goes into the static field before the activity is built, because the injector
        // reads it while the activity is created.
        server = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivateSubscriptionGiftActivity.class).putExtra("USER_ID_EXTRA", 7L);
        ActivateSubscriptionGiftActivity activity = Robolectric.buildActivity(ActivateSubscriptionGiftActivity.class, intent).setup().get();
        ButtonsInfoFragment message = null;
        // Polls up to 300 times, 20 ms apart, which is about 6 seconds. Each round sleeps so the
        // stub server's reply can arrive on other threads, then idles the main looper so the
        // result is delivered. The exact class comparison leaves out subclasses. If the fragment
        // never appears, message stays null and the next assertion fails with a
        // NullPointerException.
        for (int i = 0; i < 300 && message == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            message = (ButtonsInfoFragment) activity.getSupportFragmentManager().getFragments().stream()
                    .filter(fragment -> fragment.getClass() == ButtonsInfoFragment.class).findFirst().orElse(null);
        }
        assertEquals(activity.getString(R.string.subscription_gift_nonfatal_error_title), message.titleText.toString());
        ru.syreno.tv.presentation.base.view.BaseButtonsGroup buttons = message.requireView().findViewById(R.id.actionsGroup);
        // Two actions are offered, retry and reject; the last one, reject, is clicked and must
        // start the home screen.
        assertEquals(2, buttons.getChildCount());
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HdHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Checks the deep-link router. It passes a VIEW intent's link to the handler registered for it,
 * which opens a screen through the navigator. The router stores the link's UTM tags only when the
 * link is handled and reports success or failure events. Registering a second handler for the same
 * link throws. Later tests register the app's full set of handlers and cover site film addresses,
 * feature flags that close links, partner binding links, and a check that every known link
 * resolves to a declared activity.
 */
package deeplink;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.yandex.passport.api.PassportUid;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.analytics.DeepLinkAnalytics;
import app.android.res.Navigator;
import app.android.res.NavigatorImpl;
import app.passport.AccountRepository;
import app.preferences.PartnerBindingsPreference;
import app.featureflags.FeatureFlagState;
import app.reporting.EventReporter;
import kotlin.Pair;
import partner.CompletePartnerBinding;
import ru.syreno.analytics.evgen.Auth;
import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.analytics.evgen.EvgenInfo;
import ru.syreno.analytics.evgen.PlatformName;
import ru.syreno.analytics.evgen.RegionSource;
import ru.syreno.data.model.partner.PartnerUser;
import ru.syreno.data.utm.UtmTag;
import ru.syreno.domain.model.EpisodeNumber;
import ru.syreno.domain.model.FilmId;
import ru.syreno.domain.model.SeasonNumber;
import ru.syreno.domain.model.playerdata.ChannelPlayerData;
import ru.syreno.domain.presentation.PageType;
import ru.syreno.domain.stat.DeepLinkStat;
import ru.syreno.tv.utils.DestinationIntents;
import ru.syreno.tv.utils.LogoutDestinationHandler;
import session.AnalyticsSession;
import utm.UtmProviderImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** A deep link reaches the screen its handler names through the router, which keeps its UTM tags. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkRouterTest {
    /**
     * Event names from both the event reporter and the analytics sink, so a test can check that
     * "A:DeepLink" or "E:DeepLink" was sent through either.
     */
    private final List<String> reported = new ArrayList<>();
    private final List<String> screens = new ArrayList<>();
    private final List<Object[]> screenArgs = new ArrayList<>();
    /**
     * Records each screen name and its arguments instead of starting anything; back and close do
     * nothing.
     */
    private final Navigator navigator = new Navigator() {
        @Override
        public void navigate(String screen, boolean replace, boolean clearStack, int flags, Integer requestCode,
                             Intent intent, Object... args) {
            screens.add(screen);
            screenArgs.add(args);
        }

        @Override
        public void back() {
        }

        @Override
        public void close() {
        }
    };
    private UtmProviderImpl utms;
    private DeepLinkStat stat;
    private DeepLinkAnalytics analytics;
    private DeepLinkRouter router;

    @Before
    public void setUp() {
        EventReporter reporter = new EventReporter() {
            @Override
            public void reportEvent(String event, Map<String, ?> attributes) {
                reported.add(event);
            }

            @Override
            @SafeVarargs
            public final void reportEventWithPairs(String event, Pair<String, ?>... attributes) {
                reported.add(event);
            }
        };
        // A fixed analytics context; the assertions look only at event names.
        EvgenInfo info = new EvgenInfo(Collections.emptyMap(), "device-1", "42", "-1", PlatformName.ZeasnTv, "14",
                "-1", "NO_SUBSCRIPTION", Auth.Yes, false, "", "", RegionSource.DefaultRegion, "", "", "",
                Collections.emptyList());
        // The analytics sink records only the event name, in the same list the reporter uses.
        analytics = new DeepLinkAnalytics(new EvgenAnalytics((name, params) -> reported.add(name), () -> info,
                () -> new AnalyticsSession(1)));
        stat = new DeepLinkStat(reporter);
        utms = new UtmProviderImpl(new Gson());
        router = new DeepLinkRouter(utms, stat, analytics);
        // Every test starts with the TV handler registered, and the duplicate test relies on that.
        router.register(new TvDeepLinkHandler(stat, analytics));
    }

    private boolean open(String link) {
        // Returns whether a handler took the link, using the recording navigator.
        return router.handle(navigator, false, 0, new Intent(Intent.ACTION_VIEW, Uri.parse(link)), null);
    }

    @Test
    public void channelLinkOpensThatChannelAndKeepsTheLinkTags() {
        // The channel id becomes a channel player data argument, and the UTM source is stored
        // because the link was handled.
        assertTrue(open("kpatv://tv?channel_id=5&utm_source=partner"));

        assertEquals(List.of("TV_CHANNEL"), screens);
        assertEquals("5", ((ChannelPlayerData) screenArgs.get(0)[0]).getFilmId());
        assertEquals("partner", utms.getValueFor(UtmTag.SOURCE));
        assertTrue(reported.contains("A:DeepLink"));
    }

    @Test
    public void linkWithoutHandlerIsReportedAndOpensNothing() {
        // No handler matches, so the link is refused, an error event is sent, and its UTM source
        // is not stored.
        assertFalse(open("kpatv://unknown?utm_source=partner"));

        assertTrue(screens.isEmpty());
        assertTrue(reported.contains("E:DeepLink"));
        assertNull(utms.getValueFor(UtmTag.SOURCE));
    }

    @Test
    public void secondHandlerForTheSameLinkIsRefused() {
        try {
            // This duplicates the TV handler from setup; if register did not throw, fail would
            // raise an AssertionError that this catch does not take.
            router.register(new TvDeepLinkHandler(stat, analytics));
            fail();
        } catch (IllegalStateException expected) {
            // The first handler still serves links after the refused register.
            assertTrue(open("kpatv://tv"));
            assertEquals(List.of("TV"), screens);
        }
    }

    @Test
    public void filmLinkOpensTheFilmsCardAndNothingWithoutAnId() {
        router.register(new FilmDeepLinkHandler(stat, analytics, null));

        assertTrue(open("kpatv://film?filmId=river"));
        // Only the filmId parameter names the film; with id the handler refuses the link and an
        // error event follows.
        assertFalse(open("kpatv://film?id=river"));

        assertEquals(List.of("FILM_DETAILS"), screens);
        assertEquals("river", ((FilmId) screenArgs.get(0)[0]).getId());
        assertTrue(reported.contains("E:DeepLink"));
    }

    @Test
    public void aSiteFilmAddressWithASeasonOpensThatSeasonAndWithAnOddSeasonTheCard() {
        registerTheAppsHandlers(true);

        // A site address with a numeric season and episode opens the seasons screen.
        assertTrue(open("https://hd.syreno.ru/film/harbour?season=2&episode=5"));
        // A season that is not a number falls back to the film card.
        assertTrue(open("https://hd.syreno.ru/film/river?season=two"));
        // A series path is not a film address, so nothing opens.
        assertFalse(open("https://hd.syreno.ru/series/harbour"));

        assertEquals(List.of("SEASONS", "FILM_DETAILS"), screens);
        // List.of given an array spreads its elements, so this compares the first three screen
        // arguments.
        assertEquals(List.of(new FilmId("harbour"), new SeasonNumber(2), new EpisodeNumber(5)), List.of(screenArgs.get(0)).subList(0, 3));
        assertEquals("river", ((FilmId) screenArgs.get(1)[0]).getId());
    }

    /** The handlers the app's graph registers, with their features on or off. */
    private void registerTheAppsHandlers(boolean featuresOn) {
        // One flag answer serves every feature the handlers ask about.
        kotlin.jvm.functions.Function0<Boolean> features = () -> featuresOn;
        // The film and seasons handlers are registered on their own and are also handed to the
        // site address handler.
        FilmDeepLinkHandler films = new FilmDeepLinkHandler(stat, analytics, null);
        SeasonsDeepLinkHandler seasons = new SeasonsDeepLinkHandler(stat, analytics, null);
        for (DeepLinkHandler handler : List.of(new LaunchDeepLinkHandler(stat, analytics),
                new HomeDeepLinkHandler(() -> new FeatureFlagState(featuresOn, featuresOn), features, features, features, stat, analytics),
                new SelectionWindowDeepLinkHandler(stat, analytics), new SelectionDeepLinkHandler(stat, analytics), films, seasons,
                new HdFilmLinkHandler(films, seasons, stat, analytics), new PersonDeepLinkHandler(stat, analytics),
                new SportCompetitionDeepLinkHandler(features, stat, analytics), new SportTeamDeepLinkHandler(features, stat, analytics),
                new MusicDeepLinkHandler(features, stat, analytics))) {
            // A handler for links already taken would make register throw, as the duplicate test
            // shows.
            router.register(handler);
        }
    }

    @Test
    public void everyLinkTheAppKnowsOpensAScreenOfTheManifest() {
        registerTheAppsHandlers(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The real navigator builds intents for screen names and starts them from the host
        // activity instead of recording them.
        Navigator screensNavigator = new NavigatorImpl(new ru.syreno.tv.utils.DeepLinkRouter(DestinationIntents.instance,
                LogoutDestinationHandler.INSTANCE), host);
        for (String link : List.of("kpatv://launch", "kpatv://home?page=sport", "kpatv://selectionwindow?selectionWindowId=main",
                "kpatv://selection?selectionId=new", "kpatv://film?filmId=river", "kpatv://seasons?filmId=harbour",
                "kpatv://person?personId=2", "kpatv://sportcompetition?competitionId=league", "kpatv://sportteam?teamId=gulls",
                "kpatv://music?album=1")) {
            // Each link in the list must be taken by a handler.
            assertTrue(link, router.handle(screensNavigator, false, 0, new Intent(Intent.ACTION_VIEW, Uri.parse(link)), null));
            // Takes the next intent the host started, in order.
            Intent started = shadowOf(host).getNextStartedActivity();
            // The intent must resolve to an activity the package manager knows, so a screen
            // missing from the manifest fails here, with the link as the message.
            assertNotNull(link, host.getPackageManager().resolveActivity(started, 0));
        }
    }

    @Test
    public void aPageOrLinkWhoseFeatureIsOffOpensHomeOrNothing() {
        registerTheAppsHandlers(false);

        // With features off, the home link still opens home, but its first argument is null, so no
        // page is chosen.
        assertTrue(open("kpatv://home?page=music"));
        // The music and sport team links need their features, so both are refused.
        assertFalse(open("kpatv://music?album=1"));
        assertFalse(open("kpatv://sportteam?teamId=gulls"));

        assertEquals(List.of("HOME"), screens);
        assertNull(screenArgs.get(0)[0]);
        assertTrue(open("kpatv://home?page=store"));
        // The store page is not behind these flags and reaches home as PageType.STORE.
        assertEquals(PageType.STORE, screenArgs.get(1)[0]);
    }

    @Test
    public void aPartnerLinkStartsBindingOnlyForASignedInUserNotYetBoundToThatPartnerUser() {
        // A one-element array lets the test change, between calls, the id that the handler's
        // lambda supplies.
        String[] userId = {null};
        PassportUid uid = PassportUid.Factory.from(42);
        // A proxy answers getUid with uid 42 and every other call with null.
        AccountRepository accounts = (AccountRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AccountRepository.class}, (proxy, method, args) -> method.getName().equals("getUid") ? uid : null);
        // Bindings are kept in a shared preferences file and serialized with Gson.
        PartnerBindingsPreference bindings = new PartnerBindingsPreference(
                RuntimeEnvironment.getApplication().getSharedPreferences("bindings", 0), new Gson());
        router.register(new PartnerDeepLinkHandler(() -> userId[0], accounts, bindings));

        // The supplied user id is still null, so the link is refused.
        assertFalse(open("kpatv://bind_partner?partner_user_id=777"));
        userId[0] = "42";
        // An empty partner user id is refused.
        assertFalse(open("kpatv://bind_partner?partner_user_id="));
        // With a user id and no binding yet, binding starts.
        assertTrue(open("kpatv://bind_partner?partner_user_id=777"));
        bindings.add(new CompletePartnerBinding("42", "777"));
        // The recorded binding of 42 to 777 refuses the same partner user again, while 778 is
        // still new.
        assertFalse(open("kpatv://bind_partner?partner_user_id=777"));
        assertTrue(open("kpatv://bind_partner?partner_user_id=778"));

        assertEquals(List.of("PARTNER_BINDING_START", "PARTNER_BINDING_START"), screens);
        // The first screen gets the partner user 777 paired with id 42.
        assertEquals(new PartnerUser("777", "42"), screenArgs.get(0)[0]);
    }
}

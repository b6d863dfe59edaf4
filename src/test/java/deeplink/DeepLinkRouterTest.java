package deeplink;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.analytics.DeepLinkAnalytics;
import app.android.res.Navigator;
import app.reporting.EventReporter;
import kotlin.Pair;
import ru.syreno.analytics.evgen.Auth;
import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.analytics.evgen.EvgenInfo;
import ru.syreno.analytics.evgen.PlatformName;
import ru.syreno.analytics.evgen.RegionSource;
import ru.syreno.data.utm.UtmTag;
import ru.syreno.domain.model.FilmId;
import ru.syreno.domain.model.playerdata.ChannelPlayerData;
import ru.syreno.domain.stat.DeepLinkStat;
import session.AnalyticsSession;
import utm.UtmProviderImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** A deep link reaches the screen its handler names through the router, which keeps its UTM tags. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkRouterTest {
    private final List<String> reported = new ArrayList<>();
    private final List<String> screens = new ArrayList<>();
    private final List<Object[]> screenArgs = new ArrayList<>();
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
        EvgenInfo info = new EvgenInfo(Collections.emptyMap(), "device-1", "42", "-1", PlatformName.ZeasnTv, "14",
                "-1", "NO_SUBSCRIPTION", Auth.Yes, false, "", "", RegionSource.DefaultRegion, "", "", "",
                Collections.emptyList());
        analytics = new DeepLinkAnalytics(new EvgenAnalytics((name, params) -> reported.add(name), () -> info,
                () -> new AnalyticsSession(1)));
        stat = new DeepLinkStat(reporter);
        utms = new UtmProviderImpl(new Gson());
        router = new DeepLinkRouter(utms, stat, analytics);
        router.register(new TvDeepLinkHandler(stat, analytics));
    }

    private boolean open(String link) {
        return router.handle(navigator, false, 0, new Intent(Intent.ACTION_VIEW, Uri.parse(link)), null);
    }

    @Test
    public void channelLinkOpensThatChannelAndKeepsTheLinkTags() {
        assertTrue(open("kpatv://tv?channel_id=5&utm_source=partner"));

        assertEquals(List.of("TV_CHANNEL"), screens);
        assertEquals("5", ((ChannelPlayerData) screenArgs.get(0)[0]).getFilmId());
        assertEquals("partner", utms.getValueFor(UtmTag.SOURCE));
        assertTrue(reported.contains("A:DeepLink"));
    }

    @Test
    public void linkWithoutHandlerIsReportedAndOpensNothing() {
        assertFalse(open("kpatv://unknown?utm_source=partner"));

        assertTrue(screens.isEmpty());
        assertTrue(reported.contains("E:DeepLink"));
        assertNull(utms.getValueFor(UtmTag.SOURCE));
    }

    @Test
    public void secondHandlerForTheSameLinkIsRefused() {
        try {
            router.register(new TvDeepLinkHandler(stat, analytics));
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(open("kpatv://tv"));
            assertEquals(List.of("TV"), screens);
        }
    }

    @Test
    public void filmLinkOpensTheFilmsCardAndNothingWithoutAnId() {
        router.register(new FilmDeepLinkHandler(stat, analytics, null));

        assertTrue(open("kpatv://film?filmId=river"));
        assertFalse(open("kpatv://film?id=river"));

        assertEquals(List.of("FILM_DETAILS"), screens);
        assertEquals("river", ((FilmId) screenArgs.get(0)[0]).getId());
        assertTrue(reported.contains("E:DeepLink"));
    }
}

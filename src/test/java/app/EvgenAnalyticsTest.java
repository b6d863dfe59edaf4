package app;

import static org.junit.Assert.assertEquals;

import app.analytics.ChannelListAnalytics;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import ru.syreno.analytics.evgen.Auth;
import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.analytics.evgen.EvgenInfo;
import ru.syreno.analytics.evgen.PlatformName;
import ru.syreno.analytics.evgen.RegionSource;

import session.AnalyticsSession;

/** A screen's error event reaches the sink with its own fields, its meta and the global params. */
public class EvgenAnalyticsTest {

    @Test
    public void errorEventCarriesTypeMetaAndGlobalParams() {
        List<String> names = new ArrayList<>();
        List<Map<String, ?>> events = new ArrayList<>();
        EvgenInfo info = new EvgenInfo(Collections.emptyMap(), "device-1", "42", "-1", PlatformName.ZeasnTv, "14",
                "-1", "NO_SUBSCRIPTION", Auth.Yes, false, "", "", RegionSource.DefaultRegion, "", "", "",
                Collections.emptyList());
        EvgenAnalytics analytics = new EvgenAnalytics((name, params) -> {
            names.add(name);
            events.add(params);
        }, () -> info, () -> new AnalyticsSession(1));

        new ChannelListAnalytics(analytics).trackErrorRaised(new SocketTimeoutException("slow"));

        assertEquals(List.of("ChannelList.ErrorRaised"), names);
        Map<String, ?> event = events.get(0);
        assertEquals("network_error", event.get("errorType"));
        assertEquals("slow", event.get("errorMessage"));
        assertEquals("42", event.get("puid"));
        assertEquals("yes", event.get("auth"));
        Map<?, ?> meta = (Map<?, ?>) event.get("_meta");
        assertEquals(1, ((Map<?, ?>) meta.get("event")).get("version"));
    }
}

/*
 * Sends the player's watch-next events. trackNavigated reports a navigation with from, to and
 * usage values; trackCanceled reports a cancellation; navigated$default forwards to trackNavigated
 * with a null title. Each tracking method turns a null title into an empty string, checks its
 * required arguments, fills an insertion-ordered map with enum event values and sends it with
 * `_meta` added last.
 */
package app.analytics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.params.NestedEventParams;
import app.analytics.params.NestedIntMapWriter;
import ru.syreno.analytics.evgen.EvgenAnalytics;

public final class WatchNextAnalytics {

    public final EvgenAnalytics analytics;

    public WatchNextAnalytics(EvgenAnalytics evgenAnalytics) {
        Intrinsics.checkNotNullParameter(evgenAnalytics, "evgenAnalytics");
        this.analytics = evgenAnalytics;
    }

    public final void trackNavigated(String str, String uuid, EvgenAnalytics.WatchNextUsageType usageType, EvgenAnalytics.PlayerWatchNextNavigatedV2From from, EvgenAnalytics.PlayerWatchNextNavigatedV2To to) {
        EvgenAnalytics evgenAnalytics = this.analytics;
        // A null title is replaced before the null checks, so the title never fails them; only
        // uuid, from, to and usageType can.
        String title = str == null ? "" : str;
        EvgenAnalytics.PlayerImpressionEntity entityType = EvgenAnalytics.PlayerImpressionEntity.WatchNext;
        Objects.requireNonNull(evgenAnalytics);
        Intrinsics.checkNotNullParameter(entityType, "entityType");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "");
        Intrinsics.checkNotNullParameter(usageType, "usageType");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("eventType", "impression");
        m.put("eventSubtype", "pageImpression");
        m.put("page", "PlayerScreen");
        m.put("entityType", entityType.getEventValue());
        m.put("uuid", uuid);
        m.put("title", title);
        m.put("uuidType", "");
        m.put("from", from.getEventValue());
        m.put("", to.getEventValue());
        m.put("usageType", usageType.getEventValue());
        HashMap meta = new HashMap<>();
        HashMap versionMap = new HashMap<>();
        // The two version entries are chained on meta: the map returned for
        // Impression.PageImpression is the one passed to the General.AutoNavigated call.
        HashMap nestedMap = NestedEventParams.putNestedParams(3, versionMap, "version", meta, "Impression.PageImpression", versionMap);
        NestedIntMapWriter.putNestedIntMap(1, nestedMap, "version", meta, "General.AutoNavigated", nestedMap);
        m.put("_meta", evgenAnalytics.buildMeta(2, meta));
        evgenAnalytics.sendEvent("Player.WatchNext.Navigated", m);
    }

    // Reports the navigation without a title.
    public static void navigated$default(WatchNextAnalytics watchNextAnalytics, String str, String str2, EvgenAnalytics.WatchNextUsageType watchNextUsageType, EvgenAnalytics.PlayerWatchNextNavigatedV2From playerWatchNextNavigatedV2From, EvgenAnalytics.PlayerWatchNextNavigatedV2To playerWatchNextNavigatedV2To, int i) {
        // Because null is passed as the title, trackNavigated sends an empty title.
        watchNextAnalytics.trackNavigated(null, str2, watchNextUsageType, playerWatchNextNavigatedV2From, playerWatchNextNavigatedV2To);
    }

    /**
     * Reports Player.WatchNext.Canceled with title, uuid and entity type; a null uuid or entity
     * type throws before anything is sent.
     */
    public final void trackCanceled(String str, String uuid, EvgenAnalytics.WatchNextCancelationEntityType entityType) {
        EvgenAnalytics evgenAnalytics = this.analytics;
        String title = str == null ? "" : str;
        Objects.requireNonNull(evgenAnalytics);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(entityType, "entityType");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("title", title);
        linkedHashMap.put("uuid", uuid);
        linkedHashMap.put("uuidType", "");
        linkedHashMap.put("entityType", entityType.getEventValue());
        // The meta for this event is built from an empty map, without the chained version entries
        // that the navigated event gets.
        linkedHashMap.put("_meta", evgenAnalytics.buildMeta(1, new HashMap()));
        evgenAnalytics.sendEvent("Player.WatchNext.Canceled", linkedHashMap);
    }
}

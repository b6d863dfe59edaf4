/*
 * Reports a single event whose map holds only the given key and value, through the reporter.
 */
package music.hd.player;

import kotlin.collections.MapsKt;
import app.core.VariantHolder;

import kotlin.Pair;

public final class AnalyticsHelper {

    public static void logAction(String key, String value, VariantHolder analyticsReporter) {
        analyticsReporter.reportEvent(MapsKt.mapOf(new Pair<>(key, value)));
    }
}

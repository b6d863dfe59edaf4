/*
 * Sends events to YandexMetrica after merging the attributes shared by every event, from an
 * optional AttributesProvider, into each event's own attributes. Any throwable raised inside
 * YandexMetrica.reportEvent is swallowed.
 */
package app.reporting;

import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventReporterImpl implements EventReporter {
    public final AttributesProvider attributesProvider;

    public EventReporterImpl(@Nullable AttributesProvider attributesProvider) {
        this.attributesProvider = attributesProvider;
    }

    @Override
    public void reportEventWithPairs(@Nullable String event, @NotNull Pair<String, ? extends Object>... attributes) {
        List toList = ArraysKt.filterNotNull(attributes);
        // filterNotNull builds an ArrayList, which this cast depends on; when no non-null pairs
        // remain, a null map is sent instead of an empty one.
        if (((ArrayList) toList).isEmpty()) {
            toList = null;
        }
        reportEvent(event, toList != null ? MapsKt.toMap(toList) : null);
    }

    @Override
    public void reportEvent(@Nullable final String event, @Nullable Map<String, ? extends Object> attributes) {
        Map<String, ? extends Object> map;
        AttributesProvider attributesProvider = this.attributesProvider;
        Map<String, String> commonAttrs = attributesProvider == null ? null : attributesProvider.get();
        if (commonAttrs != null) {
            if (attributes == null) {
                map = commonAttrs;
            } else {
                // In plus the right-hand map wins, so a common attribute overrides an event
                // attribute with the same key: event {screen=a} with common {screen=b} sends
                // screen=b.
                map = MapsKt.plus(attributes, commonAttrs);
            }
            attributes = map;
        }
        try {
            YandexMetrica.reportEvent(event, (Map) attributes);
        } catch (Throwable unused) {
        }
    }
}

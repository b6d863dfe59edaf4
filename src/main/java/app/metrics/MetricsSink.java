package app.metrics;

import app.config.PlayerSettings2;

import ru.yandex.video.benchmark.models.MetricsEvent;

/**
 * Destination for metrics events; getEventFilter returns a PlayerSettings2 rather than an
 * EventFilter.
 */
public interface MetricsSink {
    PlayerSettings2 getEventFilter();

    void report(MetricsEvent event);
}

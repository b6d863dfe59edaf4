package app.metrics;

import app.config.PlayerSettings2;

import ru.yandex.video.benchmark.models.MetricsEvent;

/**
 * Destination for metrics events.
 */
public interface MetricsSink {
    PlayerSettings2 getPlayerSettings();

    void report(MetricsEvent event);
}
